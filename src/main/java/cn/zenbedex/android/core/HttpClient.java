/*
 * Sends HTTP POST requests and returns the response body as one string. postWithParams builds a
 * query string from a map, appends it to the URL and hands off to doPost, which opens a connection
 * wrapped by Firebase Performance and applies headers, a content type, timeouts and, for the
 * protocol matched at the start of doPost, an optional hostname verifier and socket factory.
 * Config.verboseLogging, Config.proxyEnabled and Config.timeoutMs are read on each call, so
 * changing them affects only later requests. A non-200 status yields an error string rather than
 * an exception, so callers must tell the two apart by content.
 */
package cn.zenbedex.android.core;

import cn.zenbedex.android.config.Config;
import cn.zenbedex.android.config.util.LogUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class HttpClient {
    static { decodeRing("", 102); }

    /**
     * Protocol list given to each SSLSocket that TlsSocketFactory creates while
     * Config.proxyEnabled is set; getSupportedProtocols hands out this same array object.
     */
    private final static String[] supportedProtocols = {decodeRing("", 50)};
    /**
     * One verifier instance is shared by every connection made with authChecked equal to 2; it has
     * no fields, so sharing it carries no per-request state.
     */
    private static TrustedHostnameVerifier hostnameVerifier = new TrustedHostnameVerifier();

    /**
     * Appends the non-null params to the url as a query string and posts the body.
     */
    public static String postWithParams(String url, Map<String, String> headers, Map<String, String> params, byte[] body, int authChecked, ResponseCallback callback) throws Exception {
        StringBuilder sb = new StringBuilder();
        Set<Map.Entry<String, String>> set = params.entrySet();
        // Each pair is written as key, separator, URL-encoded value, then a terminator character;
        // only the value is encoded.
        for (Map.Entry<String, String> entry : set) {
            // Null values drop the whole pair, so the key is absent from the query rather than
            // sent with an empty value.
            if (entry.getValue() == null) {
                continue;
            }
            sb.append(entry.getKey()).append(decodeRing("", 67)).append(URLEncoder.encode(entry.getValue(), decodeRing("", 33))).append(decodeRing("", 97));
        }
        // Removes the terminator left after the last pair; the length check covers a map whose
        // values are all null, where nothing was appended and there is nothing to delete.
        if (!params.isEmpty() && sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        // The separator is appended even when no pairs were built, so an empty or all-null params
        // map still adds one character to the url.
        StringBuilder sb1 = new StringBuilder(url);
        sb1.append(decodeRing("", 33));
        sb1.append(sb.toString());
        url = sb1.toString();
        // An invalid resulting URL throws MalformedURLException, which propagates to the caller.
        URL httpUrl = new URL(url);
        // The content type fixed here wins over any content type in headers, because doPost sets
        // it after copying the headers.
        return doPost(httpUrl, headers, body, decodeRing("", 13), authChecked, callback);
    }

    /**
     * The body must be non-null, since it is written with OutputStream.write; connection and I/O
     * failures are thrown to the caller, while HTTP error statuses are returned as text.
     */
    private static String doPost(URL httpUrl, Map<String, String> headers, byte[] body, String contentType, int authChecked, ResponseCallback callback) throws Exception {
        URLConnection urlConnection = null;
        // Only this branch casts to HttpsURLConnection and applies TLS settings; the else branch
        // opens the connection the same way but leaves TLS settings untouched.
        if (decodeRing("", 112).equals(httpUrl.getProtocol())) {
            // With verbose logging on, the system proxy selection is used; otherwise
            // Proxy.NO_PROXY forces a direct connection.
            urlConnection = (URLConnection) (Config.verboseLogging ?
                FirebasePerfUrlConnection.instrument(httpUrl.openConnection())
                : FirebasePerfUrlConnection.instrument(httpUrl.openConnection(Proxy.NO_PROXY)));
            // 2 is the only authChecked value that installs the custom verifier; any other value
            // keeps the default hostname verification.
            if (authChecked == 2) {
                HttpsURLConnection connection = (HttpsURLConnection)urlConnection;
                connection.setHostnameVerifier(hostnameVerifier);
            }
            // Sockets then come from TlsSocketFactory, which also restricts each socket's enabled
            // protocols while the same flag stays set.
            if (Config.proxyEnabled) {
                HttpsURLConnection connection = (HttpsURLConnection)urlConnection;
                connection.setSSLSocketFactory(new TlsSocketFactory(null, null, null));
            }

        } else {
            urlConnection = (URLConnection) (Config.verboseLogging ?
                FirebasePerfUrlConnection.instrument(httpUrl.openConnection())
                : FirebasePerfUrlConnection.instrument(httpUrl.openConnection(Proxy.NO_PROXY)));
        }
        if (urlConnection != null) {
            // Headers are copied in map iteration order; setRequestProperty replaces any earlier
            // value for the same key.
            if (headers != null && !headers.isEmpty()) {
                Set<Map.Entry<String, String>> set = headers.entrySet();
                for (Map.Entry<String, String> entry : set) {
                    urlConnection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
        }
        // Set after the caller's headers so this content type always replaces one they supplied.
        urlConnection.setRequestProperty(decodeRing("", 54), contentType);
        // One timeout value covers both connecting and reading; under URLConnection rules, 0 means
        // wait without limit.
        urlConnection.setConnectTimeout(Config.timeoutMs);
        urlConnection.setReadTimeout(Config.timeoutMs);
        // Output must be enabled before getOutputStream is called, or that call fails.
        urlConnection.setDoOutput(true);
        HttpURLConnection connection = (HttpURLConnection) urlConnection;
        connection.setRequestMethod(decodeRing("", 19));
        // Getting the output stream opens the connection; the body is then written and flushed
        // before the status is read.
        OutputStream outputStream = connection.getOutputStream();
        outputStream.write(body);
        outputStream.flush();
        // getResponseCode blocks until the status line arrives; only 200 is treated as success, so
        // 201 or 204 take the error path.
        int responseCode = connection.getResponseCode();
        if (responseCode == HttpURLConnection.HTTP_OK) {
            // The header callback runs before the body is read, and any exception it throws is
            // swallowed so the body is still returned.
            if (callback != null) {
                try {
                    Map<String, List<String>> headerFields = connection.getHeaderFields();
                    callback.onResponseHeaders(headerFields);
                } catch (Exception ignored) {
                }
            }
            InputStream inputStream = connection.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream,
                decodeRing("", 104)));
            String inputLine;
            StringBuilder response = new StringBuilder();
            // readLine strips line terminators and the lines are joined with nothing between them,
            // so a multi-line body comes back as a single line.
            while ((inputLine = reader.readLine()) != null) {
                response.append(inputLine);
            }
            inputStream.close();
            outputStream.close();
            return response.toString();
        } else {
            // The message is a fixed prefix followed by the status number, for example the prefix
            // plus 404; it is logged and returned, not thrown.
            String errorMessage = decodeRing("", 37) + responseCode;
            LogUtils.logError(errorMessage);
            return errorMessage;
        }
    }

    /**
     * Called only for 200 responses, with the full response header map, before the body is read.
     */
    public interface ResponseCallback {
        void onResponseHeaders(Map<String, List<String>> headerFields);
    }

    /**
     * Delegates socket creation to the socket factory of its own SSLContext and, while
     * Config.proxyEnabled is set, limits each new SSLSocket to the protocols from
     * getSupportedProtocols.
     */
    public static final class TlsSocketFactory extends SSLSocketFactory {
        /**
         * Stays null if getInstance or init throws, because the constructor swallows the
         * exception; every method below then fails with NullPointerException on first use.
         */
        private SSLContext sslContext;

        /**
         * The three arguments are not used; init receives nulls, which under JSSE rules selects
         * the default key managers, trust managers and random source.
         */
        public TlsSocketFactory(KeyManager[] keyManagers, TrustManager[] trustManagers, SecureRandom secureRandom) {
            try {
                sslContext = SSLContext.getInstance(decodeFactoryString("", 108));
                sslContext.init(null, null, null);
            } catch (Exception ignored) {
            }
        }

        /**
         * Layers TLS over an already connected socket; the boolean says whether closing the SSL
         * socket also closes the underlying one.
         */
        @Override
        public final Socket createSocket(Socket socket, String s, int i, boolean b) throws IOException {
            SSLSocketFactory factory = sslContext.getSocketFactory();
            SSLSocket socket1 = (SSLSocket)factory.createSocket(socket, s, i, b);
            // Config.proxyEnabled is read for each socket, so a socket created after the flag is
            // cleared keeps the context's default protocols.
            if (Config.proxyEnabled) {
                socket1.setEnabledProtocols(getSupportedProtocols());
            }
            return socket1;
        }

        @Override
        public final Socket createSocket(String s, int i) throws IOException, UnknownHostException {
            SSLSocketFactory factory = sslContext.getSocketFactory();
            SSLSocket socket1 = (SSLSocket)factory.createSocket(s, i);
            if (Config.proxyEnabled) {
                socket1.setEnabledProtocols(getSupportedProtocols());
            }
            return socket1;
        }

        @Override
        public final Socket createSocket(String s, int i, InetAddress inetAddress, int i1) throws IOException, UnknownHostException {
            SSLSocketFactory factory = sslContext.getSocketFactory();
            SSLSocket socket1 = (SSLSocket)factory.createSocket(s, i);
            if (Config.proxyEnabled) {
                socket1.setEnabledProtocols(getSupportedProtocols());
            }
            return socket1;
        }

        @Override
        public final Socket createSocket(InetAddress inetAddress, int i) throws IOException {
            SSLSocketFactory factory = sslContext.getSocketFactory();
            SSLSocket socket1 = (SSLSocket)factory.createSocket(inetAddress, i);
            if (Config.proxyEnabled) {
                socket1.setEnabledProtocols(getSupportedProtocols());
            }
            return socket1;
        }

        @Override
        public final Socket createSocket(InetAddress inetAddress, int i, InetAddress inetAddress1, int i1) throws IOException {
            SSLSocketFactory factory = sslContext.getSocketFactory();
            SSLSocket socket1 = (SSLSocket)factory.createSocket(inetAddress, i, inetAddress1, i1);
            if (Config.proxyEnabled) {
                socket1.setEnabledProtocols(getSupportedProtocols());
            }
            return socket1;
        }

        /**
         * Cipher suites come straight from the context's factory; this class changes only the
         * enabled protocols.
         */
        @Override
        public final String[] getDefaultCipherSuites() {
            return sslContext.getSocketFactory().getDefaultCipherSuites();
        }

        @Override
        public final String[] getSupportedCipherSuites() {
            return sslContext.getSocketFactory().getSupportedCipherSuites();
        }

        /**
         * Reads the input as character pairs, looking each character up in an alphabet string to
         * form the high and low halves of a byte, so n characters give n/2 bytes and an odd last
         * character is ignored. The first byte is XORed with one constant and each later byte with
         * the already decoded previous byte and a second constant; the bytes are then read as text
         * in a named charset. The iv argument is not used, and any failure prints the stack trace
         * and returns an empty string.
         */
        private static String decodeFactoryString(String s, int iv) {
            try {
                char[] chars = s.toCharArray();
                int charLen = chars.length / 2;
                byte[] bytes = new byte[charLen];

                for (int i = 0; i < charLen; i++) {
                    bytes[i] = (byte) (("".indexOf(chars[2 * i]) << 4) | "".indexOf(chars[2 * i + 1]));
                }

                bytes[0] = (byte) (bytes[0] ^ 0x39);

                for (int i = 1; i < charLen; i++) {
                    bytes[i] = (byte) (bytes[i - 1] ^ bytes[i] ^ 0x78);
                }

                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    /**
     * Returns the shared array itself, so any change a caller makes to it affects later sockets.
     */
    public static String[] getSupportedProtocols() {
        return supportedProtocols;
    }

    /**
     * Same pair-to-byte and chained XOR scheme as decodeFactoryString, except the chaining key
     * comes from iv, so one input decodes differently under different iv values; for example iv
     * 102 gives key 102 ^ 0x51 = 0x37.
     */
    private static String decodeRing(String s, int iv) {
        try {
            char[] chars = s.toCharArray();
            int charLen = chars.length / 2;
            byte[] bytes = new byte[charLen];

            for (int i = 0; i < charLen; i++) {
                bytes[i] = (byte) (("".indexOf(chars[2 * i]) << 4) | "".indexOf(chars[2 * i + 1]));
            }

            byte key = (byte) (iv ^ 0x51);
            bytes[0] = (byte) (bytes[0] ^ 0x1d);

            for (int i = 1; i < charLen; i++) {
                bytes[i] = (byte) (bytes[i - 1] ^ bytes[i] ^ key);
            }

            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
