/*
 * Shows the stamp duty dialog of the repay order detail activity, using text fixed when the
 * listener is built. Both branches make the same call, so type 0 and any other type behave alike.
 */
package app.credit.callback2;

import android.view.View;

import com.galviza.jalrevo.credit.ui.activity.okcard.OcRepayOrderDetailInJalreVoActivity;

public final class OcRepayOrderDetailInJalreVoClickListener implements View.OnClickListener {
    public final int type;
    public final OcRepayOrderDetailInJalreVoActivity activity;
    public final String text;

    public OcRepayOrderDetailInJalreVoClickListener(OcRepayOrderDetailInJalreVoActivity ocRepayOrderDetailInJalreVoActivity, String str, int type) {
        this.type = type;
        this.activity = ocRepayOrderDetailInJalreVoActivity;
        this.text = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The text is passed to showStampDutyDialog unchanged, whether or not it is null.
        String str = this.text;
        OcRepayOrderDetailInJalreVoActivity activity = this.activity;
        switch (type) {
            case 0: {
                int defaultValue = OcRepayOrderDetailInJalreVoActivity.defaultValue;
                activity.showStampDutyDialog(str);
                return;
            }
            default: {
                int defaultValue = OcRepayOrderDetailInJalreVoActivity.defaultValue;
                activity.showStampDutyDialog(str);
                return;
            }
        }
    }
}
