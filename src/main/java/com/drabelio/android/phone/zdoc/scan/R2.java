package com.drabelio.android.phone.zdoc.scan;

import com.ap.drabelio.hot.reload.ViewLoadService;
import com.galviza.jalrevo.R;

import resources.ResourceLoader;

/**
 * The document-scan confirm step's colours and texts, each read by name through the view load
 * service and backed by the app resource of the same name.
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

        public static int zdoc_scan_frame_tips_color() {
            return R2.color("zdoc_scan_frame_tips_color", R.color.zdoc_scan_frame_tips_color);
        }

        public static int zdoc_scan_submit_text_color() {
            return R2.color("zdoc_scan_submit_text_color", R.color.zdoc_scan_submit_text_color);
        }

        public static int zdoc_scan_retake_text_color() {
            return R2.color("zdoc_scan_retake_text_color", R.color.zdoc_scan_retake_text_color);
        }
    }

    public static final class string {
        private string() {
        }

        public static String zdoc_scan_confirm_detail() {
            return text("zdoc_scan_confirm_detail", R.string.zdoc_scan_confirm_detail);
        }
    }
}
