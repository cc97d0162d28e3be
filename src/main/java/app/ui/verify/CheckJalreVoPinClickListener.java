/*
 * Handles two clicks on the PIN check screen. Mode 0 closes the screen and any other mode switches
 * to touch verification, and each sends a statistics event with the order number and transaction
 * type read from the fragment.
 */
package app.ui.verify;

import app.util.StatisticsUtil;

import android.view.View;

import com.galviza.jalrevo.core.ui.fragment.verify.BaseCheckPinFragment;
import com.galviza.jalrevo.core.ui.fragment.verify.CheckJalreVoPinFragment;
import com.galviza.jalrevo.core.ui.fragment.verify.CheckJalreVoPinWithTouchFragment;

import kotlin.Pair;

public final class CheckJalreVoPinClickListener implements View.OnClickListener {
    public final CheckJalreVoPinFragment fragment;
    public final int mode;

    public CheckJalreVoPinClickListener(CheckJalreVoPinFragment checkJalreVoPinFragment, int mode) {
        this.mode = mode;
        this.fragment = checkJalreVoPinFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseCheckPinFragment pinFragment = this.fragment;
        switch (this.mode) {
            case 0:
                {
                    pinFragment.goBack();
                    StatisticsUtil statistics = StatisticsUtil.getInstance();
                    String transType = pinFragment.transType;
                    // A null transType or orderNo becomes an empty string, so the close event
                    // always carries both keys with string values.
                    Pair pair = new Pair<>("TransType", transType == null ? "" : transType);
                    String orderNo = pinFragment.orderNo;
                    statistics.sendEvent("PPay_Pay_Check_PIN_Close",
                            kotlin.collections.MapsKt.mapOf(pair, new Pair<>("OrderNo", orderNo != null ? orderNo : "")));
                    return;
                }
            default:
                {
                    // Switch to fingerprint/touch verification
                    pinFragment.switchFragment(new CheckJalreVoPinWithTouchFragment());
                    StatisticsUtil statistics = StatisticsUtil.getInstance();
                    Pair[] pairs = new Pair[3];
                    // Unlike the close event, this one passes orderNo and transType as they are,
                    // nulls included, and adds VerifyType "3". It also goes through
                    // trackCustomEvent rather than sendEvent, with a HashMap built from the three
                    // pairs.
                    pairs[0] = new Pair<>("orderNo", pinFragment.orderNo);
                    pairs[1] = new Pair<>("transType", pinFragment.transType);
                    pairs[2] = new Pair<>("VerifyType", "3");
                    statistics.trackCustomEvent("JalreVoCashier_PIN_VerifyType", kotlin.collections.MapsKt.hashMapOf(pairs));
                    return;
                }
        }
    }
}
