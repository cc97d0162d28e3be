/*
 * Collects view ids as public static int fields that callers read by name. Most are int literals,
 * and a smaller set is read from the imported R.id class. The literal values are distinct and rise
 * in the order the fields are written. All fields are filled in one pass, in textual order, when
 * the class first initializes. None is final, so a later assignment changes what every reader
 * sees, and none can be a switch case label. The private constructor leaves the static fields as
 * the class's only use.
 */
package app.res.ids2;

import com.galviza.jalrevo.R;

public final class IdResources {

    public static int abl_month_tv = 2131361848;
    public static int agreement_layout = 2131362025;

    public static int agreement_tv = 2131362027;

    public static int amountTv = 2131362071;

    public static int apply = 2131362117;

    /**
     * This is the first field read from R.id. Such fields take whatever value the imported R class
     * holds: it is read at class initialization, or inlined at compile time if that R field is a
     * constant. Their literal neighbors stay fixed regardless.
     */
    public static int arrow_down_iv = R.id.arrow_down_iv;
    public static int billList = 2131362324;
    public static int borrow_cl_info_view = 2131362356;

    public static int borrow_tips_tv = 2131362361;

    public static int borrow_tv = 2131362362;

    public static int btnAction = 2131362405;

    public static int btnAdd = 2131362406;

    public static int btnBuyDataAirtime = 2131362416;

    public static int btnLast = 2131362457;

    public static int btnNext = 2131362462;

    public static int btnRepay = 2131362480;

    public static int btnTopUp = 2131362495;

    public static int btnTv = 2131362498;

    public static int btn_installment_user_migrate_btn = 2131362518;

    public static int btn_layout = 2131362520;

    public static int clBindBankCard = 2131362813;

    public static int clBindBankCardContent = 2131362814;

    public static int clCalendarCard = 2131362817;

    public static int clContainer = 2131362819;

    /**
     * The ten clbiad_ fields hold consecutive literals in written order. Each name still stands on
     * its own, and nothing in this class relies on the values being adjacent.
     */
    public static int clbiad_amount = 2131362945;

    public static int clbiad_days = 2131362946;

    public static int clbiad_hand = 2131362947;

    public static int clbiad_interest = 2131362948;

    public static int clbiad_ll = 2131362949;

    public static int clbiad_loan = 2131362950;

    public static int clbiad_loan_type = 2131362951;

    public static int clbiad_repay_line = 2131362952;

    public static int clbiad_repay_title = 2131362953;

    public static int clbiad_text1 = 2131362954;

    public static int clickEvent_limitedTimeBenefits_borrowAgain_btn = 2131362965;

    public static int clickEvent_limitedTimeBenefits_close_iv = 2131362966;

    public static int clickEvent_limitedTimeBenefits_repayNow_btn = 2131362967;

    public static int clickEvent_multiCouponSendSuccess_close_iv = 2131362968;

    /**
     * close, icon_close, iiv_close, ivClose and iv_close are five distinct fields with five
     * different values. Java names are case- and underscore-sensitive, so picking the wrong one
     * reads a different id.
     */
    public static int close = 2131362972;

    public static int content_bg = 2131363143;

    public static int countDownView = 2131363185;

    public static int dividerView = 2131363680;
    /**
     * dot0, dot1 and dot2 hold three consecutive literals, one per field.
     */
    public static int dot0 = 2131363689;

    public static int dot1 = 2131363690;

    public static int dot2 = 2131363691;

    public static int editTextMobile = 2131363731;
    public static int emptyView = 2131363748;
    public static int fee_layout = 2131363868;

    public static int flFilter = 2131363951;
    public static int flFilterAll = 2131363952;
    public static int hour = 2131364207;

    public static int icon_close = 2131364227;

    /**
     * The ihphm_ group is split: ihphm_base_view1 and ihphm_root read R.id, while ihphm_tv below
     * is a literal, so only the first two follow changes to the R class.
     */
    public static int ihphm_base_view1 = R.id.ihphm_base_view1;
    public static int ihphm_root = R.id.ihphm_root;
    public static int image_view = R.id.image_view;
    public static int ihphm_tv = 2131364243;
    public static int iiv_close = 2131364257;

