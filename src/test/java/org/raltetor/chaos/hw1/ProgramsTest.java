/*
 * Every test makes a Windows snapshot first, then starts a program, then finds its chart and Swing
 * controls by type and list index and drives them directly. The plotted series are checked against
 * the map formulas recomputed here. series reads the first series of a dataset slot,
 * assertLogisticOrbit replays x -> r·x·(1−x) over consecutive points, and captureOutput swaps
 * System.out for an in-memory buffer around a run.
 */
package org.raltetor.chaos.hw1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.JSpinner;

import org.jfree.chart.ChartFrame;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.junit.Test;
import org.raltetor.chaos.Windows;

/**
 * Each program started as its main starts it, checked through the charts and controls it opens.
 */
public class ProgramsTest {
    /**
     * The slot must hold an XYSeriesCollection, or the cast throws ClassCastException.
     */
    private static XYSeries series(XYPlot plot, int slot) {
        return ((XYSeriesCollection) plot.getDataset(slot)).getSeries(0);
    }

    /**
     * Each Y is checked against the rule applied to the previous plotted Y rather than to a fresh
     * orbit, so rounding differences cannot pile up. Each X must equal the step index i.
     */
    private static void assertLogisticOrbit(XYSeries series, int count, double r, double x0) {
        assertEquals(count, series.getItemCount());
        assertEquals(x0, series.getY(0).doubleValue(), 0);
        for (int i = 1; i < count; i++) {
            double x = series.getY(i - 1).doubleValue();
            assertEquals(i, series.getX(i).intValue());
            assertEquals(r * x * (1 - x), series.getY(i).doubleValue(), 1e-12);
        }
    }

