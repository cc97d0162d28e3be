/*
 * Maps resource names to integer resource IDs, grouped into nested classes by resource kind:
 * attributes, colors, dimensions, drawables, view IDs, layouts and strings. The styleable group
 * pairs each custom view's attribute-ID array with index constants, following the Android
 * convention. The array is passed to obtainStyledAttributes, and each index constant picks that
 * attribute's value out of the returned TypedArray. Every nested class has a private constructor
 * and only static members, so none is ever instantiated.
 */
package com.galviza.adsdk;

public final class AdResources {
    private AdResources() {
    }
    /**
     * Every attr ID here appears in at least one styleable array below, so changing a value here
     * means changing it in those arrays too.
     */
    public static final class attr {
        private attr() {
        }
        public static int ad_banner_selected_indicator_color = 2130968629;
        public static int ad_banner_type = 2130968630;
        public static int ad_banner_unselected_indicator_color = 2130968631;
        public static int ad_default_dimen = 2130968632;
        public static int ad_default_src = 2130968633;
        public static int ad_drawable_padding = 2130968634;
        public static int ad_font = 2130968635;
        public static int ad_rounded_corners = 2130968636;
        public static int ad_text_color = 2130968637;
        public static int ad_text_size = 2130968638;
        public static int ad_type = 2130968639;
        public static int ad_use_coroutine = 2130968640;
        public static int ad_virtual_button = 2130968641;
        public static int bvp_auto_play = 2130968819;
        public static int bvp_can_loop = 2130968820;
        public static int bvp_indicator_checked_color = 2130968821;
        public static int bvp_indicator_gravity = 2130968822;
        public static int bvp_indicator_normal_color = 2130968823;
        public static int bvp_indicator_radius = 2130968824;
        public static int bvp_indicator_slide_mode = 2130968825;
        public static int bvp_indicator_style = 2130968826;
        public static int bvp_indicator_visibility = 2130968827;
        public static int bvp_interval = 2130968828;
        public static int bvp_page_margin = 2130968829;
        public static int bvp_page_style = 2130968830;
        public static int bvp_reveal_width = 2130968831;
        public static int bvp_round_corner = 2130968832;
        public static int bvp_scroll_duration = 2130968833;
        public static int mvFont = 2130970294;
        public static int mvTextColor = 2130970300;
        public static int mvTextSize = 2130970301;
        public static int mv_font = 2130970302;
        public static int mv_spacing = 2130970303;
        public static int mv_speed = 2130970304;
        public static int mv_text_color = 2130970305;
        public static int mv_text_size = 2130970306;
        public static int preload = 2130970443;
        public static int slot_id = 2130970662;
        public static int use_cache = 2130971111;
    }
    /**
     * Color resource IDs, distinct from the attr IDs of the similarly named ad_banner_ indicator
     * color attributes.
     */
    public static final class color {
        private color() {
        }
        public static int banner_selected_indicator_color = 2131099697;
        public static int banner_unselected_indicator_color = 2131099698;
    }
    public static final class dimen {
        private dimen() {
        }
        public static int ad_dp_32 = 2131165280;
        public static int ad_dp_52 = 2131165281;
        public static int dp_10 = 2131165521;
        public static int dp_12 = 2131165522;
        public static int dp_13 = 2131165523;
        public static int dp_4 = 2131165524;
        public static int dp_40 = 2131165525;
        public static int dp_6 = 2131165526;
        public static int dp_8 = 2131165527;
        public static int sp_14 = 2131166534;
    }
    public static final class drawable {
        private drawable() {
        }
        public static int lib_ad_btn_close = 2131232818;
        public static int lib_ad_interstitial_close_icon = 2131232819;
        public static int lib_ad_marquee_txt_bg = 2131232820;
        public static int lib_ad_marquee_txt_start_icon = 2131232821;
        public static int lib_ad_transparent_bg = 2131232822;
    }
    /**
     * Values increase down the list, so no two names share an ID.
     */
    public static final class id {
        private id() {
        }
        public static int ad_image_url = 2131361998;
        public static int banner_image = 2131362278;
        public static int bvp_layout_indicator = 2131362540;
        public static int center = 2131362699;
        public static int circle = 2131362803;
        public static int color = 2131363075;
        public static int dash = 2131363578;
        public static int end = 2131363760;
        public static int gone = 2131364120;
        public static int interstitial_close_ibt = 2131364396;
        public static int interstitial_img = 2131364397;
        public static int interstitial_root = 2131364398;
        public static int invisible = 2131364403;
        public static int ivHolder = 2131364661;
        public static int iv_ad_marquee_start_icon = 2131364841;
        public static int multi_page = 2131366007;
        public static int multi_page_overlap = 2131366008;
        public static int multi_page_scale = 2131366009;
        public static int native_ad = 2131366042;
        public static int normal = 2131366083;
        public static int round_rect = 2131366942;
        public static int scale = 2131367106;
        public static int smooth = 2131367257;
        public static int snack_bar_close_img = 2131367260;
        public static int snack_bar_content_img = 2131367261;
        public static int splash_ad_img = 2131367297;
        public static int splash_countdown_tv = 2131367298;
        public static int square = 2131367319;
        public static int start = 2131367332;
        public static int surface_view = 2131367383;
        public static int tvConfirm = 2131367822;
        public static int tvMessage = 2131368100;
        public static int tv_marquee = 2131368699;
        public static int visible = 2131369153;
        public static int vp_main = 2131369162;
        public static int webView = 2131369198;
        public static int web_ad = 2131369199;
        public static int worm = 2131369214;
    }
    public static final class layout {
        private layout() {
        }
        public static int lib_ad_bvp_layout = 2131559380;
        public static int lib_ad_interstitial_layout = 2131559381;
        public static int lib_ad_item_slide_mode = 2131559382;
        public static int lib_ad_remote_webview_layout = 2131559383;
        public static int lib_ad_show_text_layout = 2131559384;
        public static int lib_ad_single_text_ad_layout = 2131559385;
        public static int lib_ad_snackbar_ad_layout = 2131559386;
        public static int lib_ad_view_sub_process = 2131559387;
        public static int lib_ad_web_interstitial_layout = 2131559388;
        public static int lib_ad_webview_layout = 2131559389;
    }
    public static final class string {
        private string() {
        }
        public static int lib_ad_confirm = 2132020445;
        public static int lib_ad_skip = 2132020446;

