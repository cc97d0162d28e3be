/*
 * Flat record of device and environment readings, covering Bluetooth, network and Wi-Fi, sensors,
 * screen, storage, battery, CPU, OS build, telephony and SIM, plus a list of installed apps. It
 * has no methods, so every field starts at null or zero until a caller assigns it.
 */
package com.galviza.jalrevo.credit.businessLoan.export.bean.req;

import java.util.List;

// 终端信息表
public final class DeviceInfo {
    /**
     * Bluetooth readings; the pairing and bond states are kept as plain ints.
     */
    public String blue_tooth_name;
    public int blue_tooth_type;
    public int is_bounding;
    public int is_bounded;
    public int bond_state;
    public String blue_tooth_address;
    public String internet_type;
    public int mobile_dbm;
    public String wifi_ssid;
    public int wifi_level;
    public String wifi_bssid;
    public int wifi_frequency;
    public String wifi_capabilities;
    /**
     * Each sensor list is a single String rather than a collection, so whatever structure it holds
     * is set by the code that fills it.
     */
    public String proximity_sensor_list;
    public String gyro_scope_sensor_list;
    public String linear_acceleration_sensor_list;
    public String orientation_sensor_list;
    public String gravity_sensor_list;
    public String magnetic_sensor_list;
    public String light_sensor_list;
    public String pressure_sensor_list;
    public String accelerometer_sensor_list;
    /**
     * has_aoa and most later has_ and is_ fields are Strings, not booleans, so null, empty or any
     * text can appear; is_current_wifi is the int exception.
     */
    public String has_aoa;
    public String screen_brightness;
    public String screen_manual_mode;
    public int is_current_wifi;
    /**
     * Disk sizes, the CPU max and min frequencies and boot_times are long, while cpu_cur_freq is
     * only an int.
     */
    public long disk_total_space;
    public long disk_free_space;
    public String eth_ip;
    public String is_conn_vpn;
    public String has_nfc;
    public String is_open_gps;
    public String has_gps;
    public String has_bluetooth;
    public String has_wifi;
    public String has_wi_fi_direct;
    public String has_nfc_host;
    public String battery_level;
    public String battery_charge_status;
    public String battery_charge_plug;
    public String total_photos;
    public String cpu_architecture;
    public long cpu_max_freq;
    public long cpu_min_freq;
    public int cpu_cur_freq;
    public String code_name;
    public String incremental;
    public int os_version_int;
    public String cpu_serial;
    public String memory_total;
    public String has_telephony;
    public String has_cellular;
    public String user;
    public String is_emulator;
    public int phone_type;
    public String is_root;
    public String radio_version;
    public String has_otg;
    public String imsi;
    public String sim_serial;
    public String phone_number;
    public String heap_size;
    public long boot_times;
    public String carrier_mobile_country_code;
    public int sim_state;
    public int sim_cid;
    public int sim_strength;
    public int sim_lac;
    public String sim_timezone;
    /**
     * Each AppInfo also holds a DeviceInfo of its own, set by its constructor; nothing here links
     * the two, and this list stays null until assigned.
     */
    public List<AppInfo> appInfo;
}
