package androidx.core.widget;

import app.resources12.ViewIds;

import com.blankj.utilcode.util.KeyboardUtils;
import com.galviza.jalrevo.custom_view.TitleEditView;
import com.galviza.jalrevo.ui.activity.message.NotificationListV2Activity;
import com.galviza.jalrevo.ui.fragment.MessageListFragment;

/**
 * Runnables of app screens that the build merged into one class; kind picks the body:
 * 9 puts the message list (all message types) into the notifications screen's container once its
 * setup has run, 25 hides the soft keyboard of a TitleEditView's field.
 */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 9: {
                NotificationListV2Activity activity = (NotificationListV2Activity) target;
                // The screen may be closing by the time the post runs; no fragment is added then.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(ViewIds.fragmentContainer, new MessageListFragment())
                        .commitAllowingStateLoss();
                return;
            }
            case 25: {
                TitleEditView view = (TitleEditView) target;
                if (view.editText != null) {
                    KeyboardUtils.hideSoftInput(view.editText);
                }
                return;
            }
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
