package com.huawei.openalliance.ad.ppskit.beans.metadata;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the ad kit's outside library, which is not part of this project: what the kit knows of how a package was installed.
 */
public class LocalChannelInfo {
    private String channelInfo;
    private String downloadUrl;
    private long installTime;
    private int readCount;
    private String installerVersion;
    private String installerPackage;

    /** The channel info as JSON, null when there is none or it is not JSON. */
    public JSONObject i() {
        if (channelInfo == null || channelInfo.isEmpty()) {
            return null;
        }
        try {
            return new JSONObject(channelInfo);
        } catch (JSONException e) {
            return null;
        }
    }

    public String p() {
        return downloadUrl;
    }

    public long o() {
        return installTime;
    }

    public int l() {
        return readCount;
    }

    public void b(int readCount) {
        this.readCount = readCount;
    }

    public String s() {
        return installerVersion;
    }

    public String a() {
        return installerPackage;
    }
}
