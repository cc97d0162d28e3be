/*
 * Holds a flat table of named int values that other code reads as view identifiers; the class has
 * no behavior of its own, only a private constructor and public static fields. Every field is
 * non-final, so each read is a real field access rather than an inlined constant, and any code
 * that assigns one changes what every later reader in the same class loader sees. Down the file
 * the values rise strictly, from 2131361802 to 2131369226, so every name maps to a distinct number
 * and a lookup by value can never match two names.
 */
package app.resources;

/**
 * Declared final with no instance members, so it cannot be subclassed and an instance would carry
 * nothing; all access goes through the class name, as in ViewIds.tvTitle.
 */
public final class ViewIds {
    /**
     * Private so no instance can be created from outside; the class serves only as a namespace for
     * the static fields below.
     */
    private ViewIds() {
    }

    /**
     * The smallest value in the table. Because no field here is final, none is a compile-time
     * constant, so none can be a case label in a switch statement; code that branches on one of
     * these ids has to compare with == in an if chain instead.
     */
    public static int DEPOSIT = 2131361802;

    /**
     * Differs from DEPOSIT by 33 (2131361835 minus 2131361802), but code should always name the
     * exact field: deriving one id from another by arithmetic, such as DEPOSIT plus 33, would
     * silently point at the wrong view once either value changed.
     */
    public static int WITHDRAW = 2131361835;

    public static int abl_month_tv = 2131361848;

    public static int adView = 2131361986;

    public static int amountViewDivider = 2131362074;

    public static int areaWv = 2131362158;

    public static int barrier = 2131362281;

    public static int billList = 2131362324;

    public static int btnPlanBreak = 2131362471;

    /**
     * Declared exactly like its neighbours; the extra space after static has no effect.
     */
    public static  int btnPlanContinue = 2131362472;

    public static int btnPlanGoBack = 2131362473;

    public static int btnRepay = 2131362480;

    public static int buttonContainer = 2131362532;

    public static int camera_preview_fl = 2131362568;

    public static int camera_preview_tips = 2131362569;

    public static int cashBoxIntroductionView = 2131362587;

    public static int cbIntrol = 2131362603;

    public static int centerArrow = 2131362700;

    public static int ckProtocol = 2131362811;

    public static int clTrialCash = 2131362843;

    /**
     * clsAddMoney through cls_withdraw hold eight consecutive values, 2131362985 to 2131362992,
     * with no gaps, so a new id slotted between them could not keep the table strictly ascending
     * without moving an existing value; the wider gaps elsewhere, such as 142 between cls_withdraw
     * and container, leave room.
     */
    public static int clsAddMoney = 2131362985;
    public static int clsAdvance = 2131362986;
    public static int clsAgreement = 2131362987;
    public static int clsContainer = 2131362988;
    public static int clsDetail = 2131362989;
    public static int cls_contain = 2131362990;
    public static int cls_frame = 2131362991;
    public static int cls_withdraw = 2131362992;

    /**
     * container, buttonContainer, clsContainer, layoutContainer, ll_container and ll_container_top
     * are all separate ids (2131363134, 2131362532, 2131362988, 2131365147, 2131365460,
     * 2131365462); a lookup that uses one of them finds only the view registered under that exact
     * number.
     */
    public static int container = 2131363134;

    public static int countdown_shot_cl = 2131363187;

    public static int countdown_shot_tv = 2131363188;

    public static int createAutoItem = 2131363234;


    public static int csl_agree = 2131363526;


    public static int ctb = 2131363530;

    public static int ctl_withdraw = 2131363535;


    public static int done_tv = 2131363688;

    public static int editTextOtherReasons = 2131363732;

    public static int emptyView = 2131363748;

    public static int etAmount = 2131363771;

    public static int etGoal = 2131363775;

    public static int flVsBadge = 2131363964;

    public static int frozenLayout = 2131364071;

    public static int goalViewDivider = 2131364116;

    /**
     * The group fields that follow are spaced by 4, 4, 5 and 4 (2131364136, 2131364140,
     * 2131364144, 2131364149, 2131364153), so they cannot be walked with a fixed step and each
     * must be referenced by name.
     */
    public static int groupNewUserNoLotter = 2131364136;


    public static int groupOldUser = 2131364140;
    public static int groupProtocol = 2131364144;

    public static int groupUnLogin = 2131364149;

    public static int groupWinLotteryPrize = 2131364153;

