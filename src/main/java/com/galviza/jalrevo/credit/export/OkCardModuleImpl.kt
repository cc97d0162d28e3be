/*
 * Exposes device-info collection as a routed module provider. init does nothing, and
 * collectDeviceInfo calls OkCardCollectDeviceInfoService.enqueueWork with the application context,
 * fixed Boolean flags and a null last argument.
 */
package com.galviza.jalrevo.credit.export

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.provider.IOkCardModule
import com.galviza.jalrevo.credit.service.OkCardCollectDeviceInfoService

@Route(path = "/credit_score/provier")
class OkCardModuleImpl: IOkCardModule {
    override fun init(context: Context?) {

    }

    override fun collectDeviceInfo() {
        OkCardCollectDeviceInfoService.enqueueWork(BaseApplication.getContext(), false,false,true, true, false, null)
    }
}
