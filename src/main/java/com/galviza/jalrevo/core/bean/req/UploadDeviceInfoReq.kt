package com.galviza.jalrevo.core.bean.req

import kotlin.jvm.JvmField

/**
 * deviceInfo is non-null and starts as an empty bean, so callers can fill fields without creating
 * one.
 */
class UploadDeviceInfoReq(
    val batchNo: String? = null,
    var deviceInfo: DeviceInfoBean = DeviceInfoBean()
) {
    class DeviceInfoBean {
        @JvmField
        var applyId: String? = null
        @JvmField
        var imei: String? = null
        @JvmField
        var new_imei: String? = null
        @JvmField
        var imei2: String? = null
        @JvmField
        var deviceId1: String? = null
        @JvmField
        var data_type: String? = null
        @JvmField
        var media_uuid: String? = null
        @JvmField
        var meid: String? = null
        @JvmField
        var mac: String? = null
        @JvmField
        var cpu_serial: String? = null
        @JvmField
        var wifi: String? = null
        @JvmField
        var screen_resolution: String? = null
        @JvmField
        var screen_density: String? = null
        @JvmField
        var sim_cnt: String? = null
        @JvmField
        var sim_country_iso: String? = null
        @JvmField
        var sim_code: String? = null
        @JvmField
        var imsi: String? = null
        @JvmField
        var sim_serial: String? = null
        @JvmField
        var sn: String? = null
        @JvmField
        var base_station: String? = null
        /**
         * Separate from upload_node below; setting one leaves the other null, and both are sent
         * under their own names.
         */
        @JvmField
        var uploadNode: String? = null
        /**
         * Likewise independent of upload_node_detail.
         */
        @JvmField
        var uploadNodeDetail: String? = null
        @JvmField
        var upload_node: String? = null
        @JvmField
        var upload_node_detail: String? = null
        @JvmField
        var camera_parameters: CameraParametersBean? = null
        /**
         * Nullable so "not captured" stays distinct from 0.0, which is a real coordinate.
         */
        @JvmField
        var latitude: Double? = null
        @JvmField
        var longitude: Double? = null
        @JvmField
        var cpu_min_freq: String? = null
        @JvmField
        var cpu_max_frequency: String? = null
        @JvmField
        var cpu_cur_frequency: String? = null
        @JvmField
        var create_time: Long? = null
        @JvmField
        var external_ip: String? = null

        @JvmField
        var gps_country: String? = null

        @JvmField
        var gps_state: String? = null

        @JvmField
        var gps_city: String? = null

        @JvmField
        var gps_district: String? = null

        @JvmField
        var gps_other: String? = null

        @JvmField
        var gps_err_msg: String? = null

        /**
         * Non-null Int flags default to 0, so an unset flag cannot be told apart from an explicit
         * 0.
         */
        @JvmField
        var is_gps_switch_opened: Int = 0

        @JvmField
        var is_gps_permission_opened: Int = 0

        @JvmField
        var is_equipment_breakout: Boolean = false

        @JvmField
        var cpu_hardware: String? = null

        @JvmField
        var cpu_speed: String? = null

        @JvmField
        var cpu_architecture: String? = null

        @JvmField
        var hours_since_last_launch: Long = 0L

        @JvmField
        var login_time: String? = null

        @JvmField
        var screen_brightness: String? = null

        @JvmField
        var phone_electric_quantity: String? = null

        @JvmField
        var is_phone_charge: Int = 0

        /**
         * Storage and memory sizes default to 0 rather than null, so a missing reading looks like
         * an empty device.
         */
        @JvmField
        var sdcard_total_capacity: Long = 0

        @JvmField
        var sdcard_used_capacity: Long = 0

        @JvmField
        var total_storage: Long = 0

        @JvmField
        var total_memory: Long = 0

        @JvmField
        var used_memory: Long = 0

        @JvmField
        var geophysics: String? = null

        @JvmField
        var disk_free_total_space: String? = null

        @JvmField
        var base_band: String? = null

        @JvmField
        var base_station_no: String? = null

        @JvmField
        var base_station_signal_strenth: String? = null

        /**
         * Int here, while AppInfoBean.app_version is a String.
         */
        @JvmField
        var app_version: Int? = null

        @JvmField
        var build_tags: String? = null

        @JvmField
        var build_type: String? = null

        @JvmField
        var build_id: String? = null

        @JvmField
        var build_brand: String? = null

        @JvmField
        var build_product: String? = null

        @JvmField
        var build_board: String? = null

        @JvmField
        var build_host: String? = null

        @JvmField
        var build_user: String? = null

        @JvmField
        var device_sim: Int = 0

        @JvmField
        var device_root: Int = 0

        /**
         * Nullable, unlike device_sim and sim_card_status, so an unread slot count is sent as null
         * rather than 0.
         */
        @JvmField
        var slot_count: Int? = null

        @JvmField
        var phone_type: Int? = null

        @JvmField
        var sim_card_status: Int = 0

        /**
         * Defaults to -1, not 0, so "never checked" differs from a checked value of 0.
         */
        @JvmField
        var wifi_conneted: Int = -1

        /**
         * Nullable with a -1 default, so both null and -1 can mean no reading.
         */
        @JvmField
        var wifi_level: Int? = -1

        @JvmField
        var carrier_operator: String? = null

        @JvmField
        var carrier_mobile_country_code: String? = null

        @JvmField
        var sim_mnc: String? = null

        @JvmField
        var sim_mcc: String? = null

        @JvmField
        var sim_lac: String? = null

        @JvmField
        var sim1_phone_no: String? = null

        @JvmField
        var sim2_phone_no: String? = null

        @JvmField
        var phone_number: String? = null

        @JvmField
        var phone_model: String? = null

        @JvmField
        var phone_brand: String? = null

        @JvmField
        var os_version: String? = null

        /**
         * A val with an initializer: every instance carries "Android" and it cannot be reassigned.
         */
        @JvmField
        val operationSystem: String? = "Android"

        @JvmField
        var device_language: String? = null

        @JvmField
        var deviceID: String? = null

        @JvmField
        var firebaseInstanceId: String? = null

        @JvmField
        var advertising_id: String? = null

        @JvmField
        var android_id: String? = null

        @JvmField
        var appList: List<AppInfoBean>? = null

        class AppInfoBean(
             @JvmField var app_name: String? = null,
             @JvmField var app_version: String? = null
        )

        /**
         * All fields default to 0 or null, so camera_count of 0 may mean "not collected" as well
         * as "no camera".
         */
        class CameraParametersBean {
            @JvmField var camera_count : Int = 0
            @JvmField var lens_info_ava_focal_Lengths: List<Float>? = null
            @JvmField var sensor_physical_size: String? = null
            @JvmField var max_face_count: Int = 0
            @JvmField var scaler_ava_max_zoom: Float = 0.0f
            @JvmField var camera_hardware_level: String? = null
            @JvmField var info_pixel_array_size: String? = null
        }
    }
}
