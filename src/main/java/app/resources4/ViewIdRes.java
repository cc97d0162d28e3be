/*
 * Collects view ids as public static int fields of a final class with a private constructor, so
 * the class serves only as a holder for its static fields. The main block assigns literal ints
 * that increase strictly from top to bottom, from 2131361858 to 2131369212, so every literal here
 * is distinct. A second block after the constructor copies members of R.id from the generated
 * com.galviza.jalrevo.R class when this class is initialized. No field is final, so any code may
 * reassign an id, and none can appear as a switch case label.
 */
package app.resources4;

import com.galviza.jalrevo.R;

public final class ViewIdRes {
	/**
	 * The acap_ literals run 2131361858 to 2131361862 and then skip to 2131361865 for
	 * acap_total_pay_item. Gaps like this recur throughout the block, so a new id cannot be
	 * derived by adding one to the previous field.
	 */
	public static int acap_amount_item = 2131361858;

	public static int acap_bank_card_item = 2131361859;

	public static int acap_fee_item = 2131361860;

	public static int acap_point_earned_item = 2131361861;

	public static int acap_point_used_item = 2131361862;

	public static int acap_total_pay_item = 2131361865;

	public static int acap_verify_name_item = 2131361866;

	public static int actur_ad = 2131361962;

	/**
	 * adView (2131361986) is a literal, while adBannerView further down comes from R; the two are
	 * separate fields with separate sources.
	 */
	public static int adView = 2131361986;

	public static int ad_cashback = 2131361994;

	public static int ad_cashback2 = 2131361995;

	public static int amount_rv = 2131362091;

	/**
	 * amount_tv (2131362094) and tvAmount (2131367696) are distinct ids, so the name chosen
	 * decides which view a lookup matches.
	 */
	public static int amount_tv = 2131362094;

	public static int ar_record_rcv = 2131362144;

	public static int ar_title_bar = 2131362145;

	public static int awcap_complete_btn = 2131362237;

	public static int awrd_sv = 2131362238;

	public static int balance_tv = 2131362243;

	public static int bankList = 2131362251;

	public static int bottomView = 2131362372;

	public static int btnAction = 2131362405;

	public static int btn_view_receipt = 2131362523;

	public static int ca_bottom_ad = 2131362553;

	public static int card_fragment_container = 2131362581;

	public static int cdfucl_no = 2131362647;

	public static int cdfucl_yes = 2131362648;

	public static int cffd_share_receipt = 2131362711;

	public static int cfrd_ussd_info = 2131362712;

	public static int ci_add_bank_account = 2131362751;

	public static int ci_bank_account_item = 2131362752;

	public static int cia_fail_okcard_ad = 2131362753;

	public static int cia_success_ad1 = 2131362754;

	/**
	 * ciarAdView and ciarScrollView use camel case while the rest of the ciar_ group uses
	 * underscores. All of them fall within one ascending stretch, 2131362758 to 2131362777, so
	 * they are ordered among themselves by name, not by prefix style.
	 */
	public static int ciarAdView = 2131362758;

	public static int ciarScrollView = 2131362759;

	public static int ciar_complete_btn = 2131362761;

	public static int ciar_expire = 2131362762;

	public static int ciar_fund_again_btn = 2131362764;

	public static int ciar_iv = 2131362765;

	public static int ciar_mantle = 2131362766;

	public static int ciar_page_top = 2131362767;

	public static int ciar_pay_method_item = 2131362768;

	public static int ciar_pay_method_title_tv = 2131362769;

	public static int ciar_pay_method_tv = 2131362770;

	public static int ciar_receipt_item = 2131362771;

	public static int ciar_receipt_title_tv = 2131362772;

	public static int ciar_receipt_tv = 2131362773;

	public static int ciar_result_hint_text_tv = 2131362774;

	public static int ciar_result_hint_tv = 2131362775;

	public static int ciar_withdraw_again_btn = 2131362777;

	public static int ciaw_page_top = 2131362778;

	public static int cidfuf_amount = 2131362788;

	public static int clNote = 2131362834;

	public static int clUserInfo = 2131362844;

	public static int cl_account_info = 2131362845;

	public static int cl_input = 2131362886;

	public static int cm_fail_title = 2131363011;

	public static int cs_dragview = 2131363479;

	public static int cs_float_ads_view = 2131363484;

	public static int csl_top = 2131363529;

	public static int etAmount = 2131363771;

	public static int et_account_no = 2131363797;

	public static int et_note = 2131363807;

