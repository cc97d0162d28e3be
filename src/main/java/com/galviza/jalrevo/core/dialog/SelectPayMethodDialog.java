/*
 * Shows a bottom dialog that lists payment methods in a RecyclerView and reports the user's
 * choice, or a request to add a new card, account or USSD option, to a CallBack. Each setter
 * stores its value in a field and, if the adapter already exists, pushes it to the adapter at
 * once; initViews creates the adapter and copies the stored fields into it, so setters may be
 * called before or after it. A tapped item is either applied at once or, for some transaction
 * types, first checked with a preview-pay request whose result goes to SelectPayMethodCallback.
 * setPayMethods may put a generated entry of sender account type 28, built from
 * mOkCardPreCreditInfo, at the top of the list.
 */
package com.galviza.jalrevo.core.dialog;

import app.util.AppCommonUtils;
import app.drawee.AppUtils2;
import app.bridge.NetworkClients;
import app.dialog2.DialogLayoutListener;
import app.resources9.LayoutIds;
import app.resources9.ViewIds;
import share.SelectPayMethodListener;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.core.adapter.PayMethodListAdapter;
import com.galviza.jalrevo.core.bean.PaymentMethod;
import com.galviza.jalrevo.core.bean.bill.TransTypeUtils;
import com.galviza.jalrevo.core.bean.cashier.CashierPaymentMethodBean;
import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp;
import com.galviza.jalrevo.core.bean.req.PreviewPayInfoV2Req;
import com.galviza.jalrevo.core.bean.rsp.ActivityConfig;
import com.galviza.jalrevo.core.bean.rsp.OkCardPreCreditInfoRsp;
import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.core.ui.activity.BasePreviewActivity;
import com.galviza.jalrevo.custom_view.dialog.BaseDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectPayMethodDialog extends BaseDialog implements View.OnClickListener {
    private CallBack mCallBack;

    private ImageView mCloseIv;
    private TextView mTitleTv;
    private RecyclerView mRecyclerView;
    private PayMethodListAdapter mAdapter;
    private List<PaymentMethod> mPayMethods;
    private String mTitleText;
    /**
     * Kept so the highlight can be applied again in initViews when this is set before the adapter
     * exists.
     */
    private PaymentMethod mNowSelectedPayMethod;
    /**
     * Set only by the single-argument constructor, and only when the context is a
     * BasePreviewActivity; otherwise it stays null and queryPreviewInfo applies the choice without
     * a network call.
     */
    private BasePreviewActivity basePreviewActivity;
    private View mViewRoot;
    private int mPaymentMethodOptions;
    /**
     * Created only by the single-argument constructor; with the other constructors it stays null,
     * and setActivityConfigs and initViews then skip copying into it.
     */
    private List<ActivityConfig> mActivityConfigs;
    private String mTransType;
    private boolean mShowFooterAddCardItem = true;
    private boolean mIsFundType = false;
    /**
     * Compared with each item's availableBalance on tap and given to the adapter as
     * currentBalance.
     */
    private long mPayAmount;
    public OkCardPreCreditInfoRsp mOkCardPreCreditInfo;

    public SelectPayMethodDialog(Context context) {
        super(context);
        if (context != null && context instanceof BasePreviewActivity) {
            basePreviewActivity = (BasePreviewActivity) context;
        }
        mActivityConfigs = new ArrayList<>();
    }

    public SelectPayMethodDialog(Context context, int layoutId) {
        super(context, layoutId);
    }

    public SelectPayMethodDialog(Context context, int layoutId, int styleId) {
        super(context, layoutId, styleId);
    }

    // Accessors used by the listener and callback classes
    public static void dispatchPayMethodItemClick(SelectPayMethodDialog dialog, View view, PaymentMethod method, RecyclerView.ViewHolder holder) {
        dialog.onPayMethodItemClick(view, method, holder);
    }

    public static void dispatchAddOptionClick(SelectPayMethodDialog dialog, View view, RecyclerView.ViewHolder holder) {
        dialog.onAddOptionClick(view, holder);
    }

    public static BasePreviewActivity getBasePreviewActivity(SelectPayMethodDialog dialog) {
        return dialog.basePreviewActivity;
    }

    public static PayMethodListAdapter getAdapter(SelectPayMethodDialog dialog) {
        return dialog.mAdapter;
    }

    public static CallBack getCallBack(SelectPayMethodDialog dialog) {
        return dialog.mCallBack;
    }

    public static View getViewRoot(SelectPayMethodDialog dialog) {
        return dialog.mViewRoot;
    }

    /**
     * Returns the index of the list item that matches payMethod, or -1 when nothing matches or
     * either value is null. Checks run per item in this order: both have payType 1; for items of
     * sender type 23, only bankCode is compared; otherwise a non-empty cardNo, then accountId,
     * then bankAccountNo must be equal. Example: a selected method with payType 1 matches the
     * first item with payType 1, whatever its card number.
     */
    private int findNowSelectedPosition(PaymentMethod payMethod) {
        if (payMethod == null || mPayMethods == null) {
            return -1;
        }
        for (int i = 0; i < mPayMethods.size(); i++) {
            PaymentMethod item = mPayMethods.get(i);
            if (item == null) {
                continue;
            }
            if (payMethod.payType == 1 && item.payType == 1) {
                return i;
            }
            if (item.senderAccountType == 23) {
                if (payMethod.bankCode != null && payMethod.bankCode.equals(item.bankCode)) {
                    return i;
                }
                continue;
            }
            if (!TextUtils.isEmpty(payMethod.cardNo) && payMethod.cardNo.equals(item.cardNo)) {
                return i;
            }
            if (!TextUtils.isEmpty(payMethod.accountId) && payMethod.accountId.equals(item.accountId)) {
                return i;
            }
            if (!TextUtils.isEmpty(payMethod.bankAccountNo) && payMethod.bankAccountNo.equals(item.bankAccountNo)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Detects the type 28 entry that setPayMethods generates, so it is never added twice.
     */
    private boolean hasOkCard(List<PaymentMethod> data) {
        if (data == null) {
            return false;
        }
        for (PaymentMethod paymentMethod : data) {
            if (paymentMethod.senderAccountType == 28) {
                return true;
            }
        }
        return false;
    }

    /**
     * The caller must pass a non-null list; addNewPayMethod checks this first.
     */
    private boolean haveBalanceAccountItem(List<PaymentMethod> mPayMethods) {
        for (PaymentMethod paymentMethod : mPayMethods) {
            if (paymentMethod.senderAccountType == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Low balance changes the result only for two sender types. Example: availableBalance 500 and
     * mPayAmount 800 with type 27 ignores the tap; with type 1 it opens the add-money page,
     * records the selection and closes without telling the callback. Every other case goes on to
     * queryPreviewInfo.
     */
    private void onPayMethodItemClick(View view, PaymentMethod data, RecyclerView.ViewHolder hoder) {
        if (data.availableBalance < mPayAmount) {
            if (data.senderAccountType == 27) {
                return;
            }
            if (data.senderAccountType == 1) {
                AppUtils2.jumpToPath("/cashin_out/add_money");
                setSelectedPayMethod(data);
                dismiss();
                return;
            }
        }
        queryPreviewInfo(data, hoder.getAdapterPosition());
    }

    /**
     * Maps the footer view id to a callback method; setCallBack must have been called before any
     * footer tap, since mCallBack is used without a null check here.
     */
    private void onAddOptionClick(View view, RecyclerView.ViewHolder hoder) {
        int viewId = view.getId();
        if (viewId == ViewIds.pmlf_use_new_bank_card) {
            mCallBack.onAddNewBankCardClick();
        } else if (viewId == ViewIds.pmlf_use_new_bank_account) {
            mCallBack.onAddNewBankAccountClick();
        } else if (viewId == ViewIds.pmlf_use_new_bank_card_and_bank_account) {
            mCallBack.onAddNewBankCardOrBankAccountClick();
        } else if (viewId == ViewIds.pmlf_use_ussd) {
            mCallBack.onUseUSSDClick();
        }
    }

    /**
     * Does nothing before initViews creates the adapter; initViews calls it again with
     * mNowSelectedPayMethod.
     */
    private void queryAndUpdateSelectedPosition(PaymentMethod payMethod) {
        if (mAdapter != null) {
            int position = findNowSelectedPosition(payMethod);
            mAdapter.selectedIndex = position;
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The network check runs only when TransTypeUtils accepts mTransType and the host activity is
     * alive. Without a preview request from the activity, the choice is applied at once.
     */
    private void queryPreviewInfo(PaymentMethod data, int adapterPosition) {
        if (TransTypeUtils.isUseNewQueryPaymentMethodDialog(mTransType) && AppCommonUtils.isActivityAlive(basePreviewActivity)) {
            if (basePreviewActivity.getPreviewPayReq() == null) {
                changePayMethodPosition(data, adapterPosition);
                return;
            }
            basePreviewActivity.showLoadingDialog(true);
            PreviewPayInfoV2Req req = basePreviewActivity.getPreviewPayReq();
            // Writes the chosen sender account type, as a decimal string, into the request
            // returned by the activity before sending it. The request runs on the io scheduler and
            // its result is handled on the main thread.
            req.payerAccountType = String.valueOf(data.senderAccountType);
            (NetworkClients.instance.apiService)
                    .queryPreviewPayInfoV2(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SelectPayMethodCallback(this, data, adapterPosition));
        } else {
            changePayMethodPosition(data, adapterPosition);
        }
    }

    /**
     * 新增一张银行卡
     * 插入第一张卡位置
     */
    public boolean addNewPayMethod(PaymentMethod payMethod) {
        if (mPayMethods == null) {
            return false;
        }
        if (haveBalanceAccountItem(mPayMethods)) {
            mPayMethods.add(1, payMethod);
        } else {
            mPayMethods.add(0, payMethod);
        }
        mAdapter.notifyDataSetChanged();
        return true;
    }

    /**
     * With no callback set, nothing happens, not even the highlight change. The preview data
     * passed is null.
     */
    public void changePayMethodPosition(PaymentMethod data, int position) {
        if (mCallBack != null) {
            mCallBack.onChoosePayMethodClick(data, null);
            mAdapter.selectedIndex = position;
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initViews() {
        // The adapter is created here, so values stored earlier by the setters are copied into it
        // below.
        setContentView(LayoutIds.core_dialog_select_payment_method);
        mCloseIv = findViewById(ViewIds.cdspm_close_iv);
        mTitleTv = findViewById(ViewIds.cdspm_title_tv);
        mRecyclerView = findViewById(ViewIds.cdspm_rcv);
        mViewRoot = findViewById(ViewIds.viewRoot);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mAdapter = new PayMethodListAdapter(mContext);
        mAdapter.showFooter = mShowFooterAddCardItem;
        mAdapter.notifyDataSetChanged();
        mAdapter.visibleMethodFlags = mPaymentMethodOptions;
        List<ActivityConfig> adapterConfigs = mAdapter.activityConfigs;
        if (adapterConfigs != null && mActivityConfigs != null) {
            adapterConfigs.clear();
            adapterConfigs.addAll(mActivityConfigs);
            mAdapter.notifyDataSetChanged();
        }
        mAdapter.isFundType = mIsFundType;
        mRecyclerView.setAdapter(mAdapter);
        setDialogTitle(mTitleText);
        // The data is set before the selection so that the index from findNowSelectedPosition
        // refers to the list the adapter shows.
        if (mPayMethods != null) {
            mAdapter.setData(mPayMethods);
        }
        if (mNowSelectedPayMethod != null) {
            queryAndUpdateSelectedPosition(mNowSelectedPayMethod);
        }
        mAdapter.currentBalance = mPayAmount;
        mAdapter.notifyDataSetChanged();
        // Items and footer each get their own listener instance built with this dialog.
        mAdapter.itemClickListener = new SelectPayMethodListener(this);
        mAdapter.footerClickListener = new SelectPayMethodListener(this);

        showAtBottom(getWindow());

        mTitleTv.setOnClickListener(this);
        mCloseIv.setOnClickListener(this);

        mViewRoot.getViewTreeObserver().addOnGlobalLayoutListener(new DialogLayoutListener(this, 14));
    }

    /**
     * 新增银行卡skip支付。则列表增加一条paymentMethod数据
     */
    public void onAddNewCard(PaymentMethod paymentMethod) {
        // A null method is ignored. The result of addNewPayMethod is dropped, so before
        // setPayMethods the call has no effect.
        if (paymentMethod == null) {
            return;
        }
        addNewPayMethod(paymentMethod);
    }

    @Override
    public void onClick(View v) {
        // Only the close icon is handled. It reports a null method and null preview data to the
        // callback, then dismisses.
        if (v.getId() == ViewIds.cdspm_close_iv) {
            if (mCallBack != null) {
                mCallBack.onChoosePayMethodClick(null, null);
            }
            dismiss();
        }
    }

    /**
     * Keeps its own copy for initViews and also refreshes the adapter's list if it exists. Null
     * data is ignored and does not clear either list.
     */
    public void setActivityConfigs(List<ActivityConfig> data) {
        if (mActivityConfigs != null && data != null) {
            mActivityConfigs.clear();
            mActivityConfigs.addAll(data);
        }
        if (mAdapter != null && data != null) {
            List<ActivityConfig> adapterConfigs = mAdapter.activityConfigs;
            if (adapterConfigs != null) {
                adapterConfigs.clear();
                adapterConfigs.addAll(data);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    public void setDialogTitle(String title) {
        // The title is always stored, but the view is updated only for non-empty text, so an empty
        // title leaves the previous text showing.
        mTitleText = title;
        if (!TextUtils.isEmpty(title)) {
            if (mTitleTv != null) {
                mTitleTv.setText(mTitleText);
            }
        }
    }

    public void setIsFundType(boolean isFundType) {
        mIsFundType = isFundType;
        if (mAdapter != null) {
            mAdapter.isFundType = isFundType;
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The info is stored first because setPayMethods reads it. If it allows showing and the
     * current list has no type 28 entry, setPayMethods is called again on a copy so the generated
     * entry is added at the top.
     */
    public void setOkCardPreCreditInfo(OkCardPreCreditInfoRsp okCardPreCreditInfo) {
        mOkCardPreCreditInfo = okCardPreCreditInfo;
        if (mOkCardPreCreditInfo == null) {
            return;
        }
        final boolean curCanShowOkCardPayMethod = mOkCardPreCreditInfo.canShowAtPaymentMethodDialog();
        if (!curCanShowOkCardPayMethod) {
            return;
        }
        if (mPayMethods == null) {
            return;
        }
        if (!hasOkCard(mPayMethods)) {
            List<PaymentMethod> list = new ArrayList<>();
            list.addAll(mPayMethods);
            setPayMethods(list);
        }
    }

    public void setPayAmount(long payAmount) {
        mPayAmount = payAmount;
        if (mAdapter != null) {
            mAdapter.currentBalance = payAmount;
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Example: [balance, card] with info that allows showing becomes [type 28, balance, card]. If
     * data already has type 28, or the info is null or disallows it, data is stored as the same
     * list without copying.
     */
    public void setPayMethods(List<PaymentMethod> data) {
        if (data == null) {
            return;
        }
        if (hasOkCard(data)
                || mOkCardPreCreditInfo == null
                || !mOkCardPreCreditInfo.canShowAtPaymentMethodDialog()) {
            mPayMethods = data;
        } else {
            mPayMethods = new ArrayList<>();
            PaymentMethod okCardMethod = new PaymentMethod();
            okCardMethod.senderAccountType = 28;
            okCardMethod.mOkCardPreCreditInfo = mOkCardPreCreditInfo;
            mPayMethods.add(okCardMethod);
            mPayMethods.addAll(data);
        }

        if (mAdapter != null) {
            mAdapter.setData(mPayMethods);
        }
    }

    /**
     * Unlike the other setters, this does not notify the adapter, so the new flags show on its
     * next refresh.
     */
    public void setPaymentMethodOptions(int paymentMethodOptions) {
        this.mPaymentMethodOptions = paymentMethodOptions;
        if (mAdapter != null) {
            mAdapter.visibleMethodFlags = paymentMethodOptions;
        }
    }

    public void setSelectedPayMethod(PaymentMethod payMethod) {
        mNowSelectedPayMethod = payMethod;
        queryAndUpdateSelectedPosition(payMethod);
    }

    public void setShowFooter(boolean showFooter) {
        mShowFooterAddCardItem = showFooter;
        if (mAdapter != null) {
            mAdapter.showFooter = showFooter;
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * "t5" and "r1" hide the footer. Other codes leave the footer setting as it was and never turn
     * it back on.
     */
    public void setTransType(String transType) {
        mTransType = transType;
        if ("t5".equals(mTransType) || "r1".equals(mTransType)) {
            setShowFooter(false);
        }
    }

    /**
     * onChoosePayMethodClick gets a null method when the dialog is closed, and null preview data
     * when changePayMethodPosition applies a choice directly.
     */
    public interface CallBack {
        void onChoosePayMethodClick(PaymentMethod data, PreviewPayInfoResp.DataBean dataBean);

        void onAddNewBankCardClick();

        void onAddNewBankAccountClick();

        void onAddNewBankCardOrBankAccountClick();

        void onUseUSSDClick();
    }
}
