package com.galviza.jalrevo.send_money.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.send_money.bean.BleDevice
import com.galviza.jalrevo.send_money.bean.resp.BluetoothConfigResp
import request.launchRequest
import result.ApiResult

/**
 * Nearby (Bluetooth) transfer page: the page's texts from the server and the list of nearby
 * members the page shows.
 */
class BluetoothTransferViewModel(application: Application) : BaseViewModel(application) {

    val bleDeviceListData: MutableLiveData<ApiResult<CommonListResultV2<BleDevice>?>> = MutableLiveData()

    val bluetoothConfigData: MutableLiveData<ApiResult<CommonBeanResult<BluetoothConfigResp>?>> = MutableLiveData()

    fun getBluetoothConfig() {
        launchRequest({ SendMoneyApis.service.getBluetoothConfig() }, bluetoothConfigData)
    }
}
