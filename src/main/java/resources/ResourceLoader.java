package resources;

import android.content.Context;

import com.ap.drabelio.hot.reload.ViewLoadService;
import com.galviza.jalrevo.R;

/**
 * Holds the behaviour captcha's ViewLoadService (made from the app context when a captcha screen
 * attaches) and the texts the screens share.
 */
public final class ResourceLoader {
    private static volatile ViewLoadService service;

    private ResourceLoader() {
    }

    public static void init(Context context) {
        if (service == null && context != null) {
            service = new ViewLoadService(context);
        }
    }

    public static ViewLoadService getService() {
        return service;
    }

    public static final class Texts {
        private Texts() {
        }

        public static String invalidTraceTip() {
            ViewLoadService s = getService();
            return s == null ? "" : s.getString("zbehavior_invalid_trace_tip", R.string.invalidTraceTip);
        }

        public static String captchaTitle() {
            ViewLoadService s = getService();
            return s == null ? "" : s.getString("zbehavior_captcha_title", R.string.captchaTitle);
        }
    }
}
