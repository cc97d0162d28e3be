package app.util;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.core.callback.CompleteCallback;
import com.galviza.jalrevo.send_money.ui.activity.TransReceiptActivity;
import com.galviza.jalrevo.send_money.ui.activity.pay_me.PayMeMerchantActivity;
import com.galviza.jalrevo.util.AppUtils;
import com.galviza.jalrevo.util.SPUtils;
import com.galviza.jalrevo.util.ToastUtils;

import app.send.listeners.TransReceiptLauncher;
import app.resources8.StringResources;

import java.io.File;

/**
 * Mode 0 opens the receipt share page, 1 shows a toast after a save, 2 does nothing, other modes
 * handle the privacy dialog result.
 */
public final class CompleteActions implements CompleteCallback {

    public final int mode;

    public CompleteActions(int i) {
        this.mode = i;
    }

    @Override
    public final void onComplete(Object[] objArr) {
        switch (this.mode) {
            case 0:
                File[] fileArr = (File[]) objArr;
                // objArr must be a non-empty File[]; otherwise a ClassCastException or
                // ArrayIndexOutOfBoundsException is thrown.
                ARouter.getInstance().build("/coreImpl/receipt_share_page").withSerializable("extra_data", fileArr[0]).navigation();
                return;
            case 1:
                File[] fileArr2 = (File[]) objArr;
                // No toast when the first file is null.
                if (fileArr2[0] != null) {
                    ToastUtils.showLong(StringResources.sm_save_successfully);
                    return;
                } else {
                    return;
                }
            case 2:
                File[] fileArr3 = (File[]) objArr;
                int i2 = PayMeMerchantActivity.DEFAULT_VALUE20;
                return;
            default:
                // True stores false under the dialog-show key, false exits the app, and null does
                // nothing.
                Boolean bool = ((Boolean[]) objArr)[0];
                if (bool != null) {
                    if (bool.booleanValue()) {
                        SPUtils.get().put("key_pre_install_build_privacy_dialog_show", false);
                    } else {
                        AppUtils.exitApp();
                    }
                }
                return;
        }
    }
}
