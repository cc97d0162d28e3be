/*
 * Attribute arrays and index constants for reading custom view attributes from a TypedArray. Each
 * index constant gives a position in its matching array. Some arrays and indexes are literal ids,
 * while others are taken from the generated R class. The literal ones do not follow changes in R,
 * so they must be kept in step by hand. Removing or reordering array entries shifts every index
 * after them.
 */
package app.resource.ids;

import com.galviza.jalrevo.R;

public final class StyleableRes {
    /**
     * 27 attribute ids at positions 0 through 26, matching the ScanView_ constants below. For
     * example, ScanView_boxRound = 3 reads the fourth entry, 2130968792.
     */
    public static int[] ScanView = {
        2130968684,
        2130968685,
        2130968686,
        2130968792,
        2130968793,
        2130968794,
        2130968796,
        2130968848,
        2130968849,
        2130968850,
        2130968851,
        2130968852,
        2130969594,
        2130969595,
        2130969596,
        2130970049,
        2130970050,
        2130970053,
        2130970054,
        2130970104,
        2130970387,
        2130970390,
        2130970533,
        2130970534,
        2130970819,
        2130971059,
        2130971104
    };

    /**
     * Three literal ids; the index 2 below reads the third entry.
     */
    public static int[] CoreModelAvailCouponItems = new int[]{2130969084, 2130969085, 2130969087};
    public static int CoreModelAvailCouponItems_coreTransType = 2;
    /**
     * Taken from R, so this array and its three indexes follow the generated values.
     */
    public static int[] CoreOverEditTextLayout = R.styleable.CoreOverEditTextLayout;
    public static int CoreOverEditTextLayout_core_content_view = R.styleable.CoreOverEditTextLayout_core_content_view;
    public static int CoreOverEditTextLayout_core_over_edit_text_view = R.styleable.CoreOverEditTextLayout_core_over_edit_text_view;
    public static int CoreOverEditTextLayout_core_over_view = R.styleable.CoreOverEditTextLayout_core_over_view;
    /**
     * 21 attributes in a fixed order. Position 12 is cv_te_required and position 18 is
     * cv_te_title, matching the two constants below.
     */
    public static int[] CvTitleEditView = new int[]{R.attr.cv_max_length, R.attr.cv_set_same_text_size, R.attr.cv_te_always_show_title_color, R.attr.cv_te_collapse, R.attr.cv_te_default_text, R.attr.cv_te_drawable_right, R.attr.cv_te_enable, R.attr.cv_te_error_text, R.attr.cv_te_hint, R.attr.cv_te_hint_color, R.attr.cv_te_inputType, R.attr.cv_te_no_focus_title_color, R.attr.cv_te_required, R.attr.cv_te_show_clear_button, R.attr.cv_te_show_divider, R.attr.cv_te_show_title, R.attr.cv_te_text_color, R.attr.cv_te_text_size, R.attr.cv_te_title, R.attr.cv_te_title_color, R.attr.cv_te_title_text_size};
    /**
     * Counting from 0 in the array above, cv_max_length is 0, and cv_te_required is 12.
     */
    public static int CvTitleEditView_cv_te_required = 12;
    public static int CvTitleEditView_cv_te_title = 18;
    /**
     * 扫描移动的距离
     */
    public static int ScanView_animatorDistance = 0;

    /**
     * 动画时间
     */
    public static int ScanView_animatorTime = 1;

    public static int ScanView_animatorWidth = 2;

    /**
     * 扫描框圆角半径
     */
    public static int ScanView_boxRound = 3;

    /**
     * 扫描框大小
     */
    public static int ScanView_boxSize = 4;

    public static int ScanView_boxStrokeColor = 5;

    /**
     * 扫描框宽度
     */
    public static int ScanView_boxStrokeWidth = 6;

    /**
     * 取消左偏移
     */
    public static int ScanView_cancelLeft = 7;

    /**
     * 文本
     */
    public static int ScanView_cancelText = 8;

    /**
     * 文本颜色
     */
    public static int ScanView_cancelTextColor = 9;

    /**
     * 取消文本大小
     */
    public static int ScanView_cancelTextSize = 10;

    /**
     * 取消上偏移
     */
    public static int ScanView_cancelTop = 11;

    public static int ScanView_hornColor = 12;

    /**
     * 一个边的大小
     */
    public static int ScanView_hornLength = 13;

    /**
     * 一个边的宽度
     */
    public static int ScanView_hornWidth = 14;

    /**
     * 指定扫描动画图片
     */
    public static int ScanView_lineBitmap = 15;

    /**
     * 指定扫描动画图片的高度
     */
    public static int ScanView_lineHeight = 16;

    /**
     * 控制扫描线顶部位置
     */
    public static int ScanView_lineTop = 17;

    /**
     * 指定扫描动画图片的宽度
     */
    public static int ScanView_lineWidth = 18;

    /**
     * 外部容器背景颜色
     */
    public static int ScanView_mantleColor = 19;

    public static int ScanView_pointSize = 20;

    public static int ScanView_pointViewRes = 21;

    /**
     * 扫描加边类型
     */
    public static int ScanView_scanBoxHornType = 22;

    /**
     * 扫描类型
     */
    public static int ScanView_scanType = 23;

    public static int ScanView_successRes = 24;

    /**
     * 指定尾巴动画图片
     */
    public static int ScanView_trailingBitmap = 25;

    /**
     * 是否使用摄像头
     */
    public static int ScanView_useCamera = 26;
    /**
     * Two attributes: content at 0 and title at 1, matching the constants below.
     */
    public static int[] cv_time_line_item = new int[]{R.attr.cv_time_line_content, R.attr.cv_time_line_title};
    public static int cv_time_line_item_cv_time_line_content = 0;
    public static int cv_time_line_item_cv_time_line_title = 1;
    /**
     * Five attributes. cta_content_text is the third, so its index is 2.
     */
    public static int[] cv_title_area = new int[]{R.attr.cta_back_iv, R.attr.cta_back_iv_iconfont, R.attr.cta_content_text, R.attr.cta_show_bottom_line, R.attr.cta_title};
    public static int cv_title_area_cta_content_text = 2;

    private StyleableRes() {
    }
}
