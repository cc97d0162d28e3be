/*
 * Pairs an OnDomChangedListener with a View. Only the listener is set by a constructor; the view
 * is assigned through its public field, so getView returns null until something sets it.
 */
package app.dom;

import android.view.View;

import androidx.annotation.Nullable;

import com.growingio.android.sdk.track.modelloader.data.HybridDom;

/**
 * 视图持有者类
 * 用于管理DOM视图的变化监听
 */
public final class DomViewHolder {
    /** DOM变化监听器 */
    public HybridDom.OnDomChangedListener listener;
    /** 持有的视图 */
    public View view;

    public DomViewHolder(HybridDom.OnDomChangedListener listener) {
        this.listener = listener;
    }
    
    /**
     * 获取持有的视图
     *
     * @return 视图对象，可能为null
     */
    @Nullable
    public View getView() {
        return this.view;
    }

    public DomViewHolder() {
    }
}
