/*
 * Lazily finds one view of the lite apply screen per instance. The int given at construction picks
 * which view invoke looks up on the activity, so this one Function0 class serves as the
 * initializer for ten different view references. Each call runs findViewById again and returns the
 * result cast to that view's type, so a caller that wants a single lookup must keep the returned
 * object itself.
 */
package app.credit.callback2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;

import app.resources7.ViewIds;

import com.galviza.jalrevo.credit.ui.activity.okcard.OcApplyLiteActivity;

import kotlin.jvm.functions.Function0;

public final class ApplyLiteViewLookup implements Function0 {
    /**
     * Picks the view. Values 0 through 8 map to fixed ids, and any other value, negative or above
     * 8, falls through to the discount payment amount text.
     */
    public final int index;
    public final OcApplyLiteActivity activity;

    public ApplyLiteViewLookup(OcApplyLiteActivity ocApplyLiteActivity, int index) {
        this.index = index;
        this.activity = ocApplyLiteActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AppCompatActivity activity = this.activity;
        // The return type is Object to satisfy Function0, so callers cast it back. A layout that
        // puts a view of another class at one of these ids makes the cast here throw
        // ClassCastException.
        switch (this.index) {
            case 0: {
                return (TextView) activity.findViewById(ViewIds.increase_amount_tv);
            }
            case 1: {
                return (TextView) activity.findViewById(ViewIds.tvAmount);
            }
            case 2: {
                return (ImageView) activity.findViewById(ViewIds.ivClose);
            }
            case 3: {
                return (ImageView) activity.findViewById(ViewIds.ivBack);
            }
            case 4: {
                return (CardView) activity.findViewById(ViewIds.loadingView);
            }
            case 5: {
                return (TextView) activity.findViewById(ViewIds.discount_amount_tv);
            }
            case 6: {
                return (TextView) activity.findViewById(ViewIds.tvApply);
            }
            case 7: {
                return (TextView) activity.findViewById(ViewIds.tvAgreement);
            }
            case 8: {
                return (AppCompatCheckBox) activity.findViewById(ViewIds.checkboxAgreement);
            }
            default: {
                return (TextView) activity.findViewById(ViewIds.discount_payment_amount_tv);
            }
        }
    }

}
