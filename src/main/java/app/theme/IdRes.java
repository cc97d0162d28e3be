/*
 * Maps names to ids by copying each value from the same-package R.id class, and each of the 134
 * fields is named exactly like the R.id field it reads. The copies are taken once, when IdRes is
 * initialized, so the holder reflects R.id as it stood then. Unlike the sibling holders, this
 * class has no literal values. It has no instances and no methods beyond its private constructor.
 */
package app.theme;

public final class IdRes {
  /**
   * CENTER, LEFT and RIGHT are separate from center, left and right below, since Java names are
   * case-sensitive; each pair reads two distinct R.id fields. They come first because the list is
   * in text order, where capitals sort before lower case.
   */
  public static int CENTER = R.id.CENTER;
  public static int LEFT = R.id.LEFT;
  public static int RIGHT = R.id.RIGHT;
  public static int amount_tip = R.id.amount_tip;
  public static int bankcode = R.id.bankcode;
  /**
   * Each numbered barrier field, from _left_1 to _right_3, is read from its own R.id entry; the
   * suffix is part of the name, not an index computed here.
   */
  public static int barrier_left_1 = R.id.barrier_left_1;
  public static int barrier_left_2 = R.id.barrier_left_2;
  public static int barrier_right_1 = R.id.barrier_right_1;
  public static int barrier_right_2 = R.id.barrier_right_2;
  public static int barrier_right_3 = R.id.barrier_right_3;
  public static int big = R.id.big;
  public static int bigIconStub = R.id.bigIconStub;
  public static int both_month_week_view = R.id.both_month_week_view;
  public static int button_loading = R.id.button_loading;
  public static int calendarView = R.id.calendarView;
  /**
   * This is the lower-case counterpart of CENTER. Both exist, so choosing one over the other
   * changes the id a caller passes on.
   */
  public static int center = R.id.center;
  public static int current_month_view = R.id.current_month_view;
  public static int dark = R.id.dark;
  public static int default_mode = R.id.default_mode;
  public static int disabled = R.id.disabled;
  public static int edit_amount = R.id.edit_amount;
  public static int et_input = R.id.et_input;
  public static int expand = R.id.expand;
  public static int first_day_of_month = R.id.first_day_of_month;
  public static int fl_container = R.id.fl_container;
  public static int frameContent = R.id.frameContent;
  public static int group_tip = R.id.group_tip;
  public static int guide_line = R.id.guide_line;
  public static int headerBottomBarrier = R.id.headerBottomBarrier;
  public static int headerOverlapGuide = R.id.headerOverlapGuide;
  public static int horizontalButtonStub = R.id.horizontalButtonStub;
  public static int item_name = R.id.item_name;
  public static int ivSecondHeader = R.id.ivSecondHeader;
  public static int ivTopHeader = R.id.ivTopHeader;
  public static int ivTopHeaderBg = R.id.ivTopHeaderBg;
  public static int iv_arrow_down = R.id.iv_arrow_down;
  public static int iv_back = R.id.iv_back;
  public static int iv_big_icon = R.id.iv_big_icon;
  public static int iv_clear = R.id.iv_clear;
  public static int iv_close = R.id.iv_close;
  public static int iv_end_icon = R.id.iv_end_icon;
  public static int iv_icon = R.id.iv_icon;
  public static int iv_left = R.id.iv_left;
  public static int iv_line = R.id.iv_line;
  public static int iv_lock = R.id.iv_lock;
  public static int iv_right_1 = R.id.iv_right_1;
  public static int iv_right_2 = R.id.iv_right_2;
  public static int iv_start_icon = R.id.iv_start_icon;
  /**
   * These are two distinct R.id entries even though one name extends the other, and each copy is
   * taken independently.
   */
  public static int last_select_day = R.id.last_select_day;
  public static int last_select_day_ignore_current = R.id.last_select_day_ignore_current;
  public static int layoutRows = R.id.layoutRows;
  public static int layout_btn_container = R.id.layout_btn_container;
  public static int left = R.id.left;
  public static int leftBarrier = R.id.leftBarrier;
  public static int left_center = R.id.left_center;
  public static int left_top = R.id.left_top;
  public static int light = R.id.light;
  public static int line = R.id.line;
  public static int ll_week = R.id.ll_week;
  public static int loadingAnim = R.id.loadingAnim;
  public static int loadingStub = R.id.loadingStub;
  public static int loading_msg = R.id.loading_msg;
  public static int ly_button = R.id.ly_button;
  public static int ly_range = R.id.ly_range;
  public static int ly_title = R.id.ly_title;
  /**
   * mode_all, mode_fix and mode_only_current are plain ids copied from R.id, like the *_mode
   * fields further down; nothing here groups them or checks that their values differ.
   */
  public static int mode_all = R.id.mode_all;
  public static int mode_fix = R.id.mode_fix;
  public static int mode_only_current = R.id.mode_only_current;
  public static int mon = R.id.mon;
  public static int month_container = R.id.month_container;
  public static int multi_mode = R.id.multi_mode;
  public static int normal = R.id.normal;
  public static int number = R.id.number;
  public static int only_month_view = R.id.only_month_view;
  public static int only_week_view = R.id.only_week_view;
  public static int phone = R.id.phone;
  public static int pin = R.id.pin;
  public static int range_mode = R.id.range_mode;
  public static int right = R.id.right;
  public static int right_center = R.id.right_center;
  public static int right_top = R.id.right_top;
  public static int root_view = R.id.root_view;
  public static int rv_month = R.id.rv_month;
  public static int sat = R.id.sat;
  public static int secondHeaderStub = R.id.secondHeaderStub;
  public static int selectLayout = R.id.selectLayout;
  public static int shrink = R.id.shrink;
  public static int single_mode = R.id.single_mode;
  public static int sun = R.id.sun;
  public static int text = R.id.text;
  public static int tl_date_picker = R.id.tl_date_picker;
  public static int toast_icon = R.id.toast_icon;
  public static int topHeaderBgStub = R.id.topHeaderBgStub;
  public static int topHeaderIconStub = R.id.topHeaderIconStub;
  /**
   * tvLeft and tvRight use camel case while most names here use underscores. Each field keeps the
   * spelling of its R.id field, which is what lets R.id.tvLeft resolve.
   */
  public static int tvLeft = R.id.tvLeft;
  public static int tvRight = R.id.tvRight;
  public static int tv_action = R.id.tv_action;
  public static int tv_bottom_message = R.id.tv_bottom_message;
  public static int tv_cancel = R.id.tv_cancel;
  public static int tv_confirm = R.id.tv_confirm;
  public static int tv_country_code = R.id.tv_country_code;
  public static int tv_end = R.id.tv_end;
  public static int tv_error = R.id.tv_error;
  public static int tv_error_message = R.id.tv_error_message;
  public static int tv_hint = R.id.tv_hint;
  public static int tv_label = R.id.tv_label;
  public static int tv_message = R.id.tv_message;
  public static int tv_negative = R.id.tv_negative;
  public static int tv_positive = R.id.tv_positive;
  /**
   * tv_right is a different field from tvRight above, and each copies its own R.id entry, so the
   * two spellings are not interchangeable.
   */
  public static int tv_right = R.id.tv_right;
  public static int tv_second_title = R.id.tv_second_title;
  public static int tv_start = R.id.tv_start;
  public static int tv_symbol = R.id.tv_symbol;
  public static int tv_text = R.id.tv_text;
  public static int tv_title = R.id.tv_title;
  public static int tv_title_2 = R.id.tv_title_2;
  public static int tv_to = R.id.tv_to;
  public static int v_calendar = R.id.v_calendar;
  public static int v_divider = R.id.v_divider;
  public static int v_divider_end = R.id.v_divider_end;
  public static int v_divider_start = R.id.v_divider_start;
  public static int v_divider_vertical = R.id.v_divider_vertical;
  public static int v_options_picker = R.id.v_options_picker;
  public static int v_picker = R.id.v_picker;
  public static int v_time_picker = R.id.v_time_picker;
  public static int v_title = R.id.v_title;
  public static int verticalButtonStub = R.id.verticalButtonStub;
  public static int viewContainer = R.id.viewContainer;
  public static int viewRoot = R.id.viewRoot;
  public static int view_divider = R.id.view_divider;
  public static int view_gap = R.id.view_gap;
  public static int vp_date_picker = R.id.vp_date_picker;
  public static int vp_month = R.id.vp_month;
  /**
   * Like every field here, it is public, static and not final, so a value assigned at run time
   * replaces the copy taken from R.id for all later readers.
   */
  public static int vp_week = R.id.vp_week;

  /**
   * Private and uncalled here, so IdRes is never instantiated.
   */
  private IdRes() {
  }
}
