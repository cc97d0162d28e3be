/*
 * LinearSmoothScroller for banner pages whose deceleration time comes from ScrollDurationManger
 * instead of from the distance to scroll.
 */
package banner;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.galviza.adsdk.widgets.banner.bannerview.provider.ScrollDurationManger;

public final class BannerSmoothScroller extends LinearSmoothScroller {

    public final ScrollDurationManger manager;

    public BannerSmoothScroller(ScrollDurationManger manage, Context context) {
        super(context);
        this.manager = manage;
    }

    @Override
    public final int calculateTimeForDeceleration(int i) {
        // Every distance gets the same duration from the manager.
        return ScrollDurationManger.getScrollDuration(manager);

    }
}
