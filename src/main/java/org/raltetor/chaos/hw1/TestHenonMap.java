/*
 * Runs a HenonMap with parameters 1.0 and 0.3 from (0.5, 0.5) for 100 steps, feeding each printed
 * point into the next step.
 */
package org.raltetor.chaos.hw1;

import java.awt.geom.Point2D;

public class TestHenonMap {

    public static void main( String[] args ) {
        HenonMap map = new HenonMap( 1.0, 0.3 );
        Point2D.Double d = new Point2D.Double( 0.5, 0.5 );
        for( int i = 0; i < 100; i++ ) {
            d = map.iterate( d );
            System.out.println( "i = " + i + ": val=" + d );
        }
    }

}
