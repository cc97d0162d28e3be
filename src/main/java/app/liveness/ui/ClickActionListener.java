package app.liveness.ui;

import android.view.View;

import com.jalrevo.lib.liveness.cache.ICacheService;

import kotlin.jvm.functions.Function0;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Click handler for the voice prompt: every click runs the callback, then launches one
 * cache-writing task, chosen by mode, in a new IO scope.
 */
public final class ClickActionListener implements View.OnClickListener {
    public final ICacheService cacheService;
    public final Function0 callback;
    // 0 runs the positive task, any other value the negative one
    public final int mode;

    public ClickActionListener(Function0 function0, ICacheService iCacheService, int i) {
        this.mode = i;
        this.callback = function0;
        this.cacheService = iCacheService;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The callback finishes before the task is launched, so it can never see the value
                // this click writes.
                this.callback.invoke();
                CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null, new EnableVoiceAction(this.cacheService, null), 3);
                return;
            default:
                this.callback.invoke();
                CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null, new DisableVoiceAction(this.cacheService, null), 3);
                return;
        }
    }
}
