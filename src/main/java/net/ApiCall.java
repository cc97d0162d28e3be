package net;

import java.io.IOException;

import http.HttpClient;
import http.RequestTask;

/**
 * One MTN SDK request: its URL and how its reply is read; {@link #pendingTask} is the task that
 * runs it, kept so the call can be followed or cancelled.
 */
public abstract class ApiCall {
    public final String url;
    public volatile RequestTask pendingTask;

    protected ApiCall(String url) {
        this.url = url;
    }

    /** Sends the request through {@code client} and returns the parsed reply. */
    public abstract Object execute(HttpClient client) throws IOException;
}
