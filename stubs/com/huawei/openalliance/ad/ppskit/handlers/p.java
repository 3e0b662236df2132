package com.huawei.openalliance.ad.ppskit.handlers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the ad kit's outside library, which is not part of this project: per-package settings, kept in SharedPreferences.
 */
public class p {
    private static final long WEEK_MILLIS = 7L * 24 * 60 * 60 * 1000;

    private final SharedPreferences sp;

    private p(Context context) {
        sp = context.getSharedPreferences("ppskit_app_config", Context.MODE_PRIVATE);
    }

    public static p a2(Context context) {
        return new p(context);
    }

    /** How long, in milliseconds, a cached splash of the package may be shown after caching. */
    public long I0(String packageName) {
        return sp.getLong(packageName + "_splash_cache_millis", WEEK_MILLIS);
    }
}
