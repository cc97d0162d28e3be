/*
 * Re-exposes view and value IDs from R.id as public static int fields of the same names, gathered
 * in one uninstantiable holder. Each field is copied from R once, when the class is first
 * initialized by a read of any of its fields, and is then read like any ID, for example passed to
 * findViewById. The list is mostly in character-code order, so uppercase names precede lowercase
 * ones and a camelCase name precedes the same prefix followed by '_'. One run of entries breaks
 * that order, which matters when hunting for a name by position.
 */
package com.galviza.jalrevo.custom_view;

/**
 * Final holder with no instances; because the fields are not final they are not constant
 * expressions, so they cannot be switch case labels, and any code can reassign one with the change
 * seen by every later reader.
 */
public final class IdResources {
    /**
     * Private, so no code outside this class can create an instance; super() only runs Object's
     * constructor.
     */
    private IdResources() {
        super();
    }

    /**
     * These two come first because uppercase 'R' and 'S' have lower character codes than any
     * lowercase letter. R is unqualified and unimported, so it is the R class of this package, and
     * each name must exist in R.id for the file to compile.
     */
    public static int RecyclerView = R.id.RecyclerView;
    public static int SwipeRefreshLayout = R.id.SwipeRefreshLayout;
    public static int account_item = R.id.account_item;
    public static int acod_contact_service_view = R.id.acod_contact_service_view;
    public static int acod_remark_area = R.id.acod_remark_area;
    /**
     * Short generic names such as all, auto, center and none are ordinary R.id entries here, read
     * and used exactly like the view IDs around them.
     */
    public static int all = R.id.all;
    /**
     * The amount_list_ entries stay together because they share a prefix; names are used as they
     * appear in R.id, spelling included, since a field initializer must match the generated name
     * exactly.
     */
    public static int amount_list_business_amount_item = R.id.amount_list_business_amount_item;
    public static int amount_list_commission_earnd_item = R.id.amount_list_commission_earnd_item;
    public static int amount_list_coupon_amount_item = R.id.amount_list_coupon_amount_item;
    public static int amount_list_data_bonus_earnd_item = R.id.amount_list_data_bonus_earnd_item;
    public static int amount_list_data_bonus_used_item = R.id.amount_list_data_bonus_used_item;
    public static int amount_list_discount_used_item = R.id.amount_list_discount_used_item;
    public static int amount_list_fee_amount_item = R.id.amount_list_fee_amount_item;
    public static int amount_list_points_earnd_item = R.id.amount_list_points_earnd_item;
    public static int amount_list_points_used_item = R.id.amount_list_points_used_item;
    public static int amount_list_save_for_you_item = R.id.amount_list_save_for_you_item;
    public static int amount_list_trans_type_item = R.id.amount_list_trans_type_item;
    public static int amount_list_transaction_id_item = R.id.amount_list_transaction_id_item;
    /**
     * animationView sorts after amount_list_ because "an" follows "am", showing the list is
     * ordered by character and not grouped by screen or widget.
     */
    public static int animationView = R.id.animationView;
    public static int apw_rcv = R.id.apw_rcv;
    public static int areaWv = R.id.areaWv;
    /**
     * The atubd_ entries form a block of related IDs; adding one means placing it between
     * atubd_amount_list_view and atubd_order_total_area to keep the order.
     */
    public static int atubd_amount_list_view = R.id.atubd_amount_list_view;
    public static int atubd_contact_service_area = R.id.atubd_contact_service_area;
    public static int atubd_contact_service_tv = R.id.atubd_contact_service_tv;
    public static int atubd_error_reason_area = R.id.atubd_error_reason_area;
    public static int atubd_error_reason_tv = R.id.atubd_error_reason_tv;
    public static int atubd_icon_view = R.id.atubd_icon_view;
    public static int atubd_order_no_area = R.id.atubd_order_no_area;
    public static int atubd_order_status_layout = R.id.atubd_order_status_layout;
    public static int atubd_order_time_layout = R.id.atubd_order_time_layout;
    public static int atubd_order_total_area = R.id.atubd_order_total_area;
    /**
     * "auto" sorts before "auto_center" because a string that is a prefix of another comes first.
     */
    public static int auto = R.id.auto;
    public static int auto_center = R.id.auto_center;
    public static int bankcode = R.id.bankcode;
    /**
     * The banner names are camelCase, and "bankcode" precedes them because 'k' sorts before 'n' in
     * "bank" versus "bann".
     */
    public static int bannerContainer = R.id.bannerContainer;
    public static int bannerDefaultImage = R.id.bannerDefaultImage;
    public static int bannerTitle = R.id.bannerTitle;
    public static int bannerViewPager = R.id.bannerViewPager;
    /**
     * The barrier family shows the case rule: barrierBottom and barrierTop come before
     * barrier_bottom because 'B' (66) and 'T' (84) are lower than '_' (95).
     */
    public static int barrier = R.id.barrier;
    public static int barrierBottom = R.id.barrierBottom;
    public static int barrierTop = R.id.barrierTop;
    public static int barrier_bottom = R.id.barrier_bottom;
    public static int barrier_content_bottom = R.id.barrier_content_bottom;
    public static int barrier_end = R.id.barrier_end;
    public static int barrier_right = R.id.barrier_right;
    public static int bill_detail_title = R.id.bill_detail_title;
    /**
     * Same rule as the barrier family: bottomBarrier before bottom_to_top, since 'B' is lower than
     * '_'.
     */
    public static int bottom = R.id.bottom;
    public static int bottomBarrier = R.id.bottomBarrier;
    public static int bottom_to_top = R.id.bottom_to_top;
    public static int center = R.id.center;
    public static int character = R.id.character;
    /**
     * The ciar_, cle_ and cmal_ prefixes follow character order: "ci" before "cl" before "cm".
     */
    public static int ciar_amount_title_tv = R.id.ciar_amount_title_tv;
    public static int ciar_fee_tv = R.id.ciar_fee_tv;
    public static int circleIndicator = R.id.circleIndicator;
    public static int cle_bottom_line = R.id.cle_bottom_line;
    /**
     * The cmal_ entries run in order from cmal_amount to cmal_total.
     */
    public static int cmal_amount = R.id.cmal_amount;
    public static int cmal_bottom_divider = R.id.cmal_bottom_divider;
    public static int cmal_cash_back = R.id.cmal_cash_back;
    public static int cmal_coupon = R.id.cmal_coupon;
    public static int cmal_data_bonus_earn = R.id.cmal_data_bonus_earn;
    public static int cmal_data_bonus_used = R.id.cmal_data_bonus_used;
    public static int cmal_discount = R.id.cmal_discount;
    public static int cmal_fee = R.id.cmal_fee;
    public static int cmal_pay_shop_coupon = R.id.cmal_pay_shop_coupon;
    public static int cmal_point_earn = R.id.cmal_point_earn;
    public static int cmal_point_used = R.id.cmal_point_used;
    public static int cmal_total = R.id.cmal_total;
    /**
     * From here to cmal_vat the order breaks: cmal_principal, cmal_penalty and cmal_extension
     * follow cmal_total, so a name cannot be located by its position in this stretch.
     */
    public static int cmal_principal = R.id.cmal_principal;
    public static int cmal_penalty = R.id.cmal_penalty;
    public static int cmal_extension = R.id.cmal_extension;
    /**
     * mbdta_divider sits here, away from the other mbdta_ entries further down; search by name
     * rather than by position to find every mbdta_ ID.
     */
    public static int mbdta_divider = R.id.mbdta_divider;
    public static int cmal_vat = R.id.cmal_vat;
    /**
     * The cmdp_ block resumes character order after cmal_vat; its three wheel IDs happen to read
     * day, month, year because that is also their alphabetical order.
     */
    public static int cmdp_close_iv = R.id.cmdp_close_iv;
    public static int cmdp_confirm_btn = R.id.cmdp_confirm_btn;
    public static int cmdp_title_tv = R.id.cmdp_title_tv;
    public static int cmdp_wheel_day = R.id.cmdp_wheel_day;
    public static int cmdp_wheel_month = R.id.cmdp_wheel_month;
    public static int cmdp_wheel_year = R.id.cmdp_wheel_year;
    /**
     * The cmpta_ and cmrlta_ blocks follow cmdp_ because 'p' and 'r' follow 'd' at the same
     * position.
     */
    public static int cmpta_back_iv = R.id.cmpta_back_iv;
    public static int cmpta_content = R.id.cmpta_content;
    public static int cmpta_right_top_text = R.id.cmpta_right_top_text;
    public static int cmpta_root = R.id.cmpta_root;
    public static int cmpta_title = R.id.cmpta_title;
    public static int cmrlta_content_tv = R.id.cmrlta_content_tv;
    public static int cmrlta_title_tv = R.id.cmrlta_title_tv;
    public static int cmtci_iv = R.id.cmtci_iv;
    public static int cmtci_root = R.id.cmtci_root;
    public static int cmtci_text_tv = R.id.cmtci_text_tv;
    public static int cmtci_title_tv = R.id.cmtci_title_tv;
    public static int collapse_layout = R.id.collapse_layout;
    public static int confirm_tv = R.id.confirm_tv;
    public static int content_divider = R.id.content_divider;
    public static int content_divider1 = R.id.content_divider1;
    public static int content_tv = R.id.content_tv;
    public static int countdownStub = R.id.countdownStub;
    public static int ctd_close_iv = R.id.ctd_close_iv;
    /**
     * ctlOverView precedes the cv names because 't' sorts before 'v'.
     */
    public static int ctlOverView = R.id.ctlOverView;
    /**
     * The camelCase cv entries come before cv_auto_track_tag_view_position and the other cv_
     * names, since 'E', 'G' and 'T' all sort below '_'.
     */
    public static int cvEditTextInput = R.id.cvEditTextInput;
    public static int cvGuideline = R.id.cvGuideline;
    public static int cvGuidelineBottom = R.id.cvGuidelineBottom;
    public static int cvTextViewHint = R.id.cvTextViewHint;
    public static int cvTextViewTitle = R.id.cvTextViewTitle;
    public static int cv_auto_track_tag_view_position = R.id.cv_auto_track_tag_view_position;
    public static int cv_cl_record_tl = R.id.cv_cl_record_tl;
    public static int cv_cl_record_vp = R.id.cv_cl_record_vp;
    /**
     * Entries from data_limite_tv on are spelled as R.id spells them; renaming a field here would
     * break every caller that reads it.
     */
    public static int data_limite_tv = R.id.data_limite_tv;
    public static int dividerView = R.id.dividerView;
    public static int divider_view = R.id.divider_view;
    public static int email = R.id.email;
    public static int entidade_tv = R.id.entidade_tv;
    public static int et_phone_number = R.id.et_phone_number;
    public static int expand_collapse = R.id.expand_collapse;
    public static int expandable_text = R.id.expandable_text;
    public static int extra_item_ll = R.id.extra_item_ll;
    /**
     * fill, fill_and_stroke and stroke are separate IDs; fill_and_stroke sorts right after fill as
     * its prefix extension, while stroke sits far down under 's'.
     */
    public static int fill = R.id.fill;
    public static int fill_and_stroke = R.id.fill_and_stroke;
    public static int flexbox_payment_flexi_tag_layout = R.id.flexbox_payment_flexi_tag_layout;
    public static int footer_view = R.id.footer_view;
    public static int footer_view_loading = R.id.footer_view_loading;
    public static int footer_view_loading_tv = R.id.footer_view_loading_tv;
    public static int footer_view_progressbar = R.id.footer_view_progressbar;
    public static int footer_view_tv = R.id.footer_view_tv;
    public static int fundGroup = R.id.fundGroup;
    /**
     * gone and gone_forever are distinct IDs, with gone first because it is a prefix of the other.
     */
    public static int gone = R.id.gone;
    public static int gone_forever = R.id.gone_forever;
    public static int group_promotion_calc = R.id.group_promotion_calc;
    public static int horizontal = R.id.horizontal;
    public static int imageViewClose = R.id.imageViewClose;
    public static int imageViewIcon = R.id.imageViewIcon;
    public static int indicatorInside = R.id.indicatorInside;
    public static int item_name = R.id.item_name;
    /**
     * The ivBack-style camelCase names precede the iv_ block, again because uppercase letters sort
     * below '_'.
     */
    public static int ivBack = R.id.ivBack;
    public static int ivClose = R.id.ivClose;
    public static int ivDelete = R.id.ivDelete;
    public static int ivEndIcon = R.id.ivEndIcon;
    public static int ivIcon = R.id.ivIcon;
    public static int ivStartIcon = R.id.ivStartIcon;
    /**
     * The iv_ block runs alphabetically from iv_bg_root to iv_view_receipt; iv_item_ names cluster
     * because they share a longer prefix.
     */
    public static int iv_bg_root = R.id.iv_bg_root;
    public static int iv_bottom_shadow = R.id.iv_bottom_shadow;
    public static int iv_clear = R.id.iv_clear;
    public static int iv_contacts = R.id.iv_contacts;
    public static int iv_divider = R.id.iv_divider;
    public static int iv_earn_tips_icon = R.id.iv_earn_tips_icon;
    public static int iv_extra_info = R.id.iv_extra_info;
    public static int iv_flexi_arrow = R.id.iv_flexi_arrow;
    public static int iv_item_copy_icon = R.id.iv_item_copy_icon;
    public static int iv_item_icon = R.id.iv_item_icon;
    public static int iv_item_key_icon = R.id.iv_item_key_icon;
    public static int iv_item_key_right_icon = R.id.iv_item_key_right_icon;
    public static int iv_item_right_icon = R.id.iv_item_right_icon;
    public static int iv_item_tips_icon = R.id.iv_item_tips_icon;
    public static int iv_item_value_icon = R.id.iv_item_value_icon;
    public static int iv_item_value_left_icon = R.id.iv_item_value_left_icon;
    public static int iv_item_value_tag = R.id.iv_item_value_tag;
    public static int iv_left = R.id.iv_left;
    public static int iv_notice = R.id.iv_notice;
    public static int iv_operator_icon = R.id.iv_operator_icon;
    public static int iv_order_result_logo = R.id.iv_order_result_logo;
    public static int iv_order_status_arrow = R.id.iv_order_status_arrow;
    public static int iv_order_status_logo = R.id.iv_order_status_logo;
    public static int iv_payment_flexi_icon = R.id.iv_payment_flexi_icon;
    public static int iv_promotion_calc_arrow = R.id.iv_promotion_calc_arrow;
    public static int iv_promotion_icon = R.id.iv_promotion_icon;
    public static int iv_right = R.id.iv_right;
    public static int iv_select_operator_arrow = R.id.iv_select_operator_arrow;
    public static int iv_select_operator_icon = R.id.iv_select_operator_icon;
    public static int iv_snack_icon = R.id.iv_snack_icon;
    public static int iv_transaction_result_logo = R.id.iv_transaction_result_logo;
    public static int iv_transfer_result = R.id.iv_transfer_result;
    public static int iv_view_receipt = R.id.iv_view_receipt;
    /**
     * lay_down precedes layoutBottom because '_' (95) sorts below 'o' (111) at the fourth
     * character.
     */
    public static int lay_down = R.id.lay_down;
    public static int layoutBottom = R.id.layoutBottom;
    public static int layoutTop = R.id.layoutTop;
    public static int layout_item_copy = R.id.layout_item_copy;
    public static int layout_order_pending_ac = R.id.layout_order_pending_ac;
    public static int layout_order_status = R.id.layout_order_status;
    public static int layout_root = R.id.layout_root;
    public static int left = R.id.left;
    public static int left_to_right = R.id.left_to_right;
    /**
     * The lepn_ block sorts after "left_to_right" because 'p' follows 'f' at the third character.
     */
    public static int lepn_clear_tv = R.id.lepn_clear_tv;
    public static int lepn_contact_tv = R.id.lepn_contact_tv;
    public static int lepn_new_tv = R.id.lepn_new_tv;
    public static int lepn_num_input_et = R.id.lepn_num_input_et;
    public static int lepn_title_hint_tv = R.id.lepn_title_hint_tv;
    public static int linear = R.id.linear;
    /**
     * llEmptyView precedes the ll_ entries for the same uppercase-before-underscore reason.
     */
    public static int llEmptyView = R.id.llEmptyView;
    public static int ll_item_key = R.id.ll_item_key;
    public static int ll_item_value = R.id.ll_item_value;
    public static int ll_operator = R.id.ll_operator;
    public static int ll_operator_item = R.id.ll_operator_item;
    public static int ll_promotion_layout = R.id.ll_promotion_layout;
    public static int ll_promotion_tips_layout = R.id.ll_promotion_tips_layout;
    public static int ll_toast_dialog = R.id.ll_toast_dialog;
    public static int loadingAnim = R.id.loadingAnim;
    /**
     * The mabc_, marquee_, mbdta_, mbdti_ and mbri_ blocks follow one another in character order;
     * mbdta_divider is the one member of its block placed elsewhere.
     */
    public static int mabc_access_bank_iv = R.id.mabc_access_bank_iv;
    public static int mabc_hint_text_tv = R.id.mabc_hint_text_tv;
    public static int mabc_root = R.id.mabc_root;
    public static int mabc_title_text_tv = R.id.mabc_title_text_tv;
    public static int marquee_content_tv = R.id.marquee_content_tv;
    public static int marquee_icon_img = R.id.marquee_icon_img;
    public static int mbdta_back_iv = R.id.mbdta_back_iv;
    public static int mbdta_check_state_tv = R.id.mbdta_check_state_tv;
    public static int mbdta_download_iv = R.id.mbdta_download_iv;
    public static int mbdta_iv = R.id.mbdta_iv;
    public static int mbdta_root = R.id.mbdta_root;
    public static int mbdta_share_iv = R.id.mbdta_share_iv;
    public static int mbdta_title_tv = R.id.mbdta_title_tv;
    public static int mbdta_trade_amount_tv = R.id.mbdta_trade_amount_tv;
    public static int mbdta_trade_state_tv = R.id.mbdta_trade_state_tv;
    /**
     * The mbdti_ block sorts after mbdta_ because 'i' follows 'a' at the fifth character.
     */
    public static int mbdti_content_desc_tv = R.id.mbdti_content_desc_tv;
    public static int mbdti_content_iv = R.id.mbdti_content_iv;
    public static int mbdti_content_ll = R.id.mbdti_content_ll;
    public static int mbdti_content_tv = R.id.mbdti_content_tv;
    public static int mbdti_copy_iv = R.id.mbdti_copy_iv;
    public static int mbdti_remark_tv = R.id.mbdti_remark_tv;
    public static int mbdti_root = R.id.mbdti_root;
    public static int mbdti_tips_iv = R.id.mbdti_tips_iv;
    public static int mbdti_title_tv = R.id.mbdti_title_tv;
    /**
     * The mbri_ block sorts after mbdti_ because 'r' follows 'd' at the third character.
     */
    public static int mbri_center_base_view = R.id.mbri_center_base_view;
    public static int mbri_divide_view = R.id.mbri_divide_view;
    public static int mbri_iv = R.id.mbri_iv;
    public static int mbri_root = R.id.mbri_root;
    public static int mbri_time_tv = R.id.mbri_time_tv;
    public static int mbri_title_tv = R.id.mbri_title_tv;
    public static int mbri_trade_amount_tv = R.id.mbri_trade_amount_tv;
    public static int mbri_trade_state_tv = R.id.mbri_trade_state_tv;
    public static int montante_tv = R.id.montante_tv;
    public static int msg_close_iv = R.id.msg_close_iv;
    public static int msg_input_et = R.id.msg_input_et;
    public static int msg_operation = R.id.msg_operation;
    public static int msg_skip_tv = R.id.msg_skip_tv;
    public static int msg_title_tv = R.id.msg_title_tv;
    /**
     * none, normal and the normal_with_ variants are separate IDs ordered by prefix: normal, then
     * normal_with_key_and_value_icon before normal_with_key_icon because 'a' sorts below 'i'.
     */
    public static int none = R.id.none;
    public static int normal = R.id.normal;
    public static int normal_with_key_and_value_icon = R.id.normal_with_key_and_value_icon;
    public static int normal_with_key_icon = R.id.normal_with_key_icon;
    public static int normal_with_value_icon = R.id.normal_with_value_icon;
    /**
     * numIndicator and numIndicatorInside come before number because 'I' sorts below 'b'.
     */
    public static int numIndicator = R.id.numIndicator;
    public static int numIndicatorInside = R.id.numIndicatorInside;
    public static int number = R.id.number;
    public static int number_password = R.id.number_password;
    public static int oppose_tv = R.id.oppose_tv;
    public static int payment_method_item = R.id.payment_method_item;
    public static int progressBar = R.id.progressBar;
    public static int pull_out = R.id.pull_out;
    public static int referencia_tv = R.id.referencia_tv;
    public static int right = R.id.right;
    public static int right_to_left = R.id.right_to_left;
    public static int right_top_tv = R.id.right_top_tv;
    /**
     * rootView lands between right_top_tv and rtvCancel: "ro" follows "ri" and precedes "rt".
     */
    public static int rootView = R.id.rootView;
    public static int rtvCancel = R.id.rtvCancel;
    public static int rtvConfirm = R.id.rtvConfirm;
    public static int rtvInvest = R.id.rtvInvest;
    public static int rvExclusiveList = R.id.rvExclusiveList;
    public static int ry_payment_earn_list = R.id.ry_payment_earn_list;
    public static int smart = R.id.smart;
    public static int space_item = R.id.space_item;
    public static int stroke = R.id.stroke;
    /**
     * text precedes the textView entries, which precede text_multi_line because 'V' sorts below
     * '_'.
     */
    public static int text = R.id.text;
    public static int textViewErrorText = R.id.textViewErrorText;
    public static int textViewFailReason = R.id.textViewFailReason;
    public static int textViewMessage = R.id.textViewMessage;
    public static int textViewNext = R.id.textViewNext;
    public static int textViewText = R.id.textViewText;
    public static int textViewTitle = R.id.textViewTitle;
    public static int text_multi_line = R.id.text_multi_line;
    /**
     * The tips_ entries follow text_multi_line because "ti" sorts after "te".
     */
    public static int tips_icon = R.id.tips_icon;
    public static int tips_msg = R.id.tips_msg;
    public static int tips_title = R.id.tips_title;
    public static int titleView = R.id.titleView;
    public static int title_tv = R.id.title_tv;
    public static int toast_dialog_card_view = R.id.toast_dialog_card_view;
    /**
     * top, topBarrier, top_menu_ entries and top_to_bottom follow the same prefix and case rules
     * as the bottom family.
     */
    public static int top = R.id.top;
    public static int topBarrier = R.id.topBarrier;
    public static int top_menu_img = R.id.top_menu_img;
    public static int top_menu_rv = R.id.top_menu_rv;
    public static int top_menu_tv = R.id.top_menu_tv;
    public static int top_to_bottom = R.id.top_to_bottom;
    /**
     * The tt_ entries sort before tv1 because 't' is lower than 'v' at the second character.
     */
    public static int tt_et = R.id.tt_et;
    public static int tt_send_sms_text = R.id.tt_send_sms_text;
    public static int tt_title_tv = R.id.tt_title_tv;
    /**
     * tv1, tv2 and tv3 come before tvBillerviewDesc because digits sort below uppercase letters.
     */
    public static int tv1 = R.id.tv1;
    public static int tv2 = R.id.tv2;
    public static int tv3 = R.id.tv3;
    public static int tvBillerviewDesc = R.id.tvBillerviewDesc;
    public static int tvBottomDesc = R.id.tvBottomDesc;
    public static int tvCancel = R.id.tvCancel;
    public static int tvConfirm = R.id.tvConfirm;
    public static int tvContent = R.id.tvContent;
    public static int tvCountDown = R.id.tvCountDown;
    public static int tvDesc = R.id.tvDesc;
    public static int tvDuration = R.id.tvDuration;
    public static int tvDurationDay = R.id.tvDurationDay;
    public static int tvDurationNum = R.id.tvDurationNum;
    public static int tvError = R.id.tvError;
    /**
     * tvFund1 to tvFund3 sort by their final digit; a tvFund10 would land between tvFund1 and
     * tvFund2.
     */
    public static int tvFund1 = R.id.tvFund1;
    public static int tvFund2 = R.id.tvFund2;
    public static int tvFund3 = R.id.tvFund3;
    public static int tvInterestAmount = R.id.tvInterestAmount;
    public static int tvInterestPa = R.id.tvInterestPa;
    public static int tvIntroduction = R.id.tvIntroduction;
    public static int tvItem = R.id.tvItem;
    public static int tvMessage = R.id.tvMessage;
    public static int tvPercent = R.id.tvPercent;
    public static int tvRemark = R.id.tvRemark;
    public static int tvTips = R.id.tvTips;
    public static int tvTitle = R.id.tvTitle;
    public static int tvViewDetail = R.id.tvViewDetail;
    /**
     * The tv_ block follows all camelCase tv names, ending with tvViewDetail, because '_' sorts
     * above every uppercase letter.
     */
    public static int tv_amount = R.id.tv_amount;
    public static int tv_booked = R.id.tv_booked;
    /**
     * The tv_cd_ and tv_colon_ entries are ordered by text, so tv_cd_second precedes tv_colon_hour
     * because 'd' sorts below 'o'.
     */
    public static int tv_cd_hour = R.id.tv_cd_hour;
    public static int tv_cd_minute = R.id.tv_cd_minute;
    public static int tv_cd_second = R.id.tv_cd_second;
    public static int tv_colon_hour = R.id.tv_colon_hour;
    public static int tv_colon_minute = R.id.tv_colon_minute;
    public static int tv_content = R.id.tv_content;
    public static int tv_earn_content = R.id.tv_earn_content;
    public static int tv_earn_title = R.id.tv_earn_title;
    public static int tv_error = R.id.tv_error;
    public static int tv_item_hint = R.id.tv_item_hint;
    public static int tv_item_key = R.id.tv_item_key;
    public static int tv_item_key_hint = R.id.tv_item_key_hint;
    public static int tv_item_line_value = R.id.tv_item_line_value;
    public static int tv_item_name = R.id.tv_item_name;
    public static int tv_item_tag = R.id.tv_item_tag;
    public static int tv_item_title = R.id.tv_item_title;
    public static int tv_item_value = R.id.tv_item_value;
    public static int tv_left = R.id.tv_left;
    public static int tv_operator_name = R.id.tv_operator_name;
    public static int tv_order_pending_ac_question = R.id.tv_order_pending_ac_question;
    public static int tv_order_pending_ac_question_btn = R.id.tv_order_pending_ac_question_btn;
    public static int tv_order_pending_ac_tips = R.id.tv_order_pending_ac_tips;
    public static int tv_order_result_amount = R.id.tv_order_result_amount;
    public static int tv_order_result_status_tips = R.id.tv_order_result_status_tips;
    public static int tv_order_result_title = R.id.tv_order_result_title;
    public static int tv_order_status = R.id.tv_order_status;
    public static int tv_payment_flexi_get_now = R.id.tv_payment_flexi_get_now;
    public static int tv_payment_flexi_title = R.id.tv_payment_flexi_title;
    public static int tv_promotion_calc_amount = R.id.tv_promotion_calc_amount;
    public static int tv_promotion_calc_value = R.id.tv_promotion_calc_value;
    public static int tv_promotion_key = R.id.tv_promotion_key;
    public static int tv_promotion_value = R.id.tv_promotion_value;
    public static int tv_questions_title = R.id.tv_questions_title;
    public static int tv_right = R.id.tv_right;
    public static int tv_snack_text = R.id.tv_snack_text;
    public static int tv_state = R.id.tv_state;
    public static int tv_tag = R.id.tv_tag;
    public static int tv_time = R.id.tv_time;
    public static int tv_title = R.id.tv_title;
    public static int tv_transaction_amount = R.id.tv_transaction_amount;
    public static int tv_transaction_result_tips = R.id.tv_transaction_result_tips;
    public static int tv_transaction_result_title = R.id.tv_transaction_result_title;
    public static int tv_view_receipt = R.id.tv_view_receipt;
    /**
     * v1, vLine and v_divider show the full rule in three entries: digit, then uppercase, then
     * underscore.
     */
    public static int v1 = R.id.v1;
    public static int vLine = R.id.vLine;
    public static int v_divider = R.id.v_divider;
    /**
     * vertical precedes viewError because 'e' sorts below 'i' at the second character.
     */
    public static int vertical = R.id.vertical;
    /**
     * The view entries run viewError, viewGap1, viewGap2, then view_bg and the other view_ names,
     * uppercase again before '_'.
     */
    public static int viewError = R.id.viewError;
    public static int viewGap1 = R.id.viewGap1;
    public static int viewGap2 = R.id.viewGap2;
    public static int view_bg = R.id.view_bg;
    public static int view_bottom_barrir = R.id.view_bottom_barrir;
    public static int view_bottom_divide = R.id.view_bottom_divide;
    /**
     * visible closes the list because "vis" sorts after "vie"; it is the last field assigned when
     * the class initializes.
     */
    public static int visible = R.id.visible;
}
