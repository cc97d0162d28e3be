/*
 * Supplies, by an integer code, one view of an InputMobileActivity or a new handler bound to it,
 * through Kotlin's Function0 so each value can be produced on first need. The constructor keeps
 * the activity and the code, and invoke switches on the code: codes 0, 1 and 3 to 15 run the
 * activity's findViewById and cast the result, code 2 constructs an InputMobileHandler, and any
 * other code returns the contact image view. Lookups search the activity's current layout, so they
 * give null if the id is absent.
 */
package app.sendmoney2;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.send_money.ui.activity.topp.InputMobileActivity;

import app.resources8.ViewIds;

import kotlin.jvm.functions.Function0;

public final class InputMobileViewFinder implements Function0 {
    // Selects which object this instance provides.
    public final int classId;
    /**
     * Owner of the layout being searched and the object handed to the handler built for code 2;
     * held strongly for the life of this instance.
     */
    public final InputMobileActivity activity;

    public InputMobileViewFinder(InputMobileActivity inputMobileActivity, int classId) {
        this.classId = classId;
        this.activity = inputMobileActivity;
    }

    /**
     * Each call does fresh work, so a caller that wants a single view or handler must keep the
     * first result.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        InputMobileActivity inputMobileActivity = this.activity;
        switch (this.classId) {
            case 0: {
                int defaultType = InputMobileActivity.DEFAULT_TYPE;
                return (ImageView) inputMobileActivity.findViewById(ViewIds.delete_bt);
            }
            case 1: {
                int defaultType = InputMobileActivity.DEFAULT_TYPE;
                return (EditText) inputMobileActivity.findViewById(ViewIds.search_et);
            }
            case 2: {
                int defaultType = InputMobileActivity.DEFAULT_TYPE;
                // Unlike every other branch this allocates, so repeated invokes with code 2
                // produce separate handler instances.
                return new InputMobileHandler(inputMobileActivity);
            }
            case 3: {
                int defaultType = InputMobileActivity.DEFAULT_TYPE;
                return (TextView) inputMobileActivity.findViewById(ViewIds.empty_view);
            }
            case 4: {
                int defaultType = InputMobileActivity.DEFAULT_TYPE;
                // Code 4 returns a plain View with no cast, so any view type under ivEmpty is
                // accepted.
                return inputMobileActivity.findViewById(ViewIds.ivEmpty);
            }
            case 5: {
                int defaultType = InputMobileActivity.DEFAULT_TYPE;
                return (RecyclerView) inputMobileActivity.findViewById(ViewIds.result_view);
            }
            case 6: {
                int defaultType = InputMobileActivity.DEFAULT_TYPE;
                return (LinearLayout) inputMobileActivity.findViewById(ViewIds.ll_searching);
            }
            case 7: {
                int defaultType = InputMobileActivity.DEFAULT_TYPE;
                return (TextView) inputMobileActivity.findViewById(ViewIds.tv_business_number);
            }
            case 8: {
                int defaultType = InputMobileActivity.DEFAULT_TYPE;
                return (TextView) inputMobileActivity.findViewById(ViewIds.tv_partner_number);
            }
            case 9: {
                int defaultType = InputMobileActivity.DEFAULT_TYPE;
                return (TextView) inputMobileActivity.findViewById(ViewIds.tv_email);
            }
            case 10: {
                int defaultType = InputMobileActivity.DEFAULT_TYPE;
                return (TextView) inputMobileActivity.findViewById(ViewIds.tv_qr_account_number);
            }
            case 11: {
                int defaultType = InputMobileActivity.DEFAULT_TYPE;
                return (TextView) inputMobileActivity.findViewById(ViewIds.tv_facebook_name);
            }
            case 12: {
                int defaultType = InputMobileActivity.DEFAULT_TYPE;
                return (TextView) inputMobileActivity.findViewById(ViewIds.directly_send_view);
            }
            case 13: {
                int defaultType = InputMobileActivity.DEFAULT_TYPE;
                return (TextView) inputMobileActivity.findViewById(ViewIds.tv_jalrevo_tag);
            }
            case 14: {
                int defaultType = InputMobileActivity.DEFAULT_TYPE;
                return (TextView) inputMobileActivity.findViewById(ViewIds.tv_mobile);
            }
            case 15: {
                int defaultType = InputMobileActivity.DEFAULT_TYPE;
                return (TextView) inputMobileActivity.findViewById(ViewIds.tv_search_tip);
            }
            // Catches every code outside 0 to 15, for example 16 or -1; the cast means
            // si_contact_tv must be an ImageView in the layout, or a ClassCastException follows.
            default: {
                int defaultType = InputMobileActivity.DEFAULT_TYPE;
                return (ImageView) inputMobileActivity.findViewById(ViewIds.si_contact_tv);
            }
        }
    }
}
