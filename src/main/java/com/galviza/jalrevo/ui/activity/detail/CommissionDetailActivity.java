/*
 * Shows the details of one commission order identified by orderNo. setupView first lets ARouter
 * fill orderNo from the intent extras, then looks up the detail views and wires the origin-order
 * text to DispatchClickListener. processLogic then requests the order from the main API service,
 * so it depends on setupView having run before it. The request runs on the IO scheduler, and its
 * result is delivered on the main thread to a CallbackObserver built with this activity.
 * showErrorDialog builds the error dialog, with a try-again button bound to ViewClickHandler.
 */
package com.galviza.jalrevo.ui.activity.detail;

import app.account.ui.DispatchClickListener;

import app.api.MainApiHolder;

import app.callback3.CallbackObserver;

import app.click2.ViewClickHandler;

import app.dialog3.DialogBuilder;

import app.resources12.LayoutIds;
import app.resources12.ViewIds;

import app.resources9.ResourceIds;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.core.base.BaseImmersionActivity;
import com.galviza.jalrevo.custom_view.model.ModelBillDetailTextItem1;
import com.galviza.jalrevo.custom_view.model.ModelBillDetailTitle;
import com.galviza.jalrevo.custom_view.model.ModelCopyableText;
import com.galviza.jalrevo.custom_view.model.ModelTitleContentImg;
import com.galviza.jalrevo.main.export.business.IApiMainService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(name = "佣金订单详情页/Commission Order Detail", path = "/main/commission_order_detail")
public class CommissionDetailActivity extends BaseImmersionActivity {

    /**
     * Constant 0, assigned in the static initializer rather than inline.
     */
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Order number read from the "orderId" intent extra; it stays null when the extra is missing,
     * and then no request is made.
     */
    public String orderNo;
    public TextView transactionDateView;
    public TextView postDateView;
    public ModelCopyableText refNoView;
    public ModelTitleContentImg locationItem;
    public ModelTitleContentImg billTypeItem;
    public ModelBillDetailTextItem1 totalItem;
    public ModelBillDetailTextItem1 pointsItem;
    public ModelBillDetailTextItem1 cashItem;
    public ModelBillDetailTextItem1 amountItem;
    public ModelBillDetailTitle titleView;
    public String secondaryText;
    public String tertiaryText;

    @Override
    public final int getLayoutId() {
        return LayoutIds.main_activity_commission_detail;
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void processLogic(Bundle savedInstanceState) {
        queryOrderDetail(orderNo);
    }

    @Override
    public final void setupView() {
        // Injection has to happen before processLogic reads orderNo.
        ARouter.getInstance().inject(this);

        transactionDateView = findViewById(ViewIds.textViewTransactionDate);
        postDateView = findViewById(ViewIds.textViewPostDate);
        refNoView = findViewById(ViewIds.textViewRefNo);
        locationItem = findViewById(ViewIds.itemLocation);
        billTypeItem = findViewById(ViewIds.itemBillType);
        totalItem = findViewById(ViewIds.itemTotal);
        pointsItem = findViewById(ViewIds.itemPoints);
        cashItem = findViewById(ViewIds.itemCash);
        amountItem = findViewById(ViewIds.itemAmount);
        titleView = findViewById(ViewIds.detailTitle);


        View textView = findViewById(ViewIds.textViewOriginOrder);
        textView.setOnClickListener(new DispatchClickListener(this, 16));
    }

    public final void queryOrderDetail(String orderNo) {
        // A null or empty order number ends here, without showing the loading dialog or calling
        // the API.
        if(TextUtils.isEmpty(orderNo)){
            return;
        }
        // This method does not close the loading dialog; that is left to the code that handles the
        // response.
        showLoadingDialog(true);
        (MainApiHolder.INSTANCE.apiService)
                .queryCommissionOrderDetail(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackObserver(this, 2));
    }

    /**
     * Static, so a caller needs only the activity and a message to raise it. The message is
     * assigned to the builder's field directly instead of through a setter, and only a try-again
     * button is added.
     */
    public static void showErrorDialog(final CommissionDetailActivity context, String string) {
        DialogBuilder builder = new DialogBuilder(context);
        builder.setTitle(ResourceIds.core_title_error_info);
        builder.message = string;
        builder.setPositiveButton(ResourceIds.core_try_again, new ViewClickHandler(context, 14));
        builder.show();
    }
}
