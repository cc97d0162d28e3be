package com.galviza.jalrevo.custom_view.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 弹窗基类：持有 mContext 与 mContentView，子类在构造后自行调用 init / initViews。
 * 以 MATCH_PARENT 高度显示在锚点下方时，高度改为锚点下方剩余的屏幕高度。
 */
public abstract class BasePopupWindow extends PopupWindow {
    protected Context mContext;
    protected View mContentView;

    public BasePopupWindow() {
        super();
    }

    public BasePopupWindow(Context context) {
        super(context);
        this.mContext = context;
    }

    public BasePopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        this.mContentView = contentView;
        if (contentView != null) {
            this.mContext = contentView.getContext();
        }
    }

    public abstract void init();

    public abstract void initViews();

    private void fitHeightBelow(View anchor) {
        if (anchor == null || getHeight() != ViewGroup.LayoutParams.MATCH_PARENT) {
            return;
        }
        Rect visible = new Rect();
        anchor.getGlobalVisibleRect(visible);
        int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
        setHeight(screenHeight - visible.bottom);
    }

    @Override
    public void showAsDropDown(View anchor) {
        fitHeightBelow(anchor);
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        fitHeightBelow(anchor);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        fitHeightBelow(anchor);
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }
}