    public static int imageViewCheck = 2131364263;
    public static int imageViewCountry = 2131364265;
    public static int imageViewIcon = 2131364270;
    public static int imageViewNext = 2131364271;

    public static int interest = 2131364378;

    public static int interest_layout = 2131364385;

    public static int interest_sub_layout = 2131364390;

    public static int interest_text = 2131364391;

    public static int interest_text_before = 2131364392;

    /**
     * item_choose_icon, item_icon and item_root come from R.id, while item_name between them is a
     * literal.
     */
    public static int item_choose_icon = R.id.item_choose_icon;
    public static int item_icon = R.id.item_icon;
    public static int item_name = 2131364505;
    public static int item_root = R.id.item_root;
    public static int ivActivity = 2131364527;

    public static int ivAmountArrow = 2131364535;

    public static int ivBankIcon = 2131364555;

    public static int ivBg = 2131364561;
    public static int ivBindBankCardRecommend = 2131364564;

    public static int ivBindBankIcon = 2131364565;

    public static int ivCalendar = 2131364578;

    public static int ivClose = 2131364596;

    public static int ivExclusiveIcon = 2131364635;

    public static int ivIcon = 2131364664;

    public static int ivIncreaseAmountClose = 2131364673;

    public static int ivIncreaseDialogArrow = 2131364674;

    public static int ivIncreaseDialogBg = 2131364675;

    public static int ivLogo = 2131364708;
    public static int ivPic = 2131364742;
    public static int ivProvidedBy = 2131364757;

    public static int ivSlideIllustration = 2131364790;

    /**
     * ivTab and ivUnavailable read R.id; the iv fields around them are literals.
     */
    public static int ivTab = R.id.ivTab;
    public static int ivTopBg = 2131364821;

    public static int ivTopContent = 2131364822;

    public static int ivTopDecoration = 2131364823;

    public static int ivUnavailable = R.id.ivUnavailable;
    public static int ivVerify = 2131364832;

    public static int iv_benefits = 2131364856;

    public static int iv_borrow = 2131364867;

    public static int iv_close = 2131364883;

    public static int iv_coupon_bg = 2131364887;

    public static int iv_coupon_icon = 2131364888;

    public static int iv_installment_user_migrate_close = 2131364915;

    public static int iv_installment_user_migrate_title = 2131364916;

    public static int iv_top_icon = 2131364985;

    public static int layoutAmountRow = 2131365122;

    public static int layoutDialogBody = 2131365161;

    public static int layoutExclusiveBadge = 2131365166;

    public static int layoutGoldCard = 2131365175;

    public static int layoutIncreaseAmountTips = 2131365179;

    public static int layoutIncreaseTips = 2131365180;

    public static int layoutTips = 2131365260;

    public static int layoutTop = 2131365261;
    public static int learn_more = 2131365298;

    /**
     * This is read from R.id, unlike the ll and llDualButtons literals that follow it.
     */
    public static int list = R.id.list;
    public static int ll1 = 2131365348;

    public static int ll2 = 2131365349;

    public static int llDualButtons = 2131365374;

    public static int llIndicator = 2131365382;

    public static int llProvidedBy = 2131365413;

    public static int ll_agreement = 2131365444;

    public static int loadingAnim = 2131365534;

    public static int loadingMsg = 2131365536;

    public static int loan_period_text = 2131365548;

