/*
 * Provides the MAC lookups that WifiMacProvider chains. One finds an interface by a decoded name
 * and another finds the interface bound to a given IP address; both format its hardware address as
 * text. A third helper reads a small file as text. Each catches its own exceptions and returns a
 * default, so callers only test for empty results.
 */
package cn.zenbedex.android.wifiinfo.netaddr;

import android.annotation.TargetApi;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public final class NetworkAddressUtil {

    @TargetApi(23)
    public static String getWifiInterfaceMac() {
        String macStr = "";
        try {
            // Any exception during enumeration is swallowed and gives "".
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                // Only the first interface whose name matches, ignoring case, is used; the loop
                // breaks after it.
                if (intf.getName().equalsIgnoreCase(decodeString("", 53))) {
                    byte[] mac = intf.getHardwareAddress();
                    // A matching interface with no hardware address ends the search at once with
                    // "", with no further interfaces tried.
                    if (mac == null) return "";
                    StringBuilder buf = new StringBuilder();
                    // Each byte is formatted with a decoded format string.
                    for (byte aMac : mac) buf.append(String.format(decodeString("", 48), aMac));
                    // drop the trailing separator
                    if (buf.length() > 0) buf.deleteCharAt(buf.length() - 1);
                    macStr = buf.toString();
                    // Lowercasing keeps hex digits in one case whatever the format string
                    // produced.
                    macStr = macStr.toLowerCase();
                    break;
                }
            }
        } catch (Exception e2) {
        }
        return macStr;
    }

    // Decodes an obfuscated hex-encoded string constant
    private static String decodeString(String src, int seed) {
        String result = "";
        try {
            int realLen = src.length() / 2;
            char[] chars = src.toCharArray();
            byte[] buffer = new byte[realLen];
            for (int i = 0; i < realLen; i++) {
                buffer[i] = (byte) ("".indexOf(chars[(i << 1)]) << 4
                        | "".indexOf(chars[(i << 1) + 1]));
            }
            byte last = (byte) (buffer[0] ^ 70);
            buffer[0] = last;
            for (int i = 1; i < realLen; i++) {
                // Each output byte depends on the previous one, so a wrong byte early corrupts
                // everything after it.
                last = (byte) (buffer[i] ^ last ^ (byte) (seed ^ 9));
                buffer[i] = last;
            }
            result = new String(buffer, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getMacByAddress(String ip) {
        String strMacAddr = "";
        try {
            // getByName also accepts a host name, which may trigger a name lookup.
            InetAddress ipAddr = InetAddress.getByName(ip);
            NetworkInterface network = NetworkInterface.getByInetAddress(ipAddr);
            if (network != null) {
                byte[] b = network.getHardwareAddress();
                if (b != null) {
                    StringBuffer buffer = new StringBuffer(b.length);
                    // Masking with 0xFF treats the byte as unsigned: byte -1 gives "ff", and byte
                    // 10 gives "a", which receives the decoded padding first.
                    for (byte aB : b) {
                        String str = Integer.toHexString(aB & 0xFF);
                        if (str.length() == 1) buffer.append(decodeString("", 15));
                        buffer.append(str);
                        buffer.append(decodeString("", 71));
                    }
                    // The last character, the final separator, is removed. An empty hardware
                    // address makes this substring throw, and the catch returns "".
                    strMacAddr = String.valueOf(buffer.substring(0, buffer.length() - 1));
                }
            }
        } catch (Exception e) {
        }
        return strMacAddr;
    }

    public static String readFileText(String fileName) {
        // A null fileName throws here, before the try, so that exception reaches the caller.
        File file = new File(fileName);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        FileInputStream fis = null;
        // The return value has three meanings: null for a missing or unreadable file or any read
        // error, "" for an empty file, and otherwise the text.
        if (!file.exists() || !file.canRead()) return null;
        try {
            fis = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            int len;
            // The file is read in 1024-byte chunks until end of stream, so any length is collected
            // whole.
            while ((len = fis.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            byte[] byteArray = baos.toByteArray();
            if (byteArray == null || byteArray.length == 0) return "";
            // replaceAll treats each decoded pattern as a regular expression, and every match is
            // removed from the text.
            return new String(byteArray, decodeString("", 123)).replaceAll(decodeString("", 10), "").replaceAll(decodeString("", 126), "");
        } catch (Exception e1) {
        } finally {
            // The finally block runs after the return value is computed and closes both streams,
            // ignoring errors on close.
            if (fis != null) try {
                fis.close();
            } catch (IOException e) {
            }
            try {
                baos.close();
            } catch (IOException e) {
            }
        }
        return null;
    }
}
