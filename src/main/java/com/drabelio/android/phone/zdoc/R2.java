package com.drabelio.android.phone.zdoc;

import com.ap.drabelio.hot.reload.ViewLoadService;
import com.galviza.jalrevo.R;

import resources.ResourceLoader;

/**
 * The document-scan module's colours and texts, each read by name through the view load service
 * and backed by the app resource of the same name.
 */
public final class R2 {

    private R2() {
    }

    static int color(String name, int resId) {
        ViewLoadService service = ResourceLoader.getService();
        return service == null ? 0 : service.getColor(name, resId);
    }

    static String text(String name, int resId) {
        ViewLoadService service = ResourceLoader.getService();
        return service == null ? "" : service.getString(name, resId);
    }

    public static final class color {
        private color() {
        }

        public static int zdoc_frame_tips_color() {
            return R2.color("zdoc_frame_tips_color", R.color.zdoc_frame_tips_color);
        }

        public static int zdoc_message_tips_color() {
            return R2.color("zdoc_message_tips_color", R.color.zdoc_message_tips_color);
        }
    }

    public static final class string {
        private string() {
        }

        public static String zdoc_scan_tips_detail() {
            return text("zdoc_scan_tips_detail", R.string.zdoc_scan_tips_detail);
        }

        public static String zdoc_capture() {
            return text("zdoc_capture", R.string.zdoc_capture);
        }

        public static String zdoc_confirm() {
            return text("zdoc_confirm", R.string.zdoc_confirm);
        }

        public static String zdoc_submit() {
            return text("zdoc_submit", R.string.zdoc_submit);
        }

        public static String zdoc_retry() {
            return text("zdoc_retry", R.string.zdoc_retry);
        }

        public static String drabelio_brand() {
            return text("drabelio_brand", R.string.drabelio_brand);
        }

        public static String zdoc_scan_main_tip() {
            return text("zdoc_scan_main_tip", R.string.zdoc_scan_main_tip);
        }
    }
}
