package com.galviza.jalrevo.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.jalrevo.R;
import com.galviza.jalrevo.core.base.BaseActivity;

import org.json.JSONObject;

import app.click2.ViewClickHandler;
import app.resources12.ViewIds;
import app.resources9.ResourceIds;
import app.theme.ColorRes2;
import app.util.CommonUtils;

/**
 * Result page of a payment to a merchant (route "/main/pay_merchant_result"). The extras come from
 * the pay result router: pay_result_data (the order JSON: orderId / orderNo, amount), orderState,
 * orderDesc, mobile_channel, pay_with_ussd and the fail / pending messages. The complete, done,
 * USSD guide and share views are handled by ViewClickHandler kind 10.
 */
@Route(path = "/main/pay_merchant_result")
public class PayMerchantResultActivity extends BaseActivity {

    public boolean payWithUssd;
    public String payResultData;
    /** The payer's mobile wallet channel, for the USSD guide. */
    public String channel;
    public String orderDesc;
    /** -1 when no state was passed. */
    public int orderState = -1;
    public String failMessage;
    public String pendingMessage;
    public long pendingTime;

    public long amount;
    public String orderNo;

    public TextView resultTitleTv;
    public TextView resultDescTv;
    public TextView ussdGuideTv;

    public final ViewClickHandler clickListener = new ViewClickHandler(this, 10);

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_pay_merchant_result;
    }

    @Override
    public void setupView() {
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight));
        resultTitleTv = findViewById(ViewIds.result_tv);
        resultDescTv = findViewById(ViewIds.result_desc_tv);
        ussdGuideTv = findViewById(ViewIds.ussd_guide_tv);
        findViewById(ViewIds.actur_complete_btn).setOnClickListener(clickListener);
        findViewById(ViewIds.actur_done_tv).setOnClickListener(clickListener);
        findViewById(ViewIds.imageViewShare).setOnClickListener(clickListener);
        ussdGuideTv.setOnClickListener(clickListener);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        payWithUssd = intent.getBooleanExtra("pay_with_ussd", false);
        payResultData = intent.getStringExtra("pay_result_data");
        channel = intent.getStringExtra("mobile_channel");
        orderDesc = intent.getStringExtra("orderDesc");
        orderState = intent.getIntExtra("orderState", -1);
        failMessage = intent.getStringExtra("key_fail_message");
        pendingMessage = intent.getStringExtra("key_pending_message");
        pendingTime = intent.getLongExtra("key_pending_time", 0L);
        // Without result data there is nothing to show.
        if (TextUtils.isEmpty(payResultData) && TextUtils.isEmpty(orderDesc)) {
            finish();
            return;
        }
        if (!TextUtils.isEmpty(payResultData)) {
            try {
                JSONObject order = new JSONObject(payResultData);
                orderNo = order.optString("orderId", order.optString("orderNo"));
                amount = order.optLong("amount");
            } catch (Exception ignored) {
                // Malformed data leaves the order number and amount unset.
            }
        }
        // States as the other payment result pages group them: 1 and 7 succeeded, 0, 5, 8, 9, 10,
        // 11 and 14 are still processing, anything else failed.
        switch (orderState) {
            case 1:
            case 7:
                resultTitleTv.setText(ResourceIds.core_success_upper);
                resultDescTv.setText(!TextUtils.isEmpty(orderDesc) ? orderDesc : CommonUtils.formatCurrency(amount, true));
                break;
            case 0:
            case 5:
            case 8:
            case 9:
            case 10:
            case 11:
            case 14:
                resultTitleTv.setText(ResourceIds.core_pending_upper);
                resultDescTv.setText(pendingMessage != null ? pendingMessage : "");
                break;
            default:
                resultTitleTv.setText(ResourceIds.core_failed_upper);
                resultDescTv.setText(failMessage != null ? failMessage : "");
                break;
        }
        ussdGuideTv.setVisibility(payWithUssd ? View.VISIBLE : View.GONE);
    }
}
