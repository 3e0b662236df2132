package com.huawei.opendevice.open;

/**
 * Stand-in for the ad kit's outside library, which is not part of this project: thrown when the OAID can't be had.
 */
public class i extends Exception {
    public i(String message) {
        super(message);
    }
}
