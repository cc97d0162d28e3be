/*
 * Holds the context, the callback and a list of text messages shared by identifier providers.
 * addMessage and addError append to the list. getReport joins the entries in insertion order, with
 * a newline after each. getToken defaults to null for providers that have no token.
 */
package cn.zenbedex.android.binding.service;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 标识提供者的基类，定义了通用的属性和方法
 */
public abstract class MessageCollector implements IdentifierProvider {

    /**
     * Raw list whose entries getReport casts to String, so only strings may be added.
     */
    private List messages = new ArrayList();

    protected Context context;

    protected CollectorCallback callback;

    static {
        decodeString("", 30);
    }

    @Override
    @Nullable
    public final String getReport() {
        StringBuilder sb = new StringBuilder();
        Iterator it = this.messages.iterator();
        while (it.hasNext()) {
            sb.append((String) it.next());
            sb.append('\n');
        }
        String fmt = sb.toString();
        // An empty list leaves the builder empty, so callers get null rather than an empty string;
        // the messages "a" and "b" give "a\nb\n".
        if (TextUtils.isEmpty(fmt)) {
            return null;
        }
        return fmt;
    }

    public final void addError(Exception e) {
        // Stores the exception's string form after a decoded prefix, so it appears in getReport
        // like any other message.
        this.messages.add(decodeString("", 42) + e);
    }

    public final void addMessage(String message) {
        this.messages.add(message);
    }

    @Override
    @Nullable
    public String getToken() {
        return null;
    }

    public MessageCollector(Context context, CollectorCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Builds a byte per pair of input characters, then un-chains them: the first byte is xored
     * with a fixed constant, and each later byte with the previous decoded byte and a key derived
     * from seed. Any exception is printed and yields an empty string.
     */
    private static String decodeString(String hex, int seed) {
        char c = (char) (106 ^ seed);
        try {
            int key = hex.length() / 2;
            char[] hexChars = hex.toCharArray();
            byte[] bytes = new byte[key];
            for (int i = 0; i < key; i++) {
                bytes[i] = (byte) ("".indexOf(hexChars[i << 1]) << 4 | "".indexOf(hexChars[(i << 1) + 1]));
            }
            byte last = (byte) (bytes[0] ^ '^');
            bytes[0] = last;
            byte c0 = (byte) c;
            for (int i2 = 1; i2 < key; i2++) {
                last = (byte) (bytes[i2] ^ last ^ c0);
                bytes[i2] = last;
            }
            return new String(bytes, "");
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }
}
