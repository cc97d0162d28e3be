package base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import stack.ActivityStack;

/**
 * Base of the bank-login flow's screens. onCreate runs the hooks in this order: readIntent,
 * initWindow, setContentView(getLayoutId()), bindViews, initView, applyStyle, initListeners,
 * initData. Every screen is kept in ActivityStack while it exists, so the flow can be closed as a
 * whole. Hooks a screen does not override do nothing.
 */
public abstract class BaseActivity2 extends AppCompatActivity {

    /**
     * The layout set as content view; 0 leaves the content view unset.
     */
    public abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.get().activities.add(this);
        readIntent();
        initWindow();
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        bindViews();
        initView();
        applyStyle();
        initListeners();
        initData();
    }

    @Override
    protected void onDestroy() {
        ActivityStack.get().activities.remove(this);
        super.onDestroy();
    }

    /** Reads the extras this screen was started with; runs before anything else. */
    public void readIntent() {
    }

    /** Sets up the window (size, background) before the content view is set. */
    public void initWindow() {
    }

    /** Finds the views of the layout. */
    public void bindViews() {
    }

    /** Sets up the views found in bindViews. */
    public void initView() {
    }

    /** Applies the colours and chrome of the bank style. */
    public void applyStyle() {
    }

    /** Attaches the listeners. */
    public void initListeners() {
    }

    /** Starts loading this screen's data; runs last. */
    public void initData() {
    }

    /**
     * Called by screens that add a body view into their layout, once the body is in place.
     */
    public void onContentAttached() {
    }
}
