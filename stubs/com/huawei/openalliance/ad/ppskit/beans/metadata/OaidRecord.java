package com.huawei.openalliance.ad.ppskit.beans.metadata;

/**
 * Stand-in for the ad kit's outside library, which is not part of this project: how often OAID was asked for, and when it was last reported.
 */
public class OaidRecord {
    private int count;
    private long lastReportTime;

    /** Counts one request. */
    public void e() {
        count++;
    }

    public int a() {
        return count;
    }

    public void b(int count) {
        this.count = count;
    }

    public long d() {
        return lastReportTime;
    }

    public void c(long lastReportTime) {
        this.lastReportTime = lastReportTime;
    }
}
