/*
 * Click listener that blocks repeated taps. It makes the stored view unclickable, runs the
 * callback, then posts a ClickableResetRunnable that makes the view clickable again after 2000 ms.
 * Both modes do this and differ only in the mode handed to the runnable, which resets the view the
 * same way.
 */
package picker;

import android.view.View;

import com.galviza.jalrevo.core.base.LazyProvider;

public final class DebouncedClickListener implements View.OnClickListener {
    public final int mode;
    public final View view;
    public final LazyProvider callback;

    public DebouncedClickListener(View view, LazyProvider lazyProvider, int i) {
        this.mode = i;
        this.view = view;
        this.callback = lazyProvider;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                View view2 = this.view;
                // The view is disabled before the callback runs, so taps during the callback and
                // the following two seconds do not reach it.
                view2.setClickable(false);
                this.callback.invoke();
                view2.postDelayed(new ClickableResetRunnable(view2, 0), 2000L);
                return;
            default:
                View view3 = this.view;
                view3.setClickable(false);
                this.callback.invoke();
                view3.postDelayed(new ClickableResetRunnable(view3, 1), 2000L);
                return;
        }
    }
}
