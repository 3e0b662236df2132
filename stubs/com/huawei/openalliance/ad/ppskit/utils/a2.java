package com.huawei.openalliance.ad.ppskit.utils;

import java.util.Base64;

/**
 * Stand-in for the ad kit's outside library, which is not part of this project: Base64.
 */
public class a2 {
    public static String a(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }
}
