package com.galviza.jalrevo.custom_view.footerView;

/**
 * Description:
 * 1. 尾部刷新接口
 */
public interface FooterViewListener {

    /**
     * 网络发生变化
     */
    void onNetChange(boolean isConnected);

    /**
     * 加载更多
     */
    void onLoadingMore();

    /**
     * 停止加载更多
     */
    void onStopLoadingMore();

    /**
     * 无更多
     */
    void onNoMore(CharSequence msg);

    /**
     * 底部发生错误
     */
    void onError(CharSequence msg);
}
