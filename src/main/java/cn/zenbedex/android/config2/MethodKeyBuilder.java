/*
 * Builds a text key for a reflected method: the declaring class name, a separator, the method
 * name, then the generic parameter types between opening and closing fragments, each type followed
 * by a separator. Types are rendered with Type.toString, so generic type arguments appear in the
 * key and overloads get different keys.
 */
package cn.zenbedex.android.config2;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

public final class MethodKeyBuilder {
    // Hex-decodes the input, then undoes the chained XOR keyed by the given value.
    private static String decodeString(String content, int key) {
        try {
            int len = content.length() / 2;
            char[] chars = content.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                int pos = i << 1;
                bytes[i] = (byte) (("".indexOf(chars[pos]) << 4) | "".indexOf(chars[pos + 1]));
            }
            // Same decoding scheme as the other decoder, with 20 mixed into the key and 82 applied
            // to the first byte.
            byte xorKey = (byte) (key ^ 20);
            byte prev = (byte) (82 ^ bytes[0]);
            bytes[0] = prev;
            for (int i2 = 1; i2 < len; i2++) {
                byte currentByte = prev;
                prev = (byte) ((bytes[i2] ^ currentByte) ^ xorKey);
                bytes[i2] = prev;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String buildMethodKey(Method p) {
        StringBuilder k = new StringBuilder();
        Type[] types = p.getGenericParameterTypes();
        String cls = p.getDeclaringClass().getName();
        k.append(cls);
        String dot = decodeString("", 102);
        k.append(dot);
        String mname = p.getName();
        k.append(mname);
        String beginfo = decodeString("", 60);
        k.append(beginfo);
        // A method without parameters gets the two fragments with nothing between them, since the
        // loop and the trailing-separator removal are both skipped.
        for (Type t : types) {
            k.append(t.toString());
            k.append(decodeString("", 113));
        }
        // Drop the trailing separator after the last parameter type.
        if (types.length > 0 && k.toString().length() > 0) {
            k.delete(k.length() - 1, k.length());
        }
        String endfo = decodeString("", 0);
        k.append(endfo);
        return k.toString();
    }
}
