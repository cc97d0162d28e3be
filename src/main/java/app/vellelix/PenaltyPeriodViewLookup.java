/*
 * Returns one view of CLPenaltyPeriodActivity per invoke, chosen by the type code fixed at
 * construction: 0 is the got-it Button, 1 the penalty content text, and any other value the
 * penalty title text.
 */
package app.vellelix;

import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galviza.jalrevo.credit.ui.activity.vellelix.CLPenaltyPeriodActivity;

import app.resources7.ViewIds;

import kotlin.jvm.functions.Function0;

public final class PenaltyPeriodViewLookup implements Function0 {
    public final CLPenaltyPeriodActivity activity;
    public final int type;

    public PenaltyPeriodViewLookup(CLPenaltyPeriodActivity cLPenaltyPeriodActivity, int type) {
        this.type = type;
        this.activity = cLPenaltyPeriodActivity;
    }

    @Override
    public final Object invoke() {
        // Each call searches the layout again and returns null if the id is not in the current
        // content view.
        AppCompatActivity appCompatActivity = this.activity;
        switch (this.type) {
            case 0: {
                return (Button) appCompatActivity.findViewById(ViewIds.cl_got_it_bt);
            }
            case 1: {
                return (TextView) appCompatActivity.findViewById(ViewIds.cl_penalty_content_tv);
            }
            default: {
                return (TextView) appCompatActivity.findViewById(ViewIds.cl_penalty_title_tv);
            }
        }
    }
}
