package http;

import java.io.IOException;

import net.ApiCall;

/**
 * An MTN SDK request whose body goes out as JSON and whose reply is parsed into {@link #type}.
 */
public final class JsonRequest extends ApiCall {
    public final Class<?> type;
    public Object body;

    public JsonRequest(String url, Class<?> type) {
        super(url);
        this.type = type;
    }

    public JsonRequest(String url, Object body, Class<?> type) {
        this(url, type);
        this.body = body;
    }

    @Override
    public Object execute(HttpClient client) throws IOException {
        return client.post(url, body, type);
    }
}
