/*
 * Looks up one of twelve views on the contact screen, picked by an index stored at construction.
 * Each invoke call calls findViewById on the held activity, so it must run after the layout is
 * set. It covers the self phone and second contact input widgets, split from ContactViewSupplier,
 * which serves the same activity.
 */
package app.credit.callback2;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.resources7.ViewIds;

import com.galviza.jalrevo.credit.ui.activity.okcard.OcContactActivity;

import kotlin.jvm.functions.Function0;

public final class ContactExtraViewSupplier implements Function0 {
    /**
     * Fixed per instance and used only by the switch in invoke to pick the view id.
     */
    public final int index;
    public final OcContactActivity activity;

    public ContactExtraViewSupplier(OcContactActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 10 are explicit, and every other index, such as 11 or -1, returns
        // second_name_tips_tv through the default branch.
        switch (index) {
            case 0: return (TextView) activity.findViewById(ViewIds.self_error_tips_tv);
            case 1: return (ImageView) activity.findViewById(ViewIds.clear_self_phone_img);
            case 2: return (Group) activity.findViewById(ViewIds.second_manual_input_group);
            case 3: return (EditText) activity.findViewById(ViewIds.self_phone_num_et);
            case 4: return (TextView) activity.findViewById(ViewIds.self_phone_content_tips_tv);
            case 5: return (TextView) activity.findViewById(ViewIds.second_category_tips_tv);
            case 6: return (TextView) activity.findViewById(ViewIds.second_error_tips_tv);
            case 7: return (TextView) activity.findViewById(ViewIds.phone_num_two_tv);
            case 8: return (ImageView) activity.findViewById(ViewIds.clear_second_phone_img);
            case 9: return (EditText) activity.findViewById(ViewIds.second_contact_phone_et);
            case 10: return (ImageView) activity.findViewById(ViewIds.clear_second_name_img);
            default: return (TextView) activity.findViewById(ViewIds.second_name_tips_tv);
        }
    }
}