        public static int native_url = 2132021357;

    }
    /**
     * In each set the int array holds attribute IDs, and each Set_attr constant is that
     * attribute's position in the array and therefore in the TypedArray obtained with it.
     */
    public static final class styleable {
        private styleable() {
        }
        /**
         * Entries are in ascending ID order, and the index constants depend on that order. Adding
         * an attribute means inserting its ID in order and shifting every later index, for example
         * use_cache from 8 to 9.
         */
        public static int[] BannerAdView = {
     2130968629, 2130968630, 2130968631, 2130968632, 2130968633,
            2130968636, 2130968640, 2130970662, 2130971111
        };
        public static int BannerAdView_ad_banner_selected_indicator_color = 0;
        public static int BannerAdView_ad_banner_type = 1;
        public static int BannerAdView_ad_banner_unselected_indicator_color = 2;
        public static int BannerAdView_ad_default_dimen = 3;
        public static int BannerAdView_ad_default_src = 4;
        public static int BannerAdView_ad_rounded_corners = 5;
        public static int BannerAdView_ad_use_coroutine = 6;
        /**
         * Seven because 2130970662, which equals attr.slot_id, is the eighth entry of BannerAdView
         * (counting from 0, position 7).
         */
        public static int BannerAdView_slot_id = 7;
        public static int BannerAdView_use_cache = 8;
        /**
         * Fifteen consecutive IDs from 2130968819 to 2130968833, each equal to a bvp_ attr. Each
         * BannerViewPager_ index is therefore the attribute's offset from bvp_auto_play:
         * bvp_interval is 2130968828 − 2130968819 = 9.
         */
        public static int[] BannerViewPager = {
     2130968819, 2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130968825, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830,
            2130968831, 2130968832, 2130968833
        };
        public static int BannerViewPager_bvp_auto_play = 0;
        public static int BannerViewPager_bvp_can_loop = 1;
        public static int BannerViewPager_bvp_indicator_checked_color = 2;
        public static int BannerViewPager_bvp_indicator_gravity = 3;
        public static int BannerViewPager_bvp_indicator_normal_color = 4;
        public static int BannerViewPager_bvp_indicator_radius = 5;
        public static int BannerViewPager_bvp_indicator_slide_mode = 6;
        public static int BannerViewPager_bvp_indicator_style = 7;
        public static int BannerViewPager_bvp_indicator_visibility = 8;
        public static int BannerViewPager_bvp_interval = 9;
        public static int BannerViewPager_bvp_page_margin = 10;
        public static int BannerViewPager_bvp_page_style = 11;
        public static int BannerViewPager_bvp_reveal_width = 12;
        public static int BannerViewPager_bvp_round_corner = 13;
        public static int BannerViewPager_bvp_scroll_duration = 14;
        /**
         * Eleven entries. Those at indexes 2, 8, 9 and 10 equal attr.mvFont, attr.mvTextColor,
         * attr.mvTextSize and attr.slot_id, matching MarqueeViewStyle_mvFont, _mvTextColor,
         * _mvTextSize and _slot_id below.
         */
        public static int[] MarqueeViewStyle = {
     2130970292, 2130970293, 2130970294, 2130970295,
            2130970296, 2130970297, 2130970298, 2130970299, 2130970300,
            2130970301, 2130970662
        };
        public static int MarqueeViewStyle_mvAnimDuration = 0;
        public static int MarqueeViewStyle_mvDirection = 1;
        public static int MarqueeViewStyle_mvFont = 2;
        public static int MarqueeViewStyle_mvGravity = 3;
        public static int MarqueeViewStyle_mvInterval = 4;
        public static int MarqueeViewStyle_mvShowIconImg = 5;
        public static int MarqueeViewStyle_mvShowNotice = 6;
        public static int MarqueeViewStyle_mvSingleLine = 7;
        public static int MarqueeViewStyle_mvTextColor = 8;
        public static int MarqueeViewStyle_mvTextSize = 9;
        public static int MarqueeViewStyle_slot_id = 10;
        /**
         * The same slot_id ID sits at a different index in each set: 7 in BannerAdView, 10 in
         * MarqueeViewStyle, 5 here. An index constant is only valid with its own array.
         */
        public static int[] MarqueeViewV2 = {
     2130968634, 2130968635, 2130968637, 2130968638,
            2130968640, 2130970662
        };
        public static int MarqueeViewV2_ad_drawable_padding = 0;
        public static int MarqueeViewV2_ad_font = 1;
        public static int MarqueeViewV2_ad_text_color = 2;
        public static int MarqueeViewV2_ad_text_size = 3;
        public static int MarqueeViewV2_ad_use_coroutine = 4;
        public static int MarqueeViewV2_slot_id = 5;
        /**
         * Five consecutive IDs from attr.mv_font to attr.mv_text_size, so the indexes 0 to 4
         * follow the attr order.
         */
        public static int[] OnlyMarqueeView = {
     2130970302, 2130970303, 2130970304, 2130970305,
            2130970306
        };
        public static int OnlyMarqueeView_mv_font = 0;
        public static int OnlyMarqueeView_mv_spacing = 1;
        public static int OnlyMarqueeView_mv_speed = 2;
        public static int OnlyMarqueeView_mv_text_color = 3;
        public static int OnlyMarqueeView_mv_text_size = 4;
        /**
         * The two leading entries are the IDs that android_scaleType (0) and
         * android_adjustViewBounds (1) select. Being the smallest IDs, they come first to keep the
         * array ascending; the app attributes fill indexes 2 to 8.
         */
        public static int[] SingleAdView = {
            16843037, 16843038, 2130968633,
            2130968636, 2130968639, 2130968640, 2130970443, 2130970662,
            2130971111
        };
        /**
         * These constants are declared alphabetically, not by index, so the android_ pair at 0 and
         * 1 appears after the others; read the values, not the order.
         */
        public static int SingleAdView_ad_default_src = 2;
        public static int SingleAdView_ad_rounded_corners = 3;
        public static int SingleAdView_ad_type = 4;
        public static int SingleAdView_ad_use_coroutine = 5;
        public static int SingleAdView_android_adjustViewBounds = 1;
        public static int SingleAdView_android_scaleType = 0;
        public static int SingleAdView_preload = 6;
        public static int SingleAdView_slot_id = 7;
        public static int SingleAdView_use_cache = 8;

        /**
         * Shares its first two entries with SingleAdView but then diverges. SplashAdView_slot_id
         * is 4 while SingleAdView_slot_id is 7, so indexes cannot be reused across sets.
         */
        public static int[] SplashAdView = {
            16843037, 16843038, 2130968639,
            2130968641, 2130970662
        };
        public static int SplashAdView_ad_type = 2;
        public static int SplashAdView_ad_virtual_button = 3;
        public static int SplashAdView_android_adjustViewBounds = 1;
        public static int SplashAdView_android_scaleType = 0;
        public static int SplashAdView_slot_id = 4;
    }
}
