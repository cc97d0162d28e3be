// Stand-in for the template engine of Alibaba's GaiaX, which no registry serves. The engine's layout
// renderer (its template format, its native layout core) is not here, so createView fails with an
// UnsupportedOperationException: callers fall back to their empty state. init keeps the application context
// that template sources read from; the value classes hold what the app gives them, and with no rendered
// template no gesture reaches an event listener.
package com.alibaba.gaiax;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

public final class GXTemplateEngine {

    public static final GXTemplateEngine instance = new GXTemplateEngine();

    private Context context;

    private GXTemplateEngine() {
    }

    public GXTemplateEngine init(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }

    public Context getContext() {
        return context;
    }

    public View createView(GXTemplateItem item, GXMeasureSize size) {
        throw new UnsupportedOperationException("No GaiaX layout renderer in this build: cannot render template "
                + item.bizId + "/" + item.templateId);
    }

    public void bindData(View view, GXTemplateData data) {
        if (view == null) {
            throw new IllegalArgumentException("No template view to bind data to");
        }
        view.setTag(data);
    }

    public static final class GXTemplateItem {
        public final Context context;
        public final String bizId;
        public final String templateId;

        public GXTemplateItem(Context context, String bizId, String templateId) {
            this.context = context;
            this.bizId = bizId;
            this.templateId = templateId;
        }
    }

    public static final class GXMeasureSize {
        public final Float width;
        public final Float height;

        public GXMeasureSize(Float width, Float height) {
            this.width = width;
            this.height = height;
        }
    }

    public static final class GXTemplateData {
        public final JSONObject data;
        /** The listener that hears the template's events. */
        public GXIEventListener c;

        public GXTemplateData(JSONObject data) {
            this.data = data;
        }
    }

    /** Hears the gestures on a rendered template's nodes. */
    public interface GXIEventListener {
        void onGestureEvent(GXGesture gesture);
    }

    /** A gesture on a template node: its type ("tap", "longpress") and the node's event parameters. */
    public static final class GXGesture {
        public String gestureType;
        public JSONObject eventParams;
    }
}
