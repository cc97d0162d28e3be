package com.galviza.jalrevo.send_money.util.calvabex

import com.galviza.jalrevo.util.SPUtils

/**
 * The passenger auth status kept on the device: -1 until the server has answered once, then the
 * status it returned (0 onboarding, 1 active, 2 closed).
 */
object CalvaBexPassengerAuthStore {

    private const val KEY_AUTH_STATUS = "sm_kk_car_passenger_auth_status"
    private const val KEY_QR_CODE_JSON = "sm_kk_car_passenger_qr_code_json"

    @JvmStatic
    fun readAuthStatus(): Int = SPUtils.get().getInt(KEY_AUTH_STATUS, -1)

    @JvmStatic
    fun saveAuthStatus(status: Int) {
        SPUtils.get().put(KEY_AUTH_STATUS, status)
    }

    /**
     * Drops the last QR code response kept for showing before the network answers.
     */
    @JvmStatic
    fun clearQrSnapshotCache() {
        SPUtils.get().remove(KEY_QR_CODE_JSON)
    }
}
