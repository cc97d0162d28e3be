/*
 * Maps the index fixed at construction to one view of the refer-and-earn screen and looks it up on
 * each invoke. The targets are the title bar, a web view, an image, two layouts, a recycler view
 * and several texts. Index 0 gives the title bar, and any index outside 0 to 8 gives the view
 * container.
 */
package app.credit.callback2;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources7.ViewIds;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcReferEarnActivity;

import kotlin.jvm.functions.Function0;

public final class ReferEarnViewFinder implements Function0 {
    public final int index;
    public final OcReferEarnActivity activity;

    public ReferEarnViewFinder(OcReferEarnActivity ocReferEarnActivity, int index) {
        this.index = index;
        this.activity = ocReferEarnActivity;
    }

    @Override
    public final Object invoke() {
        AppCompatActivity appCompatActivity = this.activity;
        switch (this.index) {
            default: {
                return (ConstraintLayout)appCompatActivity.findViewById(ViewIds.viewContainer);
            }
            case 8: {
                return (TextView)appCompatActivity.findViewById(ViewIds.tvWithdraw);
            }
            case 7: {
                return (TextView)appCompatActivity.findViewById(ViewIds.tvCashSchedule);
            }
            case 6: {
                return (TextView)appCompatActivity.findViewById(ViewIds.tvMoreInvite);
            }
            case 5: {
                return (RecyclerView)appCompatActivity.findViewById(ViewIds.recycler_view);
            }
            case 4: {
                return (TextView)appCompatActivity.findViewById(ViewIds.tvMore);
            }
            case 3: {
                return (RelativeLayout)appCompatActivity.findViewById(ViewIds.inviteAll);
            }
            case 2: {
                return (ImageView)appCompatActivity.findViewById(ViewIds.topBg);
            }
            case 1: {
                // The web view is returned with no setup here, so any loading must happen in the
                // caller.
                return (WebView)appCompatActivity.findViewById(ViewIds.cs_my_cash_webview);
            }
            // Index 0 breaks out of the switch and reaches the title-bar lookup after it. The
            // PpTitleBar cast requires that type, or a subclass of it, in the layout.
            case 0: 
        }
        return (PpTitleBar)appCompatActivity.findViewById(ViewIds.title_bar);
    }
}
