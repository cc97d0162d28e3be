/*
 * Resolves one view of the media activity per invoke() call, picking the id by the type given to
 * the constructor. Each branch calls findViewById on the held activity and casts the result to the
 * widget class expected for that id, such as the router progress view, the account number field or
 * the social contact list. Types 0 to 7 have their own ids, and every other value returns the next
 * button.
 */
package app.credit.callback2;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources7.ViewIds;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcMediaActivity;
import com.galviza.jalrevo.credit.view.OpenAccountRouterProgressViewV2;

import kotlin.jvm.functions.Function0;

public final class OcMediaViewProvider implements Function0 {
    public final int type;
    public final OcMediaActivity activity;

    public OcMediaViewProvider(OcMediaActivity ocMediaActivity, int type) {
        this.type = type;
        this.activity = ocMediaActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        OcMediaActivity activity = this.activity;
        switch (type) {
            case 0: {
                return (ImageView) activity.findViewById(ViewIds.social_contact_img);
            }
            case 1: {
                return (EditText) activity.findViewById(ViewIds.account_num_et);
            }
            case 2: {
                return (RecyclerView) activity.findViewById(ViewIds.social_contact_rv);
            }
            // The cast to the custom progress view is checked at runtime, so a layout holding a
            // different class under this id makes invoke() throw ClassCastException.
            case 3: {
                return (OpenAccountRouterProgressViewV2) activity.findViewById(ViewIds.router_progress_view);
            }
            case 4: {
                return (TextView) activity.findViewById(ViewIds.router_right_tv);
            }
            case 5: {
                return (TextView) activity.findViewById(ViewIds.router_title_tv);
            }
            case 6: {
                return (ImageView) activity.findViewById(ViewIds.router_close_img);
            }
            case 7: {
                return (ImageView) activity.findViewById(ViewIds.router_back_img);
            }
            // Types 8 and above, and negative types, all resolve the next button, so a new type
            // added without its own case silently returns this view.
            default: {
                return (Button) activity.findViewById(ViewIds.contact_next_bt);
            }
        }
    }
}
