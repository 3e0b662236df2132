package com.huawei.openalliance.ad.ppskit.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * Stand-in for the ad kit's outside library, which is not part of this project: text helpers.
 */
public class a1 {
    /** Whether the text is null or empty. */
    public static boolean n(String text) {
        return text == null || text.isEmpty();
    }

    /** URL-encodes the text as UTF-8; empty text stays as it is. */
    public static String u(String text) {
        if (n(text)) {
            return text;
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /** URL-decodes UTF-8 text; empty text stays as it is. */
    public static String v(String text) {
        if (n(text)) {
            return text;
        }
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /** The object as text for a log line. */
    public static String r(Object object) {
        return object == null ? "null" : com.huawei.openalliance.ad.ppskit.utils.v.z(object);
    }
}
