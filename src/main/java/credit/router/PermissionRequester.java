/*
 * Wraps a fragment and a list of permission names in a no-argument Kotlin function. Calling the
 * function asks the platform for those permissions with request code 1001, and the answer comes
 * back through the fragment's permission-result callback with that code. The list is converted
 * when invoke runs, not when the object is built. Changes made to the list before that call are
 * therefore included.
 */
package credit.router;

import androidx.fragment.app.Fragment;

import com.galviza.jalrevo.core.base.BaseFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * invoke returns Unit.INSTANCE in every case, so the caller receives no result. The outcome
 * arrives only through the fragment's callback.
 */
public final class PermissionRequester implements Function0 {
    public final int variant;
    public final BaseFragment fragment;
    public final ArrayList permissions;

    public PermissionRequester(BaseFragment baseFragment, ArrayList arrayList, int variant) {
        this.variant = variant;
        this.fragment = baseFragment;
        this.permissions = arrayList;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every value of variant, including the default branch, runs the same steps. The stored
        // number does not change what gets requested.
        switch (this.variant) {
            case 0:
                Fragment fragment = this.fragment;
                // If the fragment has no activity, no request is made and Unit is still returned.
                // A null fragment makes this call throw.
                if (fragment.getActivity() != null) {
                    // toArray with a String[] argument needs every list element to be a String.
                    // Any other element type makes this call throw ArrayStoreException before any
                    // request is sent.
                    Object[] array = this.permissions.toArray(new String[0]);
                    fragment.requestPermissions((String[]) array, 1001);
                }
                return Unit.INSTANCE;
            case 1:
                Fragment fragment2 = this.fragment;
                if (fragment2.getActivity() != null) {
                    Object[] array2 = this.permissions.toArray(new String[0]);
                    fragment2.requestPermissions((String[]) array2, 1001);
                }
                return Unit.INSTANCE;
            default:
                Fragment fragment3 = this.fragment;
                if (fragment3.getActivity() != null) {
                    Object[] array3 = this.permissions.toArray(new String[0]);
                    fragment3.requestPermissions((String[]) array3, 1001);
                }
                return Unit.INSTANCE;
        }
    }
}
