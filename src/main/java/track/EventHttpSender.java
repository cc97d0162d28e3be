package track;

import app.callbacks4.TaskDispatcher;
import app.modelloader.FetcherHolder;

import android.text.TextUtils;

import com.growingio.android.sdk.a_2;
import com.growingio.android.sdk.d_2;
import com.growingio.android.sdk.track.middleware.IEventNetSender;
import com.growingio.android.sdk.track.modelloader.ModelLoader;

import http.HttpRequest;
import http.HttpResponse;
import http.RequestInterceptor;

import logging.Logger2;

import sender.SendResult;

public final class EventHttpSender implements IEventNetSender {

    // 0: ROM info, 1: name(version), 2: event sender configured from the tracker
    public final int type;
    public String version;
    public String name;

    /**
     * Only type 2 fills name and version, from the dispatcher config, which must be an a_2. Other
     * types leave both null here.
     */
    public EventHttpSender(int type) {
        this.type = type;
        if (type == 2) {
            a_2 appInfo = (a_2) TaskDispatcher.getInstance().config;
            this.name = appInfo.b;
            this.version = appInfo.g;
        }
    }

    public EventHttpSender(String name, String version) {
        this.type = 1;
        this.name = name;
        this.version = version;
    }

    @Override
    public SendResult send(byte[] bytes, String url) {
        // A null or empty body reports zero bytes and a failure without any network call.
        if (bytes == null || bytes.length == 0) {
            return new SendResult(0, false);
        }
        // Nothing can be sent until an HttpRequest loader is registered.
        if (d_2.a().a.a(HttpRequest.class) == null) {
            Logger2.warn("EventHttpSender", "please register http request component first");
            return new SendResult(0, false);
        }
        long timeMillis = System.currentTimeMillis();
        HttpRequest request = new HttpRequest(version);
        // For a name "p1" the path becomes v3/projects/p1/collect; stm carries the send time in
        // milliseconds.
        request.pathSegments.add("v3");
        request.pathSegments.add("projects");
        request.pathSegments.add(name);
        request.pathSegments.add("collect");
        request.params.put("stm", String.valueOf(timeMillis));
        request.body = bytes;
        // A null or empty url keeps the request's own url.
        if (!TextUtils.isEmpty(url)) {
            request.url = url;
        }
        // event request 拦截器
        d_2 appRegistry = d_2.a();
        // The interceptor may replace the request. With no interceptor loader, or when it yields
        // null, the original request is used.
        RequestInterceptor interceptor = new RequestInterceptor(request);
        ModelLoader loader = appRegistry.a.a(RequestInterceptor.class);
        if (loader != null) {
            interceptor = (RequestInterceptor) loader.buildLoadData(interceptor).fetcher.executeData();
        } else {
            interceptor = null;
        }
        if (interceptor != null) {
            request = interceptor.request;
        }
        // The body is read after interception so the reported size matches the body actually sent.
        byte[] data = request.body;
        // http network request
        FetcherHolder loadData = d_2.a().a.a(HttpRequest.class).buildLoadData(request);
        // The fetcher's data class must accept an HttpResponse, otherwise the cast below would
        // fail.
        if (!loadData.fetcher.getDataClass().isAssignableFrom(HttpResponse.class)) {
            Logger2.error("EventHttpSender", new IllegalArgumentException("illegal data class for http response."));
            return new SendResult(0, false);
        }
        HttpResponse response = (HttpResponse) loadData.fetcher.executeData();
        boolean success = response != null && response.success;
        if (success) {
            Logger2.debug("EventHttpSender", "Send events successfully");
        } else {
            Logger2.debug("EventHttpSender", "Send events failed, response = " + response);
        }
        // The byte count is reported even when sending failed; a null body counts as 0.
        return new SendResult(data != null ? data.length : 0, success);
    }

    @Override
    public String toString() {
        // Type 2 falls back to the default Object text.
        switch (type) {
            case 0:
                return "RomInfo{name=" + name + ", version=" + version + "}";
            case 1:
                return name + "(" + version + ")";
            default:
                return super.toString();
        }
    }
}