    private static String captureOutput(Runnable run) {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            run.run();
        } finally {
            // Restored in finally so that a failing run cannot leave later tests printing into the
            // buffer.
            System.setOut(out);
        }
        return bytes.toString();
    }

    @Test
    public void plotLogisticMapDrawsOneSettledOrbitPerR() {
        Windows windows = new Windows();
        String printed = captureOutput(() -> PlotLogisticMap.main(new String[0]));
        // split yields one more piece than there are occurrences of "r = ", hence the − 1. A count
        // of 46 means 46 orbits were reported.
        assertEquals(46, printed.split("r = ").length - 1);
        XYPlot plot = windows.find(ChartPanel.class).get(0).getChart().getXYPlot();
        int curves = 0;
        for (int slot = 0; slot < plot.getDatasetCount(); slot++) {
            XYSeries series = series(plot, slot);
            // Drops the first two characters of the series key and parses the rest as r.
            double r = Double.parseDouble(((String) series.getKey()).substring(2));
            // each point pairs x(n-1) with x(n) and x(n+1), in whichever order the series sorts them
            for (int i = 0; i < series.getItemCount(); i++) {
                double before = series.getY(i).doubleValue();
                double next = r * before * (1 - before);
                double x = series.getX(i).doubleValue();
                // Compared with == rather than a tolerance, so X must equal one of the two
                // recomputed iterates exactly.
                assertTrue(x == next || x == r * next * (1 - next));
            }
            curves++;
        }
        assertEquals(46, curves);
        // r = 2.45 settles on its fixed point long before the 5000-step cap
        assertTrue(series(plot, 22).getItemCount() < 200);
    }

    @Test
    public void plotMap2SlidersRedrawTheOneCurve() {
        Windows windows = new Windows();
        PlotMap2.main(new String[0]);
        XYPlot plot = windows.find(ChartPanel.class).get(0).getChart().getXYPlot();
        // The first chart is 100 steps of r = 2.5 from 0.2.
        assertLogisticOrbit(series(plot, 0), 100, 2.5, 0.2);
        assertEquals("n", plot.getDomainAxis().getLabel());
        assertEquals("x", plot.getRangeAxis().getLabel());
        List<JSlider> sliders = windows.find(JSlider.class);
        // After both slider moves, slot 0 must hold the orbit for r = 2.0 from 0.6 and slot 1 must
        // stay empty. This shows that the sliders replace the curve rather than add one.
        sliders.get(0).setValue(40);
        assertEquals("R=2.0", windows.find(JLabel.class).get(0).getText());
        sliders.get(1).setValue(60);
        assertLogisticOrbit(series(plot, 0), 100, 2.0, 0.6);
        assertNull(plot.getDataset(1));
    }

    /**
     * Shared by the two PlotMap3 variants. The first spinner's next value must equal step, which
     * is 0.001 for one caller and 1e-6 for the other.
     */
    private static void checkSpinnerPlot(Windows windows, ChartFrame chart, double step) {
        XYPlot plot = chart.getChartPanel().getChart().getXYPlot();
        assertLogisticOrbit(series(plot, 0), 50, 2.5, 0.5);
        JSpinner spinner = windows.find(JSpinner.class).get(0);
        assertEquals(step, (Double) spinner.getNextValue(), 0);
        // The spinner change must relabel and redraw with x0 still 0.5. Setting the slider to 20
        // then changes only x0, to 0.2.
        spinner.setValue(3.2);
        assertEquals("R=3.2", windows.find(JLabel.class).get(0).getText());
        assertLogisticOrbit(series(plot, 0), 50, 3.2, 0.5);
        assertNull(plot.getDataset(1));
        windows.find(JSlider.class).get(0).setValue(20);
        assertEquals("x0=0.2", windows.find(JLabel.class).get(1).getText());
        assertLogisticOrbit(series(plot, 0), 50, 3.2, 0.2);
    }

    @Test
    public void plotMap3SpinnerAndSliderRedraw() {
        Windows windows = new Windows();
        // 50 is the orbit length that checkSpinnerPlot expects.
        checkSpinnerPlot(windows, new PlotMap3(50).xvn, 0.001);
    }

    @Test
    public void plotMap3OrigSpinnerTakesFinerSteps() {
        Windows windows = new Windows();
        checkSpinnerPlot(windows, new PlotMap3_ORIG(50).xvn, 1e-6);
    }

    @Test
    public void plotMap3HenonPlotsXInBlueAndYInRedAndRedraws() {
        Windows windows = new Windows();
        final PlotMap3Henon[] henon = new PlotMap3Henon[1];
        // Both the constructor and the spinner change run inside captureOutput, and exactly two
        // data.length lines are expected across them.
        String printed = captureOutput(() -> {
            henon[0] = new PlotMap3Henon(500);
            windows.find(JSpinner.class).get(0).setValue(1.4);
        });
        // \r is removed so that the comparison also holds where println ends lines with \r\n.
        assertEquals("data.length = 500\ndata.length = 500\n", printed.replace("\r", ""));
        XYPlot plot = henon[0].xvn.getChartPanel().getChart().getXYPlot();
        XYSeries xs = series(plot, 0);
        XYSeries ys = series(plot, 1);
        assertEquals(500, xs.getItemCount());
        assertEquals(0.1, xs.getY(0).doubleValue(), 0);
        assertEquals(0.2, ys.getY(0).doubleValue(), 0);
        for (int i = 1; i < 500; i++) {
            double x = xs.getY(i - 1).doubleValue();
            // Recomputes the Hénon step with a = 1.4 and b = 0.3 from the previous plotted pair,
            // taking x from slot 0 and y from slot 1.
            assertEquals(1 - 1.4 * x * x + ys.getY(i - 1).doubleValue(), xs.getY(i).doubleValue(), 1e-12);
            assertEquals(0.3 * x, ys.getY(i).doubleValue(), 1e-12);
        }
        // getItemPaint(0, 0) gives the paint of the first item of series 0 in each slot's
        // renderer.
        assertEquals(Color.blue, plot.getRenderer(0).getItemPaint(0, 0));
        assertEquals(Color.red, plot.getRenderer(1).getItemPaint(0, 0));
    }

    @Test
    public void testHenonMapPrintsTheFirstHundredIterates() {
        String[] lines = captureOutput(() -> TestHenonMap.main(new String[0])).split("\r?\n");
        assertEquals(100, lines.length);
        // Line i = 1 follows from line i = 0 with a = 1 and b = 0.3: 1 − 1.25² + 0.15 = −0.4125
        // and 0.3·1.25 = 0.375.
        assertEquals("i = 0: val=Point2D.Double[1.25, 0.15]", lines[0]);
        assertEquals("i = 1: val=Point2D.Double[-0.4125, 0.375]", lines[1]);
    }
}
