/*
 * Exposes a banner ad widget to React Native under the view name AdBannerView. The four-argument
 * createViewInstance reads the initial props into fields, and the one-argument createViewInstance
 * then inflates one of two layouts and applies the stored slot id, page margin and reveal width.
 * It also schedules a frame callback, adds an attach listener and wires an ad listener that
 * reports events back to JavaScript. Later prop changes go through the @ReactProp setters, which
 * find the banner inside the inflated layout.
 */
package com.velvera.ad;

import android.text.TextUtils;
import android.view.Choreographer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import support.AgreementNavigator;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.StateWrapper;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.galviza.adsdk.widgets.banner.BannerAdView;
import com.galviza.adsdk.widgets.banner.bannerview.BannerViewPager;

import java.util.HashMap;
import java.util.Map;

public class AdBannerManager extends BaseViewGroupManager {
    public static final String REACT_CLASS = "AdBannerView";
    public static final String PROP_BANNER_TYPE = "bannerType";
    public static final String PROP_AUTO_PLAY = "autoPlay";
    public static final String PROP_PAGE_MARGIN = "pageMargin";
    public static final String PROP_REVEAL_WIDTH = "revealWidth";

    /**
     * Values of the bannerType prop: 1 picks the second banner layout, and any other value picks
     * the default layout.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_NO_PAGE_MARGIN = 1;
    /**
     * These fields live on the manager, not on the view, so a value stored while creating one view
     * stays for views created later unless their initial props overwrite it.
     */
    private String slotId = null;
    private Integer pageMargin = null;
    private Integer revealWidth = null;
    private int bannerType = TYPE_NORMAL;

    /**
     * Looks up the banner by id inside the inflated layout; a null group or a layout without that
     * child gives null, which the setters treat as nothing to update.
     */
    private BannerAdView getAdView(ViewGroup viewGroup) {
        if (viewGroup == null) {
            return null;
        }
        return viewGroup.findViewById(R.id.banner_ad_view);
    }

    /**
     * The context argument is not used; the event goes to the base class, which takes its context
     * from its weak reference.
     */
    private void receiveEvent(ThemedReactContext context, int tag, String eventName, @Nullable WritableMap event) {
        receiveEvent(tag, eventName, event);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @ReactProp(name = PROP_SLOT_ID)
    public void setPropSlotId(ViewGroup ag, String id) {
        BannerAdView ba = getAdView(ag);
        if (ba != null) {
            ba.setSlotId(id);
        }
    }

    @ReactProp(name = PROP_AUTO_PLAY)
    public void setPropAutoPlay(ViewGroup ag, boolean autoPlay) {
        BannerViewPager ba = getAdView(ag);
        if (ba != null) {
            ba.setAutoPlay(autoPlay);
        }
    }

    @ReactProp(name = PROP_PAGE_MARGIN)
    public void setPropPageMargin(ViewGroup ag, int pageMargin) {
        BannerViewPager ba = getAdView(ag);
        if (ba != null) {
            ba.setPageMargin(pageMargin);
        }
    }

    @ReactProp(name = PROP_REVEAL_WIDTH)
    public void setPropRevealWidth(ViewGroup ag, int revealWidth) {
        BannerViewPager ba = getAdView(ag);
        if (ba != null) {
            ba.setRevealWidth(revealWidth);
        }
    }

    /**
     * Only stored for the next created view; a view that already exists keeps the layout it was
     * inflated with.
     */
    @ReactProp(name = PROP_BANNER_TYPE)
    public void setPropBannerType(ViewGroup ag, int bannerType) {
        this.bannerType = bannerType;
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
     * Posts a frame callback and adds an attach listener, recording both in the base class's weak
     * maps so onDropViewInstance can remove them.
     */
    public void setupLayout(ViewGroup view) {
        Choreographer.FrameCallback callback = new AgreementNavigator(view);
        Choreographer.getInstance().postFrameCallback(callback);
        layoutCallbacks.put(view, callback);
        View.OnAttachStateChangeListener listener = new AttachStateListener(this, 0);
        view.addOnAttachStateChangeListener(listener);
        attachListeners.put(view, listener);
    }

    @Override
    public ViewGroup createViewInstance(ThemedReactContext context) {
        super.createViewInstance(context);
        // Checked after the super call, which has already stored the context.
        if (context == null) {
            return null;
        }
        ViewGroup viewGroup;
        if (bannerType == TYPE_NO_PAGE_MARGIN) {
            viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.rn_ad_banner_layout_2, null);
        } else {
            viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.rn_ad_banner_layout, null);
        }
        BannerAdView adView = getAdView(viewGroup);
        // setupLayout runs before the ad listener is attached; adView is used without a null
        // check, so both layouts must contain the banner id.
        setupLayout(viewGroup);
        // The slot id is applied only when non-empty; pageMargin and revealWidth are applied only
        // when a prop provided them.
        if (!TextUtils.isEmpty(slotId)) {
            adView.setSlotId(slotId);
        }

        if (pageMargin != null) {
            adView.setPageMargin(pageMargin);
        }

        if (revealWidth != null) {
            adView.setRevealWidth(revealWidth);
        }
        adView.setAdListener(new AdViewListener(this, context, viewGroup));
        return viewGroup;
    }

    // 初始属性在视图创建前读取，供 createViewInstance(ThemedReactContext) 使用
    @NonNull
    @Override
    public ViewGroup createViewInstance(int reactTag, @NonNull ThemedReactContext reactContext, @Nullable ReactStylesDiffMap initialProps, @Nullable StateWrapper stateWrapper) {
        // Example: initialProps {bannerType: 1, pageMargin: 8} sets bannerType to 1 and pageMargin
        // to 8 and leaves slotId and revealWidth as they were, so the view is inflated from the
        // second layout.
        if (initialProps != null) {
            // slotId is read with getString, so a missing key and a null value both leave the
            // stored id unchanged.
            if (initialProps.getString("slotId") != null) {
                slotId = initialProps.getString("slotId");
            }
            if (initialProps.hasKey(PROP_PAGE_MARGIN)) {
                pageMargin = initialProps.getInt("pageMargin", 0);
            }
            if (initialProps.hasKey(PROP_REVEAL_WIDTH)) {
                revealWidth = initialProps.getInt("revealWidth", 0);
            }
            if (initialProps.hasKey(PROP_BANNER_TYPE)) {
                bannerType = initialProps.getInt("bannerType", 0);
            }
        }
        return super.createViewInstance(reactTag, reactContext, initialProps, stateWrapper);
    }

    /**
     * Marks the view as needing layout at the next layout pass; it does not lay the view out at
     * once.
     */
    public void manuallyLayoutChildren(View view) {
        view.forceLayout();
    }

    @Override
    public void onDropViewInstance(@NonNull ViewGroup ag) {
        // Only delegates; the frame callback and attach listener are removed in the base class.
        super.onDropViewInstance(ag);
    }

}
