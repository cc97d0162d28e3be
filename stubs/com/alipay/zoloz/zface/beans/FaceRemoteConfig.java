// Stand-in for the face capture config bean of the vendor face-liveness SDK (com.alipay.zoloz), which no registry serves.
// It holds the capture settings the vendor's server would send; coll is null when none came.
package com.alipay.zoloz.zface.beans;

public class FaceRemoteConfig {

    private Coll coll;

    public Coll getColl() {
        return coll;
    }

    public static class Coll {
        private int falconCollectTime;

        public int getFalconCollectTime() {
            return falconCollectTime;
        }
    }
}
