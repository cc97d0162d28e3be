package com.galviza.jalrevo.ui.activity.autodecuct;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.util.ImageLoader;
import com.galviza.jalrevo.main.export.bean.req.AutoDeductListReq;
import com.galviza.jalrevo.main.export.bean.rsp.AutoDeductListRsp;
import com.galviza.jalrevo.util.ScreenUtils;

import app.resources12.StringResources;
import app.theme.ColorRes2;
import app.util.CommonUtils;

/**
 * One auto-deduct agreement ("extra_data", a row of the auto-deduct list): the merchant, what it
 * deducts for, whether it is active or ended and since when. An active agreement tells the member
 * to ask the merchant to disable it. Without an agreement the page closes.
 */
@Route(path = "/main/auto_deduct_detail")
public class AutoDeductDetailActivity extends BaseActivity {

    public AutoDeductListRsp.DataBean.ListBean agreement;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void setupView() {
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight));
        showCustomHomeAsUp(false, false, true);
        setTitle(StringResources.main_auto_deduct_details);
        agreement = getIntent().getParcelableExtra("extra_data");
    }

    @Override
    public void initData() {
    }

    @Override
    public void processLogic(@Nullable Bundle savedInstanceState) {
        if (agreement == null) {
            finish();
            return;
        }
        int padding = ScreenUtils.dip2px(16);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setPadding(padding, padding, padding, padding);

        ImageView logo = new ImageView(this);
        int size = ScreenUtils.dip2px(56);
        content.addView(logo, new LinearLayout.LayoutParams(size, size));
        ImageLoader.loadImage(logo, agreement.merchantLogo);

        TextView name = new TextView(this);
        name.setTextSize(18);
        name.setGravity(Gravity.CENTER);
        name.setText(agreement.merchantName);
        content.addView(name);

        boolean ended = AutoDeductListReq.ORDER_TYPE_UNSIGN.equals(agreement.orderType);
        addRow(content, getString(StringResources.main_auto_deduct_agreement), agreement.serviceName);
        addRow(content, getString(StringResources.main_auto_deduct),
                getString(ended ? StringResources.main_auto_deduct_expired : StringResources.main_auto_deduct_active));
        long time = ended && agreement.unsignTime > 0 ? agreement.unsignTime : agreement.signTime;
        if (time > 0) {
            addRow(content, null, CommonUtils.formatDateTime(time));
        }
        if (!ended) {
            TextView tips = new TextView(this);
            tips.setPadding(0, padding, 0, 0);
            tips.setText(StringResources.main_msg_contact_merchant_to_disable_auto_deduct);
            content.addView(tips);
        }
        setContentView(content);
    }

    /** A "label: value" line; an empty value leaves the line out. */
    private void addRow(LinearLayout content, String label, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        TextView row = new TextView(this);
        row.setPadding(0, ScreenUtils.dip2px(8), 0, 0);
        row.setText(TextUtils.isEmpty(label) ? value : label + ": " + value);
        content.addView(row);
    }
}
