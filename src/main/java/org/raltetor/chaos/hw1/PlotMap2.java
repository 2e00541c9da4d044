/*
 * Shows one chart of x against step n for a LogisticMap and redraws it whenever one of two sliders
 * moves: the first sets r, the second the starting value x0. Both listeners share the static r, x0
 * and plotCount fields and follow the same order: clear every dataset slot, store the new
 * parameter, then replot. replot builds a fresh sequence with getLogisticData and adds it as a
 * series at slot plotCount. The r listener is invoked once by hand so that a curve appears before
 * any slider moves.
 */
package org.raltetor.chaos.hw1;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.geom.Ellipse2D;
import java.util.Random;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSlider;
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

public class PlotMap2 {
    /**
     * Fills an array of length count with x0 followed by successive LogisticMap.update results,
     * each computed from the previous entry; a count of 0 throws at the store into rc[0].
     */
    public double[] getLogisticData(double r, int count, double x0) {
        LogisticMap logisticMap = new LogisticMap(r);
        double[] rc = new double[count];
        rc[0] = x0;
        for (int i = 1; i < rc.length; i++) {
            rc[i] = logisticMap.update(rc[i - 1]);
        }
        return rc;
    }

    /**
     * Plots data[i] against its index i at slot plotCount with the given renderer, then advances
     * plotCount so a later call without clear lands in the next slot.
     */
    public void plotVsN(double[] data, int numPts, XYPlot plot, XYItemRenderer renderer) {
        XYSeries xySeries = new XYSeries("x vs n");
        plot.setDataset(plotCount, new XYSeriesCollection(xySeries));
        plot.setRenderer(plotCount, renderer);
        for (int i = 0; i < data.length; i++) {
            xySeries.add(i, data[i]);
        }
        plotCount++;
    }

    /**
     * Both axes are fixed, x to 0..1 and n to 0..maxN, so the view does not rescale between
     * redraws and values outside 0..1 fall off the chart.
     */
    private ChartFrame createPlotVsN(int maxN) {
        JFreeChart chart = ChartFactory.createScatterPlot("Logistic Plot", "n", "x", new XYSeriesCollection(), PlotOrientation.VERTICAL, false, false, false);
        XYPlot xyPlot = chart.getXYPlot();
        xyPlot.getDomainAxis().setAutoRange(false);
        xyPlot.getRangeAxis().setAutoRange(false);
        xyPlot.getRangeAxis().setRange(0, 1.0);
        xyPlot.getDomainAxis().setRange(0, maxN);

        ChartFrame frame = new ChartFrame("Logistic Plot, Jordan Vale", chart);
        frame.setSize(600, 600);
        frame.setVisible(true);
        return frame;

    }

    private static StandardXYItemRenderer createRenderer() {
        StandardXYItemRenderer renderer = new StandardXYItemRenderer(StandardXYItemRenderer.LINES);
        renderer.setShapesFilled(true);
        renderer.setPaint(new Color(random.nextFloat(), random.nextFloat(), random.nextFloat()));
        int size = 4;
        renderer.setShape(new Rectangle(-size / 2, -size / 2, size, size));
        return renderer;
    }

    /**
     * Builds a filled-circle renderer in a fixed colour; each component must lie in 0..1, as the
     * float constructor of java.awt.Color requires.
     */
    private static StandardXYItemRenderer createRenderer(float red, float grn, float blue) {
        StandardXYItemRenderer renderer = new StandardXYItemRenderer(StandardXYItemRenderer.SHAPES);
        renderer.setShapesFilled(true);
        renderer.setPaint(new Color(red, grn, blue));
        int size = 4;
        renderer.setShape(new Ellipse2D.Double(-size / 2, -size / 2, size, size));
        return renderer;
    }

    public static void main(String[] args) {
        final PlotMap2 plotMap2 = new PlotMap2();
        int numPts = 100;
        final ChartFrame xvn = plotMap2.createPlotVsN(numPts);
        XYPlot xyplot = xvn.getChartPanel().getChart().getXYPlot();

        JSlider slider = new JSlider();
        final JLabel label = new JLabel();

        final ChangeListener listener;
        slider.addChangeListener(listener = new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                plotMap2.clear(xyplot);
                // The slider's default range of 0..100 maps onto r in 0..5, so the default value
                // 50 gives 50 / 100.0 * 5.0 = 2.5.
                r = slider.getValue() / 100.0 * 5.0;//in [0,5]
                label.setText("R=" + r);
                replot(plotMap2, numPts, xyplot);
            }
        });
        // The null event does no harm because the listener never reads it; this call seeds r from
        // the slider's default, r = 2.5, and draws the first curve.
        listener.stateChanged(null);

        JFrame frame = new JFrame();
        frame.getContentPane().setLayout(new BoxLayout(frame.getContentPane(), BoxLayout.Y_AXIS));
        frame.getContentPane().add(slider);
        frame.getContentPane().add(label);

        JSlider x0Slider = new JSlider();
        x0Slider.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                plotMap2.clear(xyplot);
                // Maps the slider's 0..100 onto x0 in 0..1, so a value of 20 gives 0.2.
                x0 = x0Slider.getValue() / 100.0;

                replot(plotMap2, numPts, xyplot);
            }
        });
        frame.add(x0Slider);

        frame.pack();
        frame.setVisible(true);
    }

    /**
     * Resetting plotCount to 0 makes the next plot reuse slot 0, and the loop nulls the dataset
     * and renderer at each slot index below the plot's dataset count.
     */
    private void clear(XYPlot xyplot) {
        plotCount = 0;
        for (int i = 0; i < xyplot.getDatasetCount(); i++) {
            xyplot.setDataset(i, null);
            xyplot.setRenderer(i, null);
        }
    }

    /**
     * Shared by main, both listeners and replot; plotCount is the next dataset slot to write.
     */
    static int plotCount = 0;
    static Random random = new Random();
    static double x0 = 0.2;
    static double r = 1.0;

    static void replot(PlotMap2 plotMap2, int numPts, XYPlot xyplot) {
        // Each redraw builds a new blue renderer and reads the current static r and x0.
        plotMap2.plotVsN(plotMap2.getLogisticData(r, numPts, x0), numPts, xyplot, createRenderer(0.2f, 0.2f, 0.9f));
    }
}
