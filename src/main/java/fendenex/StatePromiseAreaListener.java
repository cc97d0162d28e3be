/*
 * Listens for a pick in the state dialog and resolves the promise with the chosen State serialized
 * to JSON. The JSON comes from the Gson instance held in HandlerWrapper's target. A null State, or
 * one whose stateName is null, leaves the promise unresolved.
 */
package fendenex;

import app.util.HandlerWrapper;

import com.facebook.react.bridge.Promise;
import com.google.gson.Gson;
import com.galviza.jalrevo.core.bean.State;
import com.galviza.jalrevo.custom_view.dialog.PickStateDialogFragment;

public final class StatePromiseAreaListener implements PickStateDialogFragment.OnAreaSelectedListener {
    public final Promise promise;

    public StatePromiseAreaListener(Promise promise) {
        this.promise = promise;
    }

    @Override // com.galviza.jalrevo.custom_view.dialog.PickStateDialogFragment.OnAreaSelectedListener
    public final void onAreaSelected(Object obj) {
        State state = (State) obj;
        if (!(state == null || state.stateName == null)) {
            // target is cast to Gson, so this relies on the singleton holding a Gson instance.
            String json = ((Gson) HandlerWrapper.getInstance().target).toJson(state);
            this.promise.resolve(json);
        }
    }
}
