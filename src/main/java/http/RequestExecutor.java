package http;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The threads the MTN SDK's requests run on.
 */
public final class RequestExecutor {
    public static final ExecutorService executor = Executors.newCachedThreadPool();
}
