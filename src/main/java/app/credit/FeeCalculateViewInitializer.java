package app.credit;

import com.galviza.jalrevo.credit.view.FeeCalculateView;

import app.base.PermissionRequest2;

public final class FeeCalculateViewInitializer extends PermissionRequest2 {
    public final FeeCalculateView calculateView;

    public FeeCalculateViewInitializer(FeeCalculateView feeCalculateView) {
        super(feeCalculateView);
        this.calculateView = feeCalculateView;
        // Initial state: the checkbox is visible (0) and unchecked, and the content, fee and tip
        // views are gone (8).
        feeCalculateView.checkBox.setVisibility(0);
        feeCalculateView.contentView.setVisibility(8);
        feeCalculateView.feeView.setVisibility(8);
        feeCalculateView.tipView.setVisibility(8);
        int o = FeeCalculateView.DEFAULT_VALUE;
        feeCalculateView.checkBox.setChecked(false);
    }
}
