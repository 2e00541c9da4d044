/*
 * Holds an RGB image and a transform from a model rectangle to that image's pixel rectangle. It
 * converts model lines to pixel lines and can draw them into the image.
 */
package org.raltetor.chaos.hw3;

import edu.colorado.phet.common.view.graphics.transforms.ModelViewTransform2D;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

public class MyCanvas {
    BufferedImage image;
    ModelViewTransform2D modelViewTransform2D;


    public MyCanvas( int width, int height, double originX, double originY, double graphicSizeX, double graphicSizeY ) {
        image = new BufferedImage( width, height, BufferedImage.TYPE_INT_RGB );
        // The model rectangle starts at (originX, originY) with the given size; with (-1, -1, 2,
        // 2) and a width of 800, model x = 0 maps to pixel 400.
        modelViewTransform2D = new ModelViewTransform2D( new Rectangle2D.Double( originX, originY, graphicSizeX, graphicSizeY ),
                                                         new Rectangle2D.Double( 0, 0, width, height ) );
    }

    public BufferedImage getImage() {
        return image;
    }

    public ModelViewTransform2D getModelViewTransform2D() {
        return modelViewTransform2D;
    }

    public void draw( Point2D src, Point2D dst ) {
        Line2D.Double line1 = convert( src, dst );
        // A fresh Graphics2D is taken and disposed on each call, and it draws a 1-pixel white
        // line.
        Graphics2D g2 = image.createGraphics();
        g2.setStroke( new BasicStroke() );
        g2.setPaint( Color.white );
        g2.draw( line1 );
        g2.dispose();
    }

    public Line2D.Double convert( Line2D.Double modelLine ) {
        // Each endpoint of the line is mapped separately through the model-to-view transform.
        return convert( modelLine.getP1(), modelLine.getP2() );
    }

    private Line2D.Double convert( Point2D p1, Point2D p2 ) {
        return new Line2D.Double( modelViewTransform2D.modelToView( p1 ), modelViewTransform2D.modelToView( p2 ) );
    }

    public void draw( Line2D.Double modelLine ) {
        draw( modelLine.getP1(), modelLine.getP2() );
    }

}
