package com.huawei.openalliance.ad.ppskit.beans.inner;

/**
 * Stand-in for the ad kit's outside library, which is not part of this project: only named in signatures here.
 */
public class HttpConnection {
}
