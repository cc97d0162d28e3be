/*
 * A Function0 that fetches one view of the refer-earn rank screen by the index fixed at
 * construction. It runs findViewById on the activity at each invoke and casts to the widget type
 * for that index. Callers receive Object and must cast it back.
 */
package app.jara.refer;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.resources11.IdRes;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.jara_packet.ui.activity.ReferEarnRankActivity;
import com.galviza.jalrevo.jara_packet.ui.model.comments.ReferEarnCommentsView;

import kotlin.jvm.functions.Function0;

/** Lazily looks up one of the rank screen's views, chosen by index. */
public final class RankViewSupplier implements Function0 {
    public final int index;
    public final ReferEarnRankActivity activity;

    public RankViewSupplier(ReferEarnRankActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        AppCompatActivity activity = this.activity;
        switch (index) {
            case 0:
                // findViewById returns null when no view carries the id, and the cast passes that
                // null through.
                return (PpTitleBar) activity.findViewById(IdRes.titleBar);
            case 1:
                return (RelativeLayout) activity.findViewById(IdRes.rlInvite);
            case 2:
                return (RecyclerView) activity.findViewById(IdRes.recycler_view);
            case 3:
                return (TextView) activity.findViewById(IdRes.tvMoney);
            case 4:
                return (TextView) activity.findViewById(IdRes.tvDesc);
            case 5:
                return (TextView) activity.findViewById(IdRes.tvTitle);
            case 6:
                return (ImageView) activity.findViewById(IdRes.ivAvatar);
            // Every index not matched above, such as 7, 12 or -1, returns the
            // ReferEarnCommentsView, so an out-of-range index silently yields this view.
            default:
                return (ReferEarnCommentsView) activity.findViewById(IdRes.commentsView);
        }
    }
}
