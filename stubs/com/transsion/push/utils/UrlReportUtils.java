// Stand-in for the URL reporter of the Transsion push SDK (com.transsion.push), which no registry serves. It
// calls a message's click or impression tracking URL with a GET, as given, and reads the answer's status.
package com.transsion.push.utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class UrlReportUtils {

    private static final int TIMEOUT_MS = 15000;

    private UrlReportUtils() {
    }

    public static int report(String url) throws IOException {
        URL target = new URL(url);
        String protocol = target.getProtocol();
        if (!"http".equals(protocol) && !"https".equals(protocol)) {
            throw new IOException("Not an http(s) URL: " + url);
        }
        HttpURLConnection connection = (HttpURLConnection) target.openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("GET");
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (in != null) {
                in.close();
            }
            PushLogUtils.LOG.debug("report " + url + " -> " + code);
            return code;
        } finally {
            connection.disconnect();
        }
    }
}
