/*
 * Returns, on each invoke, one view of the all-verify screen picked by the index fixed at
 * construction: the close image, the back image or one of three text views. The result comes
 * straight from findViewById, so it is null if the layout lacks that id, and the cast throws if
 * the view there has another type.
 */
package app.credit.callback2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.resources7.ViewIds;

import com.galviza.jalrevo.credit.ui.activity.okcard.OcALLVerifyActivity;

import kotlin.jvm.functions.Function0;

public final class AllVerifyViewFinder implements Function0 {
    public final int index;
    public final OcALLVerifyActivity activity;

    public AllVerifyViewFinder(OcALLVerifyActivity ocALLVerifyActivity, int index) {
        this.index = index;
        this.activity = ocALLVerifyActivity;
    }

    @Override
    public final Object invoke() {
        AppCompatActivity appCompatActivity = this.activity;
        switch (this.index) {
            default: {
                return (TextView)appCompatActivity.findViewById(ViewIds.oc_bank_card_tv);
            }
            case 3: {
                return (TextView)appCompatActivity.findViewById(ViewIds.oc_bank_account_tv);
            }
            case 2: {
                return (TextView)appCompatActivity.findViewById(ViewIds.oc_bvn_tv);
            }
            case 1: {
                return (ImageView)appCompatActivity.findViewById(ViewIds.router_back_img);
            }
            // Index 0 falls out of the switch to the close-image lookup, and any unlisted index
            // gets the bank card text.
            case 0: 
        }
        return (ImageView)appCompatActivity.findViewById(ViewIds.router_close_img);
    }
}
