/*
 * Supplies views and one intent value from an AddMoneyHomeActivity as a Kotlin no-argument
 * function; the index given at construction decides which lookup each invoke runs. Nothing is
 * cached here, so every call searches the view tree again.
 */
package app.view.binding;

import android.content.Intent;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeView;
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeTextView;
import com.galviza.adsdk.widgets.banner.BannerAdView;
import com.galviza.jalrevo.cash_in.ui.activity.instruction.AddMoneyHomeActivity;

import app.resources4.ViewIdRes;

import kotlin.jvm.functions.Function0;

// Lazy view lookup for the activity; the index picks what is returned.
public final class AddMoneyHomeViewFinder implements Function0 {
    public final int index;
    public final AddMoneyHomeActivity activity;

    public AddMoneyHomeViewFinder(AddMoneyHomeActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        AddMoneyHomeActivity activity = this.activity;
        int defaultInt;
        // Indexes 0 to 7 each have their own lookup; 8 and every other value return the
        // llSourceView layout.
        switch (this.index) {
            case 0:
                defaultInt = AddMoneyHomeActivity.DEFAULT_INT;
                // findViewById returns null when the id is not in the current layout, and the cast
                // throws ClassCastException when the view there has a different type.
                return (AppCompatImageView) activity.findViewById(ViewIdRes.ivLogo);
            case 1:
                defaultInt = AddMoneyHomeActivity.DEFAULT_INT;
                return (TextView) activity.findViewById(ViewIdRes.tvContent);
            case 2:
                defaultInt = AddMoneyHomeActivity.DEFAULT_INT;
                return (BannerAdView) activity.findViewById(ViewIdRes.adView);
            case 3:
                defaultInt = AddMoneyHomeActivity.DEFAULT_INT;
                Intent intent = activity.getIntent();
                // Not a view: the scene string extra, or null when the activity has no intent or
                // the extra is absent.
                return intent != null ? intent.getStringExtra("scene") : null;
            case 4:
                defaultInt = AddMoneyHomeActivity.DEFAULT_INT;
                return (RecyclerView) activity.findViewById(ViewIdRes.rv_jalrevo_funding);
            case 5:
                defaultInt = AddMoneyHomeActivity.DEFAULT_INT;
                // The stub is returned as found; this code does not inflate it.
                return (ViewStub) activity.findViewById(ViewIdRes.vs_cashbox_trial_cash);
            case 6:
                defaultInt = AddMoneyHomeActivity.DEFAULT_INT;
                return (MarqueeView) activity.findViewById(ViewIdRes.viewMarquee);
            case 7:
                defaultInt = AddMoneyHomeActivity.DEFAULT_INT;
                return (PpTitleBar) activity.findViewById(ViewIdRes.titleBar);
            default:
                defaultInt = AddMoneyHomeActivity.DEFAULT_INT;
                return (LinearLayout) activity.findViewById(ViewIdRes.llSourceView);
        }
    }
}
