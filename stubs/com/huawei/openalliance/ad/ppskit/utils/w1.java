package com.huawei.openalliance.ad.ppskit.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the ad kit's outside library, which is not part of this project: app labels.
 */
public class w1 {
    /** The label of an installed app, null when it isn't installed. */
    public static String z(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            return String.valueOf(packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
