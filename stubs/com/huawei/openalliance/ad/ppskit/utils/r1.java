package com.huawei.openalliance.ad.ppskit.utils;

import android.content.Context;
import android.os.PowerManager;

/**
 * Stand-in for the ad kit's outside library, which is not part of this project: screen state.
 */
public class r1 {
    /** 1 when the screen is on, else 0. */
    public static int X(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager.isInteractive() ? 1 : 0;
    }
}
