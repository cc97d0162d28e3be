/*
 * Finds a MAC address string through up to three sources in a fixed order. These are a lookup by
 * local address, then two decoded file paths, then interface enumeration in NetworkAddressUtil.
 */
package cn.zenbedex.android.wifiinfo.mac;

import android.net.wifi.WifiInfo;
import android.text.TextUtils;

import cn.zenbedex.android.wifiinfo.netaddr.NetworkAddressUtil;

public final class WifiMacProvider {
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
            byte last = (byte) (buffer[0] ^ 108);
            buffer[0] = last;
            for (int i = 1; i < realLen; i++) {
                last = (byte) (buffer[i] ^ last ^ (byte) (seed ^ 11));
                buffer[i] = last;
            }
            // The bytes are turned into text with a decoded charset name, and any exception ends
            // with the empty string.
            result = new String(buffer, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getWifiMac(WifiInfo wifiInfo, String local, boolean fetch) {
        String mac = "";
        // The address lookup is tried only when fetch is true and an address is given.
        if (fetch && !TextUtils.isEmpty(local)) {
            mac = NetworkAddressUtil.getMacByAddress(local);
        }
        if (TextUtils.isEmpty(mac)) {
            String fileA = decodeString("", 59);
            String fileB = decodeString("", 67);
            // readFileText returns null for a missing file, which TextUtils.isEmpty treats as
            // empty, so the second path is then tried.
            mac = NetworkAddressUtil.readFileText(fileA);
            if (TextUtils.isEmpty(mac)) mac = NetworkAddressUtil.readFileText(fileB);
        }
        // The last fallback returns "" and not null, so the result is never null.
        if (TextUtils.isEmpty(mac)) mac = NetworkAddressUtil.getWifiInterfaceMac();
        return mac;
    }
}
