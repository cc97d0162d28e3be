/*
 * A Function0 that returns one piece of the refer-earn home page, picked by the constructor's
 * index. Indices 0 to 12 each map to a view found with findViewById, and every other index yields
 * the assist color as an int. Because invoke returns Object, each caller must cast the result to
 * the type its index produces.
 */
package app.jara.refer;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;

import app.resources11.IdRes;
import app.theme.ColorRes2;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.rollingtextview.RollingTextView;
import com.galviza.jalrevo.custom_view.utils.CommonViewExtKt;
import com.galviza.jalrevo.jara_packet.ui.activity.ReferEarnHomePageActivity;

import kotlin.jvm.functions.Function0;

/** Lazily looks up one of the home page's views (or its assist color), chosen by index. */
public final class HomePageViewSupplier implements Function0 {
    public final int index;
    public final ReferEarnHomePageActivity activity;

    public HomePageViewSupplier(ReferEarnHomePageActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        AppCompatActivity activity = this.activity;
        switch (index) {
            case 0:
                return (TextView) activity.findViewById(IdRes.jp_cash_invite);
            case 1:
                return (RollingTextView) activity.findViewById(IdRes.jp_my_cash_value);
            case 2:
                // Indices 2 and 3 return a plain View with no cast, so callers get no narrower
                // type for jp_withdraw and statusBarView.
                return activity.findViewById(IdRes.jp_withdraw);
            case 3:
                return activity.findViewById(IdRes.statusBarView);
            case 4:
                return (ImageView) activity.findViewById(IdRes.ivSuspension);
            case 5:
                return (LinearLayout) activity.findViewById(IdRes.viewContainer);
            case 6:
                return (TextView) activity.findViewById(IdRes.jp_cash_invite_btn);
            case 7:
                return (TextView) activity.findViewById(IdRes.jach_ranking);
            case 8:
                return (ViewSwitcher) activity.findViewById(IdRes.jp_my_cash_switcher);
            case 9:
                return (TextView) activity.findViewById(IdRes.jp_cash_invite_expire);
            case 10:
                return (ImageView) activity.findViewById(IdRes.ivBg);
            case 11:
                return (ImageView) activity.findViewById(IdRes.ivAmountBg);
            case 12:
                return (PpTitleBar) activity.findViewById(IdRes.titleBar);
            // This branch covers 13 and above and all negatives. It returns a boxed color int from
            // CommonViewExtKt.colorInt instead of a view, so index 13 gives the color, not a
            // widget.
            default:
                return CommonViewExtKt.colorInt(ColorRes2.ppColorFlexiCashAssist, activity);
        }
    }
}