    public static int iconImageInfo = 2131364224;

    public static int imageViewClose = 2131364264;


    public static int imageViewNext = 2131364271;

    public static int imageViewRight = 2131364274;

    public static int item_name = 2131364505;

    public static int itvTitle = 2131364515;

    public static int itv_detail = 2131364517;

    public static int itv_due_date = 2131364518;

    public static int itv_total_amount = 2131364521;

    public static int iv = 2131364522;

    public static int ivAdvancePanelBg = 2131364530;

    public static int ivArrow = 2131364541;

    public static int ivArrowRight = 2131364545;

    public static int ivBanner = 2131364557;

    public static int ivBg = 2131364561;

    public static int ivBreakPanelBg = 2131364572;

    public static int ivCampaignDiceBg = 2131364579;

    public static int ivCheckAgreement = 2131364591;

    public static int ivChecked = 2131364592;

    public static int ivClose = 2131364596;

    public static int ivCollapse = 2131364598;

    public static int ivContent = 2131364603;

    public static int ivDivergenceBg = 2131364623;

    /**
     * ivFirstCheck, ivSecCheck and ivThirdCheck look like a series but are not adjacent in value
     * (2131364646, 2131364775, 2131364804); a loop that adds an offset to ivFirstCheck would not
     * reach the other two.
     */
    public static int ivFirstCheck = 2131364646;

    public static int ivFrozonWarn = 2131364651;

    public static int ivIcon = 2131364664;

    public static int ivInterest = 2131364680;

    public static int ivLoading = 2131364704;

    public static int ivNewUserCampaignTop = 2131364721;

    public static int ivNewerTip = 2131364722;

    public static int ivOldCampaignDice = 2131364731;

    public static int ivOldCashboxUsersText = 2131364732;

    public static int ivOrderResult = 2131364734;

    public static int ivProductIcon = 2131364754;

    public static int ivRateWarn = 2131364760;

    public static int ivRefresh = 2131364763;

    public static int ivSecCheck = 2131364775;

    public static int ivSecurityGuaranteed = 2131364779;

    public static int ivThirdCheck = 2131364804;

    public static int ivToggleShowBalance = 2131364816;

    public static int ivTopBanner = 2131364819;

    public static int ivWarn = 2131364834;

    public static int ivWinLotteryPrize = 2131364835;

    public static int iv_arrow = 2131364845;

    public static int iv_banner = 2131364855;

    public static int iv_cashbox = 2131364874;

    public static int iv_left = 2131364929;

    public static int iv_listening = 2131364931;

    public static int iv_logo = 2131364934;

    public static int iv_middlePicUrl = 2131364936;

    public static int iv_title = 2131364983;

    public static int iv_trial_cash = 2131364990;

    public static int iv_trial_cash_bg = 2131364991;

    public static int iv_triangle = 2131364992;

    public static int ivheaderBanner = 2131365001;

    /**
     * The layout fields from layoutADs to layoutTransactionInfo span 2131365114 to 2131365266;
     * some runs are consecutive, such as layoutAutoRenewalExtroInfo to layoutBalanceInfo at
     * 2131365127 to 2131365131, while others skip, such as layoutGoal at 2131365174 and
     * layoutHeader at 2131365177.
     */
    public static int layoutADs = 2131365114;

    public static int layoutAmount = 2131365120;

    public static int layoutAutoRenewalExtroInfo = 2131365127;

    public static int layoutAutoSave = 2131365128;

    public static int layoutAutoSaveOp = 2131365129;

    public static int layoutAutoTransfer = 2131365130;

    public static int layoutBalanceInfo = 2131365131;
    public static int layoutBillOrderInfo = 2131365135;

    public static int layoutBottom = 2131365137;

    public static int layoutCancelAndTry = 2131365141;

    public static int layoutCashReward = 2131365144;

    public static int layoutComplete = 2131365146;

    public static int layoutContainer = 2131365147;

    public static int layoutCustomerService = 2131365155;

    public static int layoutEstimatedInterestReturnList = 2131365165;

    public static int layoutExtroInfo = 2131365167;

    public static int layoutFixedSavings = 2131365168;

    public static int layoutGoal = 2131365174;


    public static int layoutHeader = 2131365177;

    public static int layoutInfo = 2131365181;

    public static int layoutInterestInfo = 2131365186;

    public static int layoutInterrestShow = 2131365187;

    public static int layoutMasterInfo = 2131365199;

