package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base of the bank-login SDK's custom views. Every constructor reads the view's attributes first
 * and then builds its children, both during construction, so subclass field initializers run
 * after them.
 */
public abstract class BaseCustomView extends FrameLayout {

    public BaseCustomView(@NonNull Context context) {
        this(context, null);
    }

    public BaseCustomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCustomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        initViews();
    }

    /** Reads the view's own attributes; attrs is null when the view is built in code. */
    public abstract void initAttributes(Context context, AttributeSet attrs);

    /** Inflates and sets up the children. */
    public abstract void initViews();
}
