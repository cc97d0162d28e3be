/*
 * Drives a once-per-second countdown on a TextView whose tag holds a base time on the
 * elapsedRealtime clock. run reposts itself until the base plus startOffset is reached, then
 * re-enables the view, fires the click listener once and restores the original text. The view and
 * the listener are held weakly, so a collected view simply ends the loop.
 */
package ui.countdown;

import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * 倒计时任务：每秒刷新TextView上的剩余秒数，结束后恢复文字并回调点击监听
 */
public final class CountdownTask implements Runnable{
    /**
     * 1 for the full constructor and 0 for the empty one, whose null viewRef makes run do nothing.
     */
    public final int type;

    public WeakReference viewRef;

    public CharSequence text;

    public long startOffset;

    public WeakReference listenerRef;

    public CountdownTask() {
        type = 0;
    }

    public CountdownTask(TextView textView, View.OnClickListener onClickListener, long startOffset) {
        type = 1;
        this.viewRef = new WeakReference(textView);
        this.text = textView.getText();
        this.startOffset = startOffset;
        this.listenerRef = new WeakReference(onClickListener);
    }
    @Override
    public void run() {
        TextView textView = null != this.viewRef ? (TextView)this.viewRef.get() : null;
        if (null != textView) {
            Long timeout = (Long)textView.getTag();
            // Clearing the tag stops the countdown.
            if (null == timeout) {
                textView.removeCallbacks(this);
                return;
            }
            // Example: a tag of 10000, startOffset 60000 and now 15500 give 54500 ms, shown as
            // "(54s)" because the division truncates.
            long delay = timeout.longValue() + this.startOffset - SystemClock.elapsedRealtime();
            CharSequence text = this.text;
            if (delay > 0L) {
                textView.setEnabled(false);
                textView.setText(text + "(" + (delay / 1000L) + "s)");
                textView.postDelayed(this, 1000L);
            } else {
                textView.setEnabled(true);
                if (null != this.listenerRef) {
                    View.OnClickListener listener = (View.OnClickListener)this.listenerRef.get();
                    if (null != listener)
                        listener.onClick(textView);
                    // Dropping the reference lets the listener fire at most once for this task.
                    this.listenerRef = null;
                }
                textView.setText(text);
            }
        }
    }
}
