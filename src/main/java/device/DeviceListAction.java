package device;

import android.text.TextUtils;

import com.galviza.jalrevo.account.bean.rsp.DeviceActionRsp;
import com.galviza.jalrevo.account.bean.rsp.QueryDeviceRsp;
import com.galviza.jalrevo.core.bean.CommonListResultV2;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.device.ui.mvp.contract.DeviceListContract;
import com.galviza.jalrevo.util.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * DeviceListPresenter's request results: 1 the device list, 4 and 6 the activate / deactivate
 * result, 2 the delete result; 5, 0 and 3 the activate / deactivate / delete failure messages.
 * Nothing reaches a view that is already detached.
 */
public final class DeviceListAction implements Function1<Object, Unit> {
    public final DeviceListPresenter presenter;
    public final int kind;

    public DeviceListAction(DeviceListPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Unit invoke(Object result) {
        DeviceListContract.View view = presenter.view;
        switch (kind) {
            case 1:
                if (view != null && result != null) {
                    view.showDeviceList(((CommonListResultV2<QueryDeviceRsp>) result).data);
                }
                break;
            case 2:
                if (view != null && result != null) {
                    view.showCommandResultView((CommonResult) result);
                }
                break;
            case 4:
            case 6:
                if (view != null) {
                    view.showDeviceActionResultView((DeviceActionRsp) result);
                }
                break;
            default: {
                // The requests run without the shared error tip, so a failure's message is shown here.
                String message = (String) result;
                if (view != null && !TextUtils.isEmpty(message)) {
                    ToastUtils.showLong(message);
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
