package com.huawei.openalliance.ad.ppskit.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the ad kit's outside library, which is not part of this project: the background executor; runnables run one at a time, in order.
 */
public class y1 {
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    public static void h(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }
}
