/*
 * Draws a recursive binary tree of line segments on a Piccolo canvas, and a control dialog changes
 * its branch angles, length scales, stroke thinning, depth and color. Each control writes a field
 * and calls redrawAll(), which clears the canvas layer and runs drawAll(). drawAll() starts
 * descend() from a fixed trunk, and descend() adds one PPath per segment and recurses twice per
 * branch. MyCanvas supplies only the model-to-pixel conversion for each segment. The fields are
 * read during every descent, so a changed setting affects the whole tree on the next redraw.
 */
package org.raltetor.chaos.hw3;

import edu.colorado.phet.common.math.AbstractVector2D;
import edu.colorado.phet.common.math.Vector2D;
import edu.colorado.phet.common.view.ModelSlider;
import edu.colorado.phet.common.view.VerticalLayoutPanel;
import edu.umd.cs.piccolo.PCanvas;
import edu.umd.cs.piccolo.nodes.PPath;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.text.DecimalFormat;
import java.util.Random;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class DrawFractal {
    private JFrame frame;
    private MyCanvas myCanvas;
    private PCanvas pCanvas;
    /**
     * Turn of the second child, measured clockwise from the parent's direction.
     */
    private double dTheta2 = Math.PI / 2;
    /**
     * Turn of the first child, measured counterclockwise from the parent's direction.
     */
    private double dTheta1 = Math.PI / 2;
    /**
     * Deepest level drawn; levels 0 through maxDepth are all drawn.
     */
    private int maxDepth = 7;
    private double lengthScale2 = 0.5;
    /**
     * Each child's length is its parent's length times the matching factor, so with 0.5 level d
     * has length 0.75 * 0.5^d.
     */
    private double lengthScale1 = 0.5;
    /**
     * Each level's stroke width is its parent's width times this factor, so level d has width
     * 0.82^d, about 0.25 at level 7.
     */
    private float strokeWidthScale = 0.82f;
    private JDialog controlDialog;
    private Color color = Color.blue;
    GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
    String[] fontNames = ge.getAvailableFontFamilyNames();
    Random random = new Random();

    public DrawFractal() {
        frame = new JFrame();
        // Maps model coordinates from -1 to 1 on both axes onto 800-by-800 pixels.
        myCanvas = new MyCanvas( 800, 800, -1, -1, 2, 2 );
        pCanvas = new PCanvas();
        frame.setContentPane( pCanvas );
        frame.setSize( 850, 850 );
        frame.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );

        // Non-modal, so the tree window stays usable while the controls are open.
        controlDialog = new JDialog( frame, "Controls", false );
        JPanel panel = new VerticalLayoutPanel();
        final ModelSlider leftAngleSlider = new ModelSlider( "Left Angle", "", 0, Math.PI * 2, dTheta1 );
        leftAngleSlider.addChangeListener( new ChangeListener() {
            public void stateChanged( ChangeEvent e ) {
                dTheta1 = leftAngleSlider.getValue();
                redrawAll();
            }
        } );
        leftAngleSlider.setSliderLabelFormat( new DecimalFormat( "0.00" ) );
        leftAngleSlider.setModelTicks( new double[]{0, Math.PI, Math.PI * 2} );
        final ModelSlider rightAngleSlider = new ModelSlider( "Right Angle", "", 0, Math.PI * 2, dTheta2 );
        rightAngleSlider.addChangeListener( new ChangeListener() {
            public void stateChanged( ChangeEvent e ) {
                dTheta2 = rightAngleSlider.getValue();
                redrawAll();
            }
        } );
        rightAngleSlider.setSliderLabelFormat( new DecimalFormat( "0.00" ) );
        rightAngleSlider.setModelTicks( new double[]{0, Math.PI, Math.PI * 2} );
        final ModelSlider leftScaleSlider = new ModelSlider( "Left Scale", "", 0, 1.0, lengthScale1 );
        leftScaleSlider.addChangeListener( new ChangeListener() {
            public void stateChanged( ChangeEvent e ) {
                lengthScale1 = leftScaleSlider.getValue();
                redrawAll();
            }
        } );
        leftScaleSlider.setModelTicks( new double[]{0, 0.5, 1} );
        final ModelSlider rightScaleSlider = new ModelSlider( "Right Scale", "", 0, 1.0, lengthScale2 );
        rightScaleSlider.addChangeListener( new ChangeListener() {
            public void stateChanged( ChangeEvent e ) {
                lengthScale2 = rightScaleSlider.getValue();
                redrawAll();
            }
        } );
        rightScaleSlider.setModelTicks( new double[]{0, 0.5, 1} );

        final ModelSlider thicknessScale = new ModelSlider( "Thickness Scale", "", 0, 1.0, strokeWidthScale );
        thicknessScale.addChangeListener( new ChangeListener() {
            public void stateChanged( ChangeEvent e ) {
                strokeWidthScale = (float)thicknessScale.getValue();
                redrawAll();
            }
        } );
        thicknessScale.setModelTicks( new double[]{0, 0.5, 1} );
        final ModelSlider depth = new ModelSlider( "Depth", "", 0, 9, maxDepth, new DecimalFormat( "0" ) );
        depth.addChangeListener( new ChangeListener() {
            public void stateChanged( ChangeEvent e ) {
                // The cast truncates, so a slider value such as 6.9 yields depth 6.
                maxDepth = (int)depth.getValue();
                redrawAll();
            }
        } );
        depth.setModelTicks( new double[]{0, 3, 6, 9} );

        final JButton button = new JButton( "Choose Color" );
        button.addActionListener( new ActionListener() {
            public void actionPerformed( ActionEvent e ) {
                Color chosen = JColorChooser.showDialog( pCanvas, "Choose a color.", color );
                // a cancelled dialog returns null; keep the current color then
                if( chosen != null ) {
                    color = chosen;
                }
                redrawAll();
            }
        } );

        panel.add( leftAngleSlider );
        panel.add( rightAngleSlider );
        panel.add( leftScaleSlider );
        panel.add( rightScaleSlider );
        panel.add( thicknessScale );
        panel.add( depth );
        panel.add( button );
        controlDialog.setContentPane( panel );
        controlDialog.pack();
        // Removing the pan and zoom handlers keeps mouse drags and zooms from moving the drawing
        // off its fixed pixel mapping.
        pCanvas.setPanEventHandler( null );
        pCanvas.setZoomEventHandler( null );
    }

    private void redrawAll() {
        // Without removing the old paths, each redraw would stack a new tree over the previous
        // ones.
        pCanvas.getLayer().removeAllChildren();
        drawAll();
    }

    public static void main( String[] args ) {
        new DrawFractal().start();
    }

    private void start() {
        frame.setVisible( true );
        controlDialog.setVisible( true );
        drawAll();
    }

    private void drawAll() {
        // The trunk starts at (0, -0.8) and points along +y with length 0.75, so its tip is at (0,
        // -0.05); it has stroke width 1 at depth 0.
        descend( new Point2D.Double( 0, -0.8 ), new Vector2D.Double( 0, 0.75 ), 1, 0 );
        pCanvas.repaint();
    }

    /**
     * Draws one branch, then recurses into two child branches rotated and scaled by the current settings.
     */
    private void descend( Point2D pt, AbstractVector2D dir, float strokeScale, int depth ) {
        // Stopping only past maxDepth draws 2^(maxDepth+1) - 1 segments, which is 255 for the
        // default depth of 7.
        if( depth > maxDepth ) {
            return;
        }
        {
            final Point2D tip = dir.getDestination( pt );
            Line2D.Double modelLine = new Line2D.Double( pt, tip );
            Line2D.Double line1 = myCanvas.convert( modelLine );
            // The reported bounds are the bare line's box grown by one unit on each side, not the
            // outline of the stroke.
            PPath child = new PPath( line1 ) {
                public Rectangle2D getPathBoundsWithStroke() {
                    Rectangle2D reference = getPathReference().getBounds2D();
                    return new Rectangle2D.Double( reference.getX() - 1, reference.getY() - 1, reference.getWidth() + 2, reference.getHeight() + 2 );
                }
            };
            child.setStroke( new BasicStroke( strokeScale ) );
            child.setStrokePaint( color );
            pCanvas.getLayer().addChild( child );

            // The children are built from cos and sin of these angles, so theta is treated as the
            // parent's direction as a standard angle.
            double theta = dir.getAngle();
            double mag = dir.getMagnitude();
            double theta1 = theta + dTheta1;
            double mag1 = mag * lengthScale1;
            Vector2D.Double dir1 = new Vector2D.Double( Math.cos( theta1 ) * mag1, Math.sin( theta1 ) * mag1 );

            // 2π - dTheta2 + theta equals theta - dTheta2 up to a full turn; with both angles at
            // π/2, a vertical branch at π/2 gets children at π and 2π, pointing left and right.
            double theta2 = 2 * Math.PI - dTheta2 + theta;
            double mag2 = mag * lengthScale2;
            Vector2D.Double dir2 = new Vector2D.Double( Math.cos( theta2 ) * mag2, Math.sin( theta2 ) * mag2 );
            // Both children start at this branch's tip with the stroke thinned by
            // strokeWidthScale, and the first subtree is drawn completely before the second.
            descend( tip, dir1, strokeScale * strokeWidthScale, depth + 1 );
            descend( tip, dir2, strokeScale * strokeWidthScale, depth + 1 );
        }
    }

}