    /**
     * mbai_title_tv comes from R.id, while the six mbci_ fields below are literals, so the two
     * groups respond differently when the R class changes.
     */
    public static int mbai_title_tv = R.id.mbai_title_tv;
    public static int mbci_access_bank_iv = 2131365660;
    public static int mbci_bank_card_number_tv = 2131365661;
    public static int mbci_bankname_tv = 2131365663;
    public static int mbci_bottom_line = 2131365664;
    public static int mbci_right_iv = 2131365674;
    public static int mbci_root = 2131365675;
    /**
     * All seven micro_ fields read R.id; none of them is a literal.
     */
    public static int micro_amount_tv = R.id.micro_amount_tv;
    public static int micro_amount_vp = R.id.micro_amount_vp;
    public static int micro_commission_srv = R.id.micro_commission_srv;
    public static int micro_selected_month_tv = R.id.micro_selected_month_tv;
    public static int micro_title_bar = R.id.micro_title_bar;
    public static int micro_tl = R.id.micro_tl;
    public static int micro_trans_num_tv = R.id.micro_trans_num_tv;
    /**
     * mihphm_big_icon is a literal, while mihphm_big_icon_lottie, right after it, reads R.id.
     */
    public static int mihphm_big_icon = 2131365767;
    public static int mihphm_big_icon_lottie = R.id.mihphm_big_icon_lottie;
    public static int mins = 2131365774;

    public static int money_in_textViewSummary = 2131365854;
    public static int money_out_textViewSummary = 2131365855;
    /**
     * The four mpzt_ fields all read R.id.
     */
    public static int mpzt_desc_tv = R.id.mpzt_desc_tv;
    public static int mpzt_iv = R.id.mpzt_iv;
    public static int mpzt_label_tv = R.id.mpzt_label_tv;
    public static int mpzt_title_tv = R.id.mpzt_title_tv;
    public static int oneTouchBorrowView = 2131366218;

    public static int period_layout = 2131366536;

    /**
     * The eight qr_ fields all read R.id, with no literal among them.
     */
    public static int qr_commission_content_tv = R.id.qr_commission_content_tv;
    public static int qr_commission_detail_tv = R.id.qr_commission_detail_tv;
    public static int qr_commission_num_content_tv = R.id.qr_commission_num_content_tv;
    public static int qr_commission_title_tv = R.id.qr_commission_title_tv;
    public static int qr_payment_content_tv = R.id.qr_payment_content_tv;
    public static int qr_payment_detail_tv = R.id.qr_payment_detail_tv;
    public static int qr_payment_num_content_tv = R.id.qr_payment_num_content_tv;
    public static int qr_payment_title_tv = R.id.qr_payment_title_tv;
    /**
     * rlContent and rl_content are separate fields with different values, so callers must use the
     * exact spelling.
     */
    public static int rlContent = 2131366898;

    public static int rl_content = 2131366907;

    public static int rl_root = 2131366914;

    public static int rootView = 2131366935;

    public static int rtvCreatePlan = 2131366975;
    public static int rv_language = 2131367051;

    public static int second = 2131367141;

    public static int service_fee_text = 2131367204;

    public static int stamp_duty_layout = 2131367329;

    public static int stamp_duty_text = 2131367330;

    public static int stl = R.id.stl;
    public static int text1 = 2131367439;

    public static int text2 = 2131367441;

    public static int textViewAmount = 2131367458;
    /**
     * textViewBalance, textViewCountryName, textViewLine3 and textViewTime read R.id, while the
     * other textView fields here are literals.
     */
    public static int textViewBalance = R.id.textViewBalance;
    public static int textViewCounter = 2131367468;
    public static int textViewCountryCode = 2131367469;
    public static int textViewCountryName = R.id.textViewCountryName;
    public static int textViewError = 2131367472;
    public static int textViewLine1 = 2131367482;
    public static int textViewLine2 = 2131367485;
    public static int textViewLine3 = R.id.textViewLine3;
    public static int textViewMessage = 2131367489;
    public static int textViewTime = R.id.textViewTime;
    /**
     * tv_notify_content reads R.id and is a different field from the literal tvNotifyContent
     * further down. It sits among the textView fields and outside the literal order, which has no
     * effect because fields are found by name.
     */
    public static int tv_notify_content = R.id.tv_notify_content;
    public static int textViewTitle = 2131367509;
    public static int title = 2131367541;

    public static int tvAmount = 2131367696;

    public static int tvBankName = 2131367737;

    public static int tvBindBankCardContent = 2131367751;

    public static int tvBindBankCardTitle = 2131367752;

    public static int tvBorrow = 2131367757;

