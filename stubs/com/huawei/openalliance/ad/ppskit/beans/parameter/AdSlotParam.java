package com.huawei.openalliance.ad.ppskit.beans.parameter;

import java.util.List;

/**
 * Stand-in for the ad kit's outside library, which is not part of this project: the slots an ad request asks for, and the screen orientation (1 portrait, 0 landscape).
 */
public class AdSlotParam {
    private List<String> slotIds;
    private int orientation;

    public List<String> o() {
        return slotIds;
    }

    public int y() {
        return orientation;
    }

    public void p(int orientation) {
        this.orientation = orientation;
    }
}
