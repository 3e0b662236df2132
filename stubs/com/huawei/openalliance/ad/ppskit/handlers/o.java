package com.huawei.openalliance.ad.ppskit.handlers;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.openalliance.ad.ppskit.beans.metadata.OaidRecord;
import com.huawei.openalliance.ad.ppskit.utils.v;

/**
 * Stand-in for the ad kit's outside library, which is not part of this project: OAID records by key, kept in SharedPreferences.
 */
public class o {
    private final SharedPreferences sp;

    private o(Context context) {
        sp = context.getSharedPreferences("ppskit_oaid_record", Context.MODE_PRIVATE);
    }

    public static o b(Context context) {
        return new o(context);
    }

    public OaidRecord a(String key) {
        String json = sp.getString(key, null);
        return json == null ? null : v.g(json, OaidRecord.class);
    }

    public void a(String key, OaidRecord record) {
        sp.edit().putString(key, v.z(record)).apply();
    }
}
