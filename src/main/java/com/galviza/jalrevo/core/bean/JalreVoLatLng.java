package com.galviza.jalrevo.core.bean;

/**
 * 一次定位结果，locateTime 为定位时刻（毫秒时间戳）
 */
public class JalreVoLatLng {

    public double latitude;
    public double longitude;
    public long locateTime;

    public JalreVoLatLng() {
    }

    public JalreVoLatLng(double latitude, double longitude, long locateTime) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.locateTime = locateTime;
    }
}
