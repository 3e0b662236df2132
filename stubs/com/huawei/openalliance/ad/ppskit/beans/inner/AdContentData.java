package com.huawei.openalliance.ad.ppskit.beans.inner;

import android.content.Context;

import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;

/**
 * Stand-in for the ad kit's outside library, which is not part of this project: the content handed to a caller.
 */
public class AdContentData {
    private String contentId;
    private String slotId;
    private long expireTime;

    /** The caller's view of a cached record; null for null. */
    public static AdContentData E(Context context, ContentRecord record) {
        if (record == null) {
            return null;
        }
        AdContentData data = new AdContentData();
        data.contentId = record.getContentId();
        data.slotId = record.getSlotId();
        data.expireTime = record.getExpireTime();
        return data;
    }
}