    public static int layoutNext = 2131365206;

    public static int layoutOrderDetailInfo = 2131365212;

    public static int layoutOrderInfo = 2131365213;

    public static int layoutOriginalTransaction = 2131365214;

    public static int layoutParent = 2131365217;

    public static int layoutPaybackDate = 2131365218;


    public static int layoutPayoutCard = 2131365220;

    /**
     * layoutPlanCommonInfo, layoutPlanDetailInfo, layoutPlanExtroInfo and layoutPlanInfo occupy
     * 2131365221 to 2131365224 in a row, directly after layoutPayoutCard at 2131365220.
     */
    public static int layoutPlanCommonInfo = 2131365221;

    public static int layoutPlanDetailInfo = 2131365222;

    public static int layoutPlanExtroInfo = 2131365223;

    public static int layoutPlanInfo = 2131365224;

    public static int layoutProtocol = 2131365226;

    public static int layoutRateInfo = 2131365227;

    public static int layoutRoot = 2131365239;

    public static int layoutSad = 2131365241;

    public static int layoutSecInfo = 2131365244;

    public static int layoutSecurityGuaranteed = 2131365246;

    public static int layoutStrick = 2131365249;

    public static int layoutTax = 2131365254;

    public static int layoutTotalInterestInfo = 2131365262;

    public static int layoutTransFilter = 2131365263;

    public static int layoutTransactionHistory = 2131365265;

    public static int layoutTransactionInfo = 2131365266;

    public static int layout_close = 2131365276;

    public static int layout_open = 2131365283;

    public static int leftPanel = 2131365301;

    public static int llAdvanceContent = 2131365350;

    public static int llAdvanceModule = 2131365351;

    public static int llBreakContent = 2131365361;

    public static int llContent = 2131365365;

    public static int llCreatePlan = 2131365369;

    public static int llLeft = 2131365393;

    public static int llRight = 2131365420;

    public static int llTitle = 2131365432;

    public static int ll_add_money = 2131365443;

    public static int ll_basic_container = 2131365450;

    public static int ll_container = 2131365460;

    public static int ll_container_top = 2131365462;

    /**
     * ll_frame1 to ll_frame4 run consecutively from 2131365473 to 2131365476, so ll_frame1 + i for
     * i from 0 to 3 happens to yield all four today; that holds only while all four values stay in
     * step, which nothing in this class enforces, so naming each field is the dependable form.
     */
    public static int ll_frame1 = 2131365473;

    public static int ll_frame2 = 2131365474;

    public static int ll_frame3 = 2131365475;

    public static int ll_frame4 = 2131365476;

    public static int ll_info = 2131365481;

    public static int modelNewCustomerSavings = 2131365805;

    /**
     * money_in_textViewSummary and money_out_textViewSummary are adjacent (2131365854 and
     * 2131365855), as are openBoxAnimView and openNowAnimView further down.
     */
    public static int money_in_textViewSummary = 2131365854;

    public static int money_out_textViewSummary = 2131365855;

    public static int mtb = 2131365885;

    public static int nsv = 2131366099;

    public static int openBoxAnimView = 2131366226;

    public static int openNowAnimView = 2131366227;

    public static int paymentMethodItem = 2131366495;

    public static int photo_img = 2131366566;

    public static int plan_progress_pb = 2131366579;

    public static int progressView = 2131366625;

    public static int review_photo_cl = 2131366865;

    public static int rgIndicator = 2131366878;

    public static int rightPanel = 2131366882;

    public static int riv = 2131366896;

    /**
     * The rtv fields from rtvAccountStatus to rtvWithdraw span 2131366959 to 2131367003 and are
     * distinct from similarly named tv fields: rtvCancel is 2131366969 while tvCancel is
     * 2131367780, so swapping the prefix in a lookup targets a different view.
     */
    public static int rtvAccountStatus = 2131366959;

    public static int rtvAdvance = 2131366961;

    public static int rtvAgree = 2131366962;

    public static int rtvAll = 2131366963;

    public static int rtvBackToCash = 2131366965;

    public static int rtvCancel = 2131366969;

    public static int rtvComplete = 2131366970;

    public static int rtvConfirm = 2131366971;

    public static int rtvCreateAccount = 2131366973;

    public static int rtvCreateNew = 2131366974;

    public static int rtvCreatePlan = 2131366975;

    public static int rtvGo = 2131366979;

