// Stand-in for the edu.colorado.phet.common library, which no registry serves: only the members
// that hw3 calls, written from its callers.
package edu.colorado.phet.common.math;

import java.awt.geom.Point2D;

/**
 * A vector (x, y) in the plane.
 */
public abstract class AbstractVector2D {
    private final double x;
    private final double y;

    protected AbstractVector2D( double x, double y ) {
        this.x = x;
        this.y = y;
    }

    /**
     * The angle from the +x axis, counterclockwise, in (-pi, pi].
     */
    public double getAngle() {
        return Math.atan2( y, x );
    }

    public double getMagnitude() {
        return Math.hypot( x, y );
    }

    /**
     * Returns pt moved by this vector.
     */
    public Point2D getDestination( Point2D pt ) {
        return new Point2D.Double( pt.getX() + x, pt.getY() + y );
    }
}
