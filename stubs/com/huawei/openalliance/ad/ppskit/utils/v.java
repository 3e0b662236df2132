package com.huawei.openalliance.ad.ppskit.utils;

import com.google.gson.Gson;

/**
 * Stand-in for the ad kit's outside library, which is not part of this project: JSON through Gson.
 */
public class v {
    private static final Gson GSON = new Gson();

    public static String z(Object object) {
        return GSON.toJson(object);
    }

    public static String m(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T g(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