    public static int rtvInterestRate = 2131366981;

    public static int rtvInvest = 2131366982;

    public static int rtvNext = 2131366983;

    public static int rtvOkay = 2131366985;

    public static int rtvPay = 2131366986;

    public static int rtvSave = 2131366989;

    public static int rtvSaveMore = 2131366990;

    public static int rtvSaveNow = 2131366991;

    public static int rtvSetBreak = 2131366992;

    public static int rtvSetMethod = 2131366993;

    public static int rtvSignIn = 2131366995;

    public static int rtvToCashBox = 2131366997;

    public static int rtvToggleAutoSave = 2131366998;

    public static int rtvTryAgain = 2131366999;

    public static int rtvTurnOn = 2131367000;

    public static int rtvViewAll = 2131367002;

    public static int rtvWithdraw = 2131367003;

    public static int rvPayoutOptions = 2131367025;

    public static int rvProductList = 2131367029;

    public static int rvTransactionList = 2131367039;

    /**
     * sadView1 and sadView2 are adjacent (2131367086 and 2131367087), like saveNowAnimView and
     * saveNowForFreeAnimView just after them.
     */
    public static int sadView1 = 2131367086;

    public static int sadView2 = 2131367087;

    public static int saveNowAnimView = 2131367097;

    public static int saveNowForFreeAnimView = 2131367098;

    public static int space = 2131367271;

    /**
     * switchInterestWidget, switchStrictWidget, switchWidget and switchWidgetInterest take
     * 2131367389, 2131367390, 2131367392 and 2131367393; 2131367391 belongs to no field in this
     * table.
     */
    public static int switchInterestWidget = 2131367389;

    public static int switchStrictWidget = 2131367390;

    public static int switchWidget = 2131367392;

    public static int switchWidgetInterest = 2131367393;

    public static int tabLayout = 2131367400;

    /**
     * Because these fields can be reassigned, code that copies a value into a local variable, a
     * map key or a saved state keeps the number it read at that moment; a later assignment here
     * does not reach those copies.
     */
    public static int textViewCharacterCount = 2131367464;

    public static int titleBar = 2131367542;

    public static int top_divider_view = 2131367584;

    public static int totalBarrier = 2131367598;

    public static int trialCashModule = 2131367634;

    public static int try_again_tv = 2131367638;

    /**
     * tv1, tv2 and tv3 are numbered names whose values are not evenly spaced (2131367643,
     * 2131367648, 2131367651, gaps of 5 and 3), unlike ll_frame1 to ll_frame4.
     */
    public static int tv1 = 2131367643;

    public static int tv2 = 2131367648;

    public static int tv3 = 2131367651;

    public static int tvAddMoney = 2131367677;

    public static int tvAdvanceAmount = 2131367684;

    public static int tvAdvanceTitle = 2131367685;

    public static int tvAggainNot = 2131367691;

    public static int tvAgreementContent = 2131367693;

    public static int tvAmount = 2131367696;

    public static int tvAmountDesc = 2131367699;

    public static int tvAmountError = 2131367700;

    public static int tvAmountTitle = 2131367705;

    public static int tvAmountUnit = 2131367706;

    public static int tvAutoRemark = 2131367718;

    public static int tvAutoRenel = 2131367719;

    public static int tvAutoRenew = 2131367720;

    public static int tvAutoSave = 2131367721;

    public static int tvAutoSaveDesc = 2131367722;

    public static int tvAutoSaveSec = 2131367723;

    public static int tvAutoStatus = 2131367724;

    public static int tvBalance = 2131367733;

    public static int tvBalanceAmount = 2131367734;

    public static int tvBeforeInvestingTitle = 2131367741;

    public static int tvBreakTitle = 2131367767;

    /**
     * tvCancel and tvConfirm sit at 2131367780 and 2131367822, apart from their rtv counterparts
     * at 2131366969 and 2131366971.
     */
    public static int tvCancel = 2131367780;

    public static int tvCashBoxTitle = 2131367789;

    public static int tvConfirm = 2131367822;

    public static int tvContent = 2131367825;

    public static int tvCouponAmount = 2131367836;

    public static int tvCouponContent = 2131367837;

    public static int tvCouponTitle = 2131367843;

    public static int tvCouponsTips = 2131367846;

    public static int tvCreatePlanTitle = 2131367847;

    public static int tvCurrentAmount = 2131367856;

