package com.huawei.openalliance.ad.ppskit.handlers;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.openalliance.ad.ppskit.beans.metadata.LocalChannelInfo;
import com.huawei.openalliance.ad.ppskit.utils.v;

/**
 * Stand-in for the ad kit's outside library, which is not part of this project: the channel info saved per package, kept in SharedPreferences.
 */
public class l {
    private final SharedPreferences sp;

    private l(Context context) {
        sp = context.getSharedPreferences("ppskit_channel_info", Context.MODE_PRIVATE);
    }

    public static l b(Context context) {
        return new l(context);
    }

    public LocalChannelInfo b(String packageName) {
        String json = sp.getString(packageName, null);
        return json == null ? null : v.g(json, LocalChannelInfo.class);
    }
}
