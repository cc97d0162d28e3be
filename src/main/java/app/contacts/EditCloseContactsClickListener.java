/*
 * Handles every click on the close-contacts edit screen, with the mode given at construction
 * choosing the behaviour. Modes 0 and 1 serve the exit confirmation dialog: 0 closes the dialog
 * and the screen, while 1 closes only the dialog. Mode 2 serves the screen's own views. Save
 * validates the input and sends a batch save with two reminder entries, delete sends a batch
 * delete, the contact field opens a contact picker, and the add-reminder button reveals the
 * reminder area. Any other mode is the positive action of the notification dialog built during
 * save.
 */
package app.contacts;

import android.text.TextUtils;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mmkv.MMKV;
import com.galviza.jalrevo.contacts.api.ContactsApiService;
import com.galviza.jalrevo.contacts.ui.activity.EditCloseContactsActivity;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.RemindListBean;
import com.galviza.jalrevo.core.bean.device.SetDeviceNotificationReq;
import com.galviza.jalrevo.core.bean.req.AddFamilyAccontBatchReq;
import com.galviza.jalrevo.core.bean.req.DeleteFamilyAccontReq;
import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.custom_view.CustomViewIds;
import com.galviza.jalrevo.util.AppUtils;
import com.galviza.jalrevo.util.PhoneBaseNumberUtils;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Locale;

import app.resources.ids.IdResources;
import contacts.api.ApiClients;
import app.resources9.CoreResourceRefs;
import app.dialog3.DialogBuilder;
import app.dialog3.MessageDialog;
import kvstore.KvStore;
import app.bridge.NetworkClients;

public final class EditCloseContactsClickListener implements View.OnClickListener {
    public final int mode;
    public final EditCloseContactsActivity activity;

