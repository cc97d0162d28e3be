package drabelio.ap.com.toolkit;

import com.ap.drabelio.hot.reload.ViewLoadService;
import com.galviza.jalrevo.R;

import resources.ResourceLoader;

/**
 * The toolkit's colours, each read by name through the view load service and backed by the app
 * resource of the same name.
 */
public final class R2 {

    private R2() {
    }

    public static final class color {
        private color() {
        }

        public static int brand_text_color() {
            ViewLoadService service = ResourceLoader.getService();
            return service == null ? 0 : service.getColor("brand_text_color", R.color.brand_text_color);
        }
    }
}
