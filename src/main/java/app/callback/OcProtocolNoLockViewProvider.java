/*
 * Kotlin no-argument function returning one of two views of the unlocked protocol screen: index 0
 * gives the introduction text and every other index gives the next button. Both branches read the
 * fragment's root view at call time and return null while it is unset.
 */
package app.callback;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galviza.jalrevo.credit.ui.fragment.OcProtocolNoLockFragment;

import app.resources7.ViewIds;

import kotlin.jvm.functions.Function0;

public final class OcProtocolNoLockViewProvider implements Function0 {
    public final int index;
    public final OcProtocolNoLockFragment fragment;

    public OcProtocolNoLockViewProvider(OcProtocolNoLockFragment ocProtocolNoLockFragment, int index) {
        this.index = index;
        this.fragment = ocProtocolNoLockFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        OcProtocolNoLockFragment ocProtocolNoLockFragment = this.fragment;
        // Only 0 is matched explicitly; 1 and every other value go to the default branch.
        switch (this.index) {
            case 0:
                // Checking rootView first makes a call made before the view exists return null
                // instead of throwing.
                View view = ocProtocolNoLockFragment.rootView;
                if (view != null) {
                    return (TextView) view.findViewById(ViewIds.introduce_proto_tv);
                }
                return null;
            default:
                View view2 = ocProtocolNoLockFragment.rootView;
                if (view2 != null) {
                    return (Button) view2.findViewById(ViewIds.next_bt);
                }
                return null;
        }
    }
}
