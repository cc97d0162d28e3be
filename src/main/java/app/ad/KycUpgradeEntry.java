package app.ad;

import app.util.IntentFactory;
import app.util.StatisticsUtil;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.jalrevo.lib.ui.button.PpButton;
import com.galviza.jalrevo.custom_view.utils.CommonViewExtKt;
import com.galviza.jalrevo.util.ActivityUtils;

import java.util.HashMap;
import java.util.Map;

import app.drawee.AppUtils2;
import app.view.ViewExtensionsKt;

/**
 * Click listener for the KYC upgrade entry. It logs the current level, then opens targetRoute or
 * the default level page.
 */
public final class KycUpgradeEntry implements View.OnClickListener {
    public final ConstraintLayout container;
    public final ViewStub stub;
    public PpButton upgradeButton;
    public LottieAnimationView animationView;
    public TextView levelView;
    public View anchorView;
    public String targetRoute;
    public String currentLevel;

    public KycUpgradeEntry(ViewStub stub, ConstraintLayout container) {
        this.stub = stub;
        this.container = container;
    }

    public final void applyVisibility(boolean visible) {
        // The container margin is 37 dp while the entry shows and 0 while it is hidden.
        int margin = visible ? CommonViewExtKt.getDp(37) : 0;
        ViewExtensionsKt.setMargins(container, Integer.valueOf(margin), null, null, null);
        View anchorView = this.anchorView;
        if (anchorView != null) {
            ViewExtensionsKt.setVisibleOrGone(anchorView, visible);
        }
    }

    @Override
    public final void onClick(View view) {
        Map map = new HashMap();
        String level = this.currentLevel;
        // currentLevel is left out of the event when null.
        if (level != null) {
            map.put("currentLevel", level);
        }
        StatisticsUtil.getInstance().trackClickWithDetails("Me_KYCUpgrade_Click", map);
        // A null or empty route falls back to the default level page.
        if (TextUtils.isEmpty(this.targetRoute)) {
            AppUtils2.jumpToPath("/account/jalrevoLevel");
            return;
        }
        View anchor = this.anchorView;
        // The context comes from anchorView and is null when that view is unset.
        Context context = anchor != null ? anchor.getContext() : null;
        ActivityUtils.startActivity(IntentFactory.buildIntent(context, this.targetRoute));
    }
}
