// Stand-in for the view-scale step view of the vendor face-liveness SDK (com.alipay.zoloz), which no registry serves.
// During the view-scale step the camera preview is scaled by the factor an event gives ("scale").
package com.alipay.zoloz.zface.ui;

import android.view.View;
import android.view.ViewGroup;

import com.alipay.zoloz.hardware.camera.widget.AbsSurfaceView;

import java.util.Map;

public class SurfaceScaleActionView extends LivenessActionView {

    @Override
    public void onEvent(int topic, Map<String, Object> result) {
        super.onEvent(topic, result);
        Object scale = result == null ? null : result.get("scale");
        if (scale == null || activity == null) {
            return;
        }
        float factor;
        try {
            factor = Float.parseFloat(String.valueOf(scale));
        } catch (NumberFormatException e) {
            return;
        }
        View surface = find(activity.findViewById(android.R.id.content));
        if (surface != null) {
            surface.setScaleX(factor);
            surface.setScaleY(factor);
        }
    }

    private static View find(View view) {
        if (view instanceof AbsSurfaceView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