    public static int tvCurrentDate = 2131367857;

    public static int tvCurrentTitle = 2131367860;

    public static int tvCustomerService = 2131367861;

    public static int tvDailyFee = 2131367863;

    public static int tvDailyIncome = 2131367864;

    public static int tvDepositLimitAmountTips = 2131367883;

    public static int tvDesc = 2131367884;

    public static int tvDisableInterest = 2131367889;

    public static int tvDueDate = 2131367897;

    public static int tvDuration = 2131367899;

    public static int tvDurationDay = 2131367900;

    public static int tvDurationNum = 2131367901;

    public static int tvEarlyDialy = 2131367902;

    public static int tvEstimatedInterest = 2131367916;

    public static int tvExpenditureAmount = 2131367924;

    public static int tvExperienceGoldBalance = 2131367925;

    public static int tvExperienceGoldUnclaimed = 2131367926;

    public static int tvFAQ = 2131367936;

    public static int tvFrozenText = 2131367962;

    public static int tvFundName = 2131367968;

    public static int tvGoalAutoDesc = 2131367971;

    public static int tvGoalDesc = 2131367972;

    public static int tvGoalError = 2131367973;

    public static int tvHoldAmount = 2131367983;

    public static int tvIncomeAmount = 2131367990;

    public static int tvInfoSubValue = 2131368000;

    public static int tvInfoTitle = 2131368001;

    public static int tvInfoValue = 2131368002;

    /**
     * tvInterest, tvInterestAmount and tvInterestAmountTitle are consecutive (2131368007 to
     * 2131368009); tvInterestDay to tvInterestValue then follow with one skipped value at
     * 2131368010 and two at 2131368012 and 2131368013.
     */
    public static int tvInterest = 2131368007;

    public static int tvInterestAmount = 2131368008;

    public static int tvInterestAmountTitle = 2131368009;

    public static int tvInterestDay = 2131368011;

    public static int tvInterestPa = 2131368014;

    public static int tvInterestRate = 2131368015;

    public static int tvInterestSec = 2131368016;

    public static int tvInterestValue = 2131368017;

    public static int tvKeepInterest = 2131368033;

    public static int tvLockDate = 2131368090;

    public static int tvLoseInterest = 2131368094;

    public static int tvMaturedOrderNum = 2131368096;

    public static int tvMaturedTips = 2131368097;

    public static int tvMaturityDate = 2131368098;

    public static int tvMiddleAdContent = 2131368105;

    public static int tvMiddleAdTitle = 2131368106;

    public static int tvMore = 2131368120;

    public static int tvMyState = 2131368129;

    public static int tvName = 2131368130;

    public static int tvNextAmount = 2131368138;

    public static int tvNextDate = 2131368139;

    public static int tvNextTitle = 2131368140;

    public static int tvOpenNow = 2131368171;

    public static int tvOrderAmount = 2131368175;

    public static int tvOrderDesc = 2131368177;

    public static int tvOrderName = 2131368178;

    public static int tvOrderStatus = 2131368180;

    public static int tvPaidCashBoxAccount = 2131368191;

    /**
     * tvJalrevoBalance stands out of alphabetical place between tvPaidCashBoxAccount and tvPay,
     * yet its value 2131368194 still lies between theirs (2131368191 and 2131368196), so the file
     * keeps ascending value order here even where name order breaks; new entries should be placed
     * by value to keep that rule.
     */
    public static int tvJalrevoBalance = 2131368194;

    public static int tvPay = 2131368196;

    public static int tvPaybackDate = 2131368197;

    public static int tvPaybackDateDesc = 2131368198;

    public static int tvPayment = 2131368199;

    public static int tvPayoutTips = 2131368203;

    public static int tvPercent = 2131368206;

    public static int tvPlanStatus = 2131368225;

    public static int tvPlanStatusDesc = 2131368226;

    public static int tvPlanStatusDesc2 = 2131368227;

    public static int tvPlanTitle = 2131368228;

    public static int tvPreviewPlanProtocol = 2131368239;

    public static int tvPrincipalAmount = 2131368243;

    public static int tvProductIncreaseUp = 2131368249;

    public static int tvProductName = 2131368250;

    public static int tvProductRatio = 2131368252;

    public static int tvProtocol = 2131368258;

    public static int tvRecentTransaction = 2131368271;

    public static int tvRecommendBadge = 2131368276;

    public static int tvRepayAnytime = 2131368284;

