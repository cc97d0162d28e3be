package net;

import http.HttpClient;

/**
 * The MTN SDK's client, built by MTN.init; null until then.
 */
public final class HttpClientProvider {
    public static volatile HttpClient client;
}
