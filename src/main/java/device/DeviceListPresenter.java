/*
 * Drives the device list screen by passing each action to common.AppUtils2.launchRequest together
 * with this presenter and its view. Device actions run a DeviceActionCall whose kind picks the
 * service call, and the two follow-up arguments are DeviceListAction instances told apart only by
 * their codes.
 */
package device;

import app.common.prefs.AppUtils2;

import com.galviza.jalrevo.account.bean.rsp.QueryDeviceRsp;
import com.galviza.jalrevo.core.base.BasePresenter;
import com.galviza.jalrevo.device.ui.mvp.contract.DeviceListContract;
import com.galviza.jalrevo.valrebex.ui.activity.ValreBexLazyProvider;

public final class DeviceListPresenter extends BasePresenter<DeviceListContract.View> implements DeviceListContract.Presenter {
    @Override // com.galviza.jalrevo.device.ui.mvp.contract.DeviceListContract.Presenter
    public final void activateDevice(QueryDeviceRsp queryDeviceRsp) {
        // Kind 1 selects activation; deactivation passes 2 and deletion 0, each with its own pair
        // of DeviceListAction codes.
        common.AppUtils2.launchRequest(this, this.view, new DeviceActionCall(queryDeviceRsp, 1), new DeviceListAction(this, 4), new DeviceListAction(this, 5), false, true);
    }

    @Override // com.galviza.jalrevo.device.ui.mvp.contract.DeviceListContract.Presenter
    public final void deActivateDevice(QueryDeviceRsp queryDeviceRsp) {
        common.AppUtils2.launchRequest(this, this.view, new DeviceActionCall(queryDeviceRsp, 2), new DeviceListAction(this, 6), new DeviceListAction(this, 0), false, true);
    }

    @Override // com.galviza.jalrevo.device.ui.mvp.contract.DeviceListContract.Presenter
    public final void deleteDevice(QueryDeviceRsp queryDeviceRsp) {
        common.AppUtils2.launchRequest(this, this.view, new DeviceActionCall(queryDeviceRsp, 0), new DeviceListAction(this, 2), new DeviceListAction(this, 3), false, true);
    }

    @Override // com.galviza.jalrevo.device.ui.mvp.contract.DeviceListContract.Presenter
    public final void loadDeviceList() {
        // Only this call passes true as the first flag, and its last handler ignores its argument
        // and returns Unit.
        common.AppUtils2.launchRequest(this, this.view, new ValreBexLazyProvider(28), new DeviceListAction(this, 1), msg -> kotlin.Unit.INSTANCE, true, true);
    }
}
