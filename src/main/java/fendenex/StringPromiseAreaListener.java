/*
 * Listens for a pick in the state dialog and resolves the promise with the selected string as is.
 * A null selection leaves the promise unresolved, and any non-String value fails the cast.
 */
package fendenex;

import com.facebook.react.bridge.Promise;
import com.galviza.jalrevo.custom_view.dialog.PickStateDialogFragment;

public final class StringPromiseAreaListener implements PickStateDialogFragment.OnAreaSelectedListener {
    public final Promise promise;

    public StringPromiseAreaListener(Promise promise) {
        this.promise = promise;
    }

    @Override // com.galviza.jalrevo.custom_view.dialog.PickStateDialogFragment.OnAreaSelectedListener
    public final void onAreaSelected(Object obj) {
        String str = (String) obj;
        if (str != null) {
            this.promise.resolve(str);
        }
    }
}
