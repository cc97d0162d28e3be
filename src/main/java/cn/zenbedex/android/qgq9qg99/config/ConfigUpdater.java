/*
 * Response-header callback that can set the device id. It scans the values of one decoded header
 * name for those containing a decoded marker. Each such value is split on a decoded separator, and
 * the first part that starts with a decoded prefix supplies the id. The id is that part minus its
 * first five characters, and it goes to DeviceIdManager2.
 */
package cn.zenbedex.android.qgq9qg99.config;

import android.text.TextUtils;

import cn.zenbedex.android.core.HttpClient;
import cn.zenbedex.android.device.info.DeviceIdManager2;

import java.util.List;
import java.util.Map;

final class ConfigUpdater implements HttpClient.ResponseCallback {
    @Override // cn.zenbedex.android.core.HttpClient.ResponseCallback
    public final void onResponseHeaders(Map map) {
        if (map != null) {
            try {
                // Header values come as a list of strings per header name.
                List list = (List) map.get(decodeString("", 85));
                if (list != null && list.size() > 0) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        String str = (String) list.get(i);
                        if (str.contains(decodeString("", 93))) {
                            // The break leaves only this inner loop, so a later matching header
                            // value can overwrite an id already set.
                            for (String str2 : str.split(decodeString("", 18))) {
                                if (str2.startsWith(decodeString("", 81))) {
                                    // The first five characters are cut off. If a matching part is
                                    // shorter than five, substring throws and the empty catch
                                    // below stops the whole scan.
                                    String substring = str2.substring(5, str2.length());
                                    // An empty remainder is skipped, and the scan moves on to the
                                    // next part.
                                    if (!TextUtils.isEmpty(substring)) {
                                        DeviceIdManager2.getInstance().setDeviceId(substring);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception unused) {
            }
        }
    }

    public ConfigUpdater() {
    }

    // Decodes a hex-encoded, XOR-chained string constant.
    private static String decodeString(String str, int i) {
        try {
            byte[] bArr = new byte[str.length() / 2];
            char[] charArray = str.toCharArray();
            for (int i2 = 0; i2 < bArr.length; i2++) {
                int i3 = i2 << 1;
                bArr[i2] = (byte) (("".indexOf(charArray[i3]) << 4) | "".indexOf(charArray[i3 + 1]));
            }
            // The key mixes the call-site number with this class's own constant.
            byte key = (byte) (i ^ 0x4e);
            byte b = (byte) (bArr[0] ^ 0x64);
            bArr[0] = b;
            for (int i4 = 1; i4 < bArr.length; i4++) {
                b = (byte) (b ^ bArr[i4] ^ key);
                bArr[i4] = b;
            }
            return new String(bArr, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
