package com.galviza.jalrevo.credit.bean.req

import com.galviza.jalrevo.core.bean.req.UploadDeviceInfoReq

/**
 * The device details sent with a credit application.
 */
class OcUploadDeviceInfo(
    val deviceInfo: UploadDeviceInfoReq.DeviceInfoBean?
)
