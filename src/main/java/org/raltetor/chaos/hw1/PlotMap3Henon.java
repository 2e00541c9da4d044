/*
 * Plots the x and y components of a HenonMap orbit against step n on one chart, with a spinner in
 * its own window setting the map's a parameter between 0 and 1.4. Each orbit starts from (0.1,
 * 0.2) with the second parameter fixed at 0.3. x goes to slot plotCount in blue and y to slot
 * plotCount + 1 in red. A spinner change stores a, clears every slot and replots, and start then
 * shows the chart window.
 */
package org.raltetor.chaos.hw1;

import java.awt.Color;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;

import javax.swing.JFrame;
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

public class PlotMap3Henon {
    ChartFrame xvn;
    private int numPts;

    double r = 2.5;
    double x0 = 0.5;
    private int plotCount;
    /**
     * The current a, read by replot; its start value 0 is also the spinner's initial value.
     */
    double a = 0;

    public PlotMap3Henon(int n) {
        this.numPts = n;
        xvn = createPlot(n);
        // Draws the first orbit, for a = 0, before the spinner is built.
        replot();

        SpinnerNumberModel model = new SpinnerNumberModel(a, 0, 1.4, 0.01);


        final JSpinner jSpinner = new JSpinner(model);


        jSpinner.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                // The cast to Double holds because the model was built from double arguments, so
                // it holds Double values.
                a = ((Double) jSpinner.getValue()).doubleValue();
                // a is stored before clear and replot because replot reads this.a.
                clear();
                replot();
            }
        });

        JFrame jFrame = new JFrame();
        jFrame.setContentPane(jSpinner);
        jFrame.pack();
        jFrame.setVisible(true);
    }

    private void clear() {
        plotCount = 0;
        clear(xvn);
    }

    private void clear(ChartFrame chartFrame) {
        XYPlot xyPlot = chartFrame.getChartPanel().getChart().getXYPlot();
        for (int i = 0; i < xyPlot.getDatasetCount(); i++) {
            xyPlot.setDataset(i, null);
            xyPlot.setRenderer(i, null);
        }
    }

    void replot() {
        // This local starting point shadows the x0 field.
        Point2D.Double x0 = new Point2D.Double(0.1, 0.2);
        HenonMap map = new HenonMap(this.a, 0.3);
        Point2D.Double[] data = map.getData(numPts, x0);
        System.out.println("data.length = " + data.length);

        // Every redraw after the first follows clear, which resets plotCount to 0, so the x and y
        // series land in slots 0 and 1.
        plot(data, createRenderer(0.0f, 0f, 1.0f), createRenderer(1.0f, 0, 0));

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


    // x and y components go into two consecutive dataset slots
    private void plot(Point2D.Double[] data, XYItemRenderer renderer, XYItemRenderer yRenderer) {
        XYSeries xySeries = new XYSeries("x vs n");
        XYSeries yseries = new XYSeries("y vs n");

        XYPlot xyPlot = xvn.getChartPanel().getChart().getXYPlot();
        XYSeriesCollection dataset = new XYSeriesCollection(xySeries);
        xyPlot.setDataset(plotCount, dataset);
        xyPlot.setRenderer(plotCount, renderer);

        XYSeriesCollection yDataset = new XYSeriesCollection(yseries);
        xyPlot.setDataset(plotCount + 1, yDataset);
        xyPlot.setRenderer(plotCount + 1, yRenderer);

        // Step i adds pt.x to the blue series and pt.y to the red one, both using i as the
        // horizontal value.
        for (int i = 0; i < data.length; i++) {
            Point2D.Double pt = data[i];
            xySeries.add(i, pt.x);
            yseries.add(i, pt.y);
        }
    }

    /**
     * The vertical range is fixed at -2..2 and n at 0..maxN, so components outside that band are
     * not shown; slot 0 starts with an empty series and a dark-blue renderer, both replaced by the
     * first replot.
     */
    private ChartFrame createPlot(int maxN) {
        XYSeriesCollection dataset = new XYSeriesCollection(new XYSeries("0"));
        JFreeChart chart = ChartFactory.createScatterPlot("Henon Plot", "n", "x", dataset, PlotOrientation.VERTICAL, false, false, false);
        XYPlot xyPlot = chart.getXYPlot();
        xyPlot.setRenderer(createRenderer(0f, 0f, 0.8f));
        xyPlot.getDomainAxis().setAutoRange(false);
        xyPlot.getRangeAxis().setAutoRange(false);
        xyPlot.getRangeAxis().setRange(-2, 2);
        xyPlot.getDomainAxis().setRange(0, maxN);

        ChartFrame frame = new ChartFrame("Logistic Plot, Jordan Vale", chart);
        frame.setSize(600, 600);
        return frame;
    }


    public static void main(String[] args) {
        // Each orbit has 500 steps.
        PlotMap3Henon plotMap3 = new PlotMap3Henon(500);
        plotMap3.start();
    }

    private void start() {
        xvn.setVisible(true);
    }
}