	/**
	 * failStub (2131363857), pendingStub (2131366516) and successStub (2131367371) are three
	 * distinct ids. viewFailRoot, viewPendingRoot and viewSuccessRoot further down are three more,
	 * and no stub id equals any root id.
	 */
	public static int failStub = 2131363857;

	public static int fail_okcard_ad = 2131363859;

	public static int feeList = 2131363867;

	public static int fl_add_bank_account = 2131363965;

	public static int fun_txt_mv = 2131364077;

	public static int header_view = 2131364187;

	/**
	 * iiv_clear (2131364256) is spelled with a double i and is a separate id from ivClear
	 * (2131364595).
	 */
	public static int iiv_clear = 2131364256;

	public static int inputAmount = 2131364329;

	public static int itemAmount = 2131364439;

	public static int itemContainer = 2131364451;

	public static int itemFee = 2131364461;

	public static int itemPoints = 2131364479;

	public static int ivAd = 2131364528;

	public static int ivAgent = 2131364531;

	public static int ivBackIv = 2131364552;

	public static int ivBankBg = 2131364554;

	/**
	 * ivBankIcon (2131364555) and iv_bank_icon (2131364853) differ only in naming style but are
	 * separate ids. ivIcon and iv_icon, ivTag and iv_tag, and ivClose and iv_close are likewise
	 * distinct.
	 */
	public static int ivBankIcon = 2131364555;

	/**
	 * ivBankName (2131364556), tvBankName (2131367737) and tv_bank_name (2131368534) are three
	 * separate ids, so copying one where another is meant looks up a different view.
	 */
	public static int ivBankName = 2131364556;

	public static int ivCashback = 2131364584;

	public static int ivClear = 2131364595;

	public static int ivClose = 2131364596;

	public static int ivCopy = 2131364604;

	public static int ivCorner = 2131364606;

	public static int ivCornerMark = 2131364607;

	public static int ivExchange = 2131364634;

	public static int ivIcon = 2131364664;

	public static int ivLevel = 2131364699;

	public static int ivLogo = 2131364708;

	public static int ivNext = 2131364723;

	public static int ivPic = 2131364742;

	public static int ivRecentlyBank = 2131364762;

	public static int ivScan = 2131364773;

	public static int ivTag = 2131364801;

	public static int iv_bank_icon = 2131364853;

	public static int iv_bubble_triangle = 2131364871;

	public static int iv_close = 2131364883;

	public static int iv_discount = 2131364892;

	public static int iv_icon = 2131364911;

	public static int iv_progress = 2131364955;

	public static int iv_tag = 2131364981;

	public static int iv_turn_on = 2131364993;

	public static int keyboard_view = 2131365096;

	public static int layoutAccountNumber = 2131365118;

	public static int layoutBankName = 2131365132;

	public static int layoutFundMethod = 2131365172;

	public static int layoutInterBank = 2131365184;

	public static int layoutMidInfo = 2131365201;

	/**
	 * layout_cashbox_trial_cash (2131365275) and vs_cashbox_trial_cash (2131369172) are distinct
	 * literals. cash_box_trial_cash_entry, spelled with an extra underscore, is a third field
	 * whose value comes from R.
	 */
	public static int layout_cashbox_trial_cash = 2131365275;

	public static int layout_fixed_savings = 2131365279;

	public static int ld_item = 2131365297;

	public static int llSourceView = 2131365426;

	public static int ll_container_middle = 2131365461;

	public static int ll_container_top = 2131365462;

	public static int ll_fee_detail = 2131365468;

	public static int ll_head_item = 2131365480;

	public static int ll_location_permission = 2131365488;

	public static int ll_nearest = 2131365494;

	public static int ll_order_info = 2131365498;

	public static int ll_recently = 2131365507;

	public static int ll_search = 2131365516;

	public static int mViewpager = 2131365565;

	public static int m_customer_service = 2131365566;

	public static int mbci_iv_arrow = 2131365670;

	public static int mbci_iv_icon = 2131365671;

	public static int mbci_tv_line1 = 2131365676;

	/**
	 * model_order_result_customer_service and model_order_result_view_receipt are literals. The
	 * order_result_ fields in the R-backed block are separate fields, even where the names
	 * overlap.
	 */
	public static int model_order_result_customer_service = 2131365824;

	public static int model_order_result_view_receipt = 2131365826;

	public static int model_result_amount_list = 2131365846;

	public static int mtb_title_bar = 2131365886;

	public static int orhm_head = 2131366259;

	public static int orlm_header = 2131366264;

