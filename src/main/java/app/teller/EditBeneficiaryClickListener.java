/*
 * Dispatches clicks on EditBeneficiaryActivity by the type code given at construction. Type 0
 * handles the positive button of the notification permission dialog, 1 opens the biller picker, 2
 * opens the payment item picker, and any other value saves the beneficiary. The save branch stores
 * two notification flags on the activity, pendingSubmit and pendingRetry, and type 0 reads them,
 * so a type 0 listener acts on the values from the last save click. A picker opens only when its
 * list is loaded; otherwise the click asks the view model to load the list.
 */
package app.teller;

import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import app.bridge.NetworkClients;
import app.callback3.ResultObserver;
import app.dialog3.Builder;
import app.dialog3.MessageDialog;
import app.resources9.ResourceIds;
import app.resources2.LayoutRes;
import app.resources2.StringResources;
import app.update.LocationManager2;
import app.util.AppCommonUtils;
import app.util.CommonUtils;

import com.tencent.mmkv.MMKV;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.device.SetDeviceNotificationReq;
import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.custom_view.ModelItemSelection;
import com.galviza.jalrevo.teller.bean.BillerListItemBean;
import com.galviza.jalrevo.teller.ui.activity.EditBeneficiaryActivity;
import com.galviza.jalrevo.teller.ui.dialog.PickBillerNewDialog;
import com.galviza.jalrevo.teller.viewmodel.EditBeneficiaryViewModel;
import com.galviza.jalrevo.util.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;

public final class EditBeneficiaryClickListener implements View.OnClickListener {
    public final int type;
    public final EditBeneficiaryActivity activity;

    public EditBeneficiaryClickListener(final EditBeneficiaryActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final EditBeneficiaryActivity beneficiaryActivity = this.activity;
        switch (this.type) {
            case 0: {
                // pendingSubmit holds whether notifications were enabled for the app. When they
                // were not, the system notification settings page is opened.
                if (!beneficiaryActivity.pendingSubmit) {
                    AppUtils.gotoNotificationSettingPage(beneficiaryActivity);
                }
                // pendingRetry holds the key_notification preference. When it is false, the server
                // is asked to enable device notifications on an IO thread, with the result
                // observed on the main thread. Both checks run, so one click can trigger both
                // actions.
                if (!beneficiaryActivity.pendingRetry) {
                    NetworkClients.holder.service.enableDeviceNotification(new SetDeviceNotificationReq(true))
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ResultObserver(0));
                }
                return;
            }
            case 1: {
                // With no billers yet, loading is requested instead of showing an empty picker.
                if (beneficiaryActivity.billers.isEmpty()) {
                    beneficiaryActivity.getViewModel().loadBillerList(beneficiaryActivity.type, true);
                } else {
                    final PickBillerNewDialog pickBillerNewDialog = new PickBillerNewDialog(beneficiaryActivity, beneficiaryActivity.type, LayoutRes.qt_pick_biller_new_dialog, false);
                    // The activity is the picker's callback. The biller list is handed over after
                    // show.
                    pickBillerNewDialog.setCallBack(beneficiaryActivity);
                    pickBillerNewDialog.show();
                    pickBillerNewDialog.setBillers(beneficiaryActivity.billers);
                }
                return;
            }
            case 2: {
                // Payment items depend on a chosen biller, so without one the biller field shows
                // an error instead.
                if (beneficiaryActivity.biller == null) {
                    beneficiaryActivity.getBillerSelection().showError(beneficiaryActivity.getString(StringResources.qt_msg_select_biller_first));
                } else if (beneficiaryActivity.paymentItems.isEmpty()) {
                    final EditBeneficiaryViewModel editBeneficiaryViewModel = beneficiaryActivity.getViewModel();
                    final String type = beneficiaryActivity.type;
                    final BillerListItemBean biller = beneficiaryActivity.biller;
                    String billerId = null;
                    if (biller != null) {
                        billerId = biller.getBillerId();
                    }
                    editBeneficiaryViewModel.loadPaymentItems(type, billerId, true);
                } else {
                    beneficiaryActivity.showPaymentItemDialog();
                }
                return;
            }
            default: {
                int defaultEditableMode = EditBeneficiaryActivity.DEFAULT_EDITABLE_MODE;
                if (!BaseApplication.hasLogin()) {
                    AppCommonUtils.openSignUpOrLogin(null, null);
                } else if (!CommonUtils.isRapidClick()) {
                    beneficiaryActivity.pendingSubmit = NotificationManagerCompat.from(beneficiaryActivity).areNotificationsEnabled();
                    beneficiaryActivity.pendingRetry = LocationManager2.getInstance().mmkv.getBoolean("key_notification", true);
                    // Saves at once when notifications are on and the preference is true. For
                    // example, with notifications off and the reminder switch unchecked it still
                    // saves, while notifications off with the switch checked shows the permission
                    // dialog.
                    if (beneficiaryActivity.pendingSubmit && beneficiaryActivity.pendingRetry) {
                        beneficiaryActivity.saveBeneficiary();
                    } else if (!beneficiaryActivity.getTimeRemindViewHandler().isSwitchChecked()) {
                        beneficiaryActivity.saveBeneficiary();
                    } else {
                        final Builder builder = new Builder(beneficiaryActivity);
                        builder.title = MessageDialog.trimText(beneficiaryActivity.getString(ResourceIds.core_notification_permission));
                        builder.message = beneficiaryActivity.getString(ResourceIds.core_notification_permission_tips);
                        final String string = beneficiaryActivity.getString(ResourceIds.core_allow_now);
                        // The positive button gets a type 0 listener on the same activity, which
                        // reads the flags just stored. The negative button has no listener, and
                        // neither button calls saveBeneficiary.
                        final EditBeneficiaryClickListener dialogListener = new EditBeneficiaryClickListener(beneficiaryActivity, 0);
                        builder.positiveText = string;
                        builder.positiveListener = dialogListener;
                        builder.negativeText = beneficiaryActivity.getString(ResourceIds.core_no_thanks);
                        builder.negativeListener = null;
                        builder.show();
                    }
                }
                return;
            }
        }
    }
}
