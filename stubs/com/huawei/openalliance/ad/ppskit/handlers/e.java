package com.huawei.openalliance.ad.ppskit.handlers;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;
import com.huawei.openalliance.ad.ppskit.utils.v;

import java.util.Map;

/**
 * Stand-in for the ad kit's outside library, which is not part of this project: the cached ad content, kept in SharedPreferences as JSON under "package|slotId".
 */
public class e {
    private final SharedPreferences sp;

    private e(Context context) {
        sp = context.getSharedPreferences("ppskit_content", Context.MODE_PRIVATE);
    }

    public static e M(Context context) {
        return new e(context);
    }

    /** Drops the package's content whose expiry time has passed. */
    public void b(String packageName) {
        long now = System.currentTimeMillis();
        SharedPreferences.Editor editor = sp.edit();
        for (Map.Entry<String, ?> entry : sp.getAll().entrySet()) {
            if (entry.getKey().startsWith(packageName + "|")
                    && v.g((String) entry.getValue(), ContentRecord.class).getExpireTime() < now) {
                editor.remove(entry.getKey());
            }
        }
        editor.apply();
    }

    /**
     * The package's content cached for the slot, if it fits the orientation and was cached at
     * most maxAgeMillis ago; else null.
     */
    public ContentRecord A(String packageName, String slotId, int orientation, long maxAgeMillis) {
        String json = sp.getString(packageName + "|" + slotId, null);
        if (json == null) {
            return null;
        }
        ContentRecord record = v.g(json, ContentRecord.class);
        boolean fresh = System.currentTimeMillis() - record.getCacheTime() <= maxAgeMillis;
        return record.getOrientation() == orientation && fresh ? record : null;
    }
}
