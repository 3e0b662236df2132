package com.huawei.openalliance.ad.ppskit.utils;

import android.content.Context;
import android.os.Build;

import com.huawei.opendevice.open.h;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the ad kit's outside library, which is not part of this project: device ids.
 */
public class g2 {
    /** The device's udid, derived from its build. */
    public static String J() {
        String build = Build.MANUFACTURER + "/" + Build.MODEL + "/" + Build.FINGERPRINT;
        return UUID.nameUUIDFromBytes(build.getBytes(StandardCharsets.UTF_8)).toString();
    }

    /** The OAID's extra information as JSON text: whether it is limited. */
    public static String n0(Context context) {
        try {
            return new JSONObject().put("limitTracking", h.j(context)).toString();
        } catch (JSONException e) {
            return "";
        }
    }
}