    public EditCloseContactsClickListener(EditCloseContactsActivity editCloseContactsActivity, int i) {
        this.mode = i;
        this.activity = editCloseContactsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                EditCloseContactsActivity editCloseContactsActivity2 = this.activity;
                // The dialog is dismissed before the activity finishes, so it is not left showing
                // over a closing window.
                editCloseContactsActivity2.exitConfirmDialog.dismiss();
                editCloseContactsActivity2.finish();
                return;
            case 1:
                // This is the cancel choice of the exit dialog: only the dialog closes, and the
                // edits on screen are kept.
                this.activity.exitConfirmDialog.dismiss();
                return;
            case 2:
                // Mode 2 tests the view id in order: save, delete, contact picker, then add
                // reminder. Any other id does nothing.
                if (view.getId() != IdResources.cecca_save_tv) {
                    if (view.getId() != IdResources.cecca_delete_tv) {
                        if (view.getId() == CustomViewIds.lepn_contact_tv) {
                            // Opens the ARouter route "/contact/all" for a result under request
                            // code 1811. The activity must handle that same code to receive the
                            // picked contact.
                            ARouter.getInstance().build("/contact/all").navigation(this.activity, 1811);
                            return;
                        } else {
                            if (view.getId() == IdResources.ce_add_remind) {
                                EditCloseContactsActivity editCloseContactsActivity = this.activity;
                                // The add button gives way to the reminder container.
                                editCloseContactsActivity.addRemindButton.setVisibility(View.GONE);
                                editCloseContactsActivity.remindContainer.setVisibility(View.VISIBLE);
                            }
                        }
                    } else if (this.activity.familyAccount == null) {
                        ToastUtils.showShort("Data error");
                    } else {
                        ArrayList<DeleteFamilyAccontReq> arrayList = new ArrayList<>();
                        // At most the first two entries of the account's remindList are deleted,
                        // by accountId. These are the same two positions the save path fills. An
                        // empty remindList sends an empty batch.
                        if (this.activity.familyAccount.remindList.size() > 0) {
                            arrayList.add(new DeleteFamilyAccontReq(this.activity.familyAccount.remindList.get(0).accountId));
                        }
                        // The response goes to EditCloseContactsCallback mode 3, which falls into
                        // that class's default branch: it shows the message and finishes the
                        // screen on success.
                        if (this.activity.familyAccount.remindList.size() > 1) {
                            arrayList.add(new DeleteFamilyAccontReq(this.activity.familyAccount.remindList.get(1).accountId));
                        }
                        ((ContactsApiService) ApiClients.getInstance().getService()).deleteFamilyAccountBatch(arrayList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new EditCloseContactsCallback(this.activity, 3));
                        return;
                    }
                } else {
                    EditCloseContactsActivity editCloseContactsActivity4 = this.activity;
                    // The raw field text, spaces included, is used only for the length check; the
                    // request itself later takes getPhoneNumInput.
                    String inputPhoneNum = editCloseContactsActivity4.phoneInputView.phoneNumberInput.getText().toString();
                    PhoneBaseNumberUtils phoneBaseNumberUtils = PhoneBaseNumberUtils.INSTANCE;
                    // Spaces are removed before the length is compared with the valid mobile
                    // length for the country locale. For example, a 13-character input holding two
                    // spaces counts as 11 digits. Any mismatch, too short or too long, stops the
                    // save.
                    if (inputPhoneNum.replace(" ", "").length() != phoneBaseNumberUtils.getMobileNumberValidLength(BaseApplication.getCountryLocale())) {
                        // NG and AO each get their own message resource, and other countries get
                        // the general wrong-format message.
                        if (BaseApplication.isNG()) {
                            ToastUtils.showShort(editCloseContactsActivity4.getText(CoreResourceRefs.core_please_enter_11_digit_phone_number));
                        } else if (BaseApplication.isAO()) {
                            ToastUtils.showShort(editCloseContactsActivity4.getText(CoreResourceRefs.core_please_enter_9_digit_phone_number));
                        } else {
                            ToastUtils.showShort(editCloseContactsActivity4.getText(CoreResourceRefs.core_phone_number_wrong_format));
                        }
                    } else if (TextUtils.isEmpty(editCloseContactsActivity4.phoneInputView.getPhoneNumInput())) {
                        ToastUtils.showShort("please input phone number");
                    } else if (TextUtils.isEmpty(editCloseContactsActivity4.tagInputView.getEditText())) {
                        ToastUtils.showShort("please input tag");
                    } else if (!editCloseContactsActivity4.remindTimeSet) {
                        ToastUtils.showShort("please input remind time");
                    } else {
                        // Both flags are stored on the activity because the dialog's positive
                        // action, mode 3 below, reads them to decide which of the two settings to
                        // turn on.
                        editCloseContactsActivity4.notificationsEnabled = NotificationManagerCompat.from(editCloseContactsActivity4).areNotificationsEnabled();
                        // The device setting defaults to true when the key has never been stored,
                        // so only a stored false counts as off.
                        editCloseContactsActivity4.deviceNotificationEnabled = KvStore.getInstance().mmkv.getBoolean("key_notification", true);
                        // Notifications are only needed when a shown reminder is switched on
                        if ((!editCloseContactsActivity4.notificationsEnabled || !editCloseContactsActivity4.deviceNotificationEnabled)
                                && (editCloseContactsActivity4.firstRemindView.isSwitchChecked() && editCloseContactsActivity4.firstRemindView.getView().getVisibility() == View.VISIBLE
                                || editCloseContactsActivity4.secondRemindView.isSwitchChecked() && editCloseContactsActivity4.secondRemindView.getView().getVisibility() == View.VISIBLE)) {
                            // The dialog's positive button runs this listener in mode 3, and the
                            // negative button gets no listener. No save is sent on this path, so
                            // the user must press save again after the dialog.
                            DialogBuilder builder = new DialogBuilder(editCloseContactsActivity4);
                            builder.title = MessageDialog.trimText(editCloseContactsActivity4.getString(CoreResourceRefs.core_notification_permission));
                            builder.message = editCloseContactsActivity4.getString(CoreResourceRefs.core_notification_permission_tips);
                            String string4 = editCloseContactsActivity4.getString(CoreResourceRefs.core_allow_now);
                            EditCloseContactsClickListener listener = new EditCloseContactsClickListener(editCloseContactsActivity4, 3);
                            builder.positiveText = string4;
                            builder.positiveListener = listener;
                            builder.negativeText = editCloseContactsActivity4.getString(CoreResourceRefs.core_no_thanks);
                            builder.negativeListener = null;
                            builder.show();
                            return;
                        }
                        EditCloseContactsActivity editCloseContactsActivity5 = this.activity;
                        // The request takes the phone from getPhoneNumInput and the tag text, with
                        // the constant "6" as the third argument.
                        AddFamilyAccontBatchReq addFamilyAccontBatchReq = new AddFamilyAccontBatchReq(editCloseContactsActivity5.phoneInputView.getPhoneNumInput(), editCloseContactsActivity5.tagInputView.getEditText(), "6");
                        RemindListBean remindListBean = new RemindListBean();
                        RemindListBean remindListBean2 = new RemindListBean();
                        // A sourceType of "04" sets source 3, and "34" sets source 6. Any other
                        // value leaves the request's own default source.
                        if (TextUtils.equals("04", editCloseContactsActivity5.sourceType)) {
                            addFamilyAccontBatchReq.source = 3;
                        }
                        else if (TextUtils.equals("34", editCloseContactsActivity5.sourceType)) {
                            addFamilyAccontBatchReq.source = 6;
                        }
                        // The first reminder's on flag comes from its switch alone. The second
                        // entry also requires its view to be visible.
                        remindListBean.reminder = editCloseContactsActivity5.firstRemindView.isSwitchChecked() ? 1 : 0;
                        // The bean is added to the list before its fields are set. This works
                        // because the list holds the same object, which is filled in afterwards.
                        addFamilyAccontBatchReq.remindList.add(remindListBean);
                        remindListBean.remindPeriod = editCloseContactsActivity5.firstRemindView.getRepeatType();
                        // Weekly reminders send the detail text upper-cased with Locale.ROOT, so
                        // the result does not change with the device language; other periods send
                        // the text as shown.
                        remindListBean.remindTime = "week".equals(remindListBean.remindPeriod) ? editCloseContactsActivity5.firstRemindView.getDetailText().toUpperCase(Locale.ROOT) : editCloseContactsActivity5.firstRemindView.getDetailText();
                        // Only daily reminders carry an hour, parsed from the detail text by the
                        // activity; every other period sends 0.
                        remindListBean.remindHour = "day".equals(remindListBean.remindPeriod) ? EditCloseContactsActivity.parseHour(editCloseContactsActivity5, editCloseContactsActivity5.firstRemindView.getDetailText()) : 0;
                        // Selected index 0 maps to "Airtime", 1 maps to "Data Bundle", and any
                        // other index maps to an empty string. The second entry uses the same
                        // mapping.
                        remindListBean.paymentType = (editCloseContactsActivity5.firstRemindView.getSelectedIndex() == 0 ? "Airtime" : editCloseContactsActivity5.firstRemindView.getSelectedIndex() == 1 ? "Data Bundle" : "");
                        remindListBean2.reminder = editCloseContactsActivity5.secondRemindView.isSwitchChecked() && editCloseContactsActivity5.secondRemindView.getView().getVisibility() == View.VISIBLE ? 1 : 0;
                        addFamilyAccontBatchReq.remindList.add(remindListBean2);
                        remindListBean2.remindPeriod = editCloseContactsActivity5.secondRemindView.getRepeatType();
                        remindListBean2.remindTime = "week".equals(remindListBean2.remindPeriod) ? editCloseContactsActivity5.secondRemindView.getDetailText().toUpperCase(Locale.ROOT) : editCloseContactsActivity5.secondRemindView.getDetailText();
                        remindListBean2.remindHour = "day".equals(remindListBean2.remindPeriod) ? EditCloseContactsActivity.parseHour(editCloseContactsActivity5, editCloseContactsActivity5.secondRemindView.getDetailText()) : 0;
                        remindListBean2.paymentType = (editCloseContactsActivity5.secondRemindView.getSelectedIndex() == 0 ? "Airtime" : editCloseContactsActivity5.secondRemindView.getSelectedIndex() == 1 ? "Data Bundle" : "");
                        // When pageType is 0, the request is sent as built, with no account ids on
                        // the reminders. Other page types first copy the account ids of the
                        // existing entries, so each reminder carries the id of the saved entry at
                        // its position.
                        if (editCloseContactsActivity5.pageType == 0) {
                            ((ContactsApiService) ApiClients.getInstance().getService()).saveFamilyAccountBatch(addFamilyAccontBatchReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new EditCloseContactsCallback(editCloseContactsActivity5, 2));
                            return;
                        }
                        // Ids are copied by position, first to first and second to second, and
                        // only where both lists have that index. familyAccount must be non-null on
                        // this path.
                        if (editCloseContactsActivity5.familyAccount.remindList.size() > 0 && addFamilyAccontBatchReq.remindList.size() > 0) {
                            addFamilyAccontBatchReq.remindList.get(0).accountId = editCloseContactsActivity5.familyAccount.remindList.get(0).accountId;
                        }
                        if (editCloseContactsActivity5.familyAccount.remindList.size() > 1 && addFamilyAccontBatchReq.remindList.size() > 1) {
                            addFamilyAccontBatchReq.remindList.get(1).accountId = editCloseContactsActivity5.familyAccount.remindList.get(1).accountId;
                        }
                        ((ContactsApiService) ApiClients.getInstance().getService()).saveFamilyAccountBatch(addFamilyAccontBatchReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new EditCloseContactsCallback(editCloseContactsActivity5, 2));
                    }
                }
                return;
            default:
                // Mode 3 is the notification dialog's positive action. It opens the system
                // notification settings when app notifications are off. Separately, it asks the
                // server to enable device notifications when the stored flag is off. Both can
                // happen on one click.
                if (!this.activity.notificationsEnabled) {
                    AppUtils.gotoNotificationSettingPage(this.activity);
                }
                if (this.activity.deviceNotificationEnabled) {
                    return;
                }
                // The result goes to callback mode 1, which stores true under "key_notification"
                // on success, so the next save skips the dialog unless app notifications are still
                // off.
                NetworkClients.INSTANCE.service.enableDeviceNotification(new SetDeviceNotificationReq(true)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new EditCloseContactsCallback(this.activity, 1));
        }
    }
}
