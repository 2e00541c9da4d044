/*
 * Starts DrawFractal and reaches its canvas, ModelSliders and button through a Windows snapshot.
 * It checks where the first segment lies and how wide the first segments are. It then checks that
 * moving sliders redraws the layer and that cancelling the colour dialog leaves the tree as it
 * was.
 */
package org.raltetor.chaos.hw3;

import static org.junit.Assert.assertEquals;

import edu.colorado.phet.common.view.ModelSlider;
import edu.umd.cs.piccolo.PCanvas;
import edu.umd.cs.piccolo.PLayer;
import edu.umd.cs.piccolo.nodes.PPath;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.geom.Rectangle2D;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.Test;
import org.raltetor.chaos.Windows;

public class DrawFractalTest {
    /**
     * The child at index must be a PPath whose stroke is a BasicStroke.
     */
    private static float strokeWidth( PLayer layer, int index ) {
        return ( (BasicStroke)( (PPath)layer.getChild( index ) ).getStroke() ).getLineWidth();
    }

    @Test
    public void treeStandsUprightAndRedrawsFromItsControls() throws Exception {
        Windows windows = new Windows();
        DrawFractal.main( new String[0] );
        final PLayer layer = windows.find( PCanvas.class ).get( 0 ).getLayer();
        // 255 = 2⁸ − 1, and after the fifth knob moves 1023 = 2¹⁰ − 1: the node counts of complete
        // binary trees with 8 and 10 levels.
        assertEquals( 255, layer.getChildrenCount() );
        // the trunk runs from model (0, -0.8) up to (0, -0.05): pixels (400, 720) up to (400, 420)
        Rectangle2D trunk = ( (PPath)layer.getChild( 0 ) ).getPathReference().getBounds2D();
        assertEquals( new Rectangle2D.Double( 400, 420, 0, 300 ), trunk );
        assertEquals( 1f, strokeWidth( layer, 0 ), 0 );
        assertEquals( 0.82f, strokeWidth( layer, 1 ), 1e-6 );

        List<ModelSlider> sliders = windows.find( ModelSlider.class );
        assertEquals( 6, sliders.size() );
        final List<JSlider> knobs = windows.find( JSlider.class );
        // invokeAndWait makes the listener's redraw finish on the event thread before the asserts
        // read the layer. Knob value 500 out of 1000 reads back as model value 0.5.
        SwingUtilities.invokeAndWait( () -> knobs.get( 4 ).setValue( 500 ) );
        assertEquals( 0.5, sliders.get( 4 ).getValue(), 0 );
        assertEquals( 0.5f, strokeWidth( layer, 1 ), 1e-6 );
        SwingUtilities.invokeAndWait( () -> knobs.get( 5 ).setValue( 1000 ) );
        assertEquals( 1023, layer.getChildrenCount() );

        // a cancelled colour dialog keeps the colour
        Windows chooserWindows = new Windows();
        JButton choose = windows.find( JButton.class ).get( 0 );
        assertEquals( "Choose Color", choose.getText() );
        // invokeLater is used because a modal dialog would block invokeAndWait until closed. The
        // loop polls for up to 10 seconds for the chooser to appear.
        SwingUtilities.invokeLater( choose::doClick );
        long deadline = System.currentTimeMillis() + 10000;
        while( chooserWindows.find( JColorChooser.class ).isEmpty() && System.currentTimeMillis() < deadline ) {
            Thread.sleep( 50 );
        }
        chooserWindows.find( JColorChooser.class ).get( 0 ).setColor( Color.red );
        final JDialog chooser = chooserWindows.find( JDialog.class ).get( 0 );
        // Hiding the dialog without confirming acts as a cancel, so the red picked above must not
        // reach the tree. The empty invokeAndWait lets events queued by the close run before the
        // checks.
        SwingUtilities.invokeAndWait( () -> chooser.setVisible( false ) );
        SwingUtilities.invokeAndWait( () -> { } );
        assertEquals( 1023, layer.getChildrenCount() );
        assertEquals( Color.blue, ( (PPath)layer.getChild( 0 ) ).getStrokePaint() );
    }
}
