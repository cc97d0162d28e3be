/*
 * Exposes a single ad widget to React Native under the view name AdBannerSingleView. Creating a
 * view stores the context in the base class, inflates a fixed layout, registers a frame callback
 * and an attach listener for the layout, and attaches an ad listener that forwards events to
 * JavaScript. Dropping a view lets the base class unregister the callback and listener recorded in
 * its weak maps. The slotId prop is forwarded to the widget whenever React sets it.
 */
package com.velvera.ad;

import android.view.Choreographer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import support.AgreementNavigator;

import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.galviza.adsdk.widgets.SingleAdView;

import java.util.HashMap;
import java.util.Map;

public class SingleAdViewManager extends BaseViewGroupManager {

    public static final String REACT_CLASS = "AdBannerSingleView";

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @ReactProp(name = PROP_SLOT_ID)
    public void setPropSlotId(ViewGroup ag, String id) {
        // If the layout has no widget with that id, the prop is ignored.
        SingleAdView view = ag.findViewById(R.id.single_ad_view);
        if (view != null) {
            view.setSlotId(id);
        }
    }

    @Nullable
    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        Map<String, Object> map = new HashMap<>();
        map.put("topOnViewSuccess", MapBuilder.of("registrationName", "onViewSuccess"));
        map.put("topOnViewFailToLoad", MapBuilder.of("registrationName", "onViewFailToLoad"));
        map.put("topOnViewClosed", MapBuilder.of("registrationName", "onViewClosed"));
        map.put("topOnViewClicked", MapBuilder.of("registrationName", "onViewClicked"));
        return map;
    }

    /**
     * Both objects are stored per view so the base onDropViewInstance can remove them; here the
     * attach listener is given the view itself rather than the manager.
     */
    public void setupLayout(ViewGroup view) {
        Choreographer.FrameCallback callback = new AgreementNavigator(view);
        Choreographer.getInstance().postFrameCallback(callback);
        layoutCallbacks.put(view, callback);
        View.OnAttachStateChangeListener listener = new AttachStateListener(view, 1);
        view.addOnAttachStateChangeListener(listener);
        attachListeners.put(view, listener);
    }

    @Override
    public ViewGroup createViewInstance(ThemedReactContext context) {
        super.createViewInstance(context);
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.rn_single_ad_view_layout, null);
        SingleAdView adView = viewGroup.findViewById(R.id.single_ad_view);
        // Registered before the ad listener is set; the widget lookup has no null check, so the
        // layout must contain the single ad view id.
        setupLayout(viewGroup);
        adView.setAdListener(new AdViewListener(this, context, viewGroup));
        return viewGroup;
    }

    @Override
    public void onDropViewInstance(@NonNull ViewGroup ag) {
        // Only delegates; the frame callback and attach listener are removed in the base class.
        super.onDropViewInstance(ag);
    }
}
