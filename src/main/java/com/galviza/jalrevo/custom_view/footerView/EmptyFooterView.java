/*
 * Footer for lists with no footer content, built from an inflated layout. Its loading view is
 * visible only after onLoadingMore. Every other callback hides it and ignores the message given.
 */
package com.galviza.jalrevo.custom_view.footerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galviza.jalrevo.custom_view.IdResources;
import com.galviza.jalrevo.custom_view.Layout2;

/**
 * Description:
 * 1. 没有内容的footView
 */
public class EmptyFooterView extends BaseFooterView {
    public final View loadingView;
    public final TextView loadingText;

    public EmptyFooterView(Context context) {
        this(context, null);
    }

    public EmptyFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sets its own parameters to full width and wrapped height, so a host that adds it with no
        // parameters still gets this size.
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Inflating with this as the root attaches the layout's views to this FrameLayout. The
        // lookups below therefore search this view's own children.
        View rootView = LayoutInflater.from(getContext()).inflate(Layout2.cv_layout_empty_footer_view, this);

        loadingView = rootView.findViewById(IdResources.footer_view_loading);
        ProgressBar progressBar = (ProgressBar) rootView.findViewById(IdResources.footer_view_progressbar);
        loadingText = (TextView) rootView.findViewById(IdResources.footer_view_loading_tv);
    }

    /**
     * A network change hides the loading view whether the network is connected or not.
     */
    @Override
    public void onNetChange(boolean isConnected) {
        loadingView.setVisibility(GONE);
    }

    @Override
    public void onLoadingMore() {
        loadingView.setVisibility(VISIBLE);
    }

    @Override
    public void onStopLoadingMore() {
        loadingView.setVisibility(GONE);
    }

    @Override
    public void onNoMore(CharSequence msg) {
        loadingView.setVisibility(GONE);
    }

    @Override
    public void onError(CharSequence msg) {
        loadingView.setVisibility(GONE);
    }
}
