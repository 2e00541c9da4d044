/*
 * Builds an x-versus-n chart of a LogisticMap orbit with numPts steps, plus a separate control
 * window holding a spinner for r and a slider for x0. Each control change clears the chart's
 * dataset slots, stores the new value in the r or x0 field, and calls replot. replot asks
 * LogisticMap.getLogisticData for the sequence and plots it in blue at slot plotCount. The
 * constructor builds both windows without showing them, so start must be called afterwards to make
 * them visible.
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

public class PlotMap3 {
    /**
     * Chart window from which plot and clear both fetch the XYPlot.
     */
    ChartFrame xvn;
    private int numPts;

    /**
     * These are the start values; the spinner begins at 0.0 but writes r only when it changes, so
     * r stays 2.5 until then, while x0 is overwritten by the slider listener call in the
     * constructor.
     */
    double r = 2.5;
    double x0 = 0.5;
    private int plotCount;
    private JFrame controlFrame;

    public PlotMap3(int n) {
        this.numPts = n;
        xvn = createPlotVsN(n);

        // r is limited to 0..5 in steps of 0.001 and shown with ten decimals.
        final JSpinner rSpinner = new JSpinner(new SpinnerNumberModel(0.0, 0.0, 5.0, 0.001));
        rSpinner.setEditor(new JSpinner.NumberEditor(rSpinner, "0.0000000000"));
        final JLabel label = new JLabel();

        rSpinner.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                clear();
                r = ((Number) rSpinner.getValue()).doubleValue();
                label.setText("R=" + r);
                replot();
            }
        });

        controlFrame = new JFrame();
        controlFrame.getContentPane().setLayout(new BoxLayout(controlFrame.getContentPane(), BoxLayout.Y_AXIS));
        controlFrame.getContentPane().add(rSpinner);
        controlFrame.getContentPane().add(label);

        final JSlider x0Slider = new JSlider();
        final JLabel xlabel = new JLabel();
        final ChangeListener listener;
        x0Slider.addChangeListener(listener = new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                clear();
                // The slider's 0..100 range maps onto x0 in 0..1, so the default value 50 gives
                // 0.5.
                x0 = x0Slider.getValue() / 100.0;
                replot();
                xlabel.setText("x0=" + x0);
            }
        });
        // Firing the listener by hand sets x0 to 0.5, fills the label and draws a first curve at
        // slot 0 before either window is shown.
        listener.stateChanged(null);
        controlFrame.add(x0Slider);
        controlFrame.add(xlabel);

        controlFrame.pack();
        // This draws the same curve again into slot 1, because the listener call above already
        // used slot 0 and advanced plotCount.
        replot();
    }

    /**
     * Each call plots into slot plotCount and then advances it, so without a preceding clear the
     * curves accumulate.
     */
    void replot() {
        LogisticMap lm = new LogisticMap(r);
        double[] data = lm.getLogisticData(numPts, x0);
        plot(data, createRenderer(0.0f, 0f, 1.0f));
        plotCount++;
    }

    private static StandardXYItemRenderer createRenderer(float red, float grn, float blue) {
        StandardXYItemRenderer renderer = new StandardXYItemRenderer(StandardXYItemRenderer.SHAPES);
        renderer.setShapesFilled(true);
        renderer.setPaint(new Color(red, grn, blue));
        int size = 4;
        renderer.setShape(new Ellipse2D.Double(-size / 2, -size / 2, size, size));
        return renderer;
    }

    /**
     * Resets the slot counter and empties the chart, so the next replot writes slot 0 again.
     */
    private void clear() {
        plotCount = 0;
        clear(xvn);
    }


    /**
     * plotCount is not advanced here; replot does that after this returns.
     */
    private void plot(double[] data, XYItemRenderer renderer) {
        XYSeries xySeries = new XYSeries("x vs n");
        XYPlot xyPlot = xvn.getChartPanel().getChart().getXYPlot();

        xyPlot.setDataset(plotCount, new XYSeriesCollection(xySeries));
        xyPlot.setRenderer(plotCount, renderer);

        for (int i = 0; i < data.length; i++) {
            xySeries.add(i, data[i]);
        }
    }

    private void clear(ChartFrame chartFrame) {
        XYPlot xyPlot = chartFrame.getChartPanel().getChart().getXYPlot();
        for (int i = 0; i < xyPlot.getDatasetCount(); i++) {
            xyPlot.setDataset(i, null);
            xyPlot.setRenderer(i, null);
        }
    }

    private ChartFrame createPlotVsX2(String title, String ylabel) {
        JFreeChart chart = ChartFactory.createScatterPlot(title, "x", ylabel, new XYSeriesCollection(), PlotOrientation.VERTICAL, false, false, false);
        XYPlot xyPlot = chart.getXYPlot();
        xyPlot.getDomainAxis().setAutoRange(false);
        xyPlot.getRangeAxis().setAutoRange(false);
        xyPlot.getRangeAxis().setRange(0, 1.0);
        xyPlot.getDomainAxis().setRange(0, 1.0);

        ChartFrame frame = new ChartFrame("Logistic Plot, Jordan Vale", chart);
        frame.setSize(600, 600);
        return frame;
    }

    /**
     * The chart starts with an empty series named 0 and a dark-blue renderer in slot 0, which the
     * first replot replaces; the axes are fixed to n in 0..maxN and x in 0..1.
     */
    private ChartFrame createPlotVsN(int maxN) {
        XYSeriesCollection dataset = new XYSeriesCollection(new XYSeries("0"));
        JFreeChart chart = ChartFactory.createScatterPlot("Logistic Plot", "n", "x", dataset, PlotOrientation.VERTICAL, false, false, false);
        XYPlot xyPlot = chart.getXYPlot();
        xyPlot.setRenderer(createRenderer(0.0f, 0f, 0.8f));
        xyPlot.getDomainAxis().setAutoRange(false);
        xyPlot.getRangeAxis().setAutoRange(false);
        xyPlot.getRangeAxis().setRange(0, 1.0);
        xyPlot.getDomainAxis().setRange(0, maxN);

        ChartFrame frame = new ChartFrame("Logistic Plot, Jordan Vale", chart);
        frame.setSize(600, 600);
        return frame;
    }


    public static void main(String[] args) {
        // Each curve has 2000 steps.
        PlotMap3 plotMap3 = new PlotMap3(2000);
        plotMap3.start();
    }

    private void start() {
        xvn.setVisible(true);
        controlFrame.setVisible(true);
    }
}
