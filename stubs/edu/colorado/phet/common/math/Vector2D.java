// Stand-in for the edu.colorado.phet.common library, which no registry serves: only the members
// that hw3 calls, written from its callers.
package edu.colorado.phet.common.math;

public class Vector2D {
    public static class Double extends AbstractVector2D {
        public Double( double x, double y ) {
            super( x, y );
        }
    }
}
