/*
 * Stand-in for DCloud's uni-MP SDK (uni-mini-program host engine), which Maven Central does not
 * serve: the R class of its base library. Android merges a library's resources into the app's, so
 * its ids are the app's ids of the same names; only the ids the app uses.
 */
package io.dcloud.base;

public final class R {
    public static final class id {
        public static final int tv_name = com.telnevio.aihome.R.id.tv_name;
    }
}
