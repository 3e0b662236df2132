package com.huawei.openalliance.ad.ppskit.handlers;

import android.content.Context;

/**
 * Stand-in for the ad kit's outside library, which is not part of this project: the device's country.
 */
public class u {
    private final Context context;

    private u(Context context) {
        this.context = context;
    }

    public static u a(Context context) {
        return new u(context);
    }

    /** The country code of the device's locale. */
    public String a() {
        return context.getResources().getConfiguration().getLocales().get(0).getCountry();
    }
}
