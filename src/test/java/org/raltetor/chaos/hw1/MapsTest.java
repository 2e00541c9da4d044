/*
 * Checks both maps against orbits worked by hand, including the logistic orbit that escapes past r
 * = 4.
 */
package org.raltetor.chaos.hw1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.geom.Point2D;

import org.junit.Test;

public class MapsTest {
    @Test
    public void logisticDataFollowsTheRuleAndRunsOffPastFour() {
        // With r = 3 from 0.2: 3·0.2·0.8 = 0.48, then 3·0.48·0.52 = 0.7488.
        assertArrayEquals(new double[]{0.2, 0.48, 0.7488}, new LogisticMap(3).getLogisticData(3, 0.2), 1e-12);
        // PlotLogisticMap's stopping test counts on an orbit past r = 4 settling at -Infinity.
        double[] data = new LogisticMap(4.5).getLogisticData(30, 0.5);
        // 4.5·0.5·0.5 = 1.125 lies outside [0, 1], so later values turn negative and grow without
        // bound.
        assertEquals(1.125, data[1], 1e-12);
        assertEquals(Double.NEGATIVE_INFINITY, data[29], 0);
        // Two consecutive entries are checked because −Infinity maps to itself: 4.5·(−∞)·(1 −
        // (−∞)) is again −∞.
        assertEquals(Double.NEGATIVE_INFINITY, data[28], 0);
    }

    @Test
    public void henonDataIteratesWithoutChangingThePoint() {
        Point2D.Double origin = new Point2D.Double(0, 0);
        Point2D.Double[] data = new HenonMap(1.4, 0.3).getData(4, origin);
        assertEquals(new Point2D.Double(0, 0), origin);
        assertEquals(origin, data[0]);
        // From the origin: (1 − 0 + 0, 0) = (1, 0), then (1 − 1.4 + 0, 0.3) = (−0.4, 0.3).
        assertEquals(new Point2D.Double(1, 0), data[1]);
        assertEquals(-0.4, data[2].x, 1e-12);
        assertEquals(0.3, data[2].y, 1e-12);
        assertEquals(1 - 1.4 * 0.16 + 0.3, data[3].x, 1e-12);
        assertEquals(-0.12, data[3].y, 1e-12);
    }
}
