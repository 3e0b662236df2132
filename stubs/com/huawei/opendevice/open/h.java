package com.huawei.opendevice.open;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the ad kit's outside library, which is not part of this project: the device's OAID and its limit, kept in SharedPreferences. The OAID is made once, at
 * random, the first time it is asked for.
 */
public class h {
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("opendevice_oaid", Context.MODE_PRIVATE);
    }

    /** Whether the OAID is limited. */
    public static boolean j(Context context) {
        return sp(context).getBoolean("limited", false);
    }

    public static void k(Context context, boolean limited) {
        sp(context).edit().putBoolean("limited", limited).apply();
    }

    /** The OAID; throws i while it is limited. */
    public static String c(Context context) throws i {
        if (j(context)) {
            throw new i("oaid is limited");
        }
        String oaid = sp(context).getString("oaid", null);
        if (oaid == null) {
            oaid = UUID.randomUUID().toString();
            sp(context).edit().putString("oaid", oaid).apply();
        }
        return oaid;
    }
}
