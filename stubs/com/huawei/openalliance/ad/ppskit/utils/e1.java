package com.huawei.openalliance.ad.ppskit.utils;

/**
 * Stand-in for the ad kit's outside library, which is not part of this project: number parsing.
 */
public class e1 {
    /** The text as an int, 0 when it is not a number. */
    public static int E(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
