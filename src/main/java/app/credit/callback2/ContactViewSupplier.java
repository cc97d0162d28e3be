/*
 * Resolves one of thirty views of the contact screen from an index chosen when the instance is
 * built. Invoke runs findViewById on the stored activity each time it is called, and the result is
 * cast to the widget type expected for that id. It works alongside ContactExtraViewSupplier, which
 * serves other views of the same activity, so both together cover the screen. Because every call
 * searches the view tree again, callers that hold the returned object avoid repeated lookups.
 */
package app.credit.callback2;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.resources7.ViewIds;

import com.galviza.jalrevo.credit.ui.activity.okcard.OcContactActivity;
import com.galviza.jalrevo.credit.view.OpenAccountRouterProgressViewV2;

import kotlin.jvm.functions.Function0;

public final class ContactViewSupplier implements Function0 {
    /**
     * Selects the view; the constructor sets it and nothing changes it afterwards.
     */
    public final int index;
    public final OcContactActivity activity;

    public ContactViewSupplier(OcContactActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Explicit cases run from 0 to 28, covering the router header, both contact pickers and
        // their manual input fields. The cast on each branch must match the widget class declared
        // in the layout for that id. If a layout changes the widget type, the cast throws
        // ClassCastException the first time that index is invoked.
        switch (index) {
            case 0: return (TextView) activity.findViewById(ViewIds.router_right_tv);
            case 1: return (EditText) activity.findViewById(ViewIds.second_contact_last_name_et);
            case 2: return (TextView) activity.findViewById(ViewIds.router_title_tv);
            case 3: return (TextView) activity.findViewById(ViewIds.second_select_error_tips_tv);
            case 4: return (TextView) activity.findViewById(ViewIds.second_contact_number_tv);
            case 5: return (TextView) activity.findViewById(ViewIds.second_contact_name_tv);
            case 6: return (LinearLayout) activity.findViewById(ViewIds.second_select_ll);
            case 7: return (TextView) activity.findViewById(ViewIds.first_category_tips_tv);
            case 8: return (RecyclerView) activity.findViewById(ViewIds.first_contact_rv);
            case 9: return (TextView) activity.findViewById(ViewIds.oc_first_category_tv);
            case 10: return (Group) activity.findViewById(ViewIds.first_manual_input_group);
            case 11: return (RecyclerView) activity.findViewById(ViewIds.second_contact_rv);
            case 12: return (TextView) activity.findViewById(ViewIds.first_error_tips_tv);
            case 13: return (TextView) activity.findViewById(ViewIds.phone_num_one_tv);
            case 14: return (ImageView) activity.findViewById(ViewIds.router_close_img);
            case 15: return (ImageView) activity.findViewById(ViewIds.clear_first_phone_img);
            case 16: return (EditText) activity.findViewById(ViewIds.first_contact_phone_et);
            case 17: return (ImageView) activity.findViewById(ViewIds.clear_first_name_img);
            case 18: return (TextView) activity.findViewById(ViewIds.first_name_tips_tv);
            case 19: return (EditText) activity.findViewById(ViewIds.first_contact_last_name_et);
            case 20: return (TextView) activity.findViewById(ViewIds.first_select_error_tips_tv);
            case 21: return (TextView) activity.findViewById(ViewIds.first_contact_number_tv);
            case 22: return (TextView) activity.findViewById(ViewIds.oc_second_category_tv);
            case 23: return (TextView) activity.findViewById(ViewIds.first_contact_name_tv);
            case 24: return (LinearLayout) activity.findViewById(ViewIds.first_select_ll);
            // Returns a custom progress view type rather than a framework widget, so the layout
            // must declare this class for router_progress_view.
            case 25: return (OpenAccountRouterProgressViewV2) activity.findViewById(ViewIds.router_progress_view);
            case 26: return (ImageView) activity.findViewById(ViewIds.router_back_img);
            case 27: return (NestedScrollView) activity.findViewById(ViewIds.contact_nsv);
            case 28: return (TextView) activity.findViewById(ViewIds.tvDeclinedMsg);
            // Any index outside 0 to 28, for example 29 or a negative value, lands here and yields
            // contact_next_bt.
            default: return (Button) activity.findViewById(ViewIds.contact_next_bt);
        }
    }
}
