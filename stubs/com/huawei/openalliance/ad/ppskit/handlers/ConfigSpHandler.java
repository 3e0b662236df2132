package com.huawei.openalliance.ad.ppskit.handlers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the ad kit's outside library, which is not part of this project: the kit's configuration, kept in SharedPreferences.
 */
public class ConfigSpHandler {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private final SharedPreferences sp;

    private ConfigSpHandler(Context context) {
        sp = context.getSharedPreferences("ppskit_config", Context.MODE_PRIVATE);
    }

    public static ConfigSpHandler c(Context context) {
        return new ConfigSpHandler(context);
    }

    /** The app data collect mode. */
    public int i() {
        return sp.getInt("collect_mode", 0);
    }

    /** Whether app data collection is forced. */
    public boolean f() {
        return sp.getBoolean("collect_forced", false);
    }

    /** Whether app usage is reported. */
    public boolean h() {
        return sp.getBoolean("usage_report", false);
    }

    /** Whether a day has passed since the last report time. */
    public boolean a(long lastReportTime) {
        return System.currentTimeMillis() - lastReportTime >= DAY_MILLIS;
    }

    /** The "53" package event counter. */
    public long r() {
        return sp.getLong("package_event_count", 0L);
    }

    public void b(long count) {
        sp.edit().putLong("package_event_count", count).apply();
    }
}
