package com.huawei.openalliance.ad.ppskit.utils;

/**
 * Stand-in for the ad kit's outside library, which is not part of this project: class checks.
 */
public class p0 {
    /** Whether the class can be loaded. */
    public static boolean r(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
