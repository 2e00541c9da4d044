/*
 * Checks MyCanvas's model-to-pixel mapping and that draw paints the converted line onto its image.
 */
package org.raltetor.chaos.hw3;

import static org.junit.Assert.assertEquals;

import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class MyCanvasTest {
    @Test
    public void modelLinesLandWhereConvertPutsThem() {
        // The asserted corners show x maps to 400 + 400x and y to 400 − 400y. So (0, −0.8) lands
        // at (400, 720) and (0, 0) lands at (400, 400).
        MyCanvas canvas = new MyCanvas( 800, 800, -1, -1, 2, 2 );
        Line2D.Double trunk = new Line2D.Double( 0, -0.8, 0, 0 );
        Line2D.Double pixels = canvas.convert( trunk );
        assertEquals( new Point2D.Double( 400, 720 ), pixels.getP1() );
        assertEquals( new Point2D.Double( 400, 400 ), pixels.getP2() );
        Line2D.Double corners = canvas.convert( new Line2D.Double( -1, 1, 1, -1 ) );
        assertEquals( new Point2D.Double( 0, 0 ), corners.getP1() );
        assertEquals( new Point2D.Double( 800, 800 ), corners.getP2() );

        canvas.draw( trunk );
        BufferedImage image = canvas.getImage();
        // The alpha byte is masked off. A point on the trunk is white, while points off it stay
        // black.
        assertEquals( 0xffffff, image.getRGB( 400, 600 ) & 0xffffff );
        assertEquals( 0, image.getRGB( 400, 200 ) & 0xffffff );
        assertEquals( 0, image.getRGB( 600, 600 ) & 0xffffff );
    }
}
