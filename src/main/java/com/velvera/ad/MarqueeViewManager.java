/*
 * Exposes an ad widget to React Native under the view name AdMarqueeView. It inflates a fixed
 * layout, wires an ad listener that reports events, and forwards the slotId prop to the widget.
 * Unlike the other two managers with views, it registers no frame callback or attach listener, so
 * the base cleanup on drop finds nothing to remove.
 */
package com.velvera.ad;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeView;
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeTextView;

import java.util.HashMap;
import java.util.Map;

public class MarqueeViewManager extends BaseViewGroupManager {

    public static final String REACT_CLASS = "AdMarqueeView";

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @ReactProp(name = PROP_SLOT_ID)
    public void setPropSlotId(ViewGroup ag, String id) {
        // If the layout has no widget with that id, the prop is ignored.
        MarqueeView view = ag.findViewById(R.id.marquee_view);
        if (view != null) {
            view.setSlotId(id);
        }
    }

    @Nullable
    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        // The keys are the "top"-prefixed names that the base class produces; each maps to the
        // JavaScript prop that receives the event, for example topOnViewClosed to onViewClosed.
        Map<String, Object> map = new HashMap<>();
        map.put("topOnViewSuccess", MapBuilder.of("registrationName", "onViewSuccess"));
        map.put("topOnViewFailToLoad", MapBuilder.of("registrationName", "onViewFailToLoad"));
        map.put("topOnViewClosed", MapBuilder.of("registrationName", "onViewClosed"));
        map.put("topOnViewClicked", MapBuilder.of("registrationName", "onViewClicked"));
        return map;
    }

    @Override
    public ViewGroup createViewInstance(ThemedReactContext context) {
        // Called first so the base class stores the context used for events; the widget is then
        // looked up without a null check, so the layout must contain it.
        super.createViewInstance(context);
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.rn_marquee_view_layout, null);
        MarqueeView adView = viewGroup.findViewById(R.id.marquee_view);
        adView.setAdListener(new AdViewListener(this, context, viewGroup));
        return viewGroup;
    }

    @Override
    public void onDropViewInstance(@NonNull ViewGroup ag) {
        super.onDropViewInstance(ag);
    }
}
