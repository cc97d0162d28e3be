package com.velvera.ad;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.galviza.adsdk.data.local.entity.AdEntity;
import com.galviza.adsdk.interfaces.IAdListener;
import com.galviza.adsdk.utils.AppUtils;
import com.galviza.jalrevo.core.util.statistic.ClickEvent;

import java.lang.ref.WeakReference;

import app.util.IntentFactory;
import app.util.StatisticsUtil;

/**
 * Ad listener for an ad view. A native ad view is shown once its ad loads and hidden when it
 * fails or is closed; a click opens the ad's target. A React Native ad view instead reports each
 * callback to JS as a view event of its manager.
 */
public class AdViewListener implements IAdListener {
    private final WeakReference<View> adViewRef;
    private final String tag;
    private final ClickEvent clickEvent;
    private final BaseViewGroupManager manager;
    private final WeakReference<Context> contextRef;

    public AdViewListener(View adView, String tag) {
        this(adView, tag, null);
    }

    public AdViewListener(View adView, String tag, ClickEvent clickEvent) {
        this.adViewRef = new WeakReference<>(adView);
        this.tag = tag;
        this.clickEvent = clickEvent;
        this.manager = null;
        this.contextRef = null;
    }

    public AdViewListener(BaseViewGroupManager manager, Context context, ViewGroup viewGroup) {
        this.adViewRef = new WeakReference<>(viewGroup);
        this.tag = manager.getName();
        this.clickEvent = null;
        this.manager = manager;
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * Opens the ad's target: relativeUrl with its jumpType and jumpParams. Ads without a target
     * only count the click.
     */
    public static void onAdClick(String tag, AdEntity adEntity) {
        if (adEntity == null) {
            return;
        }
        StatisticsUtil.getInstance().trackClickEvent(new ClickEvent("Ad_Click")
                .add("Page", tag == null ? "" : tag)
                .add("AdId", adEntity.adId == null ? "" : adEntity.adId)
                .add("AdSlotId", adEntity.adSlotId == null ? "" : adEntity.adSlotId));
        if (!TextUtils.isEmpty(adEntity.relativeUrl)) {
            IntentFactory.jump(adEntity.relativeUrl, adEntity.jumpType, adEntity.jumpParams);
        }
    }

    @Override
    public void onLoadSuccess() {
        if (manager != null) {
            sendEvent("onViewSuccess", null);
            return;
        }
        View view = adViewRef.get();
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadFailed() {
        if (manager != null) {
            sendEvent("onViewFailToLoad", null);
            return;
        }
        View view = adViewRef.get();
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(AdEntity adEntity) {
        if (manager != null) {
            WritableMap map = Arguments.createMap();
            if (adEntity != null) {
                map.putString("adId", adEntity.adId);
                map.putString("adSlotId", adEntity.adSlotId);
                map.putString("jumpType", adEntity.jumpType);
                map.putString("relativeUrl", adEntity.relativeUrl);
                map.putString("jumpParams", adEntity.jumpParams);
            }
            sendEvent("onViewClicked", map);
            return;
        }
        if (clickEvent != null) {
            StatisticsUtil.getInstance().trackClickEvent(clickEvent);
        }
        onAdClick(tag, adEntity);
    }

    @Override
    public void onClosed() {
        if (manager != null) {
            sendEvent("onViewClosed", null);
            return;
        }
        View view = adViewRef.get();
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Events are dropped once the view or its activity is gone.
     */
    private void sendEvent(String eventName, WritableMap event) {
        View view = adViewRef.get();
        Context context = contextRef == null ? null : contextRef.get();
        if (view == null || context == null || !AppUtils.isActivityAlive(context)) {
            return;
        }
        manager.receiveEvent(view.getId(), eventName, event);
    }
}
