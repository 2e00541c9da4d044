/*
 * Sweeps the parameter r from 0.25 upward in steps of 0.1 while it stays below 4.8, which gives
 * about 46 values. For each value it iterates a LogisticMap from 0.2 and adds the accepted steps
 * to a scatter series of their own on one shared, horizontally oriented chart. Each series takes
 * the next dataset and renderer slot given by the static plotCount counter, so earlier r values
 * stay drawn, each in a random colour. Iteration for one r ends after 5000 steps or once three
 * successive values agree.
 */
package org.raltetor.chaos.hw1;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.Random;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartFrame;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.StandardXYItemRenderer;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

public class PlotLogisticMap {
    private static double threshold = 0.00000001;

    public static void main(String[] args) {
        JFreeChart chart = ChartFactory.createScatterPlot("Logistic Plot", "x", "n", new XYSeriesCollection(), PlotOrientation.HORIZONTAL, true, false, false);
        XYPlot xyPlot = chart.getXYPlot();


        xyPlot.getDomainAxis().setAutoRange(false);
        xyPlot.getRangeAxis().setAutoRange(false);
        xyPlot.getRangeAxis().setRange(0, 1.0);
        xyPlot.getDomainAxis().setRange(0, 1.0);

        ChartFrame frame = new ChartFrame("Logistic Plot, Jordan Vale", chart);
        frame.setSize(600, 600);
        frame.setVisible(true);


        double inc = 0.1;
        for (double r = 0.25; r < 4.8; r += inc) {
            plot(r, xyPlot);
        }
    }

    static int plotCount = 0;
    static Random random = new Random();

    private static void plot(double r, XYPlot plot) {
        System.out.println("r = " + r);

        LogisticMap logisticMap = new LogisticMap(r);

        XYSeries xySeries = new XYSeries("r=" + r);

        plot.setDataset(plotCount, new XYSeriesCollection(xySeries));
        plot.setRenderer(plotCount, createRenderer());

        // ns holds the latest three iterates, with ns[0] the newest and ns[2] the oldest; each
        // pass shifts them down before computing the next one.
        double[] ns = new double[3];
        ns[0] = 0.2;
        for (int i = 0; i < 5000; i++) {
            ns[2] = ns[1];
            ns[1] = ns[0];
            ns[0] = logisticMap.update(ns[0]);
            // Points are added only when the newest and oldest values both exceed 0.001, so the
            // first two passes, where ns[2] is still 0, add nothing; each step then adds two
            // points sharing the y value ns[2], paired first with ns[1] and then with ns[0].
            if (ns[0] > 0.001 && ns[2] > 0.001) {
                xySeries.add(ns[1], ns[2]);
                xySeries.add(ns[0], ns[2]);
            }
            // stop once the orbit has settled onto a fixed point
            if ((similar(ns[2], ns[1]) && similar(ns[1], ns[0])) || (ns[2] == ns[1] && ns[1] == ns[0])) {
                break;
            }

        }

        // Advancing the slot index keeps the next r from replacing this series.
        plotCount++;
    }

    private static boolean similar(double a, double b) {
        // threshold is 1e-8, so values within that absolute distance count as settled.
        return Math.abs(a - b) < threshold;
    }

    private static StandardXYItemRenderer createRenderer() {
        StandardXYItemRenderer renderer = new StandardXYItemRenderer(StandardXYItemRenderer.SHAPES);
        renderer.setShapesFilled(true);
        renderer.setPaint(new Color(random.nextFloat(), random.nextFloat(), random.nextFloat()));
        int size = 4;
        renderer.setShape(new Rectangle(-size / 2, -size / 2, size, size));
        return renderer;
    }
}
