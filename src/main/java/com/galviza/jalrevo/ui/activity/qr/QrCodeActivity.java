/*
 * Shows three collapsible sections, for receiving money, cashing in and paying by QR code, each
 * hosting a fragment in its own container. setupView binds the headers, arrows and containers and
 * injects position. It adds all three fragments in one transaction and opens the section that
 * position names. Header clicks call switchTab, which expands one section and collapses the rest.
 * When BaseApplication.isAO() is true, the cash-in and pay sections and the receive arrow are
 * hidden.
 */
package com.galviza.jalrevo.ui.activity.qr;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.custom_view.DrawableIds;
import com.galviza.jalrevo.ui.fragment.QrReceiveMoneyFragment;
import com.galviza.jalrevo.util.ActivityUtils;
import com.galviza.jalrevo.util.SPUtils;

import app.theme.ColorRes2;

import app.util4.AppUtils2;

import icons.jalrevo.IconResources;

import java.util.List;

import app.resources12.ViewIds;
import app.resources12.LayoutIds;

@Route(path = "/app/main_qrcode_activity")
public class QrCodeActivity extends BaseActivity implements View.OnClickListener {

    public View receiveMoneyItem, cashInItem, payQrCodeItem;
    public ImageView payQrCodeArrow, cashInArrow, receiveMoneyArrow;
    public View receiveMoneyContainer, cashInContainer, payQrCodeContainer;
    /**
     * Receive-money and cash-in use two separate instances of the same fragment class, one per
     * container.
     */
    public final QrReceiveMoneyFragment receiveMoneyFragment;
    public final QrReceiveMoneyFragment cashInFragment;
    public final QrCodePayMoneyFragment payQrCodeFragment;
    public FragmentTransaction fragmentTransaction;

    public String position;

    /**
     * Defaults to 0, the receive-money section, when position is empty or not a number.
     */
    public int selectedIndex = 0;

    public QrCodeActivity() {
        this.receiveMoneyFragment = new QrReceiveMoneyFragment();
        this.cashInFragment = new QrReceiveMoneyFragment();
        this.payQrCodeFragment = new QrCodePayMoneyFragment();
    }

    @Override
    public final int getLayoutId() {
        return LayoutIds.main_activity_qr_code;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initStatusBar() {
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorPrimary));
    }

    /**
     * The index follows the array order: 0 is receive, 1 is cash-in and 2 is pay QR. An index
     * outside 0..2 matches no slot, so all three sections collapse.
     */
    public final void switchTab(int index) {
        View[] containers = {receiveMoneyContainer, cashInContainer, payQrCodeContainer};
        View[] items = {receiveMoneyItem, cashInItem, payQrCodeItem};
        ImageView[] arrows = {receiveMoneyArrow, cashInArrow, payQrCodeArrow};
        // Only the pay section sets refreshPending true. Its authorisation area is made visible
        // while the "AUTH_PAY_QRCODE" preference is false.
        if (index == 2) {
            payQrCodeFragment.refreshPending = true;
            if (!SPUtils.getInstance().getBoolean("AUTH_PAY_QRCODE", false)) {
                payQrCodeFragment.authArea.setVisibility(View.VISIBLE);
            }
        } else {
            payQrCodeFragment.refreshPending = false;
        }
        // The selected section gets an up arrow and a top-corner background. The others get a down
        // arrow and a fully rounded background.
        for (int i = 0; i < 3; i++) {
            if (i == index) {
                containers[i].setVisibility(View.VISIBLE);
                arrows[i].setImageDrawable(AppUtils2.createIconDrawable(this, IconResources.pay_ArrowUp, null, ContextCompat.getColor(this, ColorRes2.ppColorPrimary), 16.0F));
                items[i].setBackground(getResources().getDrawable(DrawableIds.cv_shape_rect_top_corner_white_8));
            } else {
                containers[i].setVisibility(View.GONE);
                arrows[i].setImageDrawable(AppUtils2.createIconDrawable(this, IconResources.pay_Arrowdown, null, ContextCompat.getColor(this, ColorRes2.ppColorPrimary), 16.0F));
                items[i].setBackground(getResources().getDrawable(com.galviza.jalrevo.custom_view.DrawableIds.cv_shape_rect_corner_8_bg_white));
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // With more than one activity in the stack, back goes to the home screen. Otherwise the
        // default back behaviour runs.
        List<Activity> list = ActivityUtils.getActivityList();
        if (list != null && list.size() > 1) {
            goBackToHome();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.aqc_receive_money_item) {
            switchTab(0);
        } else if (id == ViewIds.aqc_cash_in_item) {
            switchTab(1);
        } else if (id == ViewIds.aqc_pay_qrcode_item) {
            switchTab(2);
        }

    }

    @Override
    public final void setupView() {
        payQrCodeArrow = (ImageView) findViewById(ViewIds.pay_qrcode_arrow_iv);
        cashInArrow = (ImageView) findViewById(ViewIds.cash_in_arrow_iv);
        receiveMoneyArrow = (ImageView) findViewById(ViewIds.receive_money_arrow_iv);
        receiveMoneyContainer = findViewById(ViewIds.receive_money_container);
        cashInContainer = findViewById(ViewIds.cash_in_container);
        payQrCodeContainer = findViewById(ViewIds.pay_qrcode_container);

        receiveMoneyItem = findViewById(ViewIds.aqc_receive_money_item);
        cashInItem = findViewById(ViewIds.aqc_cash_in_item);
        payQrCodeItem = findViewById(ViewIds.aqc_pay_qrcode_item);

        ARouter.getInstance().inject(this);
        receiveMoneyItem.setOnClickListener(this);
        cashInItem.setOnClickListener(this);
        payQrCodeItem.setOnClickListener(this);

        // Each fragment is added once. Afterwards only container visibility decides which section
        // shows.
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(ViewIds.receive_money_container, this.receiveMoneyFragment);
        fragmentTransaction.add(ViewIds.cash_in_container, this.cashInFragment);
        fragmentTransaction.add(ViewIds.pay_qrcode_container, this.payQrCodeFragment);
        fragmentTransaction.commit();

        if (!TextUtils.isEmpty(position)) {
            try {
                // For example, "2" opens the pay section and "abc" is logged and leaves 0. "5"
                // parses but matches no section, so switchTab collapses all three.
                selectedIndex = Integer.valueOf(position);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        switchTab(selectedIndex);

        // This runs after switchTab, so these hides override whichever section was expanded.
        if (BaseApplication.isAO()) {
            cashInContainer.setVisibility(View.GONE);
            payQrCodeContainer.setVisibility(View.GONE);
            cashInItem.setVisibility(View.GONE);
            payQrCodeItem.setVisibility(View.GONE);
            receiveMoneyArrow.setVisibility(View.GONE);
        }
    }

    @Override
    public final void processLogic(Bundle bundle) {
    }
}
