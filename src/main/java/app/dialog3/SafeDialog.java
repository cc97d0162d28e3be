/*
 * A Dialog that wraps every cancel, dismiss and show listener before handing it to the framework,
 * while keeping the raw listener in a field. The show listener goes through WeakShowListener,
 * which holds it only weakly.
 */
package app.dialog3;

import account.callbacks.DialogCancelListener;
import account.callbacks.DialogDismissListener;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.Nullable;

public class SafeDialog extends Dialog {

    private OnCancelListener mOnCancelListener;
    private OnDismissListener mOnDismissListener;
    private OnShowListener mOnShowListener;

    public SafeDialog(Context context) {
        super(context);
    }

    public SafeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void setOnCancelListener(@Nullable OnCancelListener listener) {
        this.mOnCancelListener = listener;

        // 设置回调前将 listener 进行包装
        super.setOnCancelListener(new DialogCancelListener(listener));
    }

    @Override
    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        this.mOnDismissListener = listener;

        // 设置回调前将 listener 进行包装
        super.setOnDismissListener(new DialogDismissListener(listener));
    }

    @Override
    public void setOnShowListener(@Nullable OnShowListener listener) {
        // The caller must keep its own reference to this listener, or it may be collected before
        // the dialog shows and never run.
        this.mOnShowListener = listener;

        // 设置回调前将 listener 进行包装
        super.setOnShowListener(new WeakShowListener(listener));
    }

    @Override
    public void show() {
        super.show();
    }
}
