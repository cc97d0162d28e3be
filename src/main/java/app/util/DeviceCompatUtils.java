/*
 * Static checks on device brand, model and OS level that decide device support.
 * isUnsupportedDevice works as an allowlist: a device rated BAD by DeviceUtils is always
 * unsupported, and otherwise only models listed under one of four brands pass. The other two
 * checks single out one manufacturer on one OS level and a fixed set of brand and model pairs.
 */
package app.util;

import android.os.Build;

import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.util.DeviceUtils;

public abstract class DeviceCompatUtils {

    /**
     * The brand is compared ignoring case to choose one list, and then the model must equal an
     * entry ignoring case. A brand outside the four, or a model missing from its brand's list,
     * falls through to true. Entries in the first two lists include the brand prefix, so
     * Build.MODEL must carry it to match.
     */
    public static boolean isUnsupportedDevice() {
        if (DeviceUtils.getDeviceLevel(BaseApplication.getContext()) == DeviceUtils.LEVEL.BAD) {
            return true;
        }

        String deviceName = Build.MODEL;
        String brand = Build.BRAND;


        String[] tecnoModels = {
                "TECNO BF7",
                "TECNO BF6",
                "TECNO KC8",
                "TECNO CG6",
                "TECNO KG5k",
                "TECNO LK7k",
                "TECNO CN5C",
                "TECNO KM5",
                "TECNO KM4",
                "TECNO BG6m"
        };

        String[] infinixModels = {
                "Infinix X6525",
                "Infinix X6516",
                "Infinix X6528",
                "Infinix X657",
                "Infinix X6887"
        };

        String[] redmiModels = {
                "2409BRN2CL",

                "2409BRN2CA",

                "23106RN0DA"
        };
        String[] samsungModels = {
                "SM-A135F",

                "SM-A055F"
        };

        if ("TECNO".equalsIgnoreCase(brand)) {
            for (int i = 0; i < tecnoModels.length; i++) {
                if (tecnoModels[i].equalsIgnoreCase(deviceName)) {
                    return false;
                }
            }
        } else if ("INFINIX".equalsIgnoreCase(brand)) {
            for (int i = 0; i < infinixModels.length; i++) {
                if (infinixModels[i].equalsIgnoreCase(deviceName)) {
                    return false;
                }
            }
        }  else if ("redmi".equalsIgnoreCase(brand)) {
            for (int i = 0; i < redmiModels.length; i++) {
                if (redmiModels[i].equalsIgnoreCase(deviceName)) {
                    return false;
                }
            }
        } else if ("samsung".equalsIgnoreCase(brand)) {
            for (int i = 0; i < samsungModels.length; i++) {
                if (samsungModels[i].equalsIgnoreCase(deviceName)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * True only for that manufacturer, matched ignoring case, on API level 28, which is Android 9.
     */
    public static boolean isSamsungAndroid9() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER) && Build.VERSION.SDK_INT == 28;
    }
    /**
     * Returns false when brand and model together match any of the seven listed pairs, ignoring
     * case. Every other device returns true, including one whose model matches but under a
     * different brand.
     */
    public static boolean isNotKnownBadModel() {
        return !("Infinix".equalsIgnoreCase(Build.BRAND) && "Infinix X6531B".equalsIgnoreCase(Build.MODEL))
                && !("TECNO".equalsIgnoreCase(Build.BRAND) && "TECNO KL5".equalsIgnoreCase(Build.MODEL))
                && !("Infinix".equalsIgnoreCase(Build.BRAND) && "Infinix X6525D".equalsIgnoreCase(Build.MODEL))
                && !("TECNO".equalsIgnoreCase(Build.BRAND) && "TECNO KJ5".equalsIgnoreCase(Build.MODEL))
                && !("Infinix".equalsIgnoreCase(Build.BRAND) && "Infinix X6532".equalsIgnoreCase(Build.MODEL))
                && !("TECNO".equalsIgnoreCase(Build.BRAND) && "TECNO BG6m".equalsIgnoreCase(Build.MODEL))
                && !("TECNO".equalsIgnoreCase(Build.BRAND) && "TECNO KL4".equalsIgnoreCase(Build.MODEL));
    }
}
