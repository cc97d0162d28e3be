// Stand-in for the liveness action of the vendor face-liveness SDK (com.alipay.zoloz), which no registry serves.
// It names one step of a liveness check (turn the head, open the mouth, coloured light, scale the view) and its
// place in the sequence.
package com.alipay.zoloz.toyger.face;

public class LivenessAction {
    public static final String ACTION_HEAD = "head";
    public static final String ACTION_MOUSE_OPEN = "mouth_open";
    public static final String ACTION_PHOTINUS = "photinus";
    public static final String ACTION_VIEW_SCALE = "view_scale";

    private final String name;
    private final int index;

    public LivenessAction(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public int getIndex() {
        return index;
    }
}
