/*
 * Displays the detail of a refund order identified by orderNo and picks the backend query from the
 * extraData type code. setupView injects orderNo and extraData from the intent and binds the
 * views. initData then falls back to URL query parameters for empty values and wires the download
 * icon, and processLogic starts loadRefundDetail. The generic refund response is drawn by
 * setRefundResp2View, while three other codes go to dedicated observers. onResume shows or hides
 * the apply-for-balance views based on the current user, and onComplete opens the receipt share
 * page with a produced file.
 */
package com.galviza.jalrevo.ui.activity.detail;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.mikepenz.iconics.IconicsDrawable;
import com.galviza.jalrevo.core.base.BaseImmersionActivity;
import com.galviza.jalrevo.core.bean.CommonBeanResult;
import com.galviza.jalrevo.core.callback.CompleteCallback;
import com.galviza.jalrevo.core.db.entity.User;
import com.galviza.jalrevo.core.ui.widget.BillDetailProcessDataWedgit;
import com.galviza.jalrevo.custom_view.ColorRes;
import com.galviza.jalrevo.custom_view.DrawableRes;
import com.galviza.jalrevo.custom_view.model.ModelBillDetailTextItem;
import com.galviza.jalrevo.custom_view.model.ModelBillDetailTextItem1;
import com.galviza.jalrevo.custom_view.model.ModelBillDetailTitle;
import com.galviza.jalrevo.custom_view.model.ModelCopyableText;
import com.galviza.jalrevo.custom_view.model.ModelTitleContentImg;
import com.galviza.jalrevo.main.export.bean.req.QueryRefundBillDetailReq;
import com.galviza.jalrevo.main.export.bean.rsp.QueryRefundBillDetailRsp;
import com.galviza.jalrevo.util.ToastUtils;

import refundobservers.ChargeBackDetailObserver;
import refundobservers.Refund2DetailObserver;

import viewutil.ViewUtils;
import common.AmountFormatter;
import com.galviza.jalrevo.core.util.DateUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.dialog3.Builder;

import java.io.File;

import app.bridge.NetworkClients;

import app.api.MainApiHolder;

import balancelisteners.ContactUsClickListener2;
import balancelisteners.InfoClickListener;

import app.resources9.ResourceIds;

import mainres.AppStrings;
import app.resources11.IdRes;
import mainres.LayoutRes2;

import dialoglisteners.ActivityDialogListener;

import titlelisteners.FragmentClickListener;

import se.ApiCallback;

import app.util4.AppUtils2;

import icons.jalrevo.IconResources;

import orderlisteners.ReferenceNumberClickListener;

public class RefundStatementDetailActivityBackup extends BaseImmersionActivity implements CompleteCallback<File> {

    public static final int DEFAULT_ZERO = 0;

    /**
     * Filled from the "orderNo" intent extra by the injection in setupView, or from the query
     * parameter in initData when still empty.
     */
    @Autowired(name = "orderNo")
    public String orderNo;
    /**
     * Type code compared against literal values; it selects both the request sent in
     * loadRefundDetail and the title text.
     */
    @Autowired(name = "extra_data")
    public String extraData;

    public ModelBillDetailTitle titleInfo;
    public ModelBillDetailTextItem amountItem;
    public TextView originReferenceNumberTv;
    public ModelCopyableText referenceNumberItem;
    public TextView transactionTimeTv;
    public TextView orderDateTv;
    public BillDetailProcessDataWedgit processDataWidget;
    public ModelTitleContentImg paymentTypeItem;
    public ModelTitleContentImg receiveMethodItem;
    public LinearLayout originReferenceNumberLayout;
    public TextView naraboxHintTv;
    public ModelBillDetailTextItem1 pointRefundItem;
    public TextView infoTv;
    public View infoContainer;
    public ImageView infoImage;
    public View svaView;
    public TextView applyBalanceTv;

    @Override
    public int getLayoutId() {
        return LayoutRes2.main_activity_refund_bill_detail_back_up;
    }


