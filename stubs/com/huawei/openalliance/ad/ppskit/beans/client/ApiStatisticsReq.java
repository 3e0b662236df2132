package com.huawei.openalliance.ad.ppskit.beans.client;

/**
 * Stand-in for the ad kit's outside library, which is not part of this project: one API call to be reported.
 */
public class ApiStatisticsReq {
    private String apiName;
    private long time = System.currentTimeMillis();
    private String params;
    private String callerPackage;
    private int callType;
    private int resultCode;
    private long costTime;
    private String oaid;
    private String extraParams;

    public void i(String apiName) {
        this.apiName = apiName;
    }

    public void k(int callType) {
        this.callType = callType;
    }

    public void g(int resultCode) {
        this.resultCode = resultCode;
    }

    public void h(long costTime) {
        this.costTime = costTime;
    }

    public String a() {
        return apiName;
    }

    public long o() {
        return time;
    }

    public String s() {
        return params;
    }

    public String f() {
        return callerPackage;
    }

    public int j() {
        return callType;
    }

    public int m() {
        return resultCode;
    }

    public long y() {
        return costTime;
    }

    public String w() {
        return oaid;
    }

    public String u() {
        return extraParams;
    }
}
