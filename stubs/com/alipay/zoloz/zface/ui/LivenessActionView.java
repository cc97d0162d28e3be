// Stand-in for the liveness step view base of the vendor face-liveness SDK (com.alipay.zoloz), which no registry serves.
// A step view puts a prompt line over the capture screen; it shows the prompts of frame states and events, and
// takes the page colour.
package com.alipay.zoloz.zface.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alipay.zoloz.zface.beans.FrameStateData;

import java.util.Map;

public abstract class LivenessActionView {

    protected Activity activity;
    protected TextView promptView;

    public void onInitView(Activity activity) {
        if (this.activity == activity && promptView != null) {
            return;
        }
        this.activity = activity;
        ViewGroup content = activity.findViewById(android.R.id.content);
        promptView = new TextView(activity);
        promptView.setGravity(Gravity.CENTER);
        promptView.setTextColor(Color.WHITE);
        if (content != null) {
            content.addView(promptView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
    }

    public void onFrameStateUpdate(FrameStateData frameStateData) {
        if (promptView != null && frameStateData != null && frameStateData.message != null) {
            promptView.setText(frameStateData.message);
        }
    }

    public void onEvent(int topic, Map<String, Object> result) {
        Object prompt = result == null ? null : result.get("prompt");
        if (promptView != null && prompt != null) {
            promptView.setText(String.valueOf(prompt));
        }
    }

    public void changeColor(String color) {
        if (promptView != null) {
            promptView.setTextColor(parse(color, Color.WHITE));
        }
    }

    protected static int parse(String color, int fallback) {
        if (color == null || color.isEmpty()) {
            return fallback;
        }
        try {
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }
}
