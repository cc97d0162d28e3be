package com.galviza.jalrevo.contacts.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.contacts.R;
import com.galviza.jalrevo.contacts.ui.adapter.CloseContactsTagAdapter;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.bean.CloseContactBeanV2;
import com.galviza.jalrevo.core.bean.CloseContactTag;
import com.galviza.jalrevo.core.bean.RemindListBean;
import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.core.viewmodel.ModelEnterPhoneNumber1;
import com.galviza.jalrevo.custom_view.TitleEditView;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import app.bridge.NetworkClients;
import app.callback3.RemindTimeViewHandler;
import app.contacts.EditCloseContactsCallback;
import app.contacts.EditCloseContactsClickListener;
import app.dialog3.DialogBuilder;
import app.dialog3.MessageDialog;
import app.resources.ids.IdResources;
import app.resources.ids.LayoutResources;
import app.resources.ids.StringResIds;
import app.resources9.CoreResourceRefs;
import app.util.HandlerWrapper;
import share.ReminderConstants;

/**
 * Adds a close contact (KEY_EDIT_MODEL 0) or edits the one passed in KEY_CONTACT_BEAN (any other
 * mode): phone number, tag, and up to two top-up reminders. The second reminder stays hidden until
 * "add reminder" is pressed, or the edited contact already has a second one.
 */
public class EditCloseContactsActivity extends BaseActivity implements TextWatcher {

    public int pageType;
    public CloseContactBeanV2 familyAccount;
    /** The "transType" extra of the opening page; 04 and 34 change the saved source. */
    public String sourceType;

    public ModelEnterPhoneNumber1 phoneInputView;
    public TitleEditView tagInputView;
    public RecyclerView tagRecyclerView;
    public CloseContactsTagAdapter tagAdapter;
    public List<CloseContactTag> tagList = new ArrayList<>();

    public TextView saveButton;
    public TextView deleteButton;
    public View addRemindButton;
    public View remindContainer;
    public RemindTimeViewHandler firstRemindView;
    public RemindTimeViewHandler secondRemindView;
    /** The reminder whose bill type and date / time inputs the CallBack1 role drives. */
    public RemindTimeViewHandler remindHandler;
    public final SelectedBill selectedBill = new SelectedBill();

    /** The last reminder form that reported its input as complete (or switched off). */
    public boolean inputValid = true;
    /** Every shown, switched-on reminder has both its period and its time. */
    public boolean timeValid = true;
    public boolean remindTimeSet = true;

    public boolean notificationsEnabled;
    public boolean deviceNotificationEnabled;
    public MessageDialog exitConfirmDialog;

    /**
     * The bill type the reminder applies to: 0 airtime, 1 data bundle.
     */
    public static final class SelectedBill {
        public int type;
    }

    @Override
    public int getLayoutId() {
        return LayoutResources.ct_edit_close_contacts_activity;
    }

