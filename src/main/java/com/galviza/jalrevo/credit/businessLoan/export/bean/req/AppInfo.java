/*
 * Describes one installed application through public fields that the constructor fills: name,
 * version, package, install and update times, and type. It also keeps the DeviceInfo it was built
 * with, while DeviceInfo in turn holds a list of these objects.
 */
package com.galviza.jalrevo.credit.businessLoan.export.bean.req;

public final class AppInfo {
    /** 应用名称 */
    public String app_name;
    /** 应用版本号 */
    public String app_version;
    /** 应用包名 */
    public String app_package_name;
    /** 应用安装时间 */
    public long app_create_time;
    /** 应用更新时间 */
    public long app_update_time;
    /** 应用类型 */
    public int app_type;

    /**
     * Package-private and final with no accessor, so only code in this package can read it, and it
     * can't be reassigned after construction.
     */
    final DeviceInfo deviceInfo;

    /**
     * Stores each argument in its field as given, with no checks, so null strings or a null
     * deviceInfo are kept.
     */
    public AppInfo(DeviceInfo deviceInfo,String app_name, String app_version, String app_package_name, long app_create_time, long app_update_time,
                   int app_type) {
        this.deviceInfo = deviceInfo;
        this.app_name = app_name;
        this.app_version = app_version;
        this.app_package_name = app_package_name;
        this.app_create_time = app_create_time;
        this.app_update_time = app_update_time;
        this.app_type = app_type;
    }
}
