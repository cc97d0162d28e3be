package app.credit;

import android.view.View;

import com.galviza.jalrevo.credit.view.FeeCalculateView;

import app.base.PermissionRequest2;

public final class FeeCalculateViewInitializer extends PermissionRequest2 {
    public final FeeCalculateView calculateView;

    public FeeCalculateViewInitializer(FeeCalculateView feeCalculateView) {
        super(feeCalculateView);
        this.calculateView = feeCalculateView;
        // Initial state: the checkbox is visible and unchecked, and the content, fee and tip views
        // are gone.
        feeCalculateView.checkBox.setVisibility(View.VISIBLE);
        feeCalculateView.contentView.setVisibility(View.GONE);
        feeCalculateView.feeView.setVisibility(View.GONE);
        feeCalculateView.tipView.setVisibility(View.GONE);
        int o = FeeCalculateView.DEFAULT_VALUE;
        feeCalculateView.checkBox.setChecked(false);
    }
}
