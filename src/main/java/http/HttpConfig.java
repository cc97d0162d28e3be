package http;

import android.content.Context;

import header.HeaderParams;

/**
 * The MTN SDK client's settings: timeouts in milliseconds and the headers every request carries.
 */
public final class HttpConfig {
    public final Context context;
    public int connectTimeout = 30000;
    public int readTimeout = 30000;
    public final HeaderParams headers = new HeaderParams();

    public HttpConfig(Context context) {
        this.context = context;
    }
}
