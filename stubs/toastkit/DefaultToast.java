// Stand-in for Toaster (com.hjq.toast): a toast shown as an android.widget.Toast, under the package
// its caller imports.
package toastkit;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.config.IToast;

/** The text goes into the view's first TextView when a custom view is set. */
public class DefaultToast implements IToast {

    protected final Toast toast;
    private View view;

    public DefaultToast(Context context) {
        toast = new Toast(context.getApplicationContext());
    }

    @Override
    public void show() {
        toast.show();
    }

    @Override
    public void cancel() {
        toast.cancel();
    }

    @Override
    public void setText(CharSequence text) {
        TextView textView = findTextView(view);
        if (textView != null) {
            textView.setText(text);
        } else {
            toast.setText(text);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setView(View view) {
        this.view = view;
        toast.setView(view);
    }

    @Override
    public void setDuration(int duration) {
        toast.setDuration(duration);
    }

    @Override
    public void setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
    }

    @Override
    public void setMargin(float horizontalMargin, float verticalMargin) {
        toast.setMargin(horizontalMargin, verticalMargin);
    }

    static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
