/*
 * Defines the two sides of a device list screen. The presenter takes a load request and delete,
 * activate and deactivate requests for one QueryDeviceRsp. The view receives the list, action and
 * command results, and a loading flag.
 */
package com.galviza.jalrevo.device.ui.mvp.contract;

import com.galviza.jalrevo.account.bean.rsp.DeviceActionRsp;
import com.galviza.jalrevo.account.bean.rsp.QueryDeviceRsp;
import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.List;

public interface DeviceListContract {

    /**
     * IBasePresenter is parameterised with the nested View, tying each presenter to this
     * contract's view type.
     */
    public interface Presenter extends IBasePresenter<View> {
        void activateDevice(QueryDeviceRsp queryDeviceRsp);

        void deActivateDevice(QueryDeviceRsp queryDeviceRsp);

        void deleteDevice(QueryDeviceRsp queryDeviceRsp);

        void loadDeviceList();
    }

    public interface View extends IBaseView {
        void showCommandResultView(CommonResult commonResult);

        void showDeviceActionResultView(DeviceActionRsp deviceActionRsp);

        void showDeviceList(List<QueryDeviceRsp> list);

        void showLoadingView(boolean show);
    }
}
