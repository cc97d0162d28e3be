package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.galviza.jalrevo.core.bean.HomePageMenuData;
import com.galviza.jalrevo.core.bean.rsp.HomeMenuBean;
import com.galviza.jalrevo.core.config.AppConfig;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns the app's links into intents and opens them.
 * <p>
 * A link is one of:
 * <ul>
 * <li>"arouter://group/page?k=v" or "/group/page?k=v": an ARouter page; every query parameter
 * becomes a String extra (typed @Autowired parameters are filled by ARouter itself);</li>
 * <li>"http(s)://...": handed to {@link AppCommonUtils#buildIntentWithLinkUrl(String)}, which keeps
 * the rule of which hosts open in the in-app web view;</li>
 * <li>"intent://...": parsed as an intent URI, as a browsable intent without an explicit target;</li>
 * <li>any other scheme: a VIEW intent, when some app handles it.</li>
 * </ul>
 * A server jump is (jumpPath, jumpType, jumpParams): jumpParams is a query string ("tab=invest")
 * added to jumpPath, and jumpType is "0"/"3"/"H5" (web page), "1"/"NATIVE" (app page),
 * "2"/"EXTERNAL" (system browser) or "DEEPLINK"; an empty or unknown type reads the link itself.
 * <p>
 * Every builder returns null when no intent can be made; the openers then do nothing.
 */
public final class IntentFactory {

    private static final String AROUTER_SCHEME = "arouter://";

    private IntentFactory() {
    }

    // ---- link -> intent

    public static Intent createIntent(Context context, String link) {
        if (TextUtils.isEmpty(link)) {
            return null;
        }
        String trimmed = link.trim();
        try {
            if (trimmed.startsWith(AROUTER_SCHEME) || trimmed.startsWith("/")) {
                return routeIntent(context, trimmed);
            }
            if (trimmed.startsWith("http://") || trimmed.startsWith("https://")) {
                return AppCommonUtils.buildIntentWithLinkUrl(trimmed);
            }
            if (trimmed.startsWith("intent://") || trimmed.startsWith("intent:#")) {
                Intent intent = Intent.parseUri(trimmed, Intent.URI_INTENT_SCHEME);
                intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                return AppCommonUtils.hasActivityForIntent(appContext(context), intent) ? intent : null;
            }
            if (trimmed.contains("://")) {
                return AppCommonUtils.buildViewIntent(trimmed);
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    public static Intent createIntent(Context context, Postcard postcard) {
        if (postcard == null) {
            return null;
        }
        try {
            LogisticsCenter.completion(postcard);
        } catch (Exception e) {
            return null;
        }
        if (postcard.getType() != RouteType.ACTIVITY || postcard.getDestination() == null) {
            return null;
        }
        Intent intent = new Intent(appContext(context), postcard.getDestination());
        Bundle extras = postcard.getExtras();
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (postcard.getFlags() != 0) {
            intent.setFlags(postcard.getFlags());
        }
        if (!TextUtils.isEmpty(postcard.getAction())) {
            intent.setAction(postcard.getAction());
        }
        return intent;
    }

    public static Intent intentFor(Context context, String link) {
        return createIntent(context, link);
    }

    public static Intent create(Context context, String link) {
        return createIntent(context, link);
    }

    public static Intent create(Context context, Postcard postcard) {
        return createIntent(context, postcard);
    }

    public static Intent buildIntent(Context context, String link) {
        return createIntent(context, link);
    }

    public static Intent buildIntent(Context context, Postcard postcard) {
        return createIntent(context, postcard);
    }

    public static Intent getIntent(Context context, String link) {
        return createIntent(context, link);
    }

    public static Intent newIntent(Context context, String link) {
        return createIntent(context, link);
    }

    public static Intent fromUrl(Context context, String link) {
        return createIntent(context, link);
    }

    public static Intent fromDeepLink(Context context, String link) {
        return createIntent(context, link);
    }

    public static Intent createLinkIntent(Context context, String link) {
        return createIntent(context, link);
    }

    public static Intent buildLinkIntent(Context context, String link) {
        return createIntent(context, link);
    }

    public static Intent createJumpIntent(Context context, String link) {
        return createIntent(context, link);
    }

    public static Intent buildIntentForUrl(Context context, String link) {
        return createIntent(context, link);
    }

    public static Intent createUrlIntent(Context context, String link) {
        return createIntent(context, link);
    }

    public static Intent createWebIntent(Context context, String link) {
        return createIntent(context, link);
    }

    public static Intent toWebH5IntentParam(Context context, String link) {
        return createIntent(context, link);
    }

    public static Intent getSecurityLockIntent(Context context, Postcard postcard) {
        return createIntent(context, postcard);
    }

    /**
     * A copy of the intent that can be started from any context: it keeps target, data and extras
     * and adds FLAG_ACTIVITY_NEW_TASK when no activity is on screen.
     */
    public static Intent toDispatchIntent(Intent intent) {
        Intent dispatch = new Intent(intent);
        if (ActivityUtils.getTopActivity() == null) {
            dispatch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return dispatch;
    }

    // ---- link -> started page

    public static void openUrl(Context context, String link) {
        start(createIntent(context, link));
    }

    public static void openLink(Context context, String link) {
        start(createIntent(context, link));
    }

    public static void openDeepLink(Context context, String link) {
        start(createIntent(context, link));
    }

    public static void jumpByLink(String link) {
        start(createIntent(ActivityUtils.getTopActivity(), link));
    }

    /**
     * Starts the page for the link; false when there is no link, no page for it, or it could not be
     * started.
     */
    public static boolean tryJump(Context context, String link) {
        return start(createIntent(context, link));
    }

    // ---- server jump (path, type, params)

    public static void jump(String jumpPath, String jumpType, String jumpParams) {
        start(buildJumpIntent(ActivityUtils.getTopActivity(), jumpPath, jumpType, jumpParams));
    }

    public static void jumpTo(String jumpPath, String jumpType, String jumpParams) {
        jump(jumpPath, jumpType, jumpParams);
    }

    public static void navigate(String jumpPath, String jumpType, String jumpParams) {
        jump(jumpPath, jumpType, jumpParams);
    }

    public static void handleJump(String jumpPath, String jumpType, String jumpParams) {
        jump(jumpPath, jumpType, jumpParams);
    }

    public static void openJumpTarget(String jumpPath, String jumpType, String jumpParams) {
        jump(jumpPath, jumpType, jumpParams);
    }

    public static void jumpPath(String jumpPath, String jumpType, String jumpParams) {
        jump(jumpPath, jumpType, jumpParams);
    }

    public static void jumpByType(String jumpPath, String jumpType, String jumpParams) {
        jump(jumpPath, jumpType, jumpParams);
    }

    public static void jumpToLink(String jumpPath, String jumpType, String jumpParams) {
        jump(jumpPath, jumpType, jumpParams);
    }

    public static void openJump(String jumpPath, String jumpType, String jumpParams) {
        jump(jumpPath, jumpType, jumpParams);
    }

    public static void openLink(String jumpPath, String jumpType, String jumpParams) {
        jump(jumpPath, jumpType, jumpParams);
    }

    public static void startJump(String jumpPath, String jumpType, String jumpParams) {
        jump(jumpPath, jumpType, jumpParams);
    }

    public static void navigateWithParams(String jumpPath, String jumpType, String jumpParams) {
        jump(jumpPath, jumpType, jumpParams);
    }

    public static void jump(HomePageMenuData menu) {
        if (menu != null) {
            jump(menu.jumpPath, menu.jumpType, menu.jumpParams);
        }
    }

    public static void jumpTo(HomePageMenuData menu) {
        jump(menu);
    }

    public static void navigateToMenu(HomePageMenuData menu) {
        jump(menu);
    }

    public static void handleMenuClick(HomePageMenuData menu) {
        jump(menu);
    }

    public static void handleMenuJump(HomePageMenuData menu) {
        jump(menu);
    }

    public static void handleMenuJump(HomeMenuBean menu) {
        if (menu != null) {
            jump(menu.jumpPath, menu.jumpType, menu.jumpParams);
        }
    }

    /**
     * The one link that a server jump opens, for keeping it until after login (it is opened later
     * with {@link #tryJump(Context, String)}). Null without a path.
     */
    public static String buildPath(String jumpPath, String jumpType, String jumpParams) {
        if (TextUtils.isEmpty(jumpPath)) {
            return null;
        }
        String path = jumpPath.trim();
        if (isExternalType(jumpType)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appendParams(webUrl(path), jumpParams)));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent.toUri(Intent.URI_INTENT_SCHEME);
        }
        if (isWebType(jumpType) || isExternalType(jumpType)) {
            path = webUrl(path);
        }
        return appendParams(path, jumpParams);
    }

    public static String buildJumpPath(String jumpPath, String jumpType, String jumpParams) {
        return buildPath(jumpPath, jumpType, jumpParams);
    }

    public static String createIntent(String jumpPath, String jumpType, String jumpParams) {
        return buildPath(jumpPath, jumpType, jumpParams);
    }

    // ---- query strings

    /**
     * "a=1&b=&c" gives {a=1, b=, c=}; values stay as written (not URL-decoded), a repeated key keeps
     * its last value, and the order of the keys is kept.
     */
    public static Map<String, String> parseQueryParams(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        if (TextUtils.isEmpty(query)) {
            return params;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            if (key.isEmpty()) {
                continue;
            }
            params.put(key, eq >= 0 ? pair.substring(eq + 1) : "");
        }
        return params;
    }

    /**
     * Puts every parameter of the query on the postcard as a decoded String extra.
     */
    public static Postcard parseQueryString(Postcard postcard, String query) {
        if (postcard == null) {
            return null;
        }
        for (Map.Entry<String, String> entry : parseQueryParams(query).entrySet()) {
            postcard.withString(Uri.decode(entry.getKey()), Uri.decode(entry.getValue()));
        }
        return postcard;
    }

    // ---- internals

    private static Intent buildJumpIntent(Context context, String jumpPath, String jumpType, String jumpParams) {
        if (TextUtils.isEmpty(jumpPath)) {
            return null;
        }
        String path = jumpPath.trim();
        if (isExternalType(jumpType)) {
            Intent intent = AppCommonUtils.buildViewIntent(appendParams(webUrl(path), jumpParams));
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            return intent;
        }
        if (isWebType(jumpType)) {
            return AppCommonUtils.buildIntentWithLinkUrl(appendParams(webUrl(path), jumpParams));
        }
        if ("DEEPLINK".equalsIgnoreCase(jumpType)) {
            return AppCommonUtils.buildViewIntent(appendParams(path, jumpParams));
        }
        return createIntent(context, appendParams(path, jumpParams));
    }

    private static Intent routeIntent(Context context, String link) {
        String withoutScheme = link.startsWith(AROUTER_SCHEME)
                ? "/" + link.substring(AROUTER_SCHEME.length())
                : link;
        int fragment = withoutScheme.indexOf('#');
        if (fragment >= 0) {
            withoutScheme = withoutScheme.substring(0, fragment);
        }
        int q = withoutScheme.indexOf('?');
        String path = q >= 0 ? withoutScheme.substring(0, q) : withoutScheme;
        String query = q >= 0 ? withoutScheme.substring(q + 1) : null;
        while (path.length() > 1 && path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        if (path.length() < 2) {
            return null;
        }
        Postcard postcard = ARouter.getInstance().build(path);
        if (!TextUtils.isEmpty(query)) {
            // With the raw uri set, completion fills the page's typed @Autowired parameters.
            postcard.setUri(Uri.parse("arouter://" + path.substring(1) + "?" + query));
        }
        Intent intent = createIntent(context, postcard);
        if (intent == null) {
            return null;
        }
        for (Map.Entry<String, String> entry : parseQueryParams(query).entrySet()) {
            String key = Uri.decode(entry.getKey());
            if (!intent.hasExtra(key)) {
                intent.putExtra(key, Uri.decode(entry.getValue()));
            }
        }
        return intent;
    }

    private static String appendParams(String link, String params) {
        if (TextUtils.isEmpty(params)) {
            return link;
        }
        String trimmed = params.trim();
        while (trimmed.startsWith("?") || trimmed.startsWith("&")) {
            trimmed = trimmed.substring(1);
        }
        if (trimmed.isEmpty()) {
            return link;
        }
        if (link.endsWith("?") || link.endsWith("&")) {
            return link + trimmed;
        }
        return link + (link.indexOf('?') >= 0 ? "&" : "?") + trimmed;
    }

    /**
     * Web pages may come as a full URL or as a path on the H5 host.
     */
    private static String webUrl(String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return AppConfig.buildH5Url(path);
    }

    private static boolean isWebType(String jumpType) {
        return "0".equals(jumpType) || "3".equals(jumpType) || "H5".equalsIgnoreCase(jumpType);
    }

    private static boolean isExternalType(String jumpType) {
        return "2".equals(jumpType) || "EXTERNAL".equalsIgnoreCase(jumpType);
    }

    private static Context appContext(Context context) {
        return context != null ? context : Utils.getApp();
    }

    private static boolean start(Intent intent) {
        if (intent == null) {
            return false;
        }
        try {
            return ActivityUtils.startActivity(intent);
        } catch (Exception e) {
            return false;
        }
    }
}