    public static int tvRepayableAmount = 2131368286;

    public static int tvReport = 2131368294;

    public static int tvSecurity = 2131368320;

    public static int tvSecurityGuaranteed = 2131368321;

    public static int tvSetting = 2131368330;

    public static int tvShareReceipt = 2131368333;

    public static int tvSkip = 2131368341;

    public static int tvState = 2131368346;

    public static int tvStatus = 2131368349;

    public static int tvSwitchStatus = 2131368365;

    public static int tvTab = 2131368368;

    public static int tvTaxAmountDesc = 2131368380;

    public static int tvTaxInformation = 2131368381;

    public static int tvTaxInformationContent = 2131368382;

    public static int tvTips = 2131368407;

    /**
     * tvTitle (2131368408) is distinct from itvTitle (2131364515), iv_title (2131364983) and
     * llTitle (2131365432), so each title-like view is looked up only by its own field.
     */
    public static int tvTitle = 2131368408;

    public static int tvTotalBackAmount = 2131368426;

    public static int tvTotalInterestAmount = 2131368428;

    /**
     * tvTotalPaybackAmount through tvTotalValue form six consecutive values, 2131368433 to
     * 2131368438, leaving no slot for an insertion between them without moving an existing value.
     */
    public static int tvTotalPaybackAmount = 2131368433;

    public static int tvTotalPaybackKey = 2131368434;

    public static int tvTotalReturnAmount = 2131368435;

    public static int tvTotalSavingsBalanceTitle = 2131368436;

    public static int tvTotalTitle = 2131368437;

    public static int tvTotalValue = 2131368438;

    public static int tvTransactionAmount = 2131368442;

    public static int tvTransactionName = 2131368443;

    public static int tvTransactionStatus = 2131368444;

    public static int tvTransactionTime = 2131368445;

    public static int tvTransferAgreement = 2131368446;

    public static int tvTrialCashYesterdayReturnAmount = 2131368451;

    public static int tvTurnOffAutoSave = 2131368456;

    public static int tvUpto = 2131368474;

    public static int tvWithdrawEarnInterest = 2131368497;

    public static int tvWithdrawals = 2131368498;

    public static int tvYesterdayReturn = 2131368500;

    public static int tvYesterdayReturnAmount = 2131368501;

    /**
     * The snake_case tv_ fields start at 2131368517, after every camelCase tv field, and keep the
     * same strictly ascending order through tv_withdraw at 2131368901.
     */
    public static int tv_agree = 2131368517;

    public static int tv_interval = 2131368674;

    public static int tv_link = 2131368692;


    public static int tv_rate_name = 2131368779;

    public static int tv_remark = 2131368785;

    public static int tv_sec = 2131368805;

    public static int tv_time_limit = 2131368845;

    public static int tv_total_interest = 2131368864;

    public static int tv_withdraw = 2131368901;

    public static int vAutoRenewalLine = 2131368945;

    public static int vDivider = 2131368956;

    public static int vLine = 2131368962;

    /**
     * v_temp is 2131369000, between vLine at 2131368962 and v_trial_line at 2131369003; as with
     * every field here, its value is reached only through the field name and nothing else ties it
     * to a view.
     */
    public static int v_temp = 2131369000;

    public static int v_trial_line = 2131369003;

    /**
     * The view fields from viewAd to viewReceipt span 2131369018 to 2131369097; viewDivider and
     * viewEmpty are adjacent at 2131369042 and 2131369043, while viewEstimatedInterest follows at
     * 2131369045.
     */
    public static int viewAd = 2131369018;

    public static int viewCustomerService = 2131369038;

    public static int viewDivider = 2131369042;

    public static int viewEmpty = 2131369043;

    public static int viewEstimatedInterest = 2131369045;

    public static int viewMarquee = 2131369075;

    public static int viewPager = 2131369089;

    public static int viewReceipt = 2131369097;

    /**
     * wvDay, wvMonth and wvYear are consecutive (2131369224 to 2131369226) and keep the same day,
     * month, year order in value as in the file.
     */
    public static int wvDay = 2131369224;

    public static int wvMonth = 2131369225;

    /**
     * The largest value in the table, still 16114421 below Integer.MAX_VALUE (2147483647 minus
     * 2131369226), so every entry fits in the int type; a new value placed after this one keeps
     * the ascending order only if it is larger and still within that range.
     */
    public static int wvYear = 2131369226;


}
