package com.galviza.jalrevo.core.bean;

import com.google.gson.Gson;

/**
 * 缓存的最近一次定位。toString 为存储用的 JSON 文本。
 */
public class LocationRecord {

    // 定位结果的有效期
    public static final long EXPIRE_MILLIS = 10 * 60 * 1000L;

    public JalreVoLatLng location;

    public LocationRecord() {
    }

    public LocationRecord(JalreVoLatLng location) {
        this.location = location;
    }

    public JalreVoLatLng getLocation() {
        return location;
    }

    public double getLatitude() {
        return location == null ? 0 : location.latitude;
    }

    public double getLongitude() {
        return location == null ? 0 : location.longitude;
    }

    public long getUpdateTime() {
        return location == null ? 0 : location.locateTime;
    }

    public boolean isExpired() {
        return location == null || System.currentTimeMillis() - location.locateTime > EXPIRE_MILLIS;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
