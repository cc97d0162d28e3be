/*
 * A request body that pairs device details with location details, each part optional and null by
 * default. Device starts almost every field at a -1 sentinel of the matching type, so a field
 * never filled still reads -1 instead of null or zero. Only isMockLocation and isEquipmentBreakout
 * start as null. LocationInfo leaves every field null and stores longitude and latitude as
 * strings, while Device stores them as doubles.
 */
package com.galviza.jalrevo.core.bean.cashier

import kotlin.jvm.JvmField

/**
 * Flexi开通请求bean
 */
class FlexiOneClickOpenReq(
    var deviceInfo: Device? = null,
    var locationInfo: LocationInfo? = null
) {

    class Device {
        /**
         * These sentinels are shared by every Device field of the same type, so changing one
         * changes the default of all those fields at once.
         */
        companion object {
            const val DEFAULT_STRING_VALUE = "-1"
            const val DEFAULT_INT_VALUE = -1
            const val DEFAULT_DOUBLE_VALUE = -1.0
            const val DEFAULT_LONG_VALUE = -1L
        }

        @JvmField
        var os_version: String? = DEFAULT_STRING_VALUE
        @JvmField
        var app_version: Int? = DEFAULT_INT_VALUE
        @JvmField
        var cpu_architecture: String? = DEFAULT_STRING_VALUE
        @JvmField
        var device_root: Int? = DEFAULT_INT_VALUE
        @JvmField
        var deviceID: String? = DEFAULT_STRING_VALUE
        @JvmField
        var imei: String? = DEFAULT_STRING_VALUE
        @JvmField
        var is_gps_permission_opened: Int? = DEFAULT_INT_VALUE
        @JvmField
        var is_gps_switch_opened: Int? = DEFAULT_INT_VALUE
        @JvmField
        var is_phone_charge: Int? = DEFAULT_INT_VALUE
        /**
         * The -1.0 default is itself a valid coordinate, so an unset latitude or longitude cannot
         * be told apart from a real -1.0 by its value alone.
         */
        @JvmField
        var latitude: Double? = DEFAULT_DOUBLE_VALUE
        @JvmField
        var longitude: Double? = DEFAULT_DOUBLE_VALUE
        @JvmField
        var phone_brand: String? = DEFAULT_STRING_VALUE
        @JvmField
        var phone_electric_quantity: String? = DEFAULT_STRING_VALUE
        @JvmField
        var phone_model: String? = DEFAULT_STRING_VALUE
        @JvmField
        var phone_type: Int? = DEFAULT_INT_VALUE
        @JvmField
        var screen_resolution: String? = DEFAULT_STRING_VALUE
        @JvmField
        var sdcard_total_capacity: Long? = DEFAULT_LONG_VALUE
        @JvmField
        var sdcard_used_capacity: Long? = DEFAULT_LONG_VALUE
        @JvmField
        var sim_card_status: Int? = DEFAULT_INT_VALUE
        @JvmField
        var total_storage: Long? = DEFAULT_LONG_VALUE
        @JvmField
        var upload_node: String? = DEFAULT_STRING_VALUE
        @JvmField
        var used_memory: Long? = DEFAULT_LONG_VALUE
        @JvmField
        var wifi: String? = DEFAULT_STRING_VALUE
        @JvmField
        var wifi_conneted: Int? = DEFAULT_INT_VALUE

        //feature
        @JvmField
        var disk_free_total_space: Long? = DEFAULT_LONG_VALUE// 磁盘总容量 硬盘的容量
        @JvmField
        var screen_brightness: String? = DEFAULT_STRING_VALUE //设备亮度

        @JvmField
        var get_net_carrier: String? = DEFAULT_STRING_VALUE// 运营商

        @JvmField
        var is_it_breakout_equipment: String? = DEFAULT_STRING_VALUE

        /**
         * This is held as a String whose default is "-1", not as a number.
         */
        @JvmField
        var sim_cnt: String? = DEFAULT_STRING_VALUE //总共有几个sim卡槽

        @JvmField
        var total_memory: String? = DEFAULT_STRING_VALUE

        @JvmField
        var data_type: String? = DEFAULT_STRING_VALUE

        @JvmField
        var deviceId1: String? = DEFAULT_STRING_VALUE

        @JvmField
        var operationSystem: String? = DEFAULT_STRING_VALUE
        @JvmField
        var uploadNode: String? = DEFAULT_STRING_VALUE
        @JvmField
        var uploadNodeDetail: String? = DEFAULT_STRING_VALUE

        /**
         * This starts as null rather than a sentinel, so it has three states: unset, true and
         * false.
         */
        @JvmField
        var isMockLocation: Boolean? = null

        @JvmField
        var isSimulator: Int? = DEFAULT_INT_VALUE

        @JvmField
        var isEquipmentBreakout: Boolean? = null
    }

    /**
     * Unlike Device, nothing here has a sentinel default, so each unset field stays null.
     */
    class LocationInfo {
        @JvmField
        var longitude: String? = null
        @JvmField
        var latitude: String? = null
        @JvmField
        var uploadNode:String?=null
        @JvmField
        var uploadNodeDetail:String?=null
        /**
         * This nullable Boolean has no default value other than null, so a reader must handle
         * null, true and false.
         */
        @JvmField
        var live:Boolean ?= null

    }

}
