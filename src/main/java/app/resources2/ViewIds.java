/*
 * Holds a flat table of named int values as public static fields of one class that cannot be
 * instantiated, and contains no logic: nothing here reads, checks or changes any of them. The
 * fields are sorted by the characters of their names, with uppercase before underscore before
 * lowercase, and each value is larger than the one in the field above it, so no two fields share a
 * number. The values run from 2131361846 to 2131369205 with uneven gaps. None of the fields is
 * final, so every read goes to the field at run time, and any code with access can reassign one
 * for all later readers. Many names come in near-identical spellings that hold different numbers
 * and cannot stand in for each other.
 */
package app.resources2;

/**
 * The class is final and its only constructor is private, so it cannot be subclassed and outside
 * code cannot instantiate it. Every field is therefore reached statically, as in ViewIds.adBanner.
 * No instance state exists, and the class carries nothing beyond these statics.
 */
public final class ViewIds {

    /**
     * None of these fields is declared final, so none is a constant expression under Java's rules.
     * The compiler does not inline the numbers into callers, which means a reassignment made here
     * is seen by every reader. The same rule means none of them can be a case label in a switch,
     * since case labels need compile-time constants. Code that dispatches on these values has to
     * compare with if/else or use a lookup map instead.
     */
    public static int aaturv2_two_btn_area = 2131361846;
    /**
     * The values are not contiguous. This field is 2131361847 and the next is 2131361962, a gap of
     * 115. So no field's number can be worked out from another's by adding an offset or by
     * counting rows in this listing.
     */
    public static int aaturv_result_progress_view = 2131361847;
    public static int actur_ad = 2131361962;
    public static int actur_complete_btn = 2131361963;
    public static int actur_topup_again_btn = 2131361969;
    /**
     * Even neighbouring fields are not one apart. adBanner is 2131361970 and adBettingBanner is
     * 2131361973, so a loop from one value to the next would hit numbers that belong to no field
     * here.
     */
    public static int adBanner = 2131361970;
    public static int adBettingBanner = 2131361973;
    public static int adNotice = 2131361982;
    public static int adSuccess = 2131361983;
    public static int adTopBanner = 2131361984;
    public static int ad_act = 2131361990;
    public static int ad_bottom_bill_1 = 2131361992;
    public static int ad_bottom_bill_2 = 2131361993;
    /**
     * ad_fail_okcard (2131361996) and fail_okcard_ad further down (2131363859) use the same words
     * but hold numbers 1863 apart. Each name has to be used only where its own value is wanted.
     */
    public static int ad_fail_okcard = 2131361996;
    public static int ad_mid_bill = 2131362001;
    public static int airtimeHomeAmountLayout = 2131362029;
    public static int airtimeHomeCoupon = 2131362030;
    public static int airtimeHomeTopUpAmountLayout = 2131362031;
    public static int airtimePlaceholder = 2131362032;
    /**
     * Fields ending in nav_graph are spelled several ways further down, for example
     * bill_activity_home_nav_graph and scheduleActivityHomeNavGraph. The spelling has no effect on
     * the value; only the exact field name decides which number a caller reads.
     */
    public static int airtime_activity_home_nav_graph = 2131362033;
    public static int airtime_ad = 2131362034;
    public static int airtime_agree_tx = 2131362035;
    public static int airtime_home_operator_msg = 2131362036;
    public static int airtime_login = 2131362037;
    public static int airtime_provider_logo = 2131362038;
    public static int airtime_resend_code = 2131362040;
    public static int airtime_sms = 2131362041;
    public static int airtime_sms_edit = 2131362042;
    public static int airtime_tips = 2131362043;
    public static int ami_arrow_iv = 2131362059;
    public static int ami_desc_tv = 2131362060;
    public static int ami_menu_iv = 2131362061;
    public static int ami_menu_tv = 2131362062;
    public static int ami_tag_iv = 2131362063;
    public static int amountArea = 2131362065;
    public static int amountLayout = 2131362066;
    public static int amountListView = 2131362068;
    public static int amountRoot = 2131362069;
    public static int amountRy = 2131362070;
    public static int amountWithdrawRoot = 2131362075;
    /**
     * amount_tv (2131362094) and the later tvAmount (2131367696) and tv_amount (2131368522) are
     * three separate values. The word order and case in the name are part of the field's identity.
     */
    public static int amount_tv = 2131362094;
    public static int aqth_record_rcv = 2131362142;
    public static int aqth_title_bar = 2131362143;
    public static int asyncAmountView = 2131362167;
    public static int async_bottom_banner_ads_view = 2131362178;
    public static int async_bottom_menu_item = 2131362179;
    public static int async_quick_access_item = 2131362180;
    public static int async_top_view = 2131362181;
    public static int atu_banner_ads_view = 2131362182;
    public static int atuaInputPhoneNumArea = 2131362184;
    /**
     * atuaPickAmountRcv (2131362185) and atua_pick_amount_rcv (2131362188) differ by 3, although
     * their names differ only in case and underscores. Switching a caller from one spelling to the
     * other silently changes the number it gets.
     */
    public static int atuaPickAmountRcv = 2131362185;
    public static int atua_content_root = 2131362186;
    public static int atua_pick_amount_rcv = 2131362188;
    public static int atua_pick_special_amount_rcv = 2131362189;
    public static int atua_scroll_view = 2131362190;
    public static int atua_title_bar = 2131362191;
    public static int atur_record_rcv = 2131362206;
    public static int atur_title_bar = 2131362207;
    public static int authNameNotPass = 2131362208;
    public static int authNameWithdrawName = 2131362209;
    public static int authNameWithdrawRoot = 2131362210;
    public static int availCoupons = 2131362227;
    public static int avaterLl = 2131362234;
    public static int avaterSecondLl = 2131362235;
    public static int bannerIv = 2131362271;
    public static int bannerVp = 2131362275;
    public static int bannerWithCouponStub = 2131362276;
    public static int barrier_bottom = 2131362289;
    public static int barrier_content = 2131362290;
    public static int barrier_history_item_bottom = 2131362294;
    public static int barrier_history_item_right = 2131362295;
    public static int barrier_info = 2131362296;
    public static int barrier_pay = 2131362299;
    public static int barrier_top = 2131362305;
    public static int bettingDepositRoot = 2131362312;
    public static int bettingRaceSchedule = 2131362313;
    /**
     * bettingRootLinearLayout is 2131362314, while betting_RootLinearLayout four lines below is
     * 2131362318. An underscore alone separates these two distinct values.
     */
    public static int bettingRootLinearLayout = 2131362314;
    public static int bettingWithdraw = 2131362315;
    public static int bettingWithdrawLl = 2131362316;
    public static int bettingWithdrawNScrollView = 2131362317;
    public static int betting_RootLinearLayout = 2131362318;
    public static int betting_deposit_scroll_view = 2131362319;
    public static int bgIv = 2131362320;
    public static int bgView = 2131362321;
    public static int bill_activity_home_nav_graph = 2131362325;
    public static int bill_category_tabs = 2131362327;
    public static int billerList = 2131362346;
    public static int billerRoot = 2131362347;
    public static int billerSelection = 2131362348;
    public static int bottomContainer = 2131362367;
    public static int bottom_sheet_container = 2131362383;
    public static int bt_confirm = 2131362400;
    public static int btnAction = 2131362405;
    /**
     * btnClose (2131362425) and btn_close (2131362511) are 86 apart. ivClose, iv_close and closeIv
     * further down are three more distinct numbers, so any code handling every close entry must
     * list each field it means.
     */
    public static int btnClose = 2131362425;
    /**
     * btnConfirm (2131362426) is distinct from bt_confirm (2131362400), confirmTv (2131363101),
     * tvConfirm (2131367822) and tv_confirm (2131368573). These are five separate numbers even
     * though the names share a word.
     */
    public static int btnConfirm = 2131362426;
    public static int btnContinue = 2131362429;
    public static int btnNext = 2131362462;
    public static int btnTurnOn = 2131362497;
    public static int btn_close = 2131362511;
    public static int btn_renewal = 2131362521;
    /**
     * bundleAppBar (2131362524) and bundle_app_bar (2131362526) are two values, not one field with
     * two spellings. bundleVpContainer and bundle_vp are likewise unrelated numbers.
     */
    public static int bundleAppBar = 2131362524;
    public static int bundleVpContainer = 2131362525;
    public static int bundle_app_bar = 2131362526;
    public static int bundle_phone_num_input = 2131362527;
    public static int bundle_tabs = 2131362528;
    public static int bundle_vp = 2131362529;
    public static int buttonContainer = 2131362532;
    /**
     * cardPlan is 2131362577 and card_plan is 2131362583, six apart. A caller has to choose the
     * spelling whose number it actually needs.
     */
    public static int cardPlan = 2131362577;
    public static int card_plan = 2131362583;
    public static int card_view_payment_method = 2131362584;
    public static int categroy_tabs = 2131362597;
    public static int cbAgreement = 2131362599;
    public static int cb_save_to_beneficiaries = 2131362609;
    public static int cb_select_new_bouquet = 2131362610;
    public static int cb_select_renew_bouquet = 2131362611;
    public static int cds_by_month_tv = 2131362663;
    public static int cds_by_week_tv = 2131362664;
    public static int cds_close = 2131362665;
    public static int cds_confirm_tv = 2131362666;
    public static int cds_date_rcv = 2131362669;
    public static int cds_hint_tv = 2131362670;
    public static int cds_inditor_month = 2131362671;
    public static int cds_inditor_week = 2131362672;
    public static int cds_tab_area = 2131362675;
    /**
     * cds_title (2131362676) and cds_title_tv (2131362677) are adjacent values but separate
     * fields. The suffix belongs to the name and does not derive one value from the other.
     */
    public static int cds_title = 2131362676;
    public static int cds_title_tv = 2131362677;
    public static int cds_viewpager = 2131362678;
    public static int checkSaveToBeneficiaries = 2131362739;
    public static int cip_tv = 2131362802;
    public static int clBody = 2131362815;
    public static int clEnd = 2131362823;
    public static int clExpand = 2131362824;
    public static int clLoading = 2131362831;
    public static int clRoot = 2131362839;
    public static int cl_select_payment_item = 2131362936;
    public static int closeIv = 2131362975;
    public static int company_img = 2131363086;
    public static int confirmCodeWithdrawRoot = 2131363100;
    public static int confirmTv = 2131363101;
    /**
     * confirmationContainer and confirmation_container hold 2131363108 and 2131363109, exactly one
     * apart. Both are independent, and reassigning either leaves the other unchanged.
     */
    public static int confirmationContainer = 2131363108;
    public static int confirmation_container = 2131363109;
    public static int contentLayout = 2131363139;
    public static int contentTv = 2131363142;
    public static int coordinatorBody = 2131363159;
    public static int copyIv = 2131363160;
    public static int couponAmountTv = 2131363193;
    public static int couponDateTv = 2131363194;
    public static int couponIconIv = 2131363195;
    public static int couponLimitTv = 2131363196;
    public static int couponNameTv = 2131363197;
    public static int couponStub = 2131363198;
    public static int cp_bill_coupon = 2131363214;
    public static int cpi_biller_loading = 2131363215;
    public static int cpi_biller_loading_bg = 2131363216;
    public static int cpi_bundle_loading = 2131363217;
    public static int cpi_bundle_loading_bg = 2131363218;
    public static int cpi_loading = 2131363220;
    public static int cv_renew_card = 2131363563;
    public static int data_bundle_date_tv = 2131363580;
    public static int data_bundle_name_iv = 2131363581;
    public static int data_bundle_name_tv = 2131363582;
    public static int data_bundle_size_tv = 2131363583;
    public static int data_bundle_wallet_ry = 2131363584;
    public static int dateCouponTv = 2131363588;
    /**
     * dbRoot is 2131363591 and db_root is 2131363592. The two are again one apart and not
     * interchangeable.
     */
    public static int dbRoot = 2131363591;
    public static int db_root = 2131363592;
    public static int dialTv = 2131363622;
    public static int dlvCoupon = 2131363682;
    public static int editNameEt = 2131363726;
    public static int editTextPayAmount = 2131363733;
    /**
     * emptyView (2131363748) and emptyViewPlaceholder (2131363749) are consecutive here. That
     * adjacency comes from the sorted listing, not from any rule in the code.
     */
    public static int emptyView = 2131363748;
    public static int emptyViewPlaceholder = 2131363749;
    /**
     * The bare names end (2131363760) and start (2131367332) are far apart because the listing is
     * sorted by name. Nothing in the code pairs their values.
     */
    public static int end = 2131363760;
    public static int etBettingAmount = 2131363772;
    public static int etMobileNumber = 2131363781;
    public static int et_amount_input = 2131363799;
    public static int fail_okcard_ad = 2131363859;
    public static int firstCl = 2131363913;
    public static int flBody = 2131363949;
    public static int fl_top_container = 2131363972;
    public static int flash_sale_item = 2131363973;
    public static int flexbox_payment_amount = 2131363976;
    public static int fragmentAddTask = 2131364007;
    public static int fragmentContainer = 2131364008;
    public static int fragmentEditManager = 2131364009;
    public static int fragmentGuide = 2131364010;
    public static int fragmentManager = 2131364011;
    public static int fragment_airtime_home_ng = 2131364023;
    public static int fragment_bill_home_grid_electricity = 2131364024;
    public static int fragment_bill_home_ng = 2131364025;
    public static int fragment_bill_home_tv = 2131364026;
    public static int fragment_buy_bundle_ng = 2131364027;
    public static int g_expire = 2131364085;
    public static int g_pin = 2131364090;
    public static int gpAmountList = 2131364123;
    public static int gpNumber = 2131364124;
    public static int groupCoupon = 2131364132;
    public static int headerLayout = 2131364183;
    public static int historyLayout = 2131364191;
    public static int historyRy = 2131364192;
    public static int icii_coupon_icon = 2131364210;
    public static int icilCouponAmount = 2131364212;
    public static int icilUseTv = 2131364213;
    /**
     * iivArrowRight (2131364246), ivArrowRight (2131364545) and iv_arrow_right (2131364847) are
     * three separate values. A one-character difference in the name selects a number up to 601
     * away.
     */
    public static int iivArrowRight = 2131364246;
    public static int imageViewFavorite = 2131364268;
    public static int indicatorIv = 2131364312;
    public static int indicatorRv = 2131364315;
    public static int inputAmount = 2131364329;
    public static int inputBiller = 2131364333;
    public static int inputLayout = 2131364342;
    public static int inputMobile = 2131364345;
    public static int inputPaymentItem = 2131364349;
    public static int ira_amount_tv = 2131364416;
    public static int ira_discount_amount_tv = 2131364417;
    public static int ira_root = 2131364418;
    public static int itemAmount = 2131364439;
    public static int itemBillerName = 2131364445;
    public static int itemContainer = 2131364451;
    public static int itemCoupon = 2131364453;
    public static int itemDiscount = 2131364456;
    public static int itemDiscountTv = 2131364457;
    public static int itemFee = 2131364461;
    public static int itemName = 2131364468;
    public static int itemNameTv = 2131364469;
    public static int itemPaymentMethod = 2131364473;
    public static int itemPointToEarn = 2131364476;
    public static int itemPointToUse = 2131364477;
    public static int itemPriceName = 2131364482;
    public static int itemPriceValue = 2131364483;
    public static int itemRy = 2131364487;
    public static int itemSecondName = 2131364488;
    public static int itemSecondPriceName = 2131364489;
    public static int itemSecondPriceValue = 2131364490;
    public static int itemTitleTv = 2131364492;
    public static int itemTotal = 2131364493;
    public static int itemUserId = 2131364497;
    public static int itemUserName = 2131364498;
    /**
     * itemValueTv (2131364500) and itemVauleTv (2131364501) are distinct fields one apart.
     * Renaming either would break every caller of that field without affecting the other.
     */
    public static int itemValueTv = 2131364500;
    public static int itemVauleTv = 2131364501;
    public static int ivAdd = 2131364529;
    public static int ivArrowRight = 2131364545;
    public static int ivAutoRenewBenefits = 2131364547;
    public static int ivBettingDiscountClose = 2131364560;
    public static int ivBillerLogo = 2131364563;
    public static int ivClose = 2131364596;
    public static int ivCoupon = 2131364608;
    public static int ivCouponBg = 2131364609;
    public static int ivCouponBottom = 2131364613;
    public static int ivCouponDot = 2131364614;
    public static int ivCouponIcon = 2131364615;
    public static int ivCouponPackageBg = 2131364616;
    public static int ivCouponPackageBg2 = 2131364617;
    public static int ivCouponTop = 2131364618;
    public static int ivEdit = 2131364628;
    public static int ivExpandArrow = 2131364638;
    public static int ivGameIcon = 2131364652;
    public static int ivIcon = 2131364664;
    /**
     * ivIcon1, ivIcon2 and ivIcon3 step by 2 (2131364665, 2131364667, 2131364669), not by 1. The
     * digit in the name therefore cannot be turned into the value with arithmetic such as ivIcon1
     * + (n - 1).
     */
    public static int ivIcon1 = 2131364665;
    public static int ivIcon2 = 2131364667;
    public static int ivIcon3 = 2131364669;
    public static int ivIconBg = 2131364670;
    public static int ivIconBgLogo = 2131364671;
    public static int ivLogo = 2131364708;
    public static int ivOperatorIcon = 2131364733;
    public static int ivPointDot = 2131364748;
    public static int ivR2CRules = 2131364758;
    public static int ivRecentBill = 2131364761;
    public static int ivRemark = 2131364766;
    public static int ivResult = 2131364768;
    public static int ivReward = 2131364769;
    public static int ivShadow = 2131364782;
    public static int ivTabIcon = 2131364800;
    public static int ivTitle = 2131364813;
    public static int ivTopHeader = 2131364824;
    public static int ivTopRight = 2131364826;
    public static int iv_airtime_flash_sale_question_icon = 2131364844;
    public static int iv_arrow_right = 2131364847;
    public static int iv_biller_icon = 2131364865;
    public static int iv_cashback = 2131364873;
    public static int iv_check_customer = 2131364879;
    /**
     * iv_close is 2131364883, while ivClose above is 2131364596, 287 lower. The underscore
     * spelling and the camel-case spelling are separate entries throughout this class.
     */
    public static int iv_close = 2131364883;
    public static int iv_coupon_star = 2131364890;
    public static int iv_dialog_close = 2131364891;
    public static int iv_gift_card_copy = 2131364907;
    public static int iv_gift_card_operator_icon = 2131364908;
    public static int iv_history_icon = 2131364909;
    public static int iv_item_view_bg = 2131364926;
    public static int iv_label = 2131364927;
    public static int iv_loading = 2131364932;
    public static int iv_more = 2131364937;
    public static int iv_payment_method_balance_icon = 2131364947;
    public static int iv_payment_method_balance_selected = 2131364948;
    public static int iv_payment_method_flexi_icon = 2131364949;
    public static int iv_payment_method_flexi_selected = 2131364950;
    public static int iv_renew_unexpired_arrow = 2131364963;
    public static int iv_view_detail = 2131364997;
    public static int iv_view_logo = 2131364998;
    public static int layoutAmountItemList = 2131365121;
    /**
     * layoutBottom (2131365137) and layout_bottom (2131365273) are 136 apart, and llBottom
     * (2131365360) is yet another number.
     */
    public static int layoutBottom = 2131365137;
    public static int layoutCouponCL = 2131365152;
    public static int layoutInfo = 2131365181;
    public static int layoutLlDowntimeNotice = 2131365197;
    public static int layoutResultBillerList = 2131365233;
    public static int layoutResultItemList = 2131365235;
    public static int layout_bottom = 2131365273;
    public static int layout_ll_downtime_msg_item = 2131365281;
    public static int layout_ll_payment_method = 2131365282;
    public static int layout_payment_method_item_balance = 2131365286;
    public static int layout_payment_method_item_ok_card = 2131365287;
    public static int layout_payment_method_update = 2131365288;
    public static int layout_result_amount_list = 2131365289;
    public static int layout_result_info_list = 2131365290;
    public static int layout_result_token_copy = 2131365291;
    public static int layout_root = 2131365292;
    public static int llAirtimeHomeOperator = 2131365353;
    public static int llAppBarHeader = 2131365354;
    public static int llBettingRoot = 2131365357;
    public static int llBottom = 2131365360;
    public static int llCoupon = 2131365366;
    public static int llCouponLayout = 2131365368;
    public static int llDetailArrow = 2131365372;
    public static int llExpand = 2131365378;
    /**
     * llFirstTopupRow (2131365380) and ll_first_topup_row (2131365470) differ by 90. llLeft and
     * ll_left (2131365393, 2131365487) and llViewDetail and ll_view_detail (2131365440,
     * 2131365524) follow the same pattern with different gaps, so no fixed offset links the
     * spellings.
     */
    public static int llFirstTopupRow = 2131365380;
    public static int llLeft = 2131365393;
    public static int llMobileNumberLayout = 2131365397;
    public static int llNetworkError = 2131365401;
    public static int llPoint = 2131365408;
    public static int llRecommend = 2131365416;
    public static int llRenewBenefits = 2131365418;
    public static int llRight = 2131365420;
    public static int llRightLayout = 2131365421;
    public static int llSelectBiller = 2131365423;
    public static int llTabs = 2131365430;
    public static int llTop = 2131365434;
    public static int llTopUpAmountLayout = 2131365436;
    public static int llViewDetail = 2131365440;
    public static int ll_amount_label = 2131365447;
    public static int ll_beneficiary_popu_delete = 2131365451;
    public static int ll_beneficiary_popu_edit = 2131365452;
    public static int ll_body = 2131365454;
    public static int ll_bundle_view = 2131365455;
    public static int ll_check_customer = 2131365459;
    public static int ll_content = 2131365463;
    public static int ll_data_bundle_name = 2131365464;
    public static int ll_first_topup_row = 2131365470;
    public static int ll_item_body = 2131365483;
    public static int ll_left = 2131365487;
    public static int ll_new_bouquet = 2131365495;
    public static int ll_order_info = 2131365498;
    public static int ll_renew_expired = 2131365510;
    public static int ll_renew_unexpired = 2131365511;
    public static int ll_save_to_beneficiary = 2131365515;
    public static int ll_view_detail = 2131365524;
    public static int lottieAnimationView = 2131365555;
    public static int lottieView = 2131365556;
    public static int ma_back_iv = 2131365568;
    public static int ma_biller_rcv = 2131365569;
    public static int ma_business_menu_rcv = 2131365571;
    public static int ma_clear_iv = 2131365572;
    public static int ma_history_rcv = 2131365573;
    public static int ma_search_et = 2131365574;
    public static int ma_search_tv = 2131365575;
    public static int maxLengthTv = 2131365654;
    public static int mbri_divide_view = 2131365699;
    public static int mbri_iv = 2131365700;
    public static int mbri_more_iv = 2131365701;
    public static int mbri_root = 2131365702;
    public static int mbri_time_tv = 2131365703;
    public static int mbri_title_tv = 2131365704;
    public static int mllb_content_root = 2131365777;
    public static int mllb_corner_icon_iv = 2131365778;
    public static int mllb_desc_tv = 2131365779;
    public static int mllb_icon_iv = 2131365780;
    public static int mllb_menu_name_tv = 2131365781;
    public static int mllb_root = 2131365782;
    public static int mllb_shadow_iv = 2131365783;
    public static int mls_ok = 2131365784;
    public static int mls_search_empty_root = 2131365785;
    public static int mls_tv1 = 2131365786;
    public static int mls_tv2 = 2131365787;
    public static int mobileTv = 2131365790;
    public static int modelBannerQuickBet = 2131365797;
    public static int modelBannerWithCoupon = 2131365798;
    public static int modelBettingRoot = 2131365799;
    public static int modelBillNoticeItem = 2131365800;
    public static int modelGoupPurchaseSaleItem = 2131365802;
    /**
     * modelInputCustomer is 2131365803 and model_input_customer is 2131365822, 19 apart.
     */
    public static int modelInputCustomer = 2131365803;
    public static int modelMobileNumber = 2131365804;
    public static int modelPhoneNumber = 2131365808;
    public static int modelPointClaimItem = 2131365809;
    public static int modelProfileCode = 2131365811;
    public static int modelUssdItem = 2131365815;
    public static int model_amount = 2131365816;
    public static int model_available_point_item = 2131365817;
    public static int model_bill_type_item = 2131365818;
    public static int model_biller_name = 2131365819;
    public static int model_gift_card_item = 2131365821;
    public static int model_input_customer = 2131365822;
    public static int model_order_result_customer_service = 2131365824;
    public static int model_order_result_header = 2131365825;
    public static int model_order_result_view_receipt = 2131365826;
    public static int model_phone = 2131365837;
    public static int model_phone_item = 2131365838;
    public static int model_provider_item = 2131365840;
    public static int model_quick_access_item = 2131365841;
    public static int model_quick_access_item_native = 2131365842;
    public static int model_quick_buy_item = 2131365843;
    public static int model_r2c_result_header_view = 2131365844;
    public static int model_renew_item = 2131365845;
    public static int model_trhv_result_header_view = 2131365850;
    public static int moreServiceLayout = 2131365864;
    /**
     * navHostFragment (2131366043), nav_host_fragment (2131366047) and nav_host_fragment_biller
     * (2131366048) are three numbers. The longer name is its own field, not a variant of the
     * shorter one.
     */
    public static int navHostFragment = 2131366043;
    public static int nav_host_fragment = 2131366047;
    public static int nav_host_fragment_biller = 2131366048;
    public static int networkView = 2131366063;
    public static int ns_tv_pre_check = 2131366098;
    public static int nsvBody = 2131366100;
    public static int operatorMsgIv = 2131366254;
    public static int operatorMsgLayout = 2131366255;
    public static int operatorMsgTv = 2131366256;
    public static int otherNumberIv = 2131366267;
    public static int otherNumberLayout = 2131366268;
    public static int overlay_background = 2131366285;
    public static int paymentList = 2131366494;
    public static int paymentRoot = 2131366496;
    public static int previewTitle = 2131366608;
    public static int progressBar = 2131366623;
    public static int qa_mobile_net_work = 2131366655;
    public static int qaacd_agree_text = 2131366656;
    public static int qab_cashback_iv = 2131366657;
    public static int qab_coupon_iv = 2131366658;
    public static int qaeb_time_remind = 2131366659;
    public static int qbbi_clock_iv = 2131366661;
    public static int qbbi_remind_time_item = 2131366662;
    public static int qbbi_time_tv = 2131366663;
    public static int qbev_add_betting_empty_tv = 2131366664;
    public static int qbev_add_betting_info_tv = 2131366665;
    public static int qbev_iv = 2131366666;
    /**
     * The qbrsi fields form two runs of six: qbrsiDate through qbrsiTime at 2131366667 to
     * 2131366672, and qbrsi_date through qbrsi_time at 2131366673 to 2131366678. In this run each
     * underscore twin is exactly 6 higher, for example qbrsiTime 2131366672 and qbrsi_time
     * 2131366678. That offset holds only here and only while neither field is reassigned.
     */
    public static int qbrsiDate = 2131366667;
    public static int qbrsiTeam1Icon = 2131366668;
    public static int qbrsiTeam1Name = 2131366669;
    public static int qbrsiTeam2Icon = 2131366670;
    public static int qbrsiTeam2Name = 2131366671;
    public static int qbrsiTime = 2131366672;
    public static int qbrsi_date = 2131366673;
    public static int qbrsi_team1_icon = 2131366674;
    public static int qbrsi_team1_name = 2131366675;
    public static int qbrsi_team2_icon = 2131366676;
    public static int qbrsi_team2_name = 2131366677;
    public static int qbrsi_time = 2131366678;
    public static int qfhdAdView = 2131366694;
    public static int qibrsTitle = 2131366695;
    public static int qibrsTitleIcon = 2131366696;
    public static int qibrs_root = 2131366697;
    public static int qis_iv = 2131366698;
    public static int qis_tv = 2131366699;
    public static int qlbb_coupon_iv = 2131366700;
    public static int qlbb_discount = 2131366701;
    public static int qlbb_hook_iv = 2131366702;
    public static int qlbb_icon = 2131366703;
    public static int qlbb_name = 2131366704;
    public static int qlbrsRecyclerView = 2131366705;
    public static int qld_cashback_iv = 2131366706;
    public static int qlf_base_view1 = 2131366707;
    public static int qlf_cashback_iv = 2131366708;
    public static int qli_content_tv = 2131366709;
    public static int qli_title_tv = 2131366710;
    public static int qlp_cashback_iv = 2131366711;
    public static int qlp_coupon_iv = 2131366712;
    public static int qlp_desc_tv = 2131366713;
    public static int qlp_header_item = 2131366714;
    public static int qlp_ll1 = 2131366715;
    public static int qlp_title_tv = 2131366716;
    /**
     * qpSearchItem (2131366717), qp_search_item (2131366720) and qt_search_item (2131366733) are
     * three values. qpSearchItemEmpty (2131366718) and qt_layout_search_item_empty (2131366732)
     * are two more.
     */
    public static int qpSearchItem = 2131366717;
    public static int qpSearchItemEmpty = 2131366718;
    public static int qp_rl = 2131366719;
    public static int qp_search_item = 2131366720;
    public static int qp_v1 = 2131366721;
    public static int qpm_network_list = 2131366722;
    public static int qtPlaceholder = 2131366727;
    public static int qt_activity_buy_bundle_nav_graph = 2131366729;
    public static int qt_data_bundle_flash_sale = 2131366730;
    public static int qt_layout_search_item = 2131366731;
    public static int qt_layout_search_item_empty = 2131366732;
    public static int qt_search_item = 2131366733;
    public static int qt_tv_coupon = 2131366734;
    public static int raceContentLayout = 2131366736;
    public static int recommendLayout = 2131366764;
    public static int remarkIv = 2131366796;
    public static int rlLeft = 2131366900;
    public static int rootContainer = 2131366930;
    public static int rootView = 2131366935;
    public static int rtv_history_buy_again = 2131367004;
    public static int rvBettingAmount = 2131367006;
    public static int rvCouponList = 2131367011;
    public static int rv_payment_item_amount = 2131367059;
    public static int rv_renew_expired = 2131367064;
    public static int rv_renew_unexpired = 2131367065;
    public static int ryAmount = 2131367070;
    public static int ryCoupon = 2131367071;
    public static int ryFAQ = 2131367072;
    public static int ryRecommend = 2131367073;
    public static int ryScheduleList = 2131367074;
    public static int ry_biller_list = 2131367075;
    public static int ry_bottom_menu = 2131367076;
    public static int ry_history = 2131367077;
    public static int ry_order_info = 2131367079;
    public static int ry_payment_list = 2131367081;
    /**
     * savAirtimePockerBanner (2131367091) and sav_airtime_pocker_banner (2131367092) are one
     * apart. The title pair tvAirtimePockerBannerTitle (2131367694) and
     * tv_airtime_pocker_banner_title (2131368521) is 827 apart.
     */
    public static int savAirtimePockerBanner = 2131367091;
    public static int sav_airtime_pocker_banner = 2131367092;
    public static int sav_biller_pocker_banner = 2131367093;
    public static int sav_data_bundle_pocker_banner = 2131367094;
    public static int scheduleActivityHomeNavGraph = 2131367113;
    public static int scrollView = 2131367121;
    public static int secCl = 2131367138;
    public static int secPlaceholderCl = 2131367139;
    public static int secPlaceholderIv = 2131367140;
    public static int secondContainer = 2131367142;
    public static int select_bouquet_amount_tv = 2131367177;
    public static int select_bouquet_name_tv = 2131367178;
    public static int selfNumberIv = 2131367191;
    public static int selfNumberLayout = 2131367192;
    public static int serviceBannerRy = 2131367200;
    public static int set_meal_promotion_tv = 2131367209;
    public static int sideBar = 2131367238;
    public static int space = 2131367271;
    /**
     * spaceAdMidBill is 2131367273, space_ad_mid is 2131367281 and space_ad_mid_bill is
     * 2131367282. The camel-case and underscore forms of the same words differ by 9.
     */
    public static int spaceAdMidBill = 2131367273;
    public static int spaceBottom = 2131367274;
    public static int spaceView = 2131367280;
    public static int space_ad_mid = 2131367281;
    public static int space_ad_mid_bill = 2131367282;
    public static int space_amount_1 = 2131367283;
    public static int space_amount_2 = 2131367284;
    public static int space_body = 2131367287;
    public static int space_body_1 = 2131367288;
    public static int space_body_2 = 2131367289;
    public static int space_outstanding_layout = 2131367292;
    public static int srl_history = 2131367325;
    public static int start = 2131367332;
    public static int stub_result_reward = 2131367363;
    public static int stub_result_special_info = 2131367364;
    public static int tabView = 2131367404;
    /**
     * tag1 through tag5 are consecutive, 2131367405 to 2131367409. This is one of the few runs
     * where the digit and the value rise together, but because the fields are not final, that
     * relation lasts only while none of them is reassigned.
     */
    public static int tag1 = 2131367405;
    public static int tag2 = 2131367406;
    public static int tag3 = 2131367407;
    public static int tag4 = 2131367408;
    public static int tag5 = 2131367409;
    /**
     * tevSelectBiller (2131367435) and tev_select_biller (2131367436) are one apart.
     * tev_select_payment_item (2131367437) directly follows them.
     */
    public static int tevSelectBiller = 2131367435;
    public static int tev_select_biller = 2131367436;
    public static int tev_select_payment_item = 2131367437;
    public static int textViewLine1 = 2131367482;
    public static int textViewLine2 = 2131367485;
    public static int textViewNext = 2131367493;
    public static int textViewSave = 2131367502;
    public static int textViewText = 2131367508;
    public static int text_area = 2131367512;
    public static int tipsTv = 2131367536;
    /**
     * titleBar is 2131367542 and title_bar is 2131367552, ten apart. titleLayout and titleTv lie
     * between them as unrelated fields.
     */
    public static int titleBar = 2131367542;
    public static int titleLayout = 2131367547;
    public static int titleTv = 2131367550;
    public static int title_bar = 2131367552;
    public static int topBgIv = 2131367571;
    public static int topUpAmountTv = 2131367580;
    /**
     * tv1, tv2 and tv3 are 2131367643, 2131367648 and 2131367651, so the gaps are 5 and then 3.
     * The digit suffix says nothing about the number.
     */
    public static int tv1 = 2131367643;
    public static int tv2 = 2131367648;
    public static int tv3 = 2131367651;
    public static int tvAccountCopy = 2131367665;
    public static int tvAddNumbers = 2131367678;
    public static int tvAgreement = 2131367692;
    public static int tvAirtimePockerBannerTitle = 2131367694;
    public static int tvAmount = 2131367696;
    public static int tvAmount1 = 2131367697;
    public static int tvAmount2 = 2131367698;
    public static int tvAmountTips = 2131367704;
    public static int tvAutoTopUp = 2131367726;
    public static int tvAutoTopUpTips = 2131367727;
    public static int tvBet = 2131367745;
    public static int tvBettingDiscountDesc = 2131367746;
    public static int tvBettingDiscountTitle = 2131367747;
    public static int tvBillerName = 2131367749;
    public static int tvBonus = 2131367754;
    public static int tvBookingCode = 2131367756;
    public static int tvChangeFreq = 2131367803;
    public static int tvChangePlan = 2131367806;
    /**
     * tvComplete (2131367815), tv_complete (2131368569) and tv_complete_btn (2131368570) are three
     * distinct fields.
     */
    public static int tvComplete = 2131367815;
    public static int tvConfirm = 2131367822;
    public static int tvContent = 2131367825;
    public static int tvCountdown = 2131367834;
    public static int tvCouponAmount = 2131367836;
    public static int tvCouponDesc = 2131367838;
    public static int tvCouponName = 2131367842;
    public static int tvCouponTitle = 2131367843;
    public static int tvDate = 2131367870;
    public static int tvDeposit = 2131367882;
    public static int tvDetail = 2131367885;
    public static int tvDisclaimer = 2131367890;
    public static int tvDiscount = 2131367891;
    public static int tvDontRemind = 2131367893;
    public static int tvEnableNotify = 2131367909;
    public static int tvError = 2131367912;
    public static int tvEvery = 2131367917;
    public static int tvFav = 2131367940;
    /**
     * tvFirstTopupDiscount, tvFirstTopupLabel and tvFirstTopupOriginal (2131367948 to 2131367950)
     * each sit exactly 686 below their underscore twins tv_first_topup_discount,
     * tv_first_topup_label and tv_first_topup_original (2131368634 to 2131368636). That offset is
     * specific to these three.
     */
    public static int tvFirstTopupDiscount = 2131367948;
    public static int tvFirstTopupLabel = 2131367949;
    public static int tvFirstTopupOriginal = 2131367950;
    public static int tvFolds = 2131367954;
    public static int tvMore = 2131368120;
    public static int tvMsg = 2131368123;
    public static int tvName = 2131368130;
    public static int tvNormal = 2131368157;
    public static int tvNotice = 2131368162;
    public static int tvNumber = 2131368165;
    public static int tvNumberTitle = 2131368166;
    public static int tvNumberValue = 2131368167;
    public static int tvOdds = 2131368168;
    public static int tvOperatorName = 2131368173;
    public static int tvOutstanding = 2131368184;
    public static int tvPaymentName = 2131368201;
    public static int tvPhone = 2131368212;
    public static int tvPhoneNumber = 2131368217;
    /**
     * tvPlanAmount (2131368223) and tvPlanLabel (2131368224) sit 538 below tv_plan_amount
     * (2131368761) and tv_plan_label (2131368762). This offset differs from the 686 seen for the
     * first-topup fields, which confirms that no single offset links the two spellings.
     */
    public static int tvPlanAmount = 2131368223;
    public static int tvPlanLabel = 2131368224;
    public static int tvPoint = 2131368229;
    public static int tvPrice = 2131368240;
    public static int tvQuestion = 2131368260;
    public static int tvRecentBill = 2131368270;
    public static int tvReward = 2131368302;
    public static int tvScheduleRecommendNumber = 2131368314;
    public static int tvSearchHistory = 2131368315;
    public static int tvSectionTitle = 2131368319;
    public static int tvState = 2131368346;
    public static int tvStatus = 2131368349;
    public static int tvStatusTips = 2131368351;
    public static int tvTabTitle = 2131368370;
    public static int tvTagName = 2131368372;
    public static int tvText = 2131368385;
    public static int tvTime = 2131368402;
    /**
     * tvTitle is 2131368408, tv_title is 2131368850, tvtitle is 2131368902 and titleTv is
     * 2131367550. These are four numbers behind four near-identical names.
     */
    public static int tvTitle = 2131368408;
    public static int tvTurnOff = 2131368455;
    public static int tvWithdraw = 2131368496;
    public static int tv_account_name = 2131368509;
    public static int tv_account_name_title = 2131368510;
    public static int tv_activity_icon = 2131368515;
    public static int tv_airtime_balance = 2131368520;
    public static int tv_airtime_pocker_banner_title = 2131368521;
    public static int tv_amount = 2131368522;
    public static int tv_amount_label_title = 2131368523;
    public static int tv_apply_refund = 2131368526;
    public static int tv_biller_name = 2131368539;
    public static int tv_btn_again = 2131368547;
    public static int tv_btn_view_receipt = 2131368548;
    public static int tv_bundle_view = 2131368549;
    public static int tv_cashback = 2131368557;
    public static int tv_check_customer = 2131368566;
    public static int tv_complete = 2131368569;
    public static int tv_complete_btn = 2131368570;
    public static int tv_confirm = 2131368573;
    public static int tv_content = 2131368575;
    public static int tv_dialog_title = 2131368603;
    public static int tv_dont_remind = 2131368605;
    public static int tv_downtime_order_number = 2131368607;
    public static int tv_error = 2131368627;
    public static int tv_first_topup_discount = 2131368634;
    public static int tv_first_topup_label = 2131368635;
    public static int tv_first_topup_original = 2131368636;
    public static int tv_gift_card_code = 2131368649;
    public static int tv_gift_card_code_title = 2131368650;
    public static int tv_gift_card_country_name = 2131368651;
    public static int tv_gift_card_expire = 2131368652;
    public static int tv_gift_card_expire_title = 2131368653;
    public static int tv_gift_card_operator_name = 2131368654;
    public static int tv_gift_card_operator_price = 2131368655;
    public static int tv_gift_card_pin = 2131368656;
    public static int tv_gift_card_pin_title = 2131368657;
    public static int tv_gift_card_used_note = 2131368658;
    public static int tv_gift_card_used_rules = 2131368659;
    public static int tv_history_content = 2131368665;
    public static int tv_history_order_status_desc = 2131368666;
    public static int tv_history_order_time = 2131368667;
    public static int tv_history_pay_amount = 2131368668;
    public static int tv_item_desc = 2131368675;
    public static int tv_item_name = 2131368680;
    public static int tv_loading_text = 2131368695;
    public static int tv_month = 2131368710;
    public static int tv_name = 2131368718;
    public static int tv_new_bouquet_title = 2131368722;
    public static int tv_number = 2131368728;
    public static int tv_number_title = 2131368729;
    public static int tv_operator_msg = 2131368732;
    public static int tv_operator_msg_tips = 2131368733;
    public static int tv_payment_item_cashback = 2131368749;
    public static int tv_payment_method_balance_desc = 2131368752;
    public static int tv_payment_method_balance_title = 2131368753;
    public static int tv_payment_method_flexi_desc = 2131368754;
    public static int tv_payment_method_flexi_title = 2131368755;
    public static int tv_payment_method_title = 2131368756;
    public static int tv_plan_amount = 2131368761;
    public static int tv_plan_label = 2131368762;
    public static int tv_pre_title_bar = 2131368765;
    public static int tv_renew_pay = 2131368788;
    public static int tv_retry = 2131368790;
    public static int tv_time = 2131368844;
    public static int tv_tips_enter_amount = 2131368849;
    public static int tv_title = 2131368850;
    public static int tv_title_daily_flash_sales = 2131368852;
    public static int tv_top_up_again = 2131368862;
    public static int tv_view_desc = 2131368891;
    public static int tv_view_detail = 2131368892;
    /**
     * tvtitle differs from tvTitle only by the case of one letter. Java names are case-sensitive,
     * so these are two fields 494 apart, and a typo in case compiles only if it happens to match
     * the other field.
     */
    public static int tvtitle = 2131368902;
    public static int vDfs = 2131368955;
    /**
     * vDividerLine (2131368957) and view_divider_line (2131369128) are 171 apart.
     * view_history_item_divider (2131369133) is a third, separate value.
     */
    public static int vDividerLine = 2131368957;
    public static int vReward = 2131368965;
    public static int v_gift_card_body_content = 2131368985;
    public static int v_gift_card_body_top = 2131368986;
    public static int v_header = 2131368987;
    public static int viewApplyOkCard = 2131369024;
    public static int viewBettingConfirmCode = 2131369025;
    public static int viewBettingCustomerId = 2131369026;
    public static int viewBg = 2131369027;
    public static int viewBgAmount = 2131369028;
    public static int viewContainer = 2131369036;
    public static int viewCustomerId = 2131369037;
    public static int viewLoadingIndicator = 2131369071;
    public static int viewRoot = 2131369100;
    public static int view_body = 2131369121;
    public static int view_divider_line = 2131369128;
    public static int view_history_item_divider = 2131369133;
    public static int view_top_tab_bg = 2131369143;
    public static int view_topup_bg = 2131369145;
    public static int vp2_history = 2131369156;
    public static int vp_tv_category = 2131369164;
    public static int vs_payment_rewards = 2131369180;
    public static int vsb_bill_home_coupon = 2131369189;
    public static int vsb_data_plan_quick_buy_item = 2131369190;
    public static int vsb_group_purchase_item = 2131369191;
    public static int webView = 2131369198;
    /**
     * wheel_view holds the largest value, 2131369205, and aaturv2_two_btn_area the smallest,
     * 2131361846, a span of 7359. The largest value is still 16114442 below Integer.MAX_VALUE
     * (2147483647), so storing any of these numbers as an int cannot overflow.
     */
    public static int wheel_view = 2131369205;

    /**
     * This is the only constructor, and it is private and empty, so new ViewIds() compiles only
     * inside this class. Nothing there calls it.
     */
    private ViewIds() {
    }
}
