package com.huawei.openalliance.ad.ppskit.beans.metadata;

import android.content.Context;

import com.huawei.openalliance.ad.ppskit.utils.w1;

/**
 * Stand-in for the ad kit's outside library, which is not part of this project: a package's install details, sent when no channel info is known.
 */
public class AdditionalInfo {
    private final String packageName;
    private final String appName;
    private final String installerPackage;

    public AdditionalInfo(Context context, String packageName, String installerPackage) {
        this.packageName = packageName;
        this.appName = w1.z(context, packageName);
        this.installerPackage = installerPackage;
    }
}