	/**
	 * orlm_heaer is spelled as shown and sits one above orlm_header (2131366265 vs 2131366264).
	 * They are two ids, so the spelling chosen decides which view is matched.
	 */
	public static int orlm_heaer = 2131366265;

	public static int payProgress = 2131366487;

	public static int pendingStub = 2131366516;

	public static int progressView = 2131366625;

	public static int receiptView = 2131366751;

	public static int recyclerView = 2131366779;

	public static int result_left_btn = 2131366856;

	public static int result_right_btn = 2131366858;

	public static int result_two_btn_view = 2131366860;

	public static int rl_bank_info = 2131366904;

	public static int rl_select_bank = 2131366915;

	public static int rl_sender = 2131366916;

	public static int rootView = 2131366935;

	public static int rtvCopy = 2131366972;

	public static int rtvShare = 2131366994;

	public static int rvMenuList = 2131367018;

	public static int rvMoneyList = 2131367021;

	public static int rvQueryList = 2131367030;

	public static int rvRecentLyList = 2131367032;

	public static int rv_nearest = 2131367055;

	public static int rv_jalrevo_funding = 2131367057;

	public static int rv_progress = 2131367061;

	public static int saveTv = 2131367099;

	/**
	 * shareTv (2131367220), rtvShare (2131366994) and tvShare (2131368332) are three distinct ids,
	 * and cffd_share_receipt is a fourth.
	 */
	public static int shareTv = 2131367220;

	public static int str_amount = 2131367359;

	public static int successStub = 2131367371;

	public static int tabLayout = 2131367400;

	/**
	 * titleBar (2131367542) and title_bar (2131367552) differ only in naming style but hold
	 * different values, as do ar_title_bar and mtb_title_bar. A lookup with one of these literals
	 * will not find a view tagged with another.
	 */
	public static int titleBar = 2131367542;

	public static int title_bar = 2131367552;

	public static int tvAccountNo = 2131367668;

	public static int tvAccountNumber = 2131367670;

	public static int tvAccountNumberTitle = 2131367671;

	public static int tvAmount = 2131367696;

	public static int tvAmountTitle = 2131367705;

	public static int tvAmountUnit = 2131367706;

	public static int tvBankMessage = 2131367736;

	public static int tvBankName = 2131367737;

	public static int tvBankNameTitle = 2131367738;

	public static int tvBankTitle = 2131367739;

	public static int tvBeneficiary = 2131367742;

	public static int tvBeneficiaryTitle = 2131367743;

	public static int tvBottomTips = 2131367765;

	public static int tvCardNumber = 2131367782;

	public static int tvCardNumberTitle = 2131367783;

	public static int tvConfirm = 2131367822;

	public static int tvContent = 2131367825;

	public static int tvCountDown = 2131367833;

	public static int tvDetail = 2131367885;

	public static int tvFailMsg = 2131367937;

	public static int tvFeeTips = 2131367942;

	public static int tvFundMethod = 2131367967;

	public static int tvLevel = 2131368063;

	public static int tvLine1 = 2131368065;

	public static int tvLine2 = 2131368066;

	public static int tvLocation = 2131368089;

	public static int tvMore = 2131368120;

	/**
	 * tvName (2131368130) and tv_name (2131368718) are separate ids.
	 */
	public static int tvName = 2131368130;

	public static int tvNoteTitle = 2131368161;

	public static int tvPendingMsg = 2131368205;

	public static int tvReceiptName = 2131368268;

	public static int tvRecentlyBankName = 2131368272;

	public static int tvRecentlyShopName = 2131368273;

	public static int tvShare = 2131368332;

	public static int tvSupport = 2131368362;

	public static int tvSupportEmail = 2131368363;

	public static int tvTips = 2131368407;

	public static int tvTitle = 2131368408;

	public static int tvTotalAmount = 2131368423;

	public static int tvTotalName = 2131368429;

	/**
	 * The capital R in tv_Recent is part of the name, and callers must match it exactly; its value
	 * is 2131368504.
	 */
	public static int tv_Recent = 2131368504;

	public static int tv_account_no = 2131368511;

	public static int tv_bank_name = 2131368534;

	public static int tv_bank_no = 2131368535;

	public static int tv_change = 2131368564;

	public static int tv_date = 2131368598;

	public static int tv_name = 2131368718;

	public static int tv_next = 2131368723;

	public static int tv_order_result_status_tips = 2131368739;

	public static int tv_progress = 2131368766;

	public static int tv_progress_tip = 2131368767;

	public static int tv_recipient_account = 2131368781;

	public static int tv_recipient_desc = 2131368782;

	public static int tv_recipient_name = 2131368783;

