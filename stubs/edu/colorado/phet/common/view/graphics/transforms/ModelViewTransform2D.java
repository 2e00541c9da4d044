// Stand-in for the edu.colorado.phet.common library, which no registry serves: only the members
// that hw3 calls, written from its callers.
package edu.colorado.phet.common.view.graphics.transforms;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * Maps a model rectangle linearly onto a view rectangle. Model y points up and view y points down,
 * so the model's top edge lands on the view's top edge.
 */
public class ModelViewTransform2D {
    private final Rectangle2D model;
    private final Rectangle2D view;

    public ModelViewTransform2D( Rectangle2D model, Rectangle2D view ) {
        this.model = model;
        this.view = view;
    }

    public Point2D modelToView( Point2D pt ) {
        double x = view.getX() + ( pt.getX() - model.getX() ) * view.getWidth() / model.getWidth();
        double y = view.getY() + ( model.getMaxY() - pt.getY() ) * view.getHeight() / model.getHeight();
        return new Point2D.Double( x, y );
    }
}
