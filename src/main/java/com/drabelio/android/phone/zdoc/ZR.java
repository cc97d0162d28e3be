package com.drabelio.android.phone.zdoc;

import com.galviza.jalrevo.R;

/**
 * The document-scan screens' view and layout ids.
 */
public final class ZR {

    private ZR() {
    }

    public static final class id {
        public static final int btn_X = R.id.btn_X;
        public static final int btn_X_label = R.id.btn_X_label;
        public static final int btn_ok = R.id.btn_ok;
        public static final int bottom_layout = R.id.bottom_layout;
        public static final int btn_press = R.id.btn_press;
        public static final int remind_text = R.id.remind_text;
        public static final int remind_text_hint = R.id.remind_text_hint;
        public static final int tv_branding = R.id.tv_branding;
        public static final int tv_confirm_msg = R.id.tv_confirm_msg;
        public static final int tv_main_message = R.id.tv_main_message;
        public static final int zdoc_capture = R.id.zdoc_capture;
        public static final int zdoc_submit_text = R.id.zdoc_submit_text;

        private id() {
        }
    }

    public static final class layout {
        public static final int layout_message = R.layout.layout_message;
        public static final int layout_scan_message_2 = R.layout.layout_scan_message_2;

        private layout() {
        }
    }
}