    @Override
    public void initData() {
        // TextUtils.isEmpty treats null and "" alike, so a value missing from the intent extras is
        // looked up in the launch URL's query parameters instead.
        if (TextUtils.isEmpty(orderNo)) {
            orderNo = getQueryParameter("orderNo");
        }

        if (TextUtils.isEmpty(extraData)) {
            extraData = getQueryParameter("extra_data");
        }

        // Dereferences titleInfo, which setupView assigns, so setupView must have run before this.
        titleInfo.downloadIcon.setOnClickListener(new FragmentClickListener(this, 2));
    }


    public void loadRefundDetail() {
        // Codes "50", "53" and "f7" go to dedicated endpoints with their own observers, and each
        // branch returns so the generic request below is not also sent. Any other value, null
        // included, takes the generic path.
        if ("50".equals(extraData)) {
            showLoadingDialog(true);
            NetworkClients.payApiService.getRefund2Detail(orderNo)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Refund2DetailObserver(this));
            return;
        } else if ("53".equals(extraData) || "f7".equals(extraData)) {
            showLoadingDialog(true);
            MainApiHolder.service.queryChargeBackOrderDetail(orderNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ChargeBackDetailObserver(this));
            return ;
        }
        QueryRefundBillDetailReq req = new QueryRefundBillDetailReq();
        req.setOrderNo(orderNo);
        // Requires a current user; if getUser() returned null this line would throw before any
        // request starts.
        req.setMemberId(BaseApplication.getInstance().getUser().getMemberId());
        showLoadingDialog(true);
        MainApiHolder.service.getRefundDetail(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        CommonBeanResult result = (CommonBeanResult) o;
                        showLoadingDialog(false);
                        // Only the success flag is checked; result.data is cast to the refund
                        // response, and a null payload is then ignored by setRefundResp2View.
                        if (result.isSuccess()) {
                            setRefundResp2View((QueryRefundBillDetailRsp) result.data);
                        } else {
                            showErrorDialog(RefundStatementDetailActivityBackup.this, result.getRespMsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A network failure shows a toast, unlike a server-side error, which opens
                        // the retry dialog.
                        ToastUtils.showLong(msg);
                        showLoadingDialog(false);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }
                });
    }

    public void setRefundResp2View(QueryRefundBillDetailRsp data) {
        // Skips binding when the activity is no longer valid or the payload is null, so a response
        // that arrives after the screen closes touches no views.
        if(!ViewUtils.isActivityValid(this) || null == data ) return;

        originReferenceNumberTv.setText(data.getPreOrderNo());
        originReferenceNumberTv.setOnClickListener(new ReferenceNumberClickListener(data, 11));
        referenceNumberItem.setMessage(data.getOrderNo());
        orderDateTv.setText(getString(ResourceIds.core_post_date, DateUtils.formatDate(data.getCreateTime())));
        transactionTimeTv.setText(getString(ResourceIds.core_transaction_date, DateUtils.formatDate(data.getComplateTime())));
        receiveMethodItem.setContent(data.getRecieveMethod());
        receiveMethodItem.imageIv.setVisibility(View.GONE);
        amountItem.contentText.setText(AmountFormatter.formatAmount(data.getAmount()));
        // A null or empty payment type shows just the refund label; otherwise the type comes
        // first, then a space, then the refund label.
        if (TextUtils.isEmpty(data.getPaymentType())) {
            paymentTypeItem.contentTv.setText(ResourceIds.core_refund);
        } else {
            paymentTypeItem.contentTv.setText(data.getPaymentType() + " " + getString(ResourceIds.core_refund));
        }
        // The headline uses the plain amount format with a leading "+", while the amount row above
        // uses formatAmount.
        titleInfo.tradeAmountText.setText("+" + AmountFormatter.formatPlainAmount(data.getAmount()));//设置金额
        titleInfo.tradeStateText.setText(data.getStatusDesc());
        titleInfo.downloadIcon.setVisibility(View.VISIBLE);

        processDataWidget.bindDetail(data.getOrderStatusInfo());
    }

    @Override
    public void setupView() {
        // Injection runs first so extraData already holds the intent value when the title is
        // chosen below.
        ARouter.getInstance().inject(this);

        amountItem = findViewById(IdRes.arbd_amount);
        originReferenceNumberTv = findViewById(IdRes.arbd_origin_reference_number_tv);
        referenceNumberItem = findViewById(IdRes.arbd_reference_number_tv);
        transactionTimeTv = findViewById(IdRes.arbd_transaction_time_tv);
        orderDateTv = findViewById(IdRes.arbd_order_date_tv);
        paymentTypeItem = findViewById(IdRes.arbd_payment_type);
        receiveMethodItem = findViewById(IdRes.arbd_receive_method);
        originReferenceNumberLayout = findViewById(IdRes.arbd_origin_reference_number_item);
        naraboxHintTv = findViewById(IdRes.arbd_nairabox_hint_text_tv);
        pointRefundItem = findViewById(IdRes.arbd_point_refund);
        infoTv = findViewById(IdRes.tvInfo);
        infoContainer = findViewById(IdRes.infoContainer);
        processDataWidget = findViewById(IdRes.atu_bill_process);
        processDataWidget.setMaxList1Size(2);

        titleInfo = findViewById(IdRes.arbd_title_info_area);
        // Uses extraData only as injected from the intent; "53" picks the "to" title and every
        // other value the "from" title.
        if ("53".equals(extraData)) {
            titleInfo.titleText.setText(AppStrings.main_to_jalrevo);
        } else {
            titleInfo.titleText.setText(AppStrings.main_from_jalrevo);
        }

        titleInfo.icon.setImageResource(DrawableRes.cv_jalrevo_icon_circle_purple);
        // Net effect: the share icon ends hidden, with the white 24-size share drawable already
        // set on it.
        titleInfo.shareIcon.setVisibility(View.VISIBLE);
        IconicsDrawable shareDrawable = AppUtils2.createIconDrawable(this, IconResources.pay_Share, null, ContextCompat.getColor(this, ColorRes.md_white_1000), 24f);
        titleInfo.shareIcon.setImageDrawable(shareDrawable);
        titleInfo.shareIcon.setVisibility(View.GONE);

        amountItem.titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        amountItem.titleText.setTextColor(getResources().getColor(ColorRes.text_color_black1));
        amountItem.contentText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        amountItem.contentText.setTextColor(getResources().getColor(ColorRes.text_color_black1));

        infoImage = findViewById(IdRes.imageViewInfo);
        svaView = findViewById(IdRes.viewSva);
        applyBalanceTv = findViewById(IdRes.textViewApplyBalance);
        infoImage.setOnClickListener(InfoClickListener.SHOW_INFO);
        applyBalanceTv.setOnClickListener(ContactUsClickListener2.APPLY_BALANCE);
    }



    /**
     * Static, taking the activity explicitly; it shows the server message with a single try-again
     * button whose action lives in ActivityDialogListener.
     */
    public static void showErrorDialog(RefundStatementDetailActivityBackup activity, String message) {
        Builder builder = new Builder(activity);
        builder.setTitle(ResourceIds.core_title_error_info);
        builder.message = message;
        builder.setPositiveButton(ResourceIds.core_try_again, new ActivityDialogListener(activity, 4));
        builder.show();
    }

    @Override
    public void onComplete(File[] files) {
        // Restores the download icon only if the title views have been bound.
        if (titleInfo != null) {
            titleInfo.downloadIcon.setVisibility(View.VISIBLE);
        }
        // Only the first file is shared; files must hold at least one element or indexing throws.
        ARouter.getInstance().build("/coreImpl/receipt_share_page")
                .withSerializable("extra_data", files[0])
                .navigation();
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the balance views follow user changes made while another screen
        // was on top; it relies on svaView and applyBalanceTv bound in setupView.
        super.onResume();
        User user = BaseApplication.getInstance().getUser();
        // A missing user counts as not applying, so both views are hidden.
        boolean apply = user != null && user.shouldApplyForBalance();
        if (apply) {
            svaView.setVisibility(View.VISIBLE);
            applyBalanceTv.setVisibility(View.VISIBLE);
        } else {
            svaView.setVisibility(View.GONE);
            applyBalanceTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void processLogic(@Nullable Bundle savedInstanceState) {
        loadRefundDetail();
    }
}
