// Stand-in for the Chartboost ad SDK, which no registry serves: it keeps the delegate that the app
// hands it. With no ad service there is nothing to load, so the delegate is never called.
package com.chartboost.sdk;

public class Chartboost {

    private static ChartboostDelegate delegate;

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }
}
