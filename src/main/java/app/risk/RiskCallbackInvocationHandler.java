/*
 * Invocation handler for a dynamic proxy of a callback interface. It compares each method name
 * against strings from decodeString. Three of those methods are answered from the proxy's own
 * class or identity. A fourth, when called with exactly one argument, forwards that argument as
 * text to the held callback's onEvent. Every other call returns null.
 */
package app.risk;

import cn.zenbedex.mobrisk.TDRiskCallback;

import com.galviza.jalrevo.core.init.late.LateInitTask2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class RiskCallbackInvocationHandler implements InvocationHandler {
    /**
     * Receives forwarded events; when it is null, events are dropped.
     */
    public LateInitTask2 callback;

    // Turns a hex-encoded, XOR-chained string back into text using the given key
    public static String decodeString(String encoded, int key) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // For example, key 84 (0x54) gives the mask 0x54 ^ 0x60 = 0x34.
            byte mask = (byte) (key ^ 0x60);
            byte current = (byte) (bytes[0] ^ 0x4c);
            bytes[0] = current;
            for (int i = 1; i < length; i++) {
                current = (byte) (current ^ bytes[i] ^ mask);
                bytes[i] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final Object invoke(Object p0, Method method, Object[] args) {
        if (method.getName().equals(decodeString("", 84))) {
            return p0.getClass().toString();
        }
        if (method.getName().equals(decodeString("", 76))) {
            return p0.getClass().hashCode();
        }
        if (method.getName().equals(decodeString("", 13))) {
            // True only when the first argument is this same proxy instance; a null args array
            // gives false.
            return args != null && p0 == args[0];
        }
        if (method.getName().equals(decodeString("", 45)) && args.length == 1) {
            TDRiskCallback riskCallback = this.callback;
            if (riskCallback != null) {
                // String.valueOf turns a null argument into the text "null" instead of failing.
                riskCallback.onEvent(String.valueOf(args[0]));
            }
        }
        return null;
    }
}
