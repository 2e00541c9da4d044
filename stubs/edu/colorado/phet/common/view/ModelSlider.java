// Stand-in for the edu.colorado.phet.common library, which no registry serves: only the members
// that hw3 calls, written from its callers.
package edu.colorado.phet.common.view;

import java.awt.BorderLayout;
import java.text.DecimalFormat;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A titled slider over the model range [min, max], with the current value shown beside it in
 * textFormat, followed by the units.
 */
public class ModelSlider extends JPanel {
    private static final int RESOLUTION = 1000;
    private final double min;
    private final double max;
    private final JSlider slider = new JSlider( 0, RESOLUTION );
    private DecimalFormat sliderLabelFormat;

    public ModelSlider( String title, String units, double min, double max, double initialValue ) {
        this( title, units, min, max, initialValue, new DecimalFormat( "0.00" ) );
    }

    public ModelSlider( String title, final String units, double min, double max, double initialValue, final DecimalFormat textFormat ) {
        super( new BorderLayout() );
        this.min = min;
        this.max = max;
        this.sliderLabelFormat = textFormat;
        setBorder( BorderFactory.createTitledBorder( title ) );
        slider.setValue( toSlider( initialValue ) );
        final JLabel valueLabel = new JLabel( textFormat.format( getValue() ) + " " + units );
        slider.addChangeListener( new ChangeListener() {
            public void stateChanged( ChangeEvent e ) {
                valueLabel.setText( textFormat.format( getValue() ) + " " + units );
            }
        } );
        add( slider, BorderLayout.CENTER );
        add( valueLabel, BorderLayout.EAST );
    }

    private int toSlider( double modelValue ) {
        return (int)Math.round( ( modelValue - min ) / ( max - min ) * RESOLUTION );
    }

    public double getValue() {
        return min + slider.getValue() * ( max - min ) / RESOLUTION;
    }

    public void addChangeListener( ChangeListener listener ) {
        slider.addChangeListener( listener );
    }

    public void setSliderLabelFormat( DecimalFormat sliderLabelFormat ) {
        this.sliderLabelFormat = sliderLabelFormat;
    }

    /**
     * Puts a label at each of these model values on the slider.
     */
    public void setModelTicks( double[] ticks ) {
        Hashtable<Integer, JComponent> labels = new Hashtable<Integer, JComponent>();
        for( double tick : ticks ) {
            labels.put( toSlider( tick ), new JLabel( sliderLabelFormat.format( tick ) ) );
        }
        slider.setLabelTable( labels );
        slider.setPaintLabels( true );
    }
}
