/*
 * Finds one view of a PersonalHomePageActivity selected by an integer code, wrapped as a Kotlin
 * Function0 so the search runs only when invoke is called. Codes 0 to 7 each map to one id and all
 * other codes fall to the head image; every result except the one for code 6 is cast to TextView,
 * LinearLayout or ImageView.
 */
package app.sendmoney2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galviza.jalrevo.send_money.ui.activity.topp.PersonalHomePageActivity;

import app.resources8.ViewIds;

import kotlin.jvm.functions.Function0;

public final class PersonalHomeViewFinder implements Function0 {
    // Selects which view this instance looks up.
    public final int classId;
    public final PersonalHomePageActivity activity;

    public PersonalHomeViewFinder(PersonalHomePageActivity personalHomePageActivity, int classId) {
        this.classId = classId;
        this.activity = personalHomePageActivity;
    }

    /**
     * Repeats the search on each call and returns null when the id is not in the activity's
     * current layout; a cast fails only if the found view is of another type.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PersonalHomePageActivity personalHomePageActivity = this.activity;
        switch (this.classId) {
            case 0: {
                int zeroValue = PersonalHomePageActivity.ZERO_VALUE;
                return (TextView) personalHomePageActivity.findViewById(ViewIds.tvRequest);
            }
            case 1: {
                int zeroValue = PersonalHomePageActivity.ZERO_VALUE;
                return (TextView) personalHomePageActivity.findViewById(ViewIds.tvSend);
            }
            case 2: {
                int zeroValue = PersonalHomePageActivity.ZERO_VALUE;
                return (LinearLayout) personalHomePageActivity.findViewById(ViewIds.llMoneyAction);
            }
            case 3: {
                int zeroValue = PersonalHomePageActivity.ZERO_VALUE;
                return (TextView) personalHomePageActivity.findViewById(ViewIds.tvMobile);
            }
            case 4: {
                int zeroValue = PersonalHomePageActivity.ZERO_VALUE;
                return (TextView) personalHomePageActivity.findViewById(ViewIds.tvTag);
            }
            case 5: {
                int zeroValue = PersonalHomePageActivity.ZERO_VALUE;
                return (LinearLayout) personalHomePageActivity.findViewById(ViewIds.ll_tag);
            }
            case 6: {
                int zeroValue = PersonalHomePageActivity.ZERO_VALUE;
                // Code 6 returns an uncast View, so the divider may be any view type.
                return personalHomePageActivity.findViewById(ViewIds.v_divider_verify);
            }
            case 7: {
                int zeroValue = PersonalHomePageActivity.ZERO_VALUE;
                return (TextView) personalHomePageActivity.findViewById(ViewIds.tvName);
            }
            // Covers code 8 and every code outside 0 to 7, negative ones included.
            default: {
                int zeroValue = PersonalHomePageActivity.ZERO_VALUE;
                return (ImageView) personalHomePageActivity.findViewById(ViewIds.ivHead);
            }
        }
    }
}
