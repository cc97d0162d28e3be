/*
 * Finds one of four views of a RequestMoneyResultActivity by an integer code, as a Kotlin
 * Function0 whose invoke performs the search. Code 0 gives the right result button, 1 the left
 * one, 2 the waiting text, and any other code the creation-time text.
 */
package app.sendmoney2;

import android.widget.Button;
import android.widget.TextView;

import com.galviza.jalrevo.send_money.ui.activity.topp.RequestMoneyResultActivity;

import app.resources8.ViewIds;

import kotlin.jvm.functions.Function0;

public final class RequestMoneyResultViewFinder implements Function0 {
    // Selects which view this instance looks up.
    public final int classId;
    public final RequestMoneyResultActivity activity;

    public RequestMoneyResultViewFinder(RequestMoneyResultActivity requestMoneyResultActivity, int classId) {
        this.classId = classId;
        this.activity = requestMoneyResultActivity;
    }

    /**
     * Each call searches the activity's current layout anew and yields null when the id is absent;
     * a ClassCastException occurs only if the found view is not the Button or TextView it is cast
     * to.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        RequestMoneyResultActivity requestMoneyResultActivity = this.activity;
        switch (this.classId) {
            case 0: {
                RequestMoneyResultActivity.Companion requestMoneyResultLauncher = RequestMoneyResultActivity.Companion;
                return (Button) requestMoneyResultActivity.findViewById(ViewIds.result_right_btn);
            }
            case 1: {
                RequestMoneyResultActivity.Companion requestMoneyResultLauncher = RequestMoneyResultActivity.Companion;
                return (Button) requestMoneyResultActivity.findViewById(ViewIds.result_left_btn);
            }
            case 2: {
                RequestMoneyResultActivity.Companion requestMoneyResultLauncher = RequestMoneyResultActivity.Companion;
                return (TextView) requestMoneyResultActivity.findViewById(ViewIds.tv_waiting);
            }
            // Reached for 3 and every other value outside 0 to 2.
            default: {
                RequestMoneyResultActivity.Companion requestMoneyResultLauncher = RequestMoneyResultActivity.Companion;
                return (TextView) requestMoneyResultActivity.findViewById(ViewIds.tv_create_time);
            }
        }
    }
}
