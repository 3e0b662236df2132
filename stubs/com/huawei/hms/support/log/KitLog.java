package com.huawei.hms.support.log;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the HMS kit log, which is not part of this project: writes through android.util.Log
 * under the tag given to init, at or above the level given to it.
 */
public class KitLog {
    private int level = Log.INFO;
    private String tag = "KitLog";

    public void init(Context context, int level, String tag) {
        this.level = level;
        this.tag = tag;
    }

    public void i(String tag, String msg) {
        if (level <= Log.INFO) {
            Log.i(this.tag, tag + ": " + msg);
        }
    }
}
