package com.huawei.openalliance.ad.ppskit.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

/**
 * Stand-in for the ad kit's outside library, which is not part of this project: permissions.
 */
public class m0 {
    /** Whether this process holds the permission. */
    public static boolean d(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }
}
