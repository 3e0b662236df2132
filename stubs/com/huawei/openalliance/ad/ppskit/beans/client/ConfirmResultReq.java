package com.huawei.openalliance.ad.ppskit.beans.client;

import java.util.List;

/**
 * Stand-in for the ad kit's outside library, which is not part of this project: the API calls a caller confirms in one batch.
 */
public class ConfirmResultReq {
    private List<ApiStatisticsReq> requests;

    public ConfirmResultReq(List<ApiStatisticsReq> requests) {
        this.requests = requests;
    }

    public List<ApiStatisticsReq> a() {
        return requests;
    }
}
