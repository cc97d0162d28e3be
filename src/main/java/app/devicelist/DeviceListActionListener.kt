package app.devicelist

import app.account.res.StringIds
import app.dialog3.DialogBuilders
import app.resources9.CoreResourceRefs
import com.galviza.jalrevo.account.bean.rsp.QueryDeviceRsp
import com.galviza.jalrevo.device.ui.activity.DeviceListActivity
import com.galviza.jalrevo.device.ui.adapter.DeviceList2Adapter
import com.galviza.jalrevo.valrebex.ui.activity.ActionClickListener

class DeviceListActionListener(@JvmField val activity: DeviceListActivity) : DeviceList2Adapter.OnActionListener {
    override fun onActive(device: Any?) {
        // Throws if the adapter passes null or anything other than a QueryDeviceRsp.
        val item = device as QueryDeviceRsp
        // Same dialog as onDeActive; only the boolean flag differs.
        DeviceListActivity.showActivationDialog(activity, item, true)
    }
    override fun onDeActive(device: Any?) {
        val item = device as QueryDeviceRsp
        DeviceListActivity.showActivationDialog(activity, item, false)
    }
    override fun onDelete(device: Any?) {
        // Edit mode is left before the confirmation dialog shows, whether or not the user
        // confirms.
        activity.exitEditMode()
        val item = device as QueryDeviceRsp
        val builder = DialogBuilders(activity)
        builder.setTitle(CoreResourceRefs.core_title_attention)
        builder.setMessage(StringIds.ac_msg_delete_device)
        val okText = activity.getString(StringIds.ac_ok)
        val positiveListener = ActionClickListener(10, activity, item)
        builder.positiveText = okText
        builder.positiveListener = positiveListener
        builder.setNegativeButton(StringIds.ac_cancel, DeviceListClickListener(activity, 0))
        builder.show()
    }
}
