package com.galviza.jalrevo.send_money.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.util.PayStringUtils
import com.galviza.jalrevo.send_money.bean.BleDevice
import app.resources7.LayoutIds
import app.resources8.ViewIds

/**
 * Nearby members found over Bluetooth, three to a row; a tap opens the transfer to that member.
 */
class TransferBluetoothDeviceAdapter : BaseQuickAdapter<BleDevice, BaseViewHolder>(
    LayoutIds.sm_item_transfer_bluetooth_device) {

    override fun convert(holder: BaseViewHolder, item: BleDevice) {
        val mobile = PayStringUtils.formatPhoneNumber(item.deviceMobileNo)
        // A device without a name shows the member's number in its place.
        holder.setText(ViewIds.tv_device_name, if (item.deviceName.isNullOrBlank()) mobile else item.deviceName)
            .setText(ViewIds.tv_device_mobile, mobile)
    }
}