    @Override
    public void setupView() {
        pageType = getIntent().getIntExtra("KEY_EDIT_MODEL", 0);
        familyAccount = getIntent().getParcelableExtra("KEY_CONTACT_BEAN");
        sourceType = getIntent().getStringExtra("transType");

        phoneInputView = findViewById(IdResources.cecca_input_phone_num_area);
        tagInputView = findViewById(IdResources.cecca_tag_et);
        tagRecyclerView = findViewById(IdResources.cecca_tag_rcv);
        saveButton = findViewById(IdResources.cecca_save_tv);
        deleteButton = findViewById(IdResources.cecca_delete_tv);
        addRemindButton = findViewById(IdResources.ce_add_remind);
        remindContainer = findViewById(IdResources.cecc_time_remind2);

        EditCloseContactsClickListener clickListener = new EditCloseContactsClickListener(this, 2);
        saveButton.setOnClickListener(clickListener);
        deleteButton.setOnClickListener(clickListener);
        addRemindButton.setOnClickListener(clickListener);
        if (phoneInputView.contactIcon != null) {
            phoneInputView.contactIcon.setOnClickListener(clickListener);
        }
        // Only an existing contact can be deleted.
        deleteButton.setVisibility(pageType == 0 ? View.GONE : View.VISIBLE);

        tagAdapter = new CloseContactsTagAdapter(this);
        addDefaultTags();
        tagAdapter.dataList = tagList;
        // A picked tag goes into the tag field.
        tagAdapter.setOnItemClickListener((view, tag, position) -> tagInputView.setEditText(tag.tag));
        tagRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tagRecyclerView.setAdapter(tagAdapter);

        firstRemindView = new RemindTimeViewHandler(findViewById(IdResources.cecc_time_remind), true);
        secondRemindView = new RemindTimeViewHandler(remindContainer, true);
        remindHandler = firstRemindView;
        HandlerWrapper remindCallback = new HandlerWrapper((Object) this, 30);
        firstRemindView.callBack = remindCallback;
        secondRemindView.callBack = remindCallback;
        watchRemindTexts(firstRemindView);
        watchRemindTexts(secondRemindView);
        remindContainer.setVisibility(View.GONE);
        addRemindButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void processLogic(Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
        if (pageType != 0 && familyAccount != null) {
            phoneInputView.phoneNumberInput.setText(familyAccount.phone);
            tagInputView.setEditText(familyAccount.tag);
            List<RemindListBean> reminders = familyAccount.remindList;
            if (reminders != null && reminders.size() > 0) {
                showReminder(firstRemindView, reminders.get(0));
            }
            if (reminders != null && reminders.size() > 1) {
                showReminder(secondRemindView, reminders.get(1));
                addRemindButton.setVisibility(View.GONE);
                remindContainer.setVisibility(View.VISIBLE);
            }
        }
        refreshTimeValid();
        NetworkClients.INSTANCE.service.groupTag(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EditCloseContactsCallback(this, 0));
    }

    /**
     * The tags every user can pick, before the ones the server returns.
     */
    public void addDefaultTags() {
        int[] defaults = {StringResIds.ct_family, StringResIds.ct_friend, StringResIds.ct_colleague};
        for (int resId : defaults) {
            CloseContactTag tag = new CloseContactTag();
            tag.tag = getString(resId);
            tagList.add(tag);
        }
    }

    /**
     * Marks the bill type on the reminder and keeps it as the selected bill.
     */
    public void selectBillType(int billType) {
        selectedBill.type = billType;
        remindHandler.selectOption(billType);
    }

    public void showReminder(RemindTimeViewHandler handler, RemindListBean reminder) {
        ((android.widget.Switch) handler.getSwitchView().getValue()).setChecked(reminder.reminder == 1);
        handler.setRepeatType(reminder.remindPeriod == null ? "" : reminder.remindPeriod);
        if (reminder.remindTime != null) {
            handler.setDetailText(reminder.remindTime);
        }
        handler.selectOption("Data Bundle".equals(reminder.paymentType) ? 1 : 0);
        if (handler == remindHandler) {
            selectedBill.type = handler.getSelectedIndex();
        }
    }

    public void watchRemindTexts(RemindTimeViewHandler handler) {
        TextView dayView = (TextView) handler.getDayValueView().getValue();
        if (dayView != null) {
            dayView.addTextChangedListener(this);
        }
        if (handler.getInputView() != null) {
            handler.getInputView().addTextChangedListener(this);
        }
    }

    public static boolean isRemindComplete(RemindTimeViewHandler handler) {
        if (!handler.isSwitchChecked() || handler.getView().getVisibility() != View.VISIBLE) {
            return true;
        }
        TextView dayView = (TextView) handler.getDayValueView().getValue();
        TextView timeView = handler.getInputView();
        return dayView != null && dayView.getText().length() > 0 && timeView != null && timeView.getText().length() > 0;
    }

    public void refreshTimeValid() {
        timeValid = isRemindComplete(firstRemindView) && isRemindComplete(secondRemindView);
        remindTimeSet = timeValid;
        saveButton.setEnabled(inputValid && timeValid);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        refreshTimeValid();
    }

    /**
     * Leaving asks first; the dialog's confirm closes the page and its cancel stays.
     */
    @Override
    public void onBackPressed() {
        if (exitConfirmDialog == null) {
            DialogBuilder builder = new DialogBuilder(this);
            builder.message = getString(R.string.ct_exit_edit_close_contact_tips);
            builder.positiveText = getString(CoreResourceRefs.core_confirm);
            builder.positiveListener = new EditCloseContactsClickListener(this, 0);
            builder.negativeText = getString(CoreResourceRefs.core_cancel);
            builder.negativeListener = new EditCloseContactsClickListener(this, 1);
            exitConfirmDialog = builder.create();
        }
        exitConfirmDialog.show();
    }

    /**
     * The save reply: success closes the page with RESULT_OK for the list to reload, failure shows
     * the server message.
     */
    public static void onSaveResult(EditCloseContactsActivity activity, boolean success, String message) {
        if (success) {
            activity.setResult(RESULT_OK);
            activity.finish();
        } else {
            ToastUtils.showShort(message);
        }
    }

    /**
     * The 24-hour value of a daily reminder's time label (ReminderConstants.TIME_LABELS), 0 for an
     * unknown label.
     */
    public static int parseHour(EditCloseContactsActivity activity, String timeLabel) {
        for (int i = 0; i < ReminderConstants.TIME_LABELS.length; i++) {
            if (ReminderConstants.TIME_LABELS[i].equalsIgnoreCase(timeLabel)) {
                return ReminderConstants.REMIND_HOURS[i];
            }
        }
        return 0;
    }
}
