/*
 * A Function0 that looks up one view of the refer-earn history screen by the index given at
 * construction. Each invoke call repeats findViewById and casts the result to the widget type for
 * that index; nothing is cached here.
 */
package app.jara.refer;

import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.resources11.IdRes;

import com.google.android.material.tabs.TabLayout;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.jara_packet.ui.activity.ReferEarnHistoryActivity;

import kotlin.jvm.functions.Function0;

/** Lazily looks up one of the history screen's views, chosen by index. */
public final class HistoryViewSupplier implements Function0 {
    public final int index;
    public final ReferEarnHistoryActivity activity;

    public HistoryViewSupplier(ReferEarnHistoryActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        AppCompatActivity activity = this.activity;
        switch (index) {
            case 0:
                return (RelativeLayout) activity.findViewById(IdRes.jp_rl_invite);
            case 1:
                return (ViewPager) activity.findViewById(IdRes.jp_history_viewpager);
            case 2:
                return (TabLayout) activity.findViewById(IdRes.tabLayout);
            // Any index outside 0 to 2, negative ones included, falls through to the title bar;
            // for example, index 3 and index -1 both return the PpTitleBar.
            default:
                return (PpTitleBar) activity.findViewById(IdRes.titleBar);
        }
    }
}
