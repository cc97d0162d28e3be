/*
 * Coroutine body that redraws a BrowseCountdownView from an elapsed time in milliseconds. invoke
 * takes the time as a Number and calls create to build a fresh instance holding that value, the
 * same view and the same duration. It then runs invokeSuspend on that instance, which finishes
 * without suspending. The seek bar receives the seconds left, while the label receives the seconds
 * passed.
 */
package app.browse;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import app.dom.ApiResponseCallback;
import app.theme.ColorRes2;

import com.horcrux.svg.ScreenHelpers;
import com.galviza.jalrevo.core.ui.widget.BrowseCountdownView;

import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

// Updates the countdown progress and label for the elapsed milliseconds.
public final class BrowseCountdownUpdater2 extends SuspendLambda implements Function2 {
    /**
     * Not final. The constructor leaves it at zero and only create sets it, so an instance built
     * directly reports zero elapsed time.
     */
    public long elapsedMillis;
    public final BrowseCountdownView countdownView;
    public final int durationSeconds;

    public BrowseCountdownUpdater2(BrowseCountdownView browseCountdownView, int i, Continuation continuation) {
        super(2, continuation);
        this.countdownView = browseCountdownView;
        this.durationSeconds = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BrowseCountdownUpdater2 browseCountdownUpdater2 = new BrowseCountdownUpdater2(this.countdownView, this.durationSeconds, continuation);
        browseCountdownUpdater2.elapsedMillis = ((Number) obj).longValue();
        return browseCountdownUpdater2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long longValue = ((Number) obj).longValue();
        Continuation continuation = (Continuation) obj2;
        return ((BrowseCountdownUpdater2) create(Long.valueOf(longValue), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(obj);
        // Integer division drops the fraction. For example, 4500 ms gives 4; with durationSeconds
        // 10 the bar is set to 6 and the label reads Browse for 4s.
        int i = (int) (this.elapsedMillis / 1000);
        BrowseCountdownView browseCountdownView = this.countdownView;
        AppCompatSeekBar progressBarOf = browseCountdownView.getProgress_bar_second();
        // This goes negative once the elapsed time passes the duration, and the SeekBar then
        // clamps the value to its own range.
        int i2 = this.durationSeconds - i;
        progressBarOf.setProgress(i2);
        browseCountdownView.getTv_browse_second()
                .setText(ScreenHelpers.newSpan("Browse for ").append(i + "s")
                .setForegroundColor(ContextCompat.getColor(browseCountdownView.getContext(), ColorRes2.ppColorTextPrimary))
                .setFontFamily("sans-serif-medium").create());
        return Unit.INSTANCE;
    }
}
