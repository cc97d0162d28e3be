/*
 * Presents a bottom sheet listing payment methods for an instalment payment, with rows and a
 * footer of add-new options drawn by a PayMethodListAdapterV2. Setters keep the title, methods,
 * footer flag, option value and activity configs in fields, and push them to the adapter once it
 * exists. initViews copies the stored values into the adapter it creates, so the setters work
 * before or after the views are built. Row and footer taps come back from the adapter, are
 * filtered, dismiss the dialog and are reported to the CallBack.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.jalrevo.core.bean.PaymentMethod;
import com.galviza.jalrevo.core.bean.cashier.CashierPaymentMethodBean;
import com.galviza.jalrevo.core.bean.rsp.ActivityConfig;
import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper;
import com.galviza.jalrevo.credit.ui.adapter.PayMethodListAdapterV2;
import com.galviza.jalrevo.custom_view.dialog.BaseDialog;
import com.galviza.jalrevo.util.ScreenUtils;

import app.resources7.ResourceIds;
import creditres.ResourceLayouts;
import com.galviza.jalrevo.custom_view.Style;

import java.util.ArrayList;
import java.util.List;

public class InstalmentsSelectPayMethodDialog extends BaseDialog implements View.OnClickListener {

    private ImageView mCloseIv;
    private TextView mTitleTv;
    private RecyclerView mRecyclerView;
    private CallBack mCallBack;
    private PayMethodListAdapterV2 mAdapter;
    private String mTitleText;
    private List<PaymentMethod> mPayMethods;
    /**
     * Defaults to true, so the add-new footer shows unless setShowFooter(false) is called.
     */
    private boolean mShowFooterAddCardItem = true;
    private int mPaymentMethodOptions;
    /**
     * Kept apart from the adapter's own list so that configs set before initViews survive and can
     * be copied into the adapter once it is created.
     */
    private List<ActivityConfig> mActivityConfigs = new ArrayList<>();

    public InstalmentsSelectPayMethodDialog(Context context) {
        super(context);
        mActivityConfigs = new ArrayList<>();
    }

    public InstalmentsSelectPayMethodDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public InstalmentsSelectPayMethodDialog(Context context, int themeResId, int res) {
        super(context, themeResId, res);
    }

    @Override
    public void initViews() {
        setContentView(ResourceLayouts.cs_dialog_select_payment_method_v2);
        mCloseIv = findViewById(ResourceIds.cdspm_close_iv);
        mTitleTv = findViewById(ResourceIds.cdspm_title_tv);
        mRecyclerView = findViewById(ResourceIds.cdspm_rcv);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mAdapter = new PayMethodListAdapterV2(mContext);
        mAdapter.showFooterItem = mShowFooterAddCardItem;
        mAdapter.notifyDataSetChanged();
        mAdapter.paymentMethodOptions = mPaymentMethodOptions;
        // Copies the stored configs into the adapter's own list. The copy is skipped when the
        // adapter exposes no list.
        if (mAdapter.activityConfigs != null) {
            mAdapter.activityConfigs.clear();
            mAdapter.activityConfigs.addAll(mActivityConfigs);
            mAdapter.notifyDataSetChanged();
        }
        mRecyclerView.setAdapter(mAdapter);

        if (!TextUtils.isEmpty(mTitleText)) {
            mTitleTv.setText(mTitleText);
        }
        // Applies methods given before initViews. setPayMethods reaches the adapter only after it
        // exists.
        if (mPayMethods != null) {
            mAdapter.setDataList(mPayMethods);
            mAdapter.notifyDataSetChanged();
        }
        checkFooterEnable();

        // Routes the adapter's click callbacks to the dispatch methods below, which decide whether
        // to dismiss and which CallBack method to call.
        mAdapter.footerClickListener = (v, vh) -> dispatchAddOptionClick(v, vh);
        mAdapter.itemClickListener = (v, method, vh) -> dispatchPayMethodClick(v, method, vh);

        Window window = getWindow();
        // Anchors the sheet to the bottom edge at full screen width and 70% of the screen height.
        // For a 2000 px screen, the height becomes 1400 px after the int cast.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(Style.dialog_bottom_in_out);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = (int) (ScreenUtils.getScreenHeight()*0.7f);
        window.setAttributes(lp);

        mCloseIv.setOnClickListener(this);

    }

    /**
     * Inserts the new method at index 0, or at index 1 when any item has senderAccountType 1. For
     * example, [A(type 1), B] becomes [A, new, B], while [B, C] becomes [new, B, C]. The list
     * given to setPayMethods is changed in place, so it must accept add. Returns false and changes
     * nothing when no list was set.
     */
    public boolean addNewPayMethod(PaymentMethod method) {
        if (mPayMethods == null) return false;
        boolean haveBalance = haveBalanceAccountItem(mPayMethods);
        if (haveBalance) {
            mPayMethods.add(1, method);
        } else {
            mPayMethods.add(0, method);
        }
        mAdapter.notifyDataSetChanged();
        checkFooterEnable();
        return true;
    }

    private void checkFooterEnable(){
    }

    /**
     * Keeps the caller's list by reference. A null list is stored but never sent to the adapter.
     */
    public void setPayMethods(List<PaymentMethod> methods) {
        mPayMethods = methods;
        if (mPayMethods != null && mAdapter != null) {
            mAdapter.setDataList(mPayMethods);
            mAdapter.notifyDataSetChanged();
            checkFooterEnable();
        }
    }

    /**
     * Stored as well as forwarded, so initViews can hand the value to an adapter created later.
     */
    public void setPaymentMethodOptions(int option){
        mPaymentMethodOptions = option;
        if (mAdapter != null){
            mAdapter.paymentMethodOptions = option;
        }
    }

    public void setSelectedPayMethod(PaymentMethod method) {
        queryAndUpdateSelectedPosition(method);
    }

    public void onAddNewCard(PaymentMethod method) {
        if (method == null) return;
        addNewPayMethod(method);
    }

    public void setShowFooter(boolean show) {
        mShowFooterAddCardItem = show;
        if (mAdapter != null) {
            mAdapter.showFooterItem = show;
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the contents of both the stored list and the adapter's list with the given configs,
     * then refreshes the rows.
     */
    public void setActivityConfigs(List<ActivityConfig> activityConfigs){
        if (mActivityConfigs != null){
            mActivityConfigs.clear();
            mActivityConfigs.addAll(activityConfigs);
        }
        if (mAdapter != null){
            if (mAdapter.activityConfigs != null) {
                mAdapter.activityConfigs.clear();
                mAdapter.activityConfigs.addAll(activityConfigs);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Writes the matched index to the adapter's selected position. The index is -1 when the method
     * is null or nothing matches. Does nothing before the adapter exists.
     */
    public void queryAndUpdateSelectedPosition(PaymentMethod method) {
        if (mAdapter == null) return;
        int index = findNowSelectedPosition(method);
        mAdapter.selectedPosition = index;
        mAdapter.notifyDataSetChanged();
    }

    //查询并更新不可点击的条目位置
    private void queryAndUpdateDisablePosition(PaymentMethod method){
        if (method == null || mAdapter == null) return;
        int index = findNowSelectedPosition(method);
        if (index >= 0) {
            mAdapter.disablePosition = index;
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the first matching index, or -1. If both the method and an item have payType 1, they
     * match at once. Otherwise an item with senderAccountType 23 matches on an equal bankCode. Any
     * other item matches on the first non-empty field of the method that it shares, checked as
     * cardNo, then accountId, then bankAccountNo. Example: a method with an empty cardNo and
     * accountId "x" matches the first such item whose accountId is "x". Null items are skipped.
     */
    private int findNowSelectedPosition(PaymentMethod method) {
        if (method == null) return -1;
        for (int i = 0; i < mPayMethods.size(); i++) {
            PaymentMethod item = mPayMethods.get(i);
            if (item == null) continue;
            if (method.payType == 1 && item.payType == 1) {
                return i;
            } else {
                if (item.senderAccountType == 23) {
                    if (method.bankCode != null && method.bankCode.equals(item.bankCode)) {
                        return i;
                    }
                } else {
                    if (!TextUtils.isEmpty(method.cardNo) && method.cardNo.equals(item.cardNo)) {
                        return i;
                    } else if (!TextUtils.isEmpty(method.accountId) && method.accountId.equals(item.accountId)) {
                        return i;
                    } else if (!TextUtils.isEmpty(method.bankAccountNo) && method.bankAccountNo.equals(item.bankAccountNo)) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Returns true at the first element with senderAccountType 1. Its only use is to pick the
     * insertion index in addNewPayMethod.
     */
    private boolean haveBalanceAccountItem(List<PaymentMethod> items) {
        for (PaymentMethod m : items) {
            if (m.senderAccountType == 1) {
                return true;
            }
        }
        return false;
    }

    public void setDialogTitle(String title) {
        mTitleText = title;
        if (!TextUtils.isEmpty(mTitleText) && mTitleTv != null) {
            mTitleTv.setText(mTitleText);
        }
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public interface CallBack {
        void onChoosePayMethodClick(PaymentMethod method);

        void onAddNewBankCardClick();

        void onUseNewMobileWalletClick();

        void onAddNewBankAccountClick();

        void onAddNewBankCardOrBankAccountClick();

        void onUseUSSDClick();

        void onApplyClick(PaymentMethod method);
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        AutoTrackHelper.trackViewOnClick(v);
        // Only the close icon is registered with this listener.
        int id = v.getId();
        if (id == ResourceIds.cdspm_close_iv) {
            dismiss();
        }
    }

    /**
     * Writes the given text into the title view, replacing any title. The view exists only after
     * initViews.
     */
    public void setBankCardNum(String num) {
        mTitleTv.setText(num);
    }

    /**
     * A tap on the apply view always dismisses and reports onApplyClick. Other taps leave the
     * dialog open for a senderAccountType 36 row that is disabled or has the raise-amount or
     * active-guide flag set, and for a disabled senderAccountType 1 row. Every other row dismisses
     * and reports onChoosePayMethodClick.
     */
    private void dispatchPayMethodClick(View view, PaymentMethod method, RecyclerView.ViewHolder holder){
        if (view.getId() == ResourceIds.cii_apply_tv) {
            dismiss();
            if (mCallBack != null) {
                mCallBack.onApplyClick(method);
            }
        } else {
            if (method.senderAccountType == 36 &&
                    (method.installmentRaiseAmountEnable || method.installmentActiveGuide || !method.enable)){
                return;
            }
            if (method.senderAccountType == 1 && !method.enable){
                return;
            }
            dismiss();
            if (mCallBack != null) {
                mCallBack.onChoosePayMethodClick(method);
            }
        }
    }

    /**
     * Dismisses first, then maps the footer view id to the matching add-new CallBack method. An id
     * matching none of the five options only dismisses. mCallBack is used unchecked here, so
     * setCallBack must come before any footer tap.
     */
    private void dispatchAddOptionClick(View view, RecyclerView.ViewHolder holder){
        dismiss();
        int id = view.getId();
        if (id == ResourceIds.pmlf_use_new_bank_card) {
            mCallBack.onAddNewBankCardClick();
        } else if (id == ResourceIds.pmlf_use_new_mobile_wallet) {
            mCallBack.onUseNewMobileWalletClick();
        } else if (id == ResourceIds.pmlf_use_new_bank_account) {
            mCallBack.onAddNewBankAccountClick();
        } else if (id == ResourceIds.pmlf_use_new_bank_card_and_bank_account){
            mCallBack.onAddNewBankCardOrBankAccountClick();
        }
        else if (id == ResourceIds.pmlf_use_ussd) {
            mCallBack.onUseUSSDClick();
        }
    }
}
