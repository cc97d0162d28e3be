/*
 * Base class for the app's dialogs. A subclass passes a layout id, and onCreate inflates it on a
 * title-less, transparent window before calling the abstract initViews. Subclasses must therefore
 * store their texts and options before the dialog is first created. Properties added through
 * addTrackProperty build up in one JSON object that onShow passes to a tracking method found by
 * reflection. onStart makes the dialog its own platform show listener, so a listener given to
 * setOnShowListener is kept here and forwarded from onShow after tracking. Disposables added with
 * addSubscription are disposed on dismiss, and the showAt helpers size and place the window.
 */
package com.galviza.jalrevo.custom_view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.dialog3.SafeDialog;

import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper;
import com.galviza.jalrevo.custom_view.Style;
import com.galviza.jalrevo.util.ScreenUtils;
import com.galviza.jalrevo.util.ToastUtils;
import com.galviza.jalrevo.util.UnclassifiedUtil;

import logging.Logger2;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseDialog extends SafeDialog implements DialogInterface.OnShowListener {

    private static final String TAG = "BaseDialog";
    public Context mContext;
    protected int mLayoutId;
    protected CompositeDisposable mCompositeDisposable;
    private DialogInterface.OnShowListener mOnShowListener;

    /**
     * Resolved once in the static block and stays null if the lookup fails, in which case onShow
     * skips tracking.
     */
    private static Method mStatisticMethod;

    // 用于上报埋点
    private JSONObject mExtraInfo;

    static {
        try {
            // Looks up a public method taking (Dialog, JSONObject); onShow invokes it with a null
            // receiver, so it is called as a static method.
            mStatisticMethod = AutoTrackHelper.class.getMethod("trackDialogOnShow", Dialog.class, JSONObject.class);
        } catch (Exception e) {
            Logger2.e(TAG, "static initializer: ", e);
        }
    }

    /**
     * A layoutId of 0 or less makes onCreate skip setContentView, but initViews still runs.
     */
    public BaseDialog(Context context, int layoutId, int defStyle) {
        super(context, defStyle);
        mLayoutId = layoutId;
    }

    public BaseDialog(Context context) {
        this(context, 0, Style.BaseDialogTheme);
    }

    public BaseDialog(Context context, int layoutId) {
        this(context, layoutId, Style.BaseDialogTheme);
    }

    /**
     * 添加业务统计需要的属性
     *
     * @param trackProperty 额外参数
     */
    public void addTrackProperty(Map<String, Object> trackProperty) {
        try {
            // Created lazily on the first call, so later calls merge into the same object and
            // onShow receives null if nothing was ever added.
            if (mExtraInfo == null) {
                mExtraInfo = new JSONObject();
            }
            UnclassifiedUtil.mergeJSONObject(trackProperty, mExtraInfo);
        } catch (JSONException e) {
            Logger2.e(TAG, "addTrackProperty: ", e);
        }
    }

    /**
     * Wraps a single key/value pair in a map so it goes through the same merge path.
     */
    public void addTrackProperty(String key, Object value) {
        Map<String, Object> trackProperty = new HashMap<>();
        trackProperty.put(key, value);
        addTrackProperty(trackProperty);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // requestFeature must run before any content is set, because the platform rejects it
            // once content exists, so this block has to stay ahead of setContentView.
            this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        } catch (Throwable e) {
            Logger2.log(TAG, Log.DEBUG, "onCreate: " + e);
        }
        if (mLayoutId > 0) {
            try {
                setContentView(mLayoutId);
            } catch (Exception e) {
                // An inflation error whose message mentions "webview" (any case) shows the
                // message, dismisses and returns without calling initViews. Any other inflation
                // error is swallowed, and initViews then runs with no content view.
                if (e.getMessage() != null && e.getMessage().toLowerCase(Locale.ROOT).contains("webview")) {
                    ToastUtils.showLong(e.getMessage());
                    dismiss();
                    return;
                }
            }
        }
        // Assigned only here, so mContext is null until onCreate has run.
        mContext = getContext();
        initViews();
    }

    public abstract void initViews();

    /**
     * Only stored, not passed to the platform; onStart registers this dialog as the real listener,
     * and onShow calls the stored one.
     */
    @Override
    public void setOnShowListener(@Nullable OnShowListener listener) {
        this.mOnShowListener = listener;
    }

    public void addSubscription(Disposable disposable) {
        // Created on demand; dismiss sets it back to null, so a later add starts a fresh
        // composite.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void dismiss() {
        // Subscriptions are disposed before the activity check, so they are cleared even when the
        // real dismiss is skipped below.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
        if (getOwnerActivity() != null) {
            Activity temp = getOwnerActivity();
            // When the owner activity is finishing or destroyed, the platform dismiss is not
            // attempted at all.
            if (temp.isFinishing() || temp.isDestroyed()) {
                return;
            }
        }
        try {
            // Dismissing only while showing makes repeated dismiss calls no-ops; any exception is
            // logged, not rethrown.
            if (isShowing()) {
                super.dismiss();
            }
        } catch (Exception e) {
            Logger2.e(TAG, "dismiss: ", e);
        }
    }

    /**
     * 判断Context的合法性
     *
     * @param context Context对象
     * @return true：有效，false：无效
     */
    public static boolean isValidActivityContext(Context context) {
        // Unwraps ContextWrapper chains recursively until it reaches an Activity or a non-wrapper
        // context. The Activity test comes first because an Activity is itself a ContextWrapper.
        // For example, a theme wrapper around a finishing Activity gives false, while a chain that
        // ends without any Activity gives true.
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !(activity.isDestroyed() || activity.isFinishing());
        } else if (context instanceof ContextWrapper) {
            return isValidActivityContext(((ContextWrapper) context).getBaseContext());
        }
        return true;
    }

    public FragmentActivity getActivity(Context context) {
        // Returns the first FragmentActivity found while unwrapping ContextWrapper layers, or null
        // if the chain ends without one.
        if (context == null) {
            return null;
        } else if (context instanceof FragmentActivity) {
            return (FragmentActivity) context;
        } else if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-registers this dialog on every start, so onShow always runs tracking before the
        // caller's listener.
        super.setOnShowListener(this);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // LoadingDialog instances are never tracked. mExtraInfo is passed even when it is null,
        // and tracking errors are only logged.
        if (!(this instanceof LoadingDialog) && mStatisticMethod != null) {
            try {
                mStatisticMethod.invoke(null, this, mExtraInfo);
            } catch (Exception e) {
                Logger2.e(TAG, "show: ", e);
            }
        }

        // Called after tracking, whether or not tracking succeeded.
        if (mOnShowListener != null) {
            mOnShowListener.onShow(dialog);
        }
    }

    /**
     * 居中显示对话框
     *
     * @param window dialog所在的窗口
     */
    public void showAtCenter(Window window) {
        showAtCenter(window, Style.Animation_CommonDialog);
    }

    /**
     * 居中显示对话框
     *
     * @param window dialog所在的窗口
     * @param anim   dialog的动画效果
     */
    public void showAtCenter(Window window, int anim) {
        // The width is 90% of the screen width, truncated to an int; for example, 1080 px gives
        // 972 px.
        showAtCenter(window, anim, (int) (0.9f * ScreenUtils.getScreenWidth()));
    }

    /**
     * 居中显示对话框
     *
     * @param window dialog所在的窗口
     * @param anim   dialog的动画效果
     * @param width  dialog的宽度
     */
    public void showAtCenter(Window window, int anim, int width) {
        // A null window makes this a no-op. Otherwise the gravity, animation and width are
        // applied, and the height always wraps its content.
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(anim);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = width;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    /**
     * 底部显示对话框
     *
     * @param window dialog所在的窗口
     */
    public void showAtBottom(Window window) {
        showAtBottom(window, Style.dialog_bottom_in_out);
    }

    /**
     * 底部显示对话框
     *
     * @param window dialog所在的窗口
     * @param anim   dialog的动画效果
     */
    public void showAtBottom(Window window, int anim) {
        // Uses the full screen width in pixels, not MATCH_PARENT.
        showAtBottom(window, anim, ScreenUtils.getScreenWidth());
    }

    /**
     * 底部显示对话框
     *
     * @param window dialog所在的窗口
     * @param anim   dialog的动画效果
     * @param width  dialog的宽度
     */
    public void showAtBottom(Window window, int anim, int width) {
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(anim);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = width;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    /**
     * 顶部显示对话框
     *
     * @param window dialog所在的窗口
     */
    public void showAtTop(Window window) {
        showAtTop(window, Style.Animation_slide_in_right_top);
    }

    public void showAtTop(Window window, int anim) {
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.TOP);
        window.setWindowAnimations(anim);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width fills the parent, so the top variant has no width parameter.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

}
