package com.huawei.openalliance.ad.ppskit.db.bean;

/**
 * Stand-in for the ad kit's outside library, which is not part of this project: one cached ad content.
 */
public class ContentRecord {
    private String contentId;
    private String slotId;
    private int orientation;
    private long cacheTime;
    private long expireTime;

    public String getContentId() {
        return contentId;
    }

    public String getSlotId() {
        return slotId;
    }

    public int getOrientation() {
        return orientation;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public long getExpireTime() {
        return expireTime;
    }
}
