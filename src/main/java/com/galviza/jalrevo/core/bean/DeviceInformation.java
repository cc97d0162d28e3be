package com.galviza.jalrevo.core.bean;

import android.os.Build;

/**
 * 支付请求携带的设备信息，创建时取自当前设备
 */
public class DeviceInformation {

    public String brand;
    public String manufacturer;
    public String model;
    // 系统版本，如 13
    public String osVersion;
    public int sdkInt;

    public DeviceInformation() {
        brand = Build.BRAND;
        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;
        osVersion = Build.VERSION.RELEASE;
        sdkInt = Build.VERSION.SDK_INT;
    }
}
