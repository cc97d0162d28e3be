/*
 * Turns any failure from the rest of the chain into a plain IOException whose message names the
 * failure type and the request URL, keeping the original as its cause. Callers therefore never see
 * ConnectException, UnknownHostException and the like directly, and must inspect getCause() to
 * tell them apart.
 */
package app.network;

import app.text.UtilHelpers;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.HttpException;

public final class ExceptionWrappingInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // Captured before proceed so the message can name the URL; if reading the request itself
        // fails, the message ends with an empty path.
        String path = "";
        try{
            final Request request = chain.request();
            path = request.url().toString();
            return chain.proceed(request);
        } catch (ConnectException e) {
            throw new IOException(UtilHelpers.concatTwoStrings("Get ConnectException when call ", path), e);
        } catch (UnknownHostException e) {
            throw new IOException(UtilHelpers.concatTwoStrings("Get UnknownHostException when call ", path), e);
        } catch (SSLHandshakeException e) {
            throw new IOException(UtilHelpers.concatTwoStrings("Get SSLHandshakeException when call ", path), e);
        } catch (InterruptedIOException e) {
            throw new IOException(UtilHelpers.concatTwoStrings("Get InterruptedIOException when call ", path), e);
        }  catch (HttpException e) {
            throw new IOException(UtilHelpers.concatTwoStrings("Get HttpException when call ", path), e);
        } catch (SocketException e) {
            throw new IOException(UtilHelpers.concatTwoStrings("Get SocketException when call ", path), e);
        } catch (Exception e) {
            throw new IOException(UtilHelpers.concatTwoStrings("Get Exception when call ", path), e);
        } catch (Throwable e) {
            // Errors that are not Exceptions are wrapped the same way, so they too reach the
            // caller as an IOException.
            throw new IOException(UtilHelpers.concatTwoStrings("Get Exception when call ", path), e);
        }
    }
}
