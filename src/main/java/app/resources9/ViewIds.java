/*
 * Gives each view name one int value, held as a public static field of a final class that cannot
 * be instantiated, so callers read a value as ViewIds.name. The fields are listed in sorted name
 * order, and each value is larger than the one above it, running from 2131361838 to 2131369227.
 * That means no two of the 637 names share a value, even where names differ only by case or
 * underscores. None of the fields is final: a read returns whatever the field holds at that
 * moment, and a switch cannot use these fields as case labels because they are not constant
 * expressions. The class keeps no other state and needs no order of calls.
 */
package app.resources9;

/**
 * View id constants.
 */
public final class ViewIds {
    /**
     * This is the smallest value in the class. Because values rise down the list, looking up a
     * name's neighbours by value gives the same order as sorting the names. That order comes from
     * each name's spelling, not from where a view sits on screen.
     */
    public static int aalaw_progressbar = 2131361838;
    public static int aalaw_webview = 2131361839;
    public static int aatur_done_tv = 2131361845;
    /**
     * account_img and account_tv share a prefix but hold separate values, 2131361928 and
     * 2131361932. Code must use the exact name for the element it wants; a wrong but valid name
     * still compiles and simply yields another number.
     */
    public static int account_img = 2131361928;
    public static int account_tv = 2131361932;
    /**
     * adView sorts after account_tv because comparison is by character code. 'c' in "account"
     * comes before 'd' in "adView". A mixed-case name is not grouped apart from lowercase names.
     */
    public static int adView = 2131361986;
    public static int ahvpPaymentRewards = 2131362028;
    public static int amountLayout = 2131362066;
    public static int amountUnitLayout = 2131362072;
    /**
     * amountUnitLayout2 is exactly one above amountUnitLayout (2131362072 + 1 = 2131362073).
     * Swapping the two compiles without complaint but points at a different element.
     */
    public static int amountUnitLayout2 = 2131362073;
    public static int amount_label = 2131362078;
    public static int asbProgressBar = 2131362164;
    public static int atua_coupon_text_tv = 2131362187;
    public static int atubd_hint_tv = 2131362198;
    public static int bank_account_ll = 2131362252;
    /**
     * barrier, barrierEnd and barrier_progress are three separate values (2131362281, 2131362285,
     * 2131362300). A shared prefix does not make them interchangeable.
     */
    public static int barrier = 2131362281;
    public static int barrierEnd = 2131362285;
    public static int barrier_progress = 2131362300;
    public static int bdpd_bill_process = 2131362307;
    public static int bgView = 2131362321;
    public static int btnConfirm = 2131362426;
    public static int btnDial = 2131362436;
    public static int btnOk = 2131362464;
    public static int btnPay = 2131362469;
    public static int btnSave = 2131362484;
    public static int btn_claim = 2131362510;
    public static int buttonContainer = 2131362532;
    public static int buttonNext = 2131362534;
    public static int bvn_ll = 2131362539;
    public static int cancelBtn = 2131362572;
    /**
     * cashierItemBarrierEnd (2131362594) and cashier_item_barrier_end on the next line
     * (2131362595) differ only in spelling style, yet hold different values. Code using one will
     * not match anything assigned the other. The camel-case name comes first because 'I' has a
     * lower character code than '_'.
     */
    public static int cashierItemBarrierEnd = 2131362594;
    public static int cashier_item_barrier_end = 2131362595;
    /**
     * The six cbw_ names take consecutive values from 2131362612 to 2131362617, one per name in
     * sorted order. A new name inserted into this group here would need a value that keeps the
     * list rising.
     */
    public static int cbw_close = 2131362612;
    public static int cbw_desc = 2131362613;
    public static int cbw_edittext = 2131362614;
    public static int cbw_time_count = 2131362615;
    public static int cbw_title = 2131362616;
    public static int cbw_withdraw = 2131362617;
    public static int cdcl_close_iv = 2131362645;
    public static int cdcl_rcv = 2131362646;
    public static int cdja_btn = 2131362649;
    public static int cdja_close = 2131362650;
    public static int cdja_content = 2131362651;
    public static int cdja_pic = 2131362652;
    public static int cdja_title = 2131362653;
    /**
     * The cdpr_ group runs 2131362654 to 2131362658 and the cdrt_ group continues at 2131362659.
     * Consecutive values do not mean the names belong to the same group.
     */
    public static int cdpr_cancel_tv = 2131362654;
    public static int cdpr_confirm_tv = 2131362655;
    public static int cdpr_content_tv = 2131362656;
    public static int cdpr_iv = 2131362657;
    public static int cdpr_title_tv = 2131362658;
    public static int cdrt_confirm_tv = 2131362659;
    public static int cdrt_title = 2131362660;
    public static int cds_app_rcv = 2131362661;
    public static int cds_bottom_area = 2131362662;
    public static int cds_contact_rcv = 2131362667;
    public static int cds_copy_link_container = 2131362668;
    public static int cds_more_container = 2131362673;
    public static int cds_qr_code_container = 2131362674;
    public static int cdsc_close_iv = 2131362679;
    public static int cdsc_confirm = 2131362680;
    public static int cdsc_rcv = 2131362681;
    public static int cdsc_title_tv = 2131362682;
    public static int cdspm_add_bank_card = 2131362683;
    public static int cdspm_close_iv = 2131362684;
    public static int cdspm_rcv = 2131362685;
    public static int cdspm_title_tv = 2131362686;
    public static int cdtr_close = 2131362687;
    public static int cfv_tv1 = 2131362713;
    public static int ciImageview = 2131362747;
    public static int ciTextview = 2131362748;
    public static int ciTextview2 = 2131362749;
    public static int ciView2 = 2131362750;
    public static int ciap_complete_btn = 2131362755;
    public static int ciap_img = 2131362756;
    public static int ciap_result_hint_tv = 2131362757;
    /**
     * cib_ExpressageTv and cib_Line start with capitals after the underscore, so they sort before
     * cib_check_iv. Upper-case letters have lower character codes than lower-case ones.
     */
    public static int cib_ExpressageTv = 2131362779;
    public static int cib_Line = 2131362780;
    public static int cib_TimeTv = 2131362781;
    /**
     * cib_check_iv (2131362782) and cib_checkiv (2131362783) differ only by one underscore and
     * hold different values. The exact spelling decides which one a caller gets.
     */
    public static int cib_check_iv = 2131362782;
    public static int cib_checkiv = 2131362783;
    public static int cib_line_left = 2131362784;
    public static int cib_line_right = 2131362785;
    public static int cib_root = 2131362786;
    public static int cib_text = 2131362787;
    public static int ciei_info_area = 2131362789;
    public static int cii_access_bank_iv = 2131362792;
    public static int cii_apply_tv = 2131362793;
    public static int cii_hint2 = 2131362797;
    public static int cisa_iv = 2131362806;
    public static int cisa_tv = 2131362807;
    public static int clDialog = 2131362821;
    public static int cl_body = 2131362854;
    public static int cl_expand = 2131362877;
    public static int closeBtn = 2131362973;
    /**
     * The clt_ and cltr_ names form one unbroken run of sixteen values, 2131362993 through
     * 2131363008 (3008 − 2993 + 1 = 16).
     */
    public static int clt_airtime_check_iv = 2131362993;
    public static int clt_airtime_tv = 2131362994;
    public static int clt_bundle_check_iv = 2131362995;
    public static int clt_bundle_tv = 2131362996;
    public static int cltr_area1 = 2131362997;
    public static int cltr_area2 = 2131362998;
    public static int cltr_bill_type = 2131362999;
    public static int cltr_remind_period_item = 2131363000;
    public static int cltr_remind_period_tv = 2131363001;
    public static int cltr_remind_time_item = 2131363002;
    public static int cltr_remind_time_tv = 2131363003;
    public static int cltr_root = 2131363004;
    public static int cltr_switch = 2131363005;
    public static int cltr_title2 = 2131363006;
    public static int cltr_title_tv = 2131363007;
    public static int cltr_tv1 = 2131363008;
    public static int cm_desc_tv = 2131363009;
    public static int cm_discount_tv = 2131363010;
    public static int cm_fail_title = 2131363011;
    public static int cm_result_iv = 2131363012;
    public static int cm_result_title = 2131363013;
    public static int cmbii_view_default_card = 2131363027;
    public static int cmdp_close_iv = 2131363028;
    public static int cmdp_confirm_btn = 2131363029;
    public static int cmdp_title_tv = 2131363030;
    /**
     * cmdp_wheel_left_ ends in an underscore and has to be written that way by any caller. Its
     * value is 2131363032, two below cmdp_wheel_right at 2131363034.
     */
    public static int cmdp_wheel_left_ = 2131363032;
    public static int cmdp_wheel_right = 2131363034;
    public static int cmf_mobile_item = 2131363036;
    public static int cmf_next_btn = 2131363037;
    public static int cmf_title_area = 2131363038;
    public static int cmpm_name = 2131363039;
    public static int cmpm_number = 2131363040;
    public static int cmpm_title = 2131363041;
    /**
     * The ten cmup_ names hold consecutive values from 2131363053 to 2131363062.
     */
    public static int cmup_default_money_num_tv = 2131363053;
    public static int cmup_money_num_title_tv = 2131363054;
    public static int cmup_money_num_tv = 2131363055;
    public static int cmup_money_sign_tv = 2131363056;
    public static int cmup_point_num_tv = 2131363057;
    public static int cmup_point_sign_tv = 2131363058;
    public static int cmup_point_unused_tv = 2131363059;
    public static int cmup_point_used_ll = 2131363060;
    public static int cmup_switch = 2131363061;
    public static int cmup_tips_iv = 2131363062;
    public static int combinationPayment = 2131363078;
    public static int combinationRoot = 2131363079;
    public static int confirm_bt = 2131363102;
    public static int confirm_tv = 2131363105;
    public static int contacts_area = 2131363133;
    public static int contentBarrier = 2131363137;
    public static int continueBtn = 2131363152;
    /**
     * coreSafetyassessmentqaNavGraph spells "Safetyassessmentqa" in lower case. The
     * fragmentSafetyAssessmentQa names further down capitalise each word. Java names are
     * case-sensitive, so each must be written exactly as declared.
     */
    public static int coreSafetyassessmentqaNavGraph = 2131363165;
    /**
     * The eleven core_auto_track_tag_ names use consecutive values 2131363166 to 2131363176. They
     * are ordinary int fields like every other name here.
     */
    public static int core_auto_track_tag_activity_properties = 2131363166;
    public static int core_auto_track_tag_trans_result = 2131363167;
    public static int core_auto_track_tag_trans_type = 2131363168;
    public static int core_auto_track_tag_view_activity = 2131363169;
    public static int core_auto_track_tag_view_fragment_name = 2131363170;
    public static int core_auto_track_tag_view_id = 2131363171;
    public static int core_auto_track_tag_view_ignored = 2131363172;
    public static int core_auto_track_tag_view_onclick_timestamp = 2131363173;
    public static int core_auto_track_tag_view_properties = 2131363174;
    public static int core_auto_track_tag_view_remark = 2131363175;
    public static int core_auto_track_tag_view_value = 2131363176;
    public static int core_delay_init_done = 2131363177;
    public static int core_order_reward_report = 2131363178;
    public static int core_ussd_call_bt = 2131363179;
    public static int core_ussd_complete_bt = 2131363180;
    public static int core_ussd_step_rv = 2131363181;
    public static int core_ussd_tip_tv = 2131363182;
    public static int countDownView = 2131363185;
    public static int coupons_title_tv = 2131363211;
    public static int cpi_bundle_loading = 2131363217;
    public static int cpi_countdown = 2131363219;
    public static int cpi_loading = 2131363220;
    public static int cpmrRcv = 2131363221;
    public static int cpmr_btn_confirm = 2131363222;
    public static int cpmr_close_iv = 2131363223;
    public static int cpmr_title_tv = 2131363224;
    public static int cptv_iv = 2131363229;
    public static int cptv_tv1 = 2131363230;
    public static int cptv_tv2 = 2131363231;
    public static int cptv_tv3 = 2131363232;
    /**
     * cslAmount jumps to 2131363519, 287 above cptv_tv3 (2131363519 − 2131363232). Values are
     * spread thinly: 637 names spread over 7390 possible numbers between the smallest and largest.
     */
    public static int cslAmount = 2131363519;
    public static int cwb_arrow_iv = 2131363565;
    public static int cwb_auth_name = 2131363566;
    public static int cwb_authed_iv = 2131363567;
    public static int cwb_line = 2131363568;
    public static int cwb_more_ll = 2131363569;
    public static int cwb_more_tv = 2131363570;
    public static int cwb_process_rcv = 2131363571;
    public static int cwb_time_line_container = 2131363572;
    public static int cwb_title_process_rcv = 2131363573;
    public static int dcm_close_iv = 2131363593;
    public static int dcm_down_qr_code = 2131363594;
    public static int dcm_iv_qr_code = 2131363595;
    public static int delete = 2131363605;
    public static int dialTv = 2131363622;
    /**
     * The digit names from digit0 to digit_del take 23 consecutive values, 2131363624 to
     * 2131363646 (3646 − 3624 + 1 = 23). That covers digit0, digit00, digit1 to digit9, digit_0 to
     * digit_9, digit_blank and digit_del.
     */
    public static int digit0 = 2131363624;
    /**
     * digit00 is its own value, one above digit0. It is not derived from digit0 in any way.
     */
    public static int digit00 = 2131363625;
    public static int digit1 = 2131363626;
    public static int digit2 = 2131363627;
    public static int digit3 = 2131363628;
    public static int digit4 = 2131363629;
    public static int digit5 = 2131363630;
    public static int digit6 = 2131363631;
    public static int digit7 = 2131363632;
    public static int digit8 = 2131363633;
    public static int digit9 = 2131363634;
    /**
     * digit_0 (2131363635) is 11 above digit0 (2131363624). The two digit series are separate sets
     * of values, and code must not compute one from the other by adding a fixed offset.
     */
    public static int digit_0 = 2131363635;
    public static int digit_1 = 2131363636;
    public static int digit_2 = 2131363637;
    public static int digit_3 = 2131363638;
    public static int digit_4 = 2131363639;
    public static int digit_5 = 2131363640;
    public static int digit_6 = 2131363641;
    public static int digit_7 = 2131363642;
    public static int digit_8 = 2131363643;
    public static int digit_9 = 2131363644;
    public static int digit_blank = 2131363645;
    public static int digit_del = 2131363646;
    /**
     * digital_keyboard_view follows digit_del directly at 2131363647, because "digital" sorts
     * after "digit_" here. Its value continues the digit run but it is a separate name.
     */
    public static int digital_keyboard_view = 2131363647;
    public static int divider = 2131363669;
    public static int dividerView = 2131363680;
    public static int dsbt_rcv = 2131363708;
    public static int editCardOtp = 2131363719;
    public static int editCardPin = 2131363720;
    public static int editCvv = 2131363722;
    public static int editSharePin = 2131363730;
    public static int editTextMobile = 2131363731;
    /**
     * failStub, pendingStub and successStub hold values distinct from viewFailRoot,
     * viewPendingRoot and viewSuccessRoot further down. A stub name and the matching root name are
     * never the same number.
     */
    public static int failStub = 2131363857;
    public static int feeList = 2131363867;
    public static int flFilter = 2131363951;
    public static int flFilterAll = 2131363952;
    public static int flFilterIO = 2131363953;
    public static int fragmentContainer = 2131364008;
    /**
     * The three fragmentSafetyAssessmentQa names take consecutive values 2131364012 to 2131364014,
     * four above fragmentContainer at 2131364008.
     */
    public static int fragmentSafetyAssessmentQaDialog = 2131364012;
    public static int fragmentSafetyAssessmentQaQuestion = 2131364013;
    public static int fragmentSafetyAssessmentQaResult = 2131364014;
    public static int g_has_trial_cash = 2131364087;
    public static int g_info = 2131364088;
    public static int groupPreview = 2131364143;
    public static int guide_msg = 2131364175;
    public static int icii_coupon_icon = 2131364210;
    public static int icii_iv_expand = 2131364211;
    public static int icil_amount_tv = 2131364214;
    public static int icil_coupon_amount = 2131364215;
    public static int icil_text_tv = 2131364216;
    public static int icil_text_tv1 = 2131364217;
    public static int icil_text_tv2 = 2131364218;
    public static int icil_title_tv = 2131364219;
    public static int icil_use_tv = 2131364220;
    public static int iconImageView = 2131364225;
    public static int iivIcon = 2131364252;
    public static int imageViewCheck = 2131364263;
    public static int imageViewCountry = 2131364265;
    public static int imageViewResult = 2131364273;
    public static int inputBirthday = 2131364334;
    public static int input_bank_account_tev = 2131364355;
    public static int invalidate_otp_tip_tv = 2131364401;
    public static int isbt_tv = 2131364420;
    public static int itemAmount = 2131364439;
    public static int itemCoins = 2131364449;
    public static int itemCommissionToEarn = 2131364450;
    public static int itemContainer = 2131364451;
    public static int itemCoupon = 2131364453;
    public static int itemDataBonusEarn = 2131364455;
    public static int itemDiscount = 2131364456;
    public static int itemFee = 2131364461;
    public static int itemFeeRemark = 2131364462;
    public static int itemPaymentMethod = 2131364473;
    public static int itemPointToEarn = 2131364476;
    public static int itemPointToUse = 2131364477;
    public static int iv1 = 2131364523;
    public static int ivBank = 2131364553;
    /**
     * The four ivCashierItem names here hold 2131364585 to 2131364588. The snake-case
     * iv_cashier_item names further down hold 2131364876 and 2131364877. Similar wording does not
     * give the same value.
     */
    public static int ivCashierItemPaymentMethodIcon = 2131364585;
    public static int ivCashierItemPaymentMethodIconBg = 2131364586;
    public static int ivCashierItemSelected = 2131364587;
    public static int ivCashierItemSubPaymentMethodIcon = 2131364588;
    /**
     * ivClose (2131364596) and iv_close (2131364883) are different values. The same holds for
     * ivIcon and iv_icon, ivInfo and iv_info, and ivTag and iv_tag.
     */
    public static int ivClose = 2131364596;
    public static int ivCopyText = 2131364605;
    public static int ivCoupon = 2131364608;
    public static int ivFixedSavings = 2131364648;
    public static int ivHide = 2131364659;
    public static int ivIcon = 2131364664;
    public static int ivInfo = 2131364676;
    public static int ivNext = 2131364723;
    public static int ivResult = 2131364768;
    public static int ivRewardTag = 2131364770;
    public static int ivTag = 2131364801;
    public static int ivTag1 = 2131364802;
    public static int ivTitle = 2131364813;
    public static int ivTopBg = 2131364821;
    public static int iv_aabill_avartar = 2131364838;
    public static int iv_arrow = 2131364845;
    public static int iv_background = 2131364851;
    public static int iv_bg = 2131364857;
    public static int iv_bg_has_trial_cash = 2131364858;
    public static int iv_cashier_item_payment_method_icon = 2131364876;
    public static int iv_cashier_item_selected = 2131364877;
    public static int iv_clock = 2131364882;
    public static int iv_close = 2131364883;
    public static int iv_coupon_icon = 2131364888;
    public static int iv_done = 2131364894;
    public static int iv_flexi_guide_benefit_icon = 2131364903;
    public static int iv_flexi_guide_icon = 2131364904;
    public static int iv_flexi_guide_selected = 2131364905;
    public static int iv_flexi_pay_agreement = 2131364906;
    public static int iv_icon = 2131364911;
    public static int iv_info = 2131364913;
    public static int iv_method_icon = 2131364935;
    public static int iv_none_trial_cash = 2131364938;
    public static int iv_payment_method_arrow = 2131364946;
    public static int iv_right = 2131364965;
    public static int iv_rule = 2131364968;
    public static int iv_shadow = 2131364974;
    public static int iv_tag = 2131364981;
    public static int iv_tips_icon = 2131364982;
    public static int keyboard_action = 2131365095;
    public static int lavLoading = 2131365107;
    public static int layoutError = 2131365164;
    public static int layoutMiddle = 2131365202;
    public static int layoutName = 2131365205;
    public static int layoutParent = 2131365217;
    public static int layoutPaymentMethodHeader = 2131365219;
    public static int layoutTips = 2131365260;
    public static int left = 2131365299;
    public static int lhtidp_root = 2131365316;
    public static int llBottom = 2131365360;
    public static int llDetailArrow = 2131365372;
    public static int llIndicator = 2131365382;
    public static int llLoading = 2131365394;
    public static int llOthers = 2131365404;
    /**
     * llQuestionContainer (2131365414) differs from slvQuestionContainer further down
     * (2131367249). The prefix is part of the name and changes the value.
     */
    public static int llQuestionContainer = 2131365414;
    public static int llRemark = 2131365417;
    public static int ll_all_container = 2131365445;
    public static int ll_cashier_activate_flexi_pay = 2131365456;
    public static int ll_cashier_confirm_to_pay = 2131365457;
    public static int ll_channel_notice = 2131365458;
    public static int ll_expand = 2131365467;
    public static int ll_left = 2131365487;
    public static int ll_other_method = 2131365499;
    public static int ll_pay_amount = 2131365500;
    public static int ll_payment_info = 2131365501;
    public static int ll_payment_info_body = 2131365502;
    public static int ll_right = 2131365513;
    public static int ll_toast_dialog = 2131365522;
    public static int ll_top = 2131365523;
    public static int load_more_loading_view = 2131365532;
    public static int loadingAnim = 2131365534;
    public static int loadingView = 2131365538;
    public static int lpi_progress_bar = 2131365558;
    /**
     * The nineteen mbci_ names run consecutively from 2131365660 to 2131365678. Among them are
     * mbci_bank_name_tv and mbci_bankname_tv, which differ only by an underscore and hold
     * different values.
     */
    public static int mbci_access_bank_iv = 2131365660;
    public static int mbci_bank_card_number_tv = 2131365661;
    public static int mbci_bank_name_tv = 2131365662;
    public static int mbci_bankname_tv = 2131365663;
    public static int mbci_bottom_line = 2131365664;
    public static int mbci_discount_amount_tv = 2131365665;
    public static int mbci_expire = 2131365666;
    public static int mbci_hint1 = 2131365667;
    public static int mbci_hint2 = 2131365668;
    public static int mbci_hint_text_tv = 2131365669;
    public static int mbci_iv_arrow = 2131365670;
    public static int mbci_iv_icon = 2131365671;
    public static int mbci_mantle = 2131365672;
    public static int mbci_recent = 2131365673;
    public static int mbci_right_iv = 2131365674;
    public static int mbci_root = 2131365675;
    public static int mbci_tv_line1 = 2131365676;
    public static int mbci_tv_line2 = 2131365677;
    public static int mbci_tv_line3 = 2131365678;
    public static int mci_arrow_iv = 2131365707;
    public static int mci_msg_tv = 2131365708;
    public static int mci_tips_iv = 2131365709;
    public static int mci_title_tv = 2131365710;
    public static int mdp_close_iv = 2131365711;
    public static int mdp_confirm_btn = 2131365712;
    public static int mdp_title_tv = 2131365713;
    /**
     * mdp_wheel_left has no trailing underscore, unlike cmdp_wheel_left_ above. The mdp_ wheels
     * use three consecutive values: left, middle, right as 2131365714, 2131365715, 2131365716.
     */
    public static int mdp_wheel_left = 2131365714;
    public static int mdp_wheel_middle = 2131365715;
    public static int mdp_wheel_right = 2131365716;
    public static int mfi_amount_tv = 2131365757;
    public static int mfi_tips_iv = 2131365758;
    public static int mfi_title_tv = 2131365759;
    public static int mobile_wallet_name = 2131365793;
    public static int modelPaymentDivider = 2131365807;
    public static int modelResultHeaderView = 2131365813;
    public static int model_first_coupon = 2131365820;
    public static int model_okCard = 2131365823;
    /**
     * The ten model_payment_ names hold consecutive values 2131365827 to 2131365836. Their order
     * follows spelling, so add_bank_account comes before add_bank_card.
     */
    public static int model_payment_add_bank_account = 2131365827;
    public static int model_payment_add_bank_card = 2131365828;
    public static int model_payment_add_bank_card_and_bank_account = 2131365829;
    public static int model_payment_add_layout = 2131365830;
    public static int model_payment_add_ussd = 2131365831;
    public static int model_payment_earn_layout = 2131365832;
    public static int model_payment_flexi_layout = 2131365833;
    public static int model_payment_layout = 2131365834;
    public static int model_payment_manual_get_layout = 2131365835;
    public static int model_payment_promotion_layout = 2131365836;
    public static int model_second_coupon = 2131365847;
    public static int navHostFragment = 2131366043;
    public static int nextBtn = 2131366069;
    public static int nsv_container = 2131366103;
    public static int nsv_payment_info = 2131366104;
    public static int number_keyboard_content = 2131366108;
    public static int origin_amount_tv = 2131366260;
    public static int paymentInfoContainer = 2131366493;
    public static int payment_loading = 2131366498;
    public static int pendingStub = 2131366516;
    public static int pinView = 2131366573;
    /**
     * The four pmlf_use_ names take 2131366581 to 2131366584, and the unrelated point continues
     * the run at 2131366585 purely because of sort order.
     */
    public static int pmlf_use_new_bank_account = 2131366581;
    public static int pmlf_use_new_bank_card = 2131366582;
    public static int pmlf_use_new_bank_card_and_bank_account = 2131366583;
    public static int pmlf_use_ussd = 2131366584;
    public static int point = 2131366585;
    /**
     * The preview names alternate between an item and its Stub, with each Stub one above its item
     * (for example 2131366600 and 2131366601). previewPromotionItemStub and
     * previewTaxesAmountItemStub have no plain item name in this class.
     */
    public static int previewEarlyRefundItem = 2131366600;
    public static int previewEarlyRefundItemStub = 2131366601;
    public static int previewFeeAmountItem = 2131366602;
    public static int previewFeeAmountItemStub = 2131366603;
    public static int previewOrderAmountItem = 2131366604;
    public static int previewOrderAmountItemStub = 2131366605;
    public static int previewPromotionItemStub = 2131366606;
    public static int previewTaxesAmountItemStub = 2131366607;
    public static int prlWebView = 2131366619;
    public static int progress_bar_second = 2131366627;
    public static int qbb_empty_area = 2131366660;
    public static int rcv_choose_list = 2131366747;
    public static int report_content_tv = 2131366843;
    public static int report_left_img = 2131366845;
    public static int report_right_img = 2131366846;
    public static int resultRy = 2131366851;
    public static int right = 2131366880;
    public static int rl_left = 2131366910;
    public static int rootView = 2131366935;
    public static int root_layout = 2131366937;
    public static int rvMethodList = 2131367019;
    public static int rv_bill_list = 2131367046;
    public static int rv_coupons = 2131367048;
    public static int rv_data_bundles = 2131367049;
    public static int rv_progress = 2131367061;
    public static int ry_payment_manual_list = 2131367082;
    public static int ry_payment_method = 2131367083;
    public static int sc_buy = 2131367105;
    public static int send_opt_mss = 2131367198;
    public static int slvQuestionContainer = 2131367249;
    public static int smsCodeView = 2131367258;
    public static int smsContainer = 2131367259;
    public static int spaceTopAnchor = 2131367279;
    public static int space_ry_payment_method_bottom = 2131367293;
    public static int statusBarView = 2131367343;
    public static int submitBtn = 2131367367;
    public static int successStub = 2131367371;
    public static int textViewButton1 = 2131367461;
    public static int textViewButton2 = 2131367462;
    public static int textViewContinue = 2131367467;
    public static int textViewCounter = 2131367468;
    public static int textViewCountryCode = 2131367469;
    public static int textViewError = 2131367472;
    public static int textViewMessage = 2131367489;
    public static int textViewNext = 2131367493;
    public static int textViewResult = 2131367501;
    /**
     * textViewSendSms (2131367503) and tvSendSms (2131368325) are different values, as are
     * textViewMessage and tvMessage. Shorter and longer spellings of the same idea are never
     * aliases here.
     */
    public static int textViewSendSms = 2131367503;
    public static int tipsTv = 2131367536;
    public static int tips_icon = 2131367537;
    public static int tips_msg = 2131367538;
    public static int titleBar = 2131367542;
    public static int title_tv = 2131367555;
    public static int touchIdView = 2131367609;
    public static int transTypeTextView = 2131367614;
    public static int tv1 = 2131367643;
    public static int tv2 = 2131367648;
    public static int tv3 = 2131367651;
    public static int tvAction = 2131367673;
    public static int tvAmount = 2131367696;
    public static int tvAmountKey = 2131367701;
    public static int tvAmountLineValue = 2131367702;
    public static int tvAmountTile = 2131367703;
    public static int tvApply = 2131367714;
    public static int tvAvailableCount = 2131367729;
    public static int tvBackToCheckout = 2131367731;
    public static int tvBankName = 2131367737;
    public static int tvBuy = 2131367773;
    /**
     * tvCancel (2131367780) and tv_cancel (2131368551) are separate values, and cancelBtn and
     * cdpr_cancel_tv are separate again.
     */
    public static int tvCancel = 2131367780;
    public static int tvCashierItemPaymentBalance = 2131367795;
    public static int tvCashierItemPaymentMethodName = 2131367796;
    public static int tvCashierItemPaymentPayAmount = 2131367797;
    public static int tvCashierItemSubPaymentBalance = 2131367798;
    public static int tvCashierItemSubPaymentMethodName = 2131367799;
    public static int tvCashierItemSubPaymentPayAmount = 2131367800;
    public static int tvClaimCoupon = 2131367811;
    public static int tvCompleteBtn = 2131367816;
    /**
     * tvConfirm, tv_confirm, confirm_tv and confirm_bt all hold different numbers. Picking the one
     * that matches the element in question matters, since all of them compile.
     */
    public static int tvConfirm = 2131367822;
    public static int tvContent = 2131367825;
    public static int tvCountDown = 2131367833;
    public static int tvCouponAmount = 2131367836;
    public static int tvDebugInfo = 2131367877;
    public static int tvDetail = 2131367885;
    public static int tvDialogTitle = 2131367888;
    public static int tvEmail = 2131367908;
    public static int tvError = 2131367912;
    public static int tvFailMsg = 2131367937;
    public static int tvFilterActive = 2131367944;
    public static int tvFilterAll = 2131367945;
    public static int tvFilterIO = 2131367946;
    public static int tvFixedSavingsContent = 2131367951;
    public static int tvFixedSavingsTitle = 2131367952;
    public static int tvForgotPin = 2131367956;
    public static int tvForgotPin2 = 2131367957;
    public static int tvFund = 2131367963;
    public static int tvGroupTitle = 2131367974;
    public static int tvHint = 2131367980;
    public static int tvIgnore = 2131367987;
    public static int tvInputError = 2131368003;
    public static int tvItemContent = 2131368031;
    public static int tvLabel = 2131368053;
    /**
     * tvLine1, tvLine2, tvLine21, tvLine31 and tvLine32 hold 2131368065, 2131368066, 2131368067,
     * 2131368069 and 2131368070. The digits in the names do not follow the values, so no value
     * should be computed from a name's number.
     */
    public static int tvLine1 = 2131368065;
    public static int tvLine2 = 2131368066;
    public static int tvLine21 = 2131368067;
    public static int tvLine31 = 2131368069;
    public static int tvLine32 = 2131368070;
    public static int tvMessage = 2131368100;
    public static int tvMsg = 2131368123;
    public static int tvName = 2131368130;
    public static int tvNext = 2131368137;
    public static int tvOk = 2131368170;
    public static int tvPendingMsg = 2131368205;
    public static int tvPercent = 2131368206;
    public static int tvQuestion = 2131368260;
    public static int tvQuestionTips = 2131368261;
    public static int tvRecheck = 2131368274;
    public static int tvReward = 2131368302;
    public static int tvRewardTitle = 2131368304;
    public static int tvSecurity = 2131368320;
    public static int tvSendSms = 2131368325;
    public static int tvSetPin = 2131368329;
    public static int tvShareText = 2131368334;
    public static int tvTag = 2131368371;
    public static int tvTime = 2131368402;
    public static int tvTimeTips = 2131368405;
    public static int tvTips = 2131368407;
    /**
     * tvTitle (2131368408), tv_title (2131368850) and title_tv (2131367555) are three separate
     * values despite the shared word.
     */
    public static int tvTitle = 2131368408;
    public static int tvTotalAmount = 2131368423;
    public static int tvTotalName = 2131368429;
    public static int tvTouchId = 2131368439;
    public static int tvUSSD = 2131368461;
    public static int tvUnavailableReason = 2131368465;
    public static int tvUpgrade = 2131368473;
    public static int tvUsePin = 2131368479;
    public static int tvVoiceCall = 2131368492;
    public static int tvWhatsapp = 2131368495;
    public static int tv_aabill_name = 2131368505;
    public static int tv_aabill_tag = 2131368506;
    public static int tv_activate_flexi_pay = 2131368513;
    public static int tv_arrow_right = 2131368527;
    public static int tv_award_point = 2131368529;
    public static int tv_browse_second = 2131368545;
    public static int tv_btn = 2131368546;
    public static int tv_cancel = 2131368551;
    public static int tv_cashback = 2131368557;
    /**
     * tv_cashier_item_payment_balance (2131368558) differs from tvCashierItemPaymentBalance
     * (2131367795). That pair follows the same pattern as the other camel-case and snake-case
     * pairs in this class.
     */
    public static int tv_cashier_item_payment_balance = 2131368558;
    public static int tv_cashier_item_payment_method_name = 2131368559;
    public static int tv_cashier_item_top_up = 2131368560;
    public static int tv_channel_notice = 2131368565;
    public static int tv_confirm = 2131368573;
    public static int tv_confirm_to_pay = 2131368574;
    public static int tv_content = 2131368575;
    public static int tv_coupon_claim = 2131368580;
    public static int tv_coupon_limit = 2131368582;
    public static int tv_coupon_limit_single = 2131368583;
    public static int tv_coupon_value = 2131368585;
    public static int tv_desc = 2131368601;
    public static int tv_early_refund_amount = 2131368609;
    public static int tv_early_refund_discount = 2131368611;
    public static int tv_early_refund_tip = 2131368612;
    public static int tv_early_refund_title = 2131368613;
    public static int tv_earn_content = 2131368614;
    public static int tv_earn_title = 2131368615;
    public static int tv_flexi_guide_benefit = 2131368638;
    public static int tv_flexi_guide_benefit_text = 2131368639;
    public static int tv_flexi_guide_name = 2131368640;
    public static int tv_flexi_guide_subtitle = 2131368641;
    public static int tv_flexi_pay_agreement = 2131368642;
    public static int tv_has_trial_cash = 2131368660;
    public static int tv_item_key = 2131368677;
    public static int tv_item_payment_method_activity_tips = 2131368681;
    public static int tv_item_payment_method_discount_amount = 2131368682;
    public static int tv_item_payment_method_normal_tips = 2131368683;
    public static int tv_limit_time_offer = 2131368691;
    public static int tv_load_status = 2131368693;
    public static int tv_loading = 2131368694;
    public static int tv_method_title = 2131368707;
    public static int tv_more_num = 2131368717;
    public static int tv_name = 2131368718;
    public static int tv_name_tip = 2131368719;
    public static int tv_pay_amount = 2131368745;
    public static int tv_payment_method = 2131368750;
    public static int tv_payment_method_all = 2131368751;
    public static int tv_pre_prompt = 2131368764;
    public static int tv_sale_time_title = 2131368792;
    public static int tv_save_amount = 2131368793;
    public static int tv_second = 2131368806;
    public static int tv_status = 2131368824;
    public static int tv_time = 2131368844;
    public static int tv_tips = 2131368848;
    public static int tv_title = 2131368850;
    public static int ussdIv = 2131368936;
    public static int ussd_guide_tv = 2131368941;
    public static int ussd_phone_num_tv = 2131368942;
    public static int vAmount = 2131368944;
    public static int vClose = 2131368946;
    public static int vReward = 2131368965;
    public static int view1 = 2131369011;
    public static int view2 = 2131369014;
    public static int viewApplyOkCard = 2131369024;
    public static int viewContainer = 2131369036;
    public static int viewDivider = 2131369042;
    public static int viewError = 2131369044;
    public static int viewFailRoot = 2131369048;
    /**
     * viewInstruction1 to viewInstruction3 use consecutive values 2131369059 to 2131369061, in the
     * same order as their trailing digits.
     */
    public static int viewInstruction1 = 2131369059;
    public static int viewInstruction2 = 2131369060;
    public static int viewInstruction3 = 2131369061;
    public static int viewLine = 2131369066;
    public static int viewLine1 = 2131369067;
    public static int viewLine2 = 2131369068;
    public static int viewLine3 = 2131369069;
    public static int viewOtc = 2131369086;
    public static int viewPendingRoot = 2131369092;
    public static int viewRoot = 2131369100;
    public static int viewSendVoiceCode = 2131369103;
    public static int viewShareText = 2131369104;
    public static int viewSuccessRoot = 2131369108;
    public static int viewVerifyType = 2131369114;
    /**
     * view_bg_coupon_end, view_bg_coupon_mid and view_bg_coupon_start rise in that order
     * (2131369117, 2131369118, 2131369119). This is alphabetical order, so the values say nothing
     * about the order these elements appear in.
     */
    public static int view_bg_coupon_end = 2131369117;
    public static int view_bg_coupon_mid = 2131369118;
    public static int view_bg_coupon_start = 2131369119;
    public static int view_loading_indicator = 2131369135;
    public static int view_top_transparent_bg = 2131369144;
    public static int voucher_guide_tv = 2131369155;
    public static int vs_coupon_available_list = 2131369173;
    public static int vs_coupon_claimable_list = 2131369174;
    public static int vs_extra_layout = 2131369175;
    public static int wheel_view = 2131369205;
    /**
     * wvMonth and wvYear are consecutive, 2131369225 and 2131369226. They are separate from
     * wheel_view at 2131369205 and from mdp_wheel_left, mdp_wheel_middle and mdp_wheel_right.
     */
    public static int wvMonth = 2131369225;
    public static int wvYear = 2131369226;
    /**
     * This is the largest value in the class. Any name added after it in sort order would need a
     * larger number for values to keep rising down the list.
     */
    public static int wv_protocol = 2131369227;

    /**
     * The only constructor is private and empty. No code outside this class can create an
     * instance, and the class is used only through its static fields.
     */
    private ViewIds() {
    }
}
