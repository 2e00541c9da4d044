package org.raltetor.chaos.hw1;

import java.awt.geom.Point2D;

/**
 * The Hénon map (x, y) -> (1 − a·x² + y, b·x).
 */
public class HenonMap {
    private double a;
    private double b;

    public HenonMap(double a, double b) {
        this.a = a;
        this.b = b;
    }

    /**
     * Returns the next point as a new object; the argument is left as it is.
     */
    public Point2D.Double iterate(Point2D.Double p) {
        return new Point2D.Double(1 - a * p.x * p.x + p.y, b * p.x);
    }

    /**
     * Returns count points with rc[0] = x0, each later point taken from iterate() on the one
     * before.
     */
    public Point2D.Double[] getData(int count, Point2D.Double x0) {
        Point2D.Double[] rc = new Point2D.Double[count];
        rc[0] = x0;
        for (int i = 1; i < rc.length; i++) {
            rc[i] = iterate(rc[i - 1]);
        }
        return rc;
    }
}