	public static int tv_recipient_title = 2131368784;

	public static int tv_remark = 2131368785;

	public static int tv_remark1 = 2131368786;

	public static int tv_remark_title = 2131368787;

	public static int tv_sender_account = 2131368812;

	public static int tv_sender_name = 2131368814;

	public static int tv_sender_title = 2131368815;

	public static int tv_session_id = 2131368816;

	public static int tv_session_id_title = 2131368817;

	/**
	 * Each tv_step_N_title is two above its tv_step_N (2131368826 to 2131368828, 2131368829 to
	 * 2131368831, 2131368832 to 2131368834). No literal in this class holds the skipped values.
	 */
	public static int tv_step_1 = 2131368826;

	public static int tv_step_1_title = 2131368828;

	public static int tv_step_2 = 2131368829;

	public static int tv_step_2_title = 2131368831;

	public static int tv_step_3 = 2131368832;

	public static int tv_step_3_title = 2131368834;

	public static int tv_tip = 2131368846;

	public static int tv_title = 2131368850;

	public static int tv_top_tip = 2131368860;

	public static int tv_transaction_id = 2131368867;

	public static int tv_transaction_id_title = 2131368868;

	public static int tv_transaction_info_title = 2131368869;

	public static int tv_transaction_type = 2131368872;

	public static int tv_transaction_type_title = 2131368873;

	/**
	 * ussdBg, ussdInfo and the ussd_ fields are literals. The _ussd fields in the R-backed block
	 * (amount_ussd, detail_ussd, info_ussd, status_ussd, time_ussd) are separate fields whose
	 * values come from R.
	 */
	public static int ussdBg = 2131368934;

	public static int ussdInfo = 2131368935;

	public static int ussd_call_bt = 2131368938;

	public static int ussd_countdown = 2131368939;

	public static int ussd_desc_tv = 2131368940;

	public static int ussd_phone_num_tv = 2131368942;

	public static int v_divider_account_no = 2131368974;

	public static int v_divider_bank = 2131368975;

	public static int v_divider_left = 2131368978;

	public static int v_divider_right = 2131368980;

	public static int v_line = 2131368990;

	public static int v_progress = 2131368994;

	public static int viewContainer = 2131369036;

	public static int viewDivider = 2131369042;

	public static int viewFailRoot = 2131369048;

	public static int viewMarquee = 2131369075;

	public static int viewNotice = 2131369081;

	public static int viewPendingRoot = 2131369092;

	public static int viewRoot = 2131369100;

	public static int viewSuccessRoot = 2131369108;

	public static int vs_cashbox_trial_cash = 2131369172;

	public static int withdraw_preview_title_info = 2131369212;

	/**
	 * The private constructor keeps instances from being created. Declaring it between field
	 * groups has no effect on initialization, because static field initializers run top to bottom
	 * regardless of where constructors sit.
	 */
	private ViewIdRes() {
	}
    /**
     * From here each field copies the matching R.id member during class initialization, after
     * every literal above has been assigned, since static initializers run in source order. Their
     * values are not visible here, so how they compare with the ascending literals above is
     * unknown from this class.
     */
    public static int adBannerView = R.id.adBannerView;
    public static int amount_ussd = R.id.amount_ussd;
    public static int cash_box_trial_cash_entry = R.id.cash_box_trial_cash_entry;
    /**
     * cd_service_model, service_model and withdraw_cd_ming_service_model are three fields backed
     * by three different R.id members; they are not aliases of one another.
     */
    public static int cd_service_model = R.id.cd_service_model;
    public static int content_layout = R.id.content_layout;
    public static int detail_ussd = R.id.detail_ussd;
    public static int extra_layout = R.id.extra_layout;
    public static int info_ussd = R.id.info_ussd;
    public static int layout_detail = R.id.layout_detail;
    public static int layout_order_item = R.id.layout_order_item;
    public static int marquee_view = R.id.marquee_view;
    public static int order_result_header_model = R.id.order_result_header_model;
    public static int order_result_item_model = R.id.order_result_item_model;
    public static int order_result_receipt_view = R.id.order_result_receipt_view;
    public static int service_model = R.id.service_model;
    public static int status_ussd = R.id.status_ussd;
    public static int time_ussd = R.id.time_ussd;
    /**
     * title_toolbar reads from R, unlike the literal title-bar ids in the block above, so its
     * value follows R.
     */
    public static int title_toolbar = R.id.title_toolbar;
    public static int withdraw_cd_ming_service_model = R.id.withdraw_cd_ming_service_model;
}
