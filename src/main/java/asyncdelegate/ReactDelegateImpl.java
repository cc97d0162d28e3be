package asyncdelegate;

import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceEventListener;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactContext;
import com.galviza.jalrevo.core.rn.PPReactActivity;
import com.galviza.jalrevo.core.rn.async.AsyncLoadReactActivity;

import reactdelegate.PPReactActivityDelegate;

/**
 * A React host that starts loading React (the bundle and its context, in the background) when it is made, before
 * any activity is bound to it; {@link #loaded} turns true once the React context is ready. Bound to an
 * {@link AsyncLoadReactActivity}, it mounts that activity's JS module.
 */
public class ReactDelegateImpl extends PPReactActivityDelegate implements ReactInstanceEventListener {

    public volatile boolean loaded;

    public ReactDelegateImpl(boolean fabricEnabled) {
        super(null, null);
        this.fabricEnabled = fabricEnabled;
        ReactInstanceManager manager = getReactInstanceManager();
        if (manager.getCurrentReactContext() != null) {
            loaded = true;
        } else {
            manager.addReactInstanceEventListener(this);
            if (!manager.hasStartedCreatingInitialContext()) {
                manager.createReactContextInBackground();
            }
        }
    }

    @Override
    public void onReactContextInitialized(ReactContext context) {
        loaded = true;
        getReactInstanceManager().removeReactInstanceEventListener(this);
    }

    @Nullable
    @Override
    protected String getComponentName(PPReactActivity activity) {
        if (activity instanceof AsyncLoadReactActivity) {
            return ((AsyncLoadReactActivity) activity).getJsModuleName();
        }
        return super.getComponentName(activity);
    }
}
