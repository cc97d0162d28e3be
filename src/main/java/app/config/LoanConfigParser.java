/*
 * Parses a map of remote config strings into four loan-home settings held on a shared instance:
 * bottom info, theme, activity list and hire-purchase style map. Each key is decoded from JSON in
 * turn. A field is replaced only when its decode yields a non-null result, so values from an
 * earlier call survive a missing key.
 */
package app.config;

import app.util.HandlerWrapper;

import app.lazy.LazyFactory;

import app.lazy.LazyMode;

import com.google.gson.Gson;
import com.galviza.jalrevo.credit.bean.LoanHomeBottomInfo;
import com.galviza.jalrevo.credit.bean.LoanHomeThemeInfo;
import com.galviza.jalrevo.credit.bean.style.StyleConfigMap;
import com.galviza.jalrevo.credit.manager.KingKongContentInfoListType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;

public final class LoanConfigParser {
    public static final LoanConfigParserCompanion Companion = new LoanConfigParserCompanion(null);
    /**
     * The initializer is ProviderFactory case 1, which returns a new LoanConfigParser, and the
     * mode requested is SYNCHRONIZED.
     */
    public static final Object lazyInstance = LazyFactory.lazy(LazyMode.SYNCHRONIZED, new ProviderFactory(1));
    public LoanHomeBottomInfo bottomInfo;
    public ArrayList activityConfigs;
    public LoanHomeThemeInfo themeInfo;
    public StyleConfigMap styleConfig;

    public static LoanConfigParser getInstance() {
        return Companion.getInstance();
    }

    public final void parseConfigs(Map map) {
        // A null map leaves all four fields as they were.
        if (map == null) {
            return;
        }
        try {
            HandlerWrapper.getInstance();
            LoanHomeBottomInfo loanHomeBottomInfo = HandlerWrapper.fromJson2((String) map.get("APP_MAIN_CONFIG_250715"), LoanHomeBottomInfo.class);
            if (loanHomeBottomInfo != null) {
                this.bottomInfo = loanHomeBottomInfo;
            }
            HandlerWrapper.getInstance();
            LoanHomeThemeInfo loanHomeThemeInfo = HandlerWrapper.fromJson2((String) map.get("MAIN_LOAN_STYLE_CONFIG_GT690"), LoanHomeThemeInfo.class);
            if (loanHomeThemeInfo != null) {
                this.themeInfo = loanHomeThemeInfo;
            }
            HandlerWrapper handlerWrapper = HandlerWrapper.getInstance();
            String activityJson = (String) map.get("MAIN_LOAN_ACTIVITY_CONFIG");
            Type type = new KingKongContentInfoListType().getType();
            // Gson returns null for a null string, so a missing activity key leaves
            // activityConfigs unchanged rather than clearing it.
            ArrayList arrayList = (ArrayList) ((Gson) handlerWrapper.target).fromJson(activityJson, type);
            if (arrayList != null) {
                this.activityConfigs = arrayList;
            }
            // Newest hire-purchase style key first, then the older ones
            String str = (String) map.get("MAIN_LOAN_STYLE_CONFIG_HIRE_PURCHASE_0610");
            // For example, if only the 0520 key is present, the 0610 lookup yields null and the
            // 0520 value is used. The unsuffixed key is read only when both others are absent.
            if (str == null) {
                str = (String) map.get("MAIN_LOAN_STYLE_CONFIG_HIRE_PURCHASE_0520");
                if (str == null) {
                    str = (String) map.get("MAIN_LOAN_STYLE_CONFIG_HIRE_PURCHASE");
                }
            }
            HandlerWrapper.getInstance();
            StyleConfigMap styleConfigMap = HandlerWrapper.fromJson2(str, StyleConfigMap.class);
            if (styleConfigMap != null) {
                this.styleConfig = styleConfigMap;
                Unit unit = Unit.INSTANCE;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Unit unit = Unit.INSTANCE;
        }
    }
}
