package http;

import java.io.IOException;
import java.util.concurrent.Callable;

import net.ApiCall;
import net.HttpClientProvider;

/**
 * Runs an {@link ApiCall} with the SDK's shared client (HttpClientProvider); {@code retries} more
 * attempts follow an I/O failure.
 */
public final class RequestCall implements Callable<Object> {
    public final ApiCall call;
    public final int retries;

    public RequestCall(ApiCall call, int retries) {
        this.call = call;
        this.retries = retries;
    }

    @Override
    public Object call() throws Exception {
        HttpClient client = HttpClientProvider.client;
        if (client == null) {
            throw new IllegalStateException("MTN.init not called");
        }
        IOException last = null;
        for (int attempt = 0; attempt <= retries; attempt++) {
            try {
                return call.execute(client);
            } catch (IOException e) {
                last = e;
            }
        }
        throw last;
    }
}
