/*
 * Handles three clicks on the order detail screen, chosen by index. Each click may open another
 * screen and then finishes the hosting activity. Navigation goes through ARouter to the
 * /manage_money/loading_activity route with identity_type 2. The exception is index 1, which goes
 * to /main/home through EventPoster when the current tab key is "finance".
 */
package com.galviza.jalrevo.valrebex.ui.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.main.export.TabConfig;

import app.event.EventPoster;

public final class OrderDetailClickListener implements View.OnClickListener {
    /**
     * 0 and 1 have their own branches; any other value takes the default.
     */
    public final int index;
    public final OrderDetailFragment fragment;

    public OrderDetailClickListener(OrderDetailFragment orderDetailFragment, int index) {
        this.index = index;
        this.fragment = orderDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OrderDetailFragment fragment = this.fragment;
        switch (this.index) {
            case 0:
                OrderDetailFragment.Companion orderDetailFragmentFactory = OrderDetailFragment.Companion;
                // 1 equals OrderDetailType.ORDER_DETAIL; other detail types skip navigation and
                // only close the activity.
                if (fragment.getDetailType() == 1) {
                    ARouter.getInstance().build("/manage_money/loading_activity").withInt("identity_type", 2).navigation();
                }
                // A fragment not attached to an activity gets null here, so navigation still
                // happens but no activity is finished.
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            case 1:
                OrderDetailFragment.Companion orderDetailFragmentFactory2 = OrderDetailFragment.Companion;
                // TextUtils.equals treats a null tabKey as unequal to "finance", which sends it
                // down the ARouter path.
                boolean equals = TextUtils.equals(TabConfig.Companion.getInstance().tabKey, "finance");
                String str = "/manage_money/loading_activity";
                if (equals) {
                    EventPoster.navigate("/main/home");
                } else {
                    ARouter.getInstance().build(str).withInt("identity_type", 2).navigation();
                }
                Activity activity2 = fragment.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                    return;
                }
                return;
            default:
                OrderDetailFragment.Companion orderDetailFragmentFactory3 = OrderDetailFragment.Companion;
                ARouter.getInstance().build("/manage_money/loading_activity").withInt("identity_type", 2).navigation();
                Activity activity3 = fragment.getActivity();
                if (activity3 != null) {
                    activity3.finish();
                    return;
                }
                return;
        }
    }
}
