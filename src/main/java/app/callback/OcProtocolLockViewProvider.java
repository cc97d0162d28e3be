/*
 * Kotlin no-argument function returning one view of the locked protocol screen, chosen by the
 * index fixed at construction. Indices 0 to 11 map to fixed view ids, and any other value returns
 * the protocol checkbox. Each branch reads the fragment's root view at call time and returns null
 * while it is unset.
 */
package app.callback;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galviza.jalrevo.credit.ui.fragment.OcProtocolLockFragment;

import app.resources7.ViewIds;

import kotlin.jvm.functions.Function0;

public final class OcProtocolLockViewProvider implements Function0 {
    /**
     * Selects the view in invoke; 12 and every value outside 0 to 11 give the checkbox.
     */
    public final int index;
    public final OcProtocolLockFragment fragment;

    public OcProtocolLockViewProvider(OcProtocolLockFragment ocProtocolLockFragment, int index) {
        this.index = index;
        this.fragment = ocProtocolLockFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The fragment is kept for the provider's lifetime, and its rootView is read fresh on each
        // call, so a provider made before the view is inflated still works afterwards.
        OcProtocolLockFragment ocProtocolLockFragment = this.fragment;
        switch (this.index) {
            case 0:
                // The null check on rootView makes an early call return null instead of throwing.
                View view = ocProtocolLockFragment.rootView;
                if (view != null) {
                    // findViewById also returns null when the id is missing from the layout, so a
                    // null result does not say which of the two cases occurred.
                    return (TextView) view.findViewById(ViewIds.install_tips_tv);
                }
                return null;
            case 1:
                View view2 = ocProtocolLockFragment.rootView;
                if (view2 != null) {
                    // Indices 0 and 1 give the install tips text and its LinearLayout container.
                    return (LinearLayout) view2.findViewById(ViewIds.install_tips_ll);
                }
                return null;
            case 2:
                View view3 = ocProtocolLockFragment.rootView;
                if (view3 != null) {
                    return (TextView) view3.findViewById(ViewIds.install_pt_tv);
                }
                return null;
            case 3:
                View view4 = ocProtocolLockFragment.rootView;
                if (view4 != null) {
                    // The view under white_list_cl must be a ConstraintLayout or a subclass, or
                    // the cast throws ClassCastException.
                    return (ConstraintLayout) view4.findViewById(ViewIds.white_list_cl);
                }
                return null;
            case 4:
                View view5 = ocProtocolLockFragment.rootView;
                if (view5 != null) {
                    // Indices 4 to 7 all return Buttons: next, install, apply another way and
                    // install again.
                    return (Button) view5.findViewById(ViewIds.next_bt);
                }
                return null;
            case 5:
                View view6 = ocProtocolLockFragment.rootView;
                if (view6 != null) {
                    return (Button) view6.findViewById(ViewIds.install_bt);
                }
                return null;
            case 6:
                View view7 = ocProtocolLockFragment.rootView;
                if (view7 != null) {
                    return (Button) view7.findViewById(ViewIds.apply_other_way_bt);
                }
                return null;
            case 7:
                View view8 = ocProtocolLockFragment.rootView;
                if (view8 != null) {
                    return (Button) view8.findViewById(ViewIds.install_again_bt);
                }
                return null;
            case 8:
                View view9 = ocProtocolLockFragment.rootView;
                if (view9 != null) {
                    // Index 8 gives the container of the install-again button returned by index 7.
                    return (LinearLayout) view9.findViewById(ViewIds.install_again_ll);
                }
                return null;
            case 9:
                View view10 = ocProtocolLockFragment.rootView;
                if (view10 != null) {
                    return (LinearLayout) view10.findViewById(ViewIds.bottom_view);
                }
                return null;
            case 10:
                View view11 = ocProtocolLockFragment.rootView;
                if (view11 != null) {
                    // Index 10 gives the protocol text that sits beside the checkbox returned by
                    // the default branch.
                    return (TextView) view11.findViewById(ViewIds.oc_proto_tv);
                }
                return null;
            case 11:
                View view12 = ocProtocolLockFragment.rootView;
                if (view12 != null) {
                    return (TextView) view12.findViewById(ViewIds.install_no_pt_tv);
                }
                return null;
            // Reached for index 12 and for any index outside 0 to 11, negative ones included.
            default:
                View view13 = ocProtocolLockFragment.rootView;
                if (view13 != null) {
                    return (CheckBox) view13.findViewById(ViewIds.oc_proto_cb);
                }
                // A null root view gives null here as well, just as in every other branch.
                return null;
        }
    }
}
