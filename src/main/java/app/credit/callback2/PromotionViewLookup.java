/*
 * Returns one view of the promotion screen on each invoke, chosen by the id given at construction:
 * 0 and 1 are text views, 2 is the close image, and any other id is the background image. The view
 * is looked up again on every call.
 */
package app.credit.callback2;

import android.widget.ImageView;
import android.widget.TextView;

import app.resources7.ViewIds;

import com.galviza.jalrevo.credit.ui.activity.okcard.OcPromotionActivity;

import kotlin.jvm.functions.Function0;

public final class PromotionViewLookup implements Function0 {
    public final int id;
    public final OcPromotionActivity activity;

    public PromotionViewLookup(OcPromotionActivity ocPromotionActivity, int id) {
        this.id = id;
        this.activity = ocPromotionActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return (TextView) this.activity.findViewById(ViewIds.tv1);
            case 1:
                return (TextView) this.activity.findViewById(ViewIds.tv2);
            case 2:
                return (ImageView) this.activity.findViewById(ViewIds.iv_close);
            default:
                return (ImageView) this.activity.findViewById(ViewIds.ivBg);
        }
    }
}
