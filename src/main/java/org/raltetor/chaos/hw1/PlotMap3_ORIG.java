/*
 * Shows an interactive plot of logistic-map iterates x against step index n, with a control window
 * for the parameter r and the start value x0. The constructor builds the chart frame and the
 * controls. Every control change runs clear(), updates its field, then runs replot(), which asks
 * LogisticMap for numPts values and adds them as a new dataset at slot plotCount. plotCount and
 * the chart's dataset slots are shared state: clear() empties all slots and resets the counter, so
 * the next plot lands in slot 0. start() must run after construction to show both windows.
 */
package org.raltetor.chaos.hw1;

import java.awt.Color;
import java.awt.geom.Ellipse2D;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartFrame;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.StandardXYItemRenderer;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

public class PlotMap3_ORIG {
    ChartFrame xvn;
    /**
     * Number of iterates requested per plot; it also sets the right end of the n axis.
     */
    private int numPts;
    /**
     * Map parameter, overwritten from the spinner on each change.
     */
    double r = 2.5;
    double x0 = .5;
    /**
     * Dataset and renderer slot the next plot will use; replot increments it and clear resets it
     * to 0.
     */
    private int plotCount;
    private JFrame controlFrame;

    public PlotMap3_ORIG( int numPts ) {
        this.numPts = numPts;
        xvn = createPlotVsN( numPts );
        // The spinner covers r from 0 to 5 in steps of 1E-6, starting at 0.0; the ten-decimal
        // editor format lets the small steps show.
        final JSpinner rSpinner = new JSpinner( new SpinnerNumberModel( 0.0, 0, 5.0, 1E-6 ) );
        rSpinner.setEditor( new JSpinner.NumberEditor( rSpinner, "0.0000000000" ) );
        final JLabel label = new JLabel();
        rSpinner.addChangeListener( new ChangeListener() {
            public void stateChanged( ChangeEvent e ) {
                // Clearing first removes the previous curve, so only the curve for the new r is
                // shown.
                clear();
                r = ( (Number)rSpinner.getValue() ).doubleValue();
                label.setText( "R=" + r );
                replot();
            }
        } );
        controlFrame = new JFrame();
        controlFrame.getContentPane().setLayout( new BoxLayout( controlFrame.getContentPane(), BoxLayout.Y_AXIS ) );
        controlFrame.getContentPane().add( rSpinner );
        controlFrame.getContentPane().add( label );

        // A default JSlider runs from 0 to 100 and starts at 50, so dividing by 100 gives x0 in
        // [0, 1], initially 0.5.
        final JSlider x0Slider = new JSlider();
        final JLabel xlabel = new JLabel( );
        ChangeListener listener  =new ChangeListener() {
            public void stateChanged( ChangeEvent e ) {
                clear();
                x0 = x0Slider.getValue() / 100.0;

               replot();
                xlabel.setText( "x0=" + x0 );
            }
        };
        x0Slider.addChangeListener( listener);
        // Calling the listener directly sets x0 and its label from the slider's starting position
        // before any user input; the null event is never read.
        listener.stateChanged( null );
        // JFrame.add places these in the content pane, so they join the same vertical BoxLayout as
        // the spinner.
        controlFrame.add( x0Slider );
        controlFrame.add( xlabel );



        controlFrame.pack();
        replot();
    }

    void replot() {
        // Each call draws a blue point series into slot plotCount, so calls without clear() in
        // between stack several series on one chart.
        plotVsN( new LogisticMap( r ).getLogisticData( numPts, x0 ), createRenderer( 0, 0, 1 ) );
        plotCount++;
    }

    private static StandardXYItemRenderer createRenderer( float r, float g, float b ) {
        StandardXYItemRenderer renderer = new StandardXYItemRenderer( StandardXYItemRenderer.SHAPES );
        renderer.setShapesFilled( true );
        renderer.setPaint( new Color( r, g, b ) );
        int size = 4;
        // Integer division gives -2, so the 4-by-4 ellipse is centred on each data point.
        renderer.setShape( new Ellipse2D.Double( -size / 2, -size / 2, size, size ) );
        return renderer;
    }

    private void plotVsN( double[] logisticData, XYItemRenderer renderer ) {
        XYSeries series = new XYSeries( "x vs n" );
        XYPlot xyPlot = xvn.getChartPanel().getChart().getXYPlot();
        // The series is attached before it is filled; each add notifies the chart, which then
        // shows the points as they arrive.
        xyPlot.setDataset( plotCount, new XYSeriesCollection( series ) );
        xyPlot.setRenderer( plotCount, renderer );
        for( int i = 0; i < logisticData.length; i++ ) {
            // The step index i is the domain value, so the curve spans 0 to length-1 on the n
            // axis.
            series.add( i, logisticData[i] );
        }
    }

    private void clear() {
        plotCount = 0;
        clear( xvn );
    }

    private void clear( ChartFrame chartFrame ) {
        XYPlot xyPlot = chartFrame.getChartPanel().getChart().getXYPlot();
        // Nulls each slot up to the current dataset count, which leaves the plot with no data
        // until the next replot.
        for( int i = 0; i < xyPlot.getDatasetCount(); i++ ) {
            xyPlot.setDataset( i, null );
            xyPlot.setRenderer( i, null );
        }
    }

    /**
     * Builds a scatter chart with no data and both axes fixed to [0, 1], in its own 600-by-600
     * frame.
     */
    private ChartFrame createPlotVsX2( String functionName, String rangeAxisLabel ) {
        JFreeChart chart = ChartFactory.createScatterPlot( functionName, "x", rangeAxisLabel,
                                                           new XYSeriesCollection(),
                                                           PlotOrientation.VERTICAL, false, false, false );
        XYPlot xyPlot = chart.getXYPlot();
        xyPlot.getDomainAxis().setAutoRange( false );
        xyPlot.getRangeAxis().setAutoRange( false );
        xyPlot.getRangeAxis().setRange( 0.0, 1.0 );
        xyPlot.getDomainAxis().setRange( 0.0, 1.0 );

        ChartFrame chartFrame = new ChartFrame( "Logistic Plot, Jane Example", chart );
        chartFrame.setSize( 600, 600 );
        return chartFrame;
    }

    private ChartFrame createPlotVsN( int numPts ) {
        // Starts with one empty series in slot 0, which the first replot replaces.
        JFreeChart chart = ChartFactory.createScatterPlot( "Logistic Plot", "n", "x",
                                                           new XYSeriesCollection( new XYSeries( "0" ) ),
                                                           PlotOrientation.VERTICAL, false, false, false );
        XYPlot xyPlot = chart.getXYPlot();
        xyPlot.setRenderer( createRenderer( 0, 0, 0.8f ) );
        // Fixed axes keep the view steady across replots: n runs from 0 to numPts and x from 0 to
        // 1.
        xyPlot.getDomainAxis().setAutoRange( false );
        xyPlot.getRangeAxis().setAutoRange( false );
        xyPlot.getRangeAxis().setRange( 0.0, 1.0 );
        xyPlot.getDomainAxis().setRange( 0.0, numPts );

        ChartFrame chartFrame = new ChartFrame( "Logistic Plot, Jane Example", chart );
        chartFrame.setSize( 600, 600 );
        return chartFrame;
    }

    public static void main( String[] args ) {
        // Plots 2000 iterates per curve.
        new PlotMap3_ORIG( 2000 ).start();
    }

    private void start() {
        xvn.setVisible( true );
        controlFrame.setVisible( true );
    }

}