    /**
     * tvContent and tv_content hold different values, and so do tvCoupon and tv_coupon; the
     * spelling decides which id a caller gets.
     */
    public static int tvContent = 2131367825;
    public static int tvCoupon = 2131367835;

    public static int tvCouponDesc = 2131367838;

    public static int tvCouponDiscount = 2131367839;

    public static int tvCouponHint = 2131367841;

    public static int tvCouponValid = 2131367844;

    public static int tvCoupons = 2131367845;

    public static int tvCurrencySymbol = 2131367854;

    public static int tvDailyInterest = 2131367865;

    public static int tvDateD = 2131367873;

    public static int tvDateM = 2131367874;

    public static int tvDays = 2131367875;

    public static int tvDesc = 2131367884;
    public static int tvDueDate = 2131367897;

    public static int tvFilterActive = 2131367944;
    public static int tvFirstRepaymentDateLabel = 2131367947;

    public static int tvHighQualityTitle = 2131367979;

    public static int tvHint = 2131367980;
    public static int tvHomepage = 2131367984;

    public static int tvIncome = 2131367989;
    public static int tvIncreaseAmountBtn = 2131367991;

    public static int tvIncreaseAmountTips = 2131367992;

    public static int tvIncreaseAmountTips2 = 2131367993;

    public static int tvIncreaseDialogAmount = 2131367994;

    public static int tvIncreaseDialogTitle = 2131367995;

    public static int tvIncreaseTips = 2131367997;

    public static int tvInterest = 2131368007;

    public static int tvInterval = 2131368019;
    public static int tvLine1 = 2131368065;
    public static int tvLoanAgreement = 2131368073;

    public static int tvLoanRecords = 2131368081;

    public static int tvLoanableAmount = 2131368083;

    public static int tvLoanableLabel = 2131368085;

    public static int tvLoanableTerm = 2131368086;

    public static int tvNotifyContent = 2131368163;

    public static int tvOutstandingLabel = 2131368186;

    public static int tvPeriodDialog = 2131368208;

    public static int tvProvidedBy = 2131368259;

    public static int tvRepaymentAmount = 2131368287;

    public static int tvRepaymentRecords = 2131368291;

    public static int tvSavedAmount = 2131368313;

    public static int tvStatus = 2131368349;
    /**
     * tvSubTitle and tvSubtitle differ only in letter case. Java treats them as two fields, and
     * they hold different values.
     */
    public static int tvSubTitle = 2131368355;

    public static int tvSubtitle = 2131368358;

    public static int tvTime = 2131368402;
    public static int tvTips = 2131368407;

    public static int tvTitle = 2131368408;

    public static int tvTopContent = 2131368419;

    public static int tvUptoRepay = 2131368475;

    public static int tvValue = 2131368481;

    public static int tvViewLoans = 2131368491;

    public static int tv_action = 2131368512;

    public static int tv_agreement_title = 2131368519;

    public static int tv_apply = 2131368525;

    public static int tv_borrow_amount = 2131368541;

    public static int tv_cash_expired_day = 2131368554;

    public static int tv_content = 2131368575;

    public static int tv_coupon = 2131368578;

    public static int tv_coupon_bg = 2131368579;

    public static int tv_coupon_count_off = 2131368581;

    public static int tv_coupon_time = 2131368584;

    public static int tv_download = 2131368606;

    public static int tv_fee_title = 2131368632;

    public static int tv_installment_user_migrate_content = 2131368672;

    public static int tv_installment_user_migrate_icon = 2131368673;

    public static int tv_language = 2131368688;

    public static int tv_stamp_duty_title = 2131368821;

    public static int viewContainer = 2131369036;
    /**
     * This reads R.id; the view fields around it are literals.
     */
    public static int viewCountryCode = R.id.viewCountryCode;
    public static int viewDivider = 2131369042;
    public static int viewLine = 2131369066;
    public static int viewPager = 2131369089;
    public static int viewStub = 2131369105;
    public static int vpRepaymentGuide = 2131369158;

    /**
     * No instances can be created; only the static fields are used.
     */
    private IdResources() {}
}
