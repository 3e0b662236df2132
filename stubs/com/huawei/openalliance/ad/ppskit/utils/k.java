package com.huawei.openalliance.ad.ppskit.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Stand-in for the ad kit's outside library, which is not part of this project: date formats.
 */
public class k {
    public static SimpleDateFormat f(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH);
    }
}
