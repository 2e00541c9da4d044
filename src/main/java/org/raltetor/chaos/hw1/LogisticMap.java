package org.raltetor.chaos.hw1;

/**
 * The logistic map x -> r·x·(1−x). For r up to 4 an orbit from (0, 1) stays in [0, 1]; past 4 it
 * leaves and runs off to −Infinity.
 */
public class LogisticMap {
    private double r;

    public LogisticMap(double r) {
        this.r = r;
    }

    public double update(double x) {
        return r * x * (1 - x);
    }

    /**
     * Returns count values with rc[0] = x0, each later value taken from update() on the one
     * before.
     */
    public double[] getLogisticData(int count, double x0) {
        double[] rc = new double[count];
        rc[0] = x0;
        for (int i = 1; i < rc.length; i++) {
            rc[i] = update(rc[i - 1]);
        }
        return rc;
    }
}
