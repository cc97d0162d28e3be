/*
 * Applies per-request read, write and connect timeouts taken from request headers before passing
 * the request on.
 */
package app.network;

import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import logging.Logger2;

public final class TimeoutInterceptor implements Interceptor {

    private static final String TAG = "TimeoutInterceptor";
    @Override
    public Response intercept(Chain chain) throws IOException {       
        final Request localRequest = chain.request();

        // Values are whole seconds; for example Custom_Read_Timeout: 30 sets a 30-second read
        // timeout for this call only. The three header names differ in style and must be sent
        // exactly as written. A missing or empty header keeps the chain's current timeout.
        String readTimeout = localRequest.header("Custom_Read_Timeout");
        String writeTimeout = localRequest.header("Custom_Write_Timeout");
        String connectTimeout = localRequest.header("Connect-Timeout");

        if (!TextUtils.isEmpty(readTimeout)){
            try {
                // withReadTimeout returns a new chain, so the result must be reassigned for the
                // timeout to apply; a non-numeric value is logged and ignored.
                chain = chain.withReadTimeout(Integer.parseInt(readTimeout), TimeUnit.SECONDS);
            } catch (NumberFormatException e){
                Logger2.e(TAG, "intercept1: ", e);
            }
        }

        if (!TextUtils.isEmpty(writeTimeout)){
            try {
                chain = chain.withWriteTimeout(Integer.parseInt(writeTimeout), TimeUnit.SECONDS);
            } catch (NumberFormatException e){
                Logger2.e(TAG, "intercept2: ", e);
            }
        }

        if (!TextUtils.isEmpty(connectTimeout)){
            try {
                chain = chain.withConnectTimeout(Integer.parseInt(connectTimeout), TimeUnit.SECONDS);
            } catch (NumberFormatException e){
                Logger2.e(TAG, "intercept2: ", e);
            }
        }

        // The timeout headers stay on the request that is sent.
        return chain.proceed(localRequest);
    }
}
