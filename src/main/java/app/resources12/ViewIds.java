/*
 * Gives other code named int view identifiers to read as ViewIds.name, with no methods, no
 * instances and no call order to keep. Most fields start from a number literal; the trailing ones
 * take the value of the same-named field in the imported R.id class when ViewIds is initialized,
 * or at compile time where that R.id field is a constant. Static fields are set top to bottom on
 * first use of the class, and no initializer here reads another ViewIds field, so declaration
 * order never changes a value. The fields are public and not final, so any code may reassign one,
 * and each value written here is only a starting value.
 */
package app.resources12;

import com.galviza.jalrevo.R;

/**
 * View IDs
 */
public final class ViewIds {
    /**
     * From here down to welcomeBackView the literals rise strictly from each field to the next
     * with no repeats, so source order is numeric order, not name order. A new literal field keeps
     * that property only if it is placed by its number; placing it by name can break a scan that
     * relies on sorted values.
     */
    public static int aatu_amount_item = 2131361840;
    public static int aatu_order_data_area = 2131361841;
    public static int aatu_payment_method_item = 2131361842;
    public static int aatu_points_earnd_item = 2131361843;
    public static int aatu_reference_number_item = 2131361844;
    public static int aatur_done_tv = 2131361845;
    /**
     * aatur_done_tv is 2131361845 and this field is 2131361847, so 2131361846 is used by no
     * literal in this class; code that walks a span of numbers must not expect a field for each
     * one.
     */
    public static int aaturv_result_progress_view = 2131361847;
    /**
     * The jump from 2131361847 to 2131361863 is where abl_month_tv's 2131361848 falls, although
     * that field is declared near the end of the class. Searching for a number by scanning only
     * this sorted run would miss it, so the trailing block has to be checked as well.
     */
    public static int acap_title_bar = 2131361863;
    public static int acap_title_info = 2131361864;
    public static int acapbo_amount_item = 2131361867;
    public static int acapbo_bank_card_item = 2131361868;
    public static int acapbo_fee_item = 2131361869;
    public static int acapbo_next_btn = 2131361870;
    public static int acapbo_payee_icon = 2131361871;
    public static int acapbo_payee_name = 2131361872;
    public static int acapbo_point_earned_item = 2131361873;
    public static int acapbo_point_used_item = 2131361874;
    public static int accountBottomModule = 2131361922;
    public static int accountMgrItemStub = 2131361923;
    public static int accountMobileItemStub = 2131361924;
    public static int accountNoBarStub = 2131361925;
    public static int accountTopModule = 2131361926;
    public static int acl_rev = 2131361933;
    public static int acr_countDownArea = 2131361934;
    public static int acr_root = 2131361935;
    public static int acr_time_remain = 2131361936;
    public static int actual_payment_tv = 2131361961;
    public static int actur_ad = 2131361962;
    public static int actur_complete_btn = 2131361963;
    public static int actur_done_tv = 2131361964;
    public static int actur_hint_tv = 2131361965;
    public static int actur_iv = 2131361966;
    public static int actur_result_title_tv = 2131361967;
    public static int actur_title_tv = 2131361968;
    public static int adBannerLifeHome = 2131361971;
    public static int adBannerTop = 2131361972;
    public static int adCompliance = 2131361974;
    /**
     * adHome1 to adHome3 hold 2131361975 to 2131361977, one apart, and adHomeGuestTop takes the
     * very next number, 2131361978. A range test meant for the three numbered fields must
     * therefore stop at 2131361977, or it also matches adHomeGuestTop.
     */
    public static int adHome1 = 2131361975;
    public static int adHome2 = 2131361976;
    public static int adHome3 = 2131361977;
    public static int adHomeGuestTop = 2131361978;
    public static int adMiddle = 2131361981;
    public static int adTopModule = 2131361985;
    public static int adView = 2131361986;
    public static int adViewLayout = 2131361987;
    public static int adViewStub = 2131361988;
    public static int add_bt = 2131362010;
    public static int add_card_container = 2131362011;
    public static int add_card_tv = 2131362012;
    public static int addressItemStub = 2131362016;
    public static int agree_tv = 2131362023;
    public static int aivCompliance = 2131362045;
    /**
     * amount, amount_content and amount_label share a stem but hold 2131362064, 2131362076 and
     * 2131362078. A shared stem says nothing about adjacency, so no field's number can be derived
     * from another's by adding a fixed step.
     */
    public static int amount = 2131362064;
    public static int amount_content = 2131362076;
    public static int amount_label = 2131362078;
    public static int apbd_amount_list = 2131362113;
    public static int apbd_expired_date_tv = 2131362114;
    public static int apbd_origin_trading_number_tv = 2131362115;
    public static int aqc_cash_in = 2131362136;
    public static int aqc_cash_in_item = 2131362137;
    public static int aqc_pay_qrcode = 2131362138;
    public static int aqc_pay_qrcode_item = 2131362139;
    public static int aqc_receive_money = 2131362140;
    public static int aqc_receive_money_item = 2131362141;
    public static int ard_amount_list = 2131362147;
    public static int ard_bill_type = 2131362148;
    public static int ard_create_time = 2131362149;
    public static int ard_hint_tv = 2131362150;
    public static int ard_item_payment_method = 2131362151;
    public static int ard_order_number = 2131362152;
    public static int ard_posted_time = 2131362153;
    public static int ard_remark = 2131362154;
    public static int ard_remark_container = 2131362155;
    public static int ard_remark_divider = 2131362156;
    public static int ard_title_area = 2131362157;
    /**
     * arrow1 to arrow3 hold three consecutive numbers, 2131362159 to 2131362161, so an offset from
     * arrow1 maps to the digit in the name: 2131362160 - 2131362159 = 1 is arrow2. That mapping
     * holds only while the literals stay consecutive.
     */
    public static int arrow1 = 2131362159;
    public static int arrow2 = 2131362160;
    public static int arrow3 = 2131362161;
    public static int asyncBanner = 2131362168;
    public static int asyncComment = 2131362169;
    public static int asyncGuestTopAd = 2131362170;
    public static int asyncRecomend = 2131362171;
    public static int asyncSingleAd = 2131362172;
    public static int asyncTask = 2131362173;
    public static int asyncTopAccountBar = 2131362174;
    public static int asyncTopAdView = 2131362175;
    public static int asyncTransactionHistory = 2131362176;
    public static int asyncTransferBar = 2131362177;
    public static int atu_bill_process = 2131362183;
    public static int authorization_desc = 2131362212;
    public static int awrd_sv = 2131362238;
    public static int back_bt = 2131362240;
    public static int bank_card_or_account_rv = 2131362256;
    public static int bank_content = 2131362257;
    public static int bank_icon = 2131362258;
    public static int bank_name = 2131362261;
    public static int bank_num = 2131362263;
    public static int bannerAdId = 2131362267;
    public static int bannerIndicatorView = 2131362270;
    public static int bannerView = 2131362273;
    /**
     * banner_indicator_view (2131362279) and bannerIndicatorView (2131362270) differ only in
     * spelling style, yet they are separate fields nine apart. A lookup written with one name
     * never matches a view tagged with the other.
     */
    public static int banner_indicator_view = 2131362279;
    public static int barrier = 2131362281;
    public static int barrierCouponBg = 2131362284;
    public static int barrier_right = 2131362301;
    public static int bgView = 2131362321;
    public static int billList = 2131362324;
    public static int birthdayItemStub = 2131362349;
    public static int bottomBarrier = 2131362366;
    public static int bottomGroup = 2131362368;
    public static int bottomSpace = 2131362369;
    public static int bottomStub = 2131362370;
    public static int bottomTabViewStub = 2131362371;
    public static int bottomViewContainer = 2131362373;
    public static int bottomViewStub = 2131362374;
    /**
     * btn to btn4 hold 2131362401 to 2131362404 in a row, and btnAction continues at 2131362405. A
     * range from btn to btn4 stops at 2131362404; extending it by one also catches btnAction.
     */
    public static int btn = 2131362401;
    public static int btn2 = 2131362402;
    public static int btn3 = 2131362403;
    public static int btn4 = 2131362404;
    /**
     * These fields are not final, so none of them is a constant expression. A click handler
     * therefore cannot use them as case labels in a Java switch and has to compare with == or an
     * if/else chain. Because javac does not inline non-constant fields, callers read the current
     * value at run time, and a new number here takes effect without recompiling them.
     */
    public static int btnAction = 2131362405;
    public static int btnAgree = 2131362409;
    public static int btnCancel = 2131362417;
    public static int btnCheckCrash = 2131362420;
    public static int btnCheckSoExist = 2131362421;
    public static int btnCheckSoPath = 2131362422;
    public static int btnClaim = 2131362423;
    public static int btnClear = 2131362424;
    public static int btnConfirm = 2131362426;
    public static int btnCopy = 2131362430;
    public static int btnCopySoFile = 2131362431;
    public static int btnCopyWrapped = 2131362432;
    public static int btnCrash = 2131362434;
    public static int btnDialogTest = 2131362437;
    public static int btnFieldsToJson = 2131362440;
    public static int btnGo = 2131362442;
    public static int btnGoByOneKey = 2131362443;
    public static int btnGoToARouterActivity = 2131362444;
    public static int btnGoToInitModuleActivity = 2131362445;
    public static int btnHideJson = 2131362446;
    public static int btnIconFont = 2131362447;
    public static int btnInstall = 2131362448;
    public static int btnInviteNow = 2131362449;
    public static int btnIsInstalled = 2131362450;
    public static int btnJsonToFields = 2131362451;
    public static int btnKyc = 2131362456;
    public static int btnLogOut = 2131362458;
    public static int btnMONOConnectTest = 2131362459;
    public static int btnNQE = 2131362460;
    public static int btnNetworkTrace = 2131362461;
    public static int btnNext = 2131362462;
    public static int btnOk = 2131362464;
    public static int btnOp = 2131362465;
    public static int btnParseIntentUrlLaunch = 2131362467;
    public static int btnParseIntentUrlTest = 2131362468;
    public static int btnPreview = 2131362474;
    public static int btnRateApp = 2131362476;
    public static int btnReactTest = 2131362477;
    public static int btnReboot = 2131362478;
    public static int btnReviewApp = 2131362481;
    public static int btnRight = 2131362482;
    public static int btnRightClick = 2131362483;
    public static int btnScan = 2131362485;
    public static int btnSignUp = 2131362487;
    public static int btnStartCronetLog = 2131362489;
    public static int btnStopCronetLog = 2131362492;
    public static int btnSwitchEnv = 2131362493;
    public static int btnTestBridge = 2131362494;
    public static int btnTrial = 2131362496;
    public static int btnTurnOn = 2131362497;
    public static int btnUpgrade = 2131362501;
    public static int btnUse = 2131362502;
    public static int btnVerify = 2131362503;
    public static int btnWebTest = 2131362505;
    public static int btn_save_env_tag = 2131362522;
    public static int btn_view_receipt = 2131362523;
    public static int bundle_app_bar = 2131362526;
    public static int business_account_number_text = 2131362530;
    public static int buttonContainer = 2131362532;
    public static int cardView = 2131362579;
    public static int card_bg = 2131362580;
    public static int cashBoxIntroductionView = 2131362587;
    public static int cash_in_arrow_iv = 2131362590;
    public static int cash_in_container = 2131362591;
    public static int cbCancellable = 2131362601;
    public static int cbShowAtBottom = 2131362604;
    public static int cbVerticalButtons = 2131362605;
    public static int ch_act_img_dragview = 2131362714;
    public static int ch_scrollview = 2131362715;
    public static int ch_signup_login_text_area_stub = 2131362716;
    public static int ch_top_bar = 2131362717;
    public static int checkAddress = 2131362729;
    public static int checkDebugWindow = 2131362733;
    public static int checkE2EE = 2131362734;
    public static int checkHttpLog = 2131362736;
    public static int checkHttpLogFile = 2131362737;
    public static int ciap_complete_btn = 2131362755;
    public static int clAutomaticDarkMode = 2131362812;
    public static int clCard = 2131362818;
    public static int clEarnedCash = 2131362822;
    public static int clMiddleRow = 2131362832;
    public static int clPersonalKycLevelRow = 2131362835;
    public static int clProgress = 2131362836;
    public static int clTomorrowBadge = 2131362841;
    public static int clad_btn_container = 2131362944;
    public static int clear = 2131362956;
    public static int close = 2131362972;
    public static int cmf_next_btn = 2131363037;
    public static int common_report_item = 2131363085;
    public static int complete_bt = 2131363089;
    public static int complete_button = 2131363090;
    public static int constraintLayout1 = 2131363113;
    public static int constraintLayout2 = 2131363114;
    public static int container = 2131363134;
    public static int container_new_user = 2131363135;
    public static int content_root = 2131363146;
    public static int copy_icon = 2131363162;
    public static int couponView = 2131363199;
    /**
     * cptv_tv1 is 2131363230 and the next field, cslEmpty, is 2131363521, a gap of 291 that holds
     * no literal in this class. Differences between neighbours vary widely, so the position of a
     * field in the list tells nothing about its number.
     */
    public static int cptv_tv1 = 2131363230;
    public static int cslEmpty = 2131363521;
    public static int cslHotContent = 2131363522;
    public static int cslManager = 2131363523;
    public static int cslTask = 2131363524;
    public static int cslTop = 2131363525;
    public static int csl_exclusiveList = 2131363527;
    public static int csl_saving_report = 2131363528;
    public static int ctl_frame = 2131363533;
    public static int ctl_title = 2131363534;
    public static int default_card_item = 2131363602;
    public static int detailTitle = 2131363618;
    public static int diagnosticsBtn = 2131363621;
    public static int disagree_tv = 2131363662;
    public static int divider = 2131363669;
    public static int divider1 = 2131363670;
    public static int dividerRevoke = 2131363679;
    public static int dividerView = 2131363680;
    public static int dragViewStub = 2131363706;
    public static int editMail = 2131363723;
    public static int editNickName = 2131363727;
    public static int edit_env_tag = 2131363735;
    public static int emailItemStub = 2131363746;
    public static int emptyView = 2131363748;
    public static int empty_desc = 2131363751;
    public static int empty_faq = 2131363752;
    public static int empty_icon = 2131363753;
    public static int empty_title = 2131363754;
    public static int endBarrier = 2131363761;
    public static int etContentBgField = 2131363773;
    public static int etContentsField = 2131363774;
    public static int etJson = 2131363776;
    public static int etMainButtonAndroidLinkField = 2131363777;
    public static int etMainButtonIosLinkField = 2131363778;
    public static int etMainButtonTextField = 2131363779;
    public static int etMessageField = 2131363780;
    public static int etSecondHeaderField = 2131363785;
    public static int etSecondaryButtonAndroidLinkField = 2131363786;
    public static int etSecondaryButtonIosLinkField = 2131363787;
    public static int etSecondaryButtonTextField = 2131363788;
    public static int etSoName = 2131363789;
    public static int etTitleField = 2131363790;
    public static int etToken = 2131363791;
    public static int etTopHeaderBgField = 2131363792;
    public static int etTopHeaderIconField = 2131363793;
    public static int etTopIconField = 2131363794;
    public static int et_arouter_path = 2131363800;
    public static int et_module_name = 2131363806;
    public static int et_sub_activity_name = 2131363809;
    public static int exclusiveViewStub = 2131363811;
    public static int fhFinanceAdStub = 2131363880;
    public static int fhInvestAdStub = 2131363881;
    public static int fhRewardsAdStub = 2131363882;
    public static int fh_ivInvest = 2131363883;
    public static int fh_iv_finance = 2131363884;
    public static int fh_iv_home = 2131363885;
    public static int fh_iv_me = 2131363886;
    public static int fh_iv_zone = 2131363887;
    public static int fh_tvInvest = 2131363888;
    public static int fh_tv_finance = 2131363889;
    public static int fh_tv_home = 2131363890;
    public static int fh_tv_me = 2131363891;
    public static int fh_tv_zone = 2131363892;
    public static int fhm_kyc_stub = 2131363893;
    public static int fhm_my_business_stub = 2131363894;
    public static int fhm_my_quick_access_stub = 2131363895;
    public static int fhm_rcv = 2131363896;
    public static int filterFloatLayout = 2131363907;
    public static int fin_fl = 2131363908;
    public static int flBody = 2131363949;
    public static int flFilter = 2131363951;
    public static int flFilterAll = 2131363952;
    public static int flFilterIO = 2131363953;
    public static int flHintBar = 2131363954;
    public static int fl_container = 2131363967;
    public static int floatAdView = 2131363984;
    public static int fragment = 2131364006;
    public static int fragmentContainer = 2131364008;
    public static int friendItemStub = 2131364069;
    public static int fullNameItemStub = 2131364072;
    public static int funListContainer = 2131364076;
    public static int functionIndicator = 2131364078;
    public static int functionList = 2131364079;
    public static int g_card_list = 2131364081;
    public static int g_status = 2131364092;
    public static int genderItemStub = 2131364098;
    public static int glCouponSplit = 2131364109;
    public static int goPay = 2131364115;
    public static int group1 = 2131364128;
    public static int groupAccountNo = 2131364129;
    public static int groupExtend = 2131364134;
    public static int groupNotNetwork = 2131364138;
    public static int groupNotificationEnable = 2131364139;
    public static int groupPreview = 2131364143;
    public static int guestAdView = 2131364170;
    public static int guestStub = 2131364171;
    public static int guestViewContainer = 2131364172;
    /**
     * guideLine (2131364173) and guide_line (2131364174) are distinct fields one apart. Mixing up
     * the two spellings compiles without complaint and yields a number off by one.
     */
    public static int guideLine = 2131364173;
    public static int guide_line = 2131364174;
    public static int hScrollView = 2131364177;
    public static int header = 2131364181;
    public static int headerBottomBarrier = 2131364182;
    public static int header_tv = 2131364186;
    public static int homeBanner1 = 2131364196;
    public static int homeBanner2 = 2131364197;
    public static int homeBottomAd = 2131364198;
    public static int homeCouponPackage = 2131364199;
    public static int horizontalBarrier = 2131364203;
    public static int iconArrow = 2131364222;
    public static int iconImage = 2131364223;
    public static int iconList = 2131364226;
    public static int ihm_arrow_iv = 2131364238;
    public static int ihm_desc_tv = 2131364239;
    public static int ihm_menu_iv = 2131364240;
    public static int ihm_menu_tv = 2131364241;
    public static int ihm_single_ad = 2131364242;
    public static int ihphm_tv = 2131364243;
    public static int iiv_show = 2131364258;
    public static int imageViewAvatar = 2131364261;
    public static int imageViewClose = 2131364264;
    public static int imageViewEmpty = 2131364267;
    public static int imageViewHeader = 2131364269;
    public static int imageViewIcon = 2131364270;
    public static int imageViewNext = 2131364271;
    public static int imageViewRight = 2131364274;
    public static int imageViewShare = 2131364275;
    public static int imageViewUp = 2131364276;
    public static int includeLayout = 2131364293;
    public static int indicatorIv = 2131364312;
    public static int indicatorLoan = 2131364313;
    public static int indicatorMobileInstallment = 2131364314;
    public static int inputFirstName = 2131364336;
    public static int inputLastName = 2131364341;
    public static int inputMiddleName = 2131364344;
    public static int invitation_code = 2131364405;
    public static int invitee_list = 2131364410;
    public static int invitee_name = 2131364411;
    public static int invitee_num = 2131364412;
    public static int invitee_photo = 2131364413;
    public static int inviter_name = 2131364414;
    /**
     * item1 is 2131364422 and item2 is 2131364428, six apart, so a digit in a name does not imply
     * adjacent numbers. itemView1 to itemView3 further down, by contrast, do hold three
     * consecutive values.
     */
    public static int item1 = 2131364422;
    public static int item2 = 2131364428;
    public static int itemAmount = 2131364439;
    public static int itemBillType = 2131364444;
    public static int itemCash = 2131364447;
    public static int itemCheck = 2131364448;
    public static int itemContainer = 2131364451;
    public static int itemContainer2 = 2131364452;
    public static int itemCoupon = 2131364453;
    public static int itemCustomId = 2131364454;
    public static int itemDiscount = 2131364456;
    public static int itemEmail = 2131364459;
    public static int itemEndTime = 2131364460;
    public static int itemFee = 2131364461;
    public static int itemLocation = 2131364466;
    public static int itemOrderDate = 2131364470;
    public static int itemOrderNo = 2131364471;
    public static int itemPaymentMethod = 2131364473;
    public static int itemPaymentType = 2131364474;
    public static int itemPointEarned = 2131364475;
    public static int itemPointUsed = 2131364478;
    public static int itemPoints = 2131364479;
    public static int itemPointsStub = 2131364480;
    public static int itemPostDate = 2131364481;
    public static int itemRefund = 2131364484;
    public static int itemReport = 2131364485;
    public static int itemSwitch = 2131364491;
    public static int itemTotal = 2131364493;
    public static int itemTransId = 2131364494;
    public static int itemTransType = 2131364495;
    /**
     * itemTransType (2131364495) and itemTranstype (2131364496) differ only in the case of one
     * letter. Java identifiers are case-sensitive, so both exist, and choosing the wrong one gives
     * a number one off.
     */
    public static int itemTranstype = 2131364496;
    public static int itemVAT = 2131364499;
    public static int itemView1 = 2131364502;
    public static int itemView2 = 2131364503;
    public static int itemView3 = 2131364504;
    public static int itvArrow = 2131364509;
    public static int itvDarkMode = 2131364510;
    public static int itvMore = 2131364511;
    public static int itvNormalMode = 2131364513;
    public static int itvNotificationEnable = 2131364514;
    public static int itv_delete = 2131364516;
    public static int itv_setting_default = 2131364520;
    public static int ivAmountArrow = 2131364535;
    public static int ivArrow = 2131364541;
    public static int ivArrowRight = 2131364545;
    public static int ivAssetsHolder = 2131364546;
    public static int ivAutomaticCheck = 2131364548;
    public static int ivAvatar = 2131364550;
    public static int ivBanner = 2131364557;
    public static int ivBell = 2131364558;
    /**
     * ivBg, iv_bg and ivbg hold 2131364561, 2131364857 and 2131365000. Three spellings of a
     * similar name give three separate, unrelated numbers.
     */
    public static int ivBg = 2131364561;
    public static int ivBottom = 2131364567;
    public static int ivBusinessIcon = 2131364574;
    public static int ivBusinessJumpIcon = 2131364575;
    public static int ivCheck = 2131364590;
    /**
     * ivClose is 2131364596, while imageViewClose is 2131364264, iiv_close is 2131364257 and
     * iv_close, declared near the end, is 2131364883. Each is its own field, so code comparing a
     * view id against one of them does not match the others.
     */
    public static int ivClose = 2131364596;
    public static int ivCopy = 2131364604;
    public static int ivCoupon = 2131364608;
    public static int ivCouponBg = 2131364609;
    public static int ivCustomerService = 2131364619;
    public static int ivDelete = 2131364621;
    public static int ivDetail = 2131364622;
    public static int ivDivider = 2131364624;
    public static int ivDot = 2131364625;
    public static int ivExpired = 2131364639;
    public static int ivEye = 2131364640;
    public static int ivFinger = 2131364645;
    public static int ivFirstPart = 2131364647;
    public static int ivHeader = 2131364656;
    public static int ivHintAnchor = 2131364660;
    public static int ivHotProduct = 2131364662;
    public static int ivIcon = 2131364664;
    public static int ivLevel = 2131364699;
    public static int ivLevelIcon = 2131364700;
    public static int ivLion = 2131364703;
    public static int ivLock = 2131364706;
    public static int ivLogo = 2131364708;
    public static int ivMenu = 2131364712;
    public static int ivMessageHolder = 2131364713;
    public static int ivMilestoneCash = 2131364715;
    public static int ivNetworkTips = 2131364718;
    public static int ivNew = 2131364719;
    public static int ivNewDot = 2131364720;
    public static int ivNote = 2131364729;
    public static int ivPalmPrize = 2131364735;
    public static int ivPalmPrizeTag = 2131364736;
    /**
     * ivJalrevo is 2131364737 and sits after ivPalmPrizeTag only because its number is one higher,
     * which shows the ordering is numeric. ivJalreVo in the trailing block differs by the case of
     * one letter and takes its value from R.id, so the two are not interchangeable.
     */
    public static int ivJalrevo = 2131364737;
    public static int ivPic = 2131364742;
    public static int ivPoints = 2131364749;
    public static int ivPremium = 2131364752;
    public static int ivPreview = 2131364753;
    public static int ivRight = 2131364771;
    public static int ivScan = 2131364773;
    public static int ivSecJalrevo = 2131364776;
    public static int ivSecPart = 2131364777;
    public static int ivSecurityGuaranteed = 2131364779;
    public static int ivSettings = 2131364781;
    public static int ivShield = 2131364785;
    public static int ivSkeleton = 2131364789;
    public static int ivStar = 2131364791;
    public static int ivTag = 2131364801;
    public static int ivTemp = 2131364803;
    public static int ivThirdPart = 2131364805;
    public static int ivTips = 2131364811;
    public static int ivTipsBg = 2131364812;
    public static int ivTitle = 2131364813;
    public static int ivToggleShowBalance = 2131364816;
    public static int ivTomorrowIcon = 2131364817;
    public static int ivTopBg = 2131364821;
    public static int ivTrialCash = 2131364828;
    public static int ivTrialIcon = 2131364829;
    public static int ivUpgrade = 2131364831;
    public static int ivYesterDayArrow = 2131364836;
    public static int iv_ad = 2131364840;
    public static int iv_add_card = 2131364842;
    public static int iv_arrow = 2131364845;
    public static int iv_arrow_right = 2131364847;
    public static int iv_avatar = 2131364849;
    public static int iv_bank = 2131364852;
    public static int iv_bg = 2131364857;
    public static int iv_bill_like_menu_icon = 2131364863;
    public static int iv_bill_like_menu_minus_icon = 2131364864;
    public static int iv_copy = 2131364885;
    public static int iv_coupon_package = 2131364889;
    public static int iv_hot = 2131364910;
    public static int iv_icon = 2131364911;
    public static int iv_setting = 2131364973;
    public static int ivbg = 2131365000;
    /**
     * key_about through key_touchId_for_jalrevo hold 32 numbers in a row, 2131365062 to
     * 2131365093. A range test between those two bounds matches exactly these 32 fields today. A
     * new key field numbered outside that span would be missed, and any other field given a number
     * inside it would be caught.
     */
    public static int key_about = 2131365062;
    /**
     * An offset test x - 2131365062 gives 0 for key_about, 1 for this field and 31 for
     * key_touchId_for_jalrevo. A result outside 0 to 31 means x is none of these keys.
     */
    public static int key_auto_logout_setting = 2131365063;
    public static int key_automatic_payments = 2131365064;
    public static int key_change_pin = 2131365065;
    public static int key_change_psw = 2131365066;
    public static int key_close_account = 2131365067;
    public static int key_dark_mode = 2131365068;
    public static int key_device = 2131365069;
    public static int key_email_alert_settings = 2131365070;
    public static int key_internal_test = 2131365071;
    public static int key_legal = 2131365072;
    public static int key_login_author = 2131365073;
    public static int key_login_setting = 2131365074;
    public static int key_merchant = 2131365075;
    public static int key_minor_account_management = 2131365076;
    public static int key_minor_guardian = 2131365077;
    public static int key_notification_setting = 2131365078;
    public static int key_one_step_pay = 2131365079;
    /**
     * Names in this run are not in alphabetical order: key_jalrevo_official falls between
     * key_one_step_pay and key_payMethod because its number, 2131365080, comes next. Its offset
     * from key_about is 2131365080 - 2131365062 = 18.
     */
    public static int key_jalrevo_official = 2131365080;
    public static int key_payMethod = 2131365081;
    public static int key_pay_set = 2131365082;
    public static int key_privacy = 2131365083;
    public static int key_rate_us = 2131365084;
    public static int key_reset_pin = 2131365085;
    public static int key_reset_psw = 2131365086;
    public static int key_set_psw = 2131365087;
    public static int key_sms_subscribe = 2131365088;
    public static int key_speaker_on = 2131365089;
    public static int key_threshold = 2131365090;
    public static int key_to_score = 2131365091;
    public static int key_touchId_for_login = 2131365092;
    public static int key_touchId_for_jalrevo = 2131365093;
    /**
     * layoutAssets begins 31 above key_touchId_for_jalrevo (2131365124 - 2131365093), and ivbg
     * sits 62 below key_about (2131365062 - 2131365000). No literal in this class lies just
     * outside the key span on either side.
     */
    public static int layoutAssets = 2131365124;
    public static int layoutAssetsStub = 2131365125;
    public static int layoutAuthentication = 2131365126;
    public static int layoutCashBoxModule = 2131365143;
    public static int layoutCloseAccount = 2131365145;
    public static int layoutDarkMode = 2131365156;
    public static int layoutDefault = 2131365157;
    public static int layoutDelete = 2131365158;
    public static int layoutFlexibleSavings = 2131365170;
    public static int layoutFlexibleSavingsAD = 2131365171;
    public static int layoutGuestAssetsStub = 2131365176;
    public static int layoutJsonSection = 2131365188;
    public static int layoutLine2 = 2131365193;
    public static int layoutLine3 = 2131365194;
    public static int layoutLine4 = 2131365195;
    public static int layoutMerchantSettings = 2131365200;
    public static int layoutMyFortune = 2131365204;
    public static int layoutProgress = 2131365225;
    public static int layoutRecommend = 2131365229;
    public static int layoutResultAmountList = 2131365232;
    public static int layoutResultInfoList = 2131365234;
    public static int layoutRoot = 2131365239;
    public static int layoutSecModule = 2131365245;
    public static int layoutSecurityGuaranteed = 2131365246;
    public static int layoutSecurityGuaranteedStub = 2131365247;
    public static int layoutTag = 2131365251;
    public static int layoutTask = 2131365252;
    public static int layoutThirdModule = 2131365255;
    public static int layoutTransHistory = 2131365264;
    public static int layoutUserLevel = 2131365268;
    public static int layoutUserLevelStub = 2131365269;
    public static int layoutViews = 2131365271;
    public static int layout_env_tag = 2131365277;
    public static int layout_favorites = 2131365278;
    public static int layout_fixed_savings = 2131365279;
    public static int layout_title = 2131365296;
    public static int leftView = 2131365303;
    public static int lifeMenu = 2131365317;
    public static int line1 = 2131365321;
    public static int line2 = 2131365322;
    public static int list1 = 2131365326;
    public static int list2 = 2131365327;
    public static int listContainer = 2131365328;
    public static int llBillType = 2131365358;
    public static int llBottom = 2131365360;
    public static int llContainer = 2131365364;
    public static int llCouponBg = 2131365367;
    public static int llMyAddress = 2131365400;
    public static int llOrderInfo = 2131365403;
    public static int llPaymentType = 2131365406;
    public static int llPremiumTrial = 2131365410;
    public static int llRank = 2131365415;
    public static int llRecommend = 2131365416;
    public static int llSelectManually = 2131365424;
    public static int llStartDate = 2131365427;
    public static int llStartEnd = 2131365428;
    public static int llTag = 2131365431;
    public static int llTomorrowReward = 2131365433;
    public static int llTopFilter = 2131365435;
    public static int ll_account = 2131365442;
    public static int ll_all_container = 2131365445;
    public static int ll_amount = 2131365446;
    public static int ll_cashier_confirm_to_pay = 2131365457;
    public static int ll_container_top = 2131365462;
    public static int ll_dynmic_module = 2131365465;
    public static int ll_fee_detail = 2131365468;
    public static int ll_flow = 2131365471;
    public static int ll_head_item = 2131365480;
    public static int ll_monthly_overview = 2131365493;
    public static int ll_rewards = 2131365512;
    public static int ll_web = 2131365527;
    public static int loadingIndicator = 2131365535;
    public static int loadingView = 2131365538;
    public static int loadingViewStub = 2131365539;
    public static int logoutStub = 2131365554;
    public static int m_customer_service = 2131365566;
    public static int m_head = 2131365567;
    public static int ma_biller_search_item = 2131365570;
    public static int ma_clear_iv = 2131365572;
    public static int ma_search_et = 2131365574;
    /**
     * main_home_container is 2131365584 and main_home_tab_1 to main_home_tab_5 follow at
     * 2131365585 to 2131365589. An offset from main_home_tab_1 of 0 to 4 selects tab 1 to tab 5;
     * for example 2131365587 - 2131365585 = 2 gives main_home_tab_3. A test starting one lower
     * would also catch main_home_container.
     */
    public static int main_home_container = 2131365584;
    public static int main_home_tab_1 = 2131365585;
    public static int main_home_tab_2 = 2131365586;
    public static int main_home_tab_3 = 2131365587;
    public static int main_home_tab_4 = 2131365588;
    public static int main_home_tab_5 = 2131365589;
    public static int main_splash_container = 2131365591;
    public static int main_tab_bind_fragment = 2131365592;
    /**
     * main_tag_create_time to main_tag_view_type hold eight consecutive numbers, 2131365593 to
     * 2131365600. Their neighbours are adjacent on both sides, main_tab_bind_fragment at
     * 2131365592 and mal_new_user_banner at 2131365601, so a range test over these tags must use
     * exactly those bounds.
     */
    public static int main_tag_create_time = 2131365593;
    public static int main_tag_extra_data = 2131365594;
    public static int main_tag_im_img = 2131365595;
    public static int main_tag_message_type = 2131365596;
    public static int main_tag_object = 2131365597;
    public static int main_tag_order_number = 2131365598;
    public static int main_tag_trans_type = 2131365599;
    public static int main_tag_view_type = 2131365600;
    public static int mal_new_user_banner = 2131365601;
    public static int malb_bill_save_banner = 2131365602;
    public static int malb_recommend_item_area = 2131365603;
    public static int mam_booker_item = 2131365604;
    public static int maoqpd_order_date_tv = 2131365606;
    public static int maoqpd_post_date_tv = 2131365607;
    public static int maoqpd_sv = 2131365608;
    public static int maoqpd_title_info_area = 2131365609;
    public static int maoqpd_trading_number_tv = 2131365610;
    /**
     * mapbaAvaliableBalance to mapbaWithdraw take twelve consecutive numbers, 2131365612 to
     * 2131365623. 2131365611 below and the numbers up to mbc_marquee_ad's 2131365658 above are
     * used by no literal here.
     */
    public static int mapbaAvaliableBalance = 2131365612;
    public static int mapbaBalanceView = 2131365613;
    public static int mapbaEye = 2131365614;
    public static int mapbaFrozenAmount = 2131365615;
    public static int mapbaFrozenArea = 2131365616;
    public static int mapbaFrozenTips = 2131365617;
    public static int mapbaFund = 2131365618;
    public static int mapbaRecyclerView = 2131365619;
    public static int mapbaTopView = 2131365620;
    public static int mapbaUpgradeKYC = 2131365621;
    public static int mapbaViewAll2 = 2131365622;
    public static int mapbaWithdraw = 2131365623;
    public static int mbc_marquee_ad = 2131365658;
    public static int mbcail_root = 2131365659;
    public static int mbi_no_balance_container = 2131365697;
    public static int menuList = 2131365724;
    public static int menuPing = 2131365725;
    public static int merchantList = 2131365739;
    public static int merchant_amount = 2131365740;
    public static int merchant_confirm_btn = 2131365741;
    public static int merchant_desc = 2131365742;
    public static int merchant_fee = 2131365743;
    public static int merchant_icon_iv = 2131365744;
    public static int merchant_id = 2131365745;
    public static int merchant_list = 2131365747;
    public static int merchant_name = 2131365748;
    public static int merchant_name_tv = 2131365749;
    public static int merchant_photo = 2131365750;
    public static int merchant_points_earn = 2131365751;
    public static int merchant_points_use = 2131365752;
    public static int messageList = 2131365754;
    public static int messageStub = 2131365755;
    public static int mib_amount_tv = 2131365760;
    public static int mib_bar = 2131365761;
    public static int mib_month_tv = 2131365762;
    public static int middleAdStub = 2131365764;
    public static int middleAdview = 2131365765;
    public static int middleHomeBanner1 = 2131365766;
    public static int mihphm_big_icon = 2131365767;
    /**
     * milestone1 to milestone3 hold 2131365768 to 2131365770, with mihphm_big_icon directly below
     * at 2131365767 and the next field, mlafi_right, at 2131365776. An offset from milestone1 of
     * 0, 1 or 2 maps to the digit in the name.
     */
    public static int milestone1 = 2131365768;
    public static int milestone2 = 2131365769;
    public static int milestone3 = 2131365770;
    public static int mlafi_right = 2131365776;
    public static int mllb_content_root = 2131365777;
    public static int mllb_corner_icon_iv = 2131365778;
    public static int mllb_desc_tv = 2131365779;
    public static int mllb_icon_iv = 2131365780;
    public static int mllb_menu_name_tv = 2131365781;
    public static int mllb_root = 2131365782;
    public static int mobileItemStub = 2131365789;
    public static int modelCustomerService = 2131365801;
    public static int modelPalmPrizeBanner = 2131365806;
    public static int modelPremiumBenefits = 2131365810;
    public static int modelResultHeader = 2131365812;
    public static int modelResultReceipt = 2131365814;
    /**
     * moneyInTextViewSummary (2131365852) and moneyOutTextViewSummary (2131365853) have
     * underscore-style twins in the trailing block, money_in_textViewSummary and
     * money_out_textViewSummary, which hold 2131365854 and 2131365855. The four are distinct
     * fields, and the twins continue the same run of numbers.
     */
    public static int moneyInTextViewSummary = 2131365852;
    public static int moneyOutTextViewSummary = 2131365853;
    public static int mp_l1 = 2131365869;
    public static int mp_ll = 2131365870;
    public static int mp_tv_left1 = 2131365871;
    public static int mp_tv_left2 = 2131365872;
    public static int mp_tv_new_tag = 2131365873;
    public static int mp_tv_right = 2131365874;
    public static int mp_view_bottom_line = 2131365875;
    public static int mp_view_top_line = 2131365876;
    public static int my_business_root = 2131366039;
    public static int navbarBg = 2131366050;
    public static int nickNameItemStub = 2131366073;
    public static int nsvRoot = 2131366102;
    public static int nsv_container = 2131366103;
    public static int offeringRv = 2131366213;
    public static int opLayout = 2131366225;
    public static int orhm_head = 2131366259;
    public static int palmPrizeStub = 2131366475;
    public static int payProgress = 2131366487;
    public static int pay_qrcode_arrow_iv = 2131366490;
    public static int pay_qrcode_container = 2131366491;
    public static int payment_method = 2131366499;
    public static int payment_method_content = 2131366500;
    public static int payment_method_label = 2131366502;
    public static int premiumBenefitsStub = 2131366598;
    public static int previewTitle = 2131366608;
    public static int prizeList = 2131366618;
    public static int professionItemStub = 2131366621;
    /**
     * progressBar is 2131366623, progressIndicator 2131366624 and progress_bar 2131366626. The two
     * progress bar spellings are three apart and refer to different ids.
     */
    public static int progressBar = 2131366623;
    public static int progressIndicator = 2131366624;
    public static int progress_bar = 2131366626;
    public static int qbb_empty_area = 2131366660;
    /**
     * qecode_coupon_tv to qecode_vat_label take fifteen consecutive numbers, 2131366679 to
     * 2131366693, and no other literal here falls in that span; qbb_empty_area sits well below at
     * 2131366660 and qrcode_share_iv above at 2131366725.
     */
    public static int qecode_coupon_tv = 2131366679;
    public static int qecode_pay_amount = 2131366680;
    public static int qecode_pay_amount_content = 2131366681;
    public static int qecode_pay_amount_label = 2131366682;
    public static int qecode_pay_fee = 2131366683;
    public static int qecode_pay_fee_content = 2131366684;
    public static int qecode_pay_fee_label = 2131366685;
    public static int qecode_pay_order_number = 2131366686;
    public static int qecode_pay_promotions_tv = 2131366687;
    public static int qecode_pay_store_name_tv = 2131366688;
    public static int qecode_pay_title_amount = 2131366689;
    public static int qecode_pay_vat_tv = 2131366690;
    public static int qecode_points_earned_tv = 2131366691;
    public static int qecode_vat_content = 2131366692;
    public static int qecode_vat_label = 2131366693;
    public static int qrcode_share_iv = 2131366725;
    public static int qrcode_share_view = 2131366726;
    public static int rate_cancel_tv = 2131366739;
    public static int rate_tv = 2131366740;
    public static int rc_exclusive = 2131366746;
    public static int rcv_choose_list = 2131366747;
    public static int receive_money_arrow_iv = 2131366758;
    public static int receive_money_container = 2131366759;
    public static int receive_money_num = 2131366760;
    public static int receive_money_qrcode = 2131366761;
    public static int receive_money_remark = 2131366762;
    /**
     * recyclerView is 2131366779 and recycler_view is 2131366781. The two spellings are separate
     * fields, two apart, and cannot be used in place of each other.
     */
    public static int recyclerView = 2131366779;
    public static int recycler_view = 2131366781;
    public static int reference_num = 2131366782;
    public static int reference_num_content = 2131366783;
    public static int reference_num_label = 2131366784;
    public static int refreshBtn = 2131366786;
    public static int refreshLayout = 2131366787;
    public static int remove_container = 2131366797;
    public static int remove_iv = 2131366798;
    public static int remove_tv = 2131366799;
    public static int result_content = 2131366852;
    public static int result_desc_tv = 2131366853;
    public static int result_img = 2131366854;
    public static int result_left_btn = 2131366856;
    public static int result_one_btn = 2131366857;
    public static int result_right_btn = 2131366858;
    public static int result_tv = 2131366859;
    public static int result_two_btn_view = 2131366860;
    /**
     * reward1 to reward4 hold 2131366866 to 2131366869. The next field, rewardTasksViewStub,
     * starts at 2131366872, so the numbers just past reward4 are used by no literal here.
     */
    public static int reward1 = 2131366866;
    public static int reward2 = 2131366867;
    public static int reward3 = 2131366868;
    public static int reward4 = 2131366869;
    public static int rewardTasksViewStub = 2131366872;
    public static int rewardsList = 2131366873;
    public static int rewardsStub = 2131366874;
    public static int rewardsViewStub = 2131366875;
    public static int rewards_points = 2131366876;
    public static int rewards_points_history = 2131366877;
    public static int rightGuideline = 2131366881;
    public static int rightView = 2131366884;
    public static int rl_accountList = 2131366903;
    public static int rl_comment = 2131366905;
    public static int rl_exclusiveList = 2131366908;
    public static int rl_insurance = 2131366909;
    public static int rl_productList = 2131366912;
    public static int rl_stock = 2131366917;
    public static int rootAccountBottom = 2131366929;
    public static int rootView = 2131366935;
    public static int rtvGet = 2131366977;
    public static int rtvGetNow = 2131366978;
    public static int rtvInvest = 2131366982;
    public static int rtvSave = 2131366989;
    public static int rvBenefits = 2131367005;
    public static int rvBillList = 2131367007;
    public static int rvChooseList = 2131367008;
    public static int rvIndicator = 2131367015;
    public static int rvPalmPrize = 2131367023;
    public static int rvPaymentFilterList = 2131367024;
    public static int rvTopFilterList = 2131367038;
    public static int rvTransactionList = 2131367039;
    public static int rv_bank_card = 2131367044;
    public static int ry_life_home_menu = 2131367078;
    public static int save_bt = 2131367100;
    public static int save_qrcode = 2131367103;
    public static int scanView = 2131367108;
    public static int scrollNotice = 2131367120;
    public static int scrollView = 2131367121;
    public static int section_divider = 2131367168;
    public static int securityStub = 2131367170;
    public static int set_money = 2131367210;
    public static int share_bt = 2131367221;
    public static int spMessageGravityField = 2131367270;
    public static int space = 2131367271;
    public static int space2 = 2131367272;
    public static int spma_auth_area = 2131367302;
    public static int spma_enable_tv = 2131367303;
    public static int spma_pay_method = 2131367304;
    public static int spma_refresh_tv = 2131367305;
    public static int srlBillList = 2131367323;
    public static int srvList = 2131367327;
    public static int statusBarView = 2131367343;
    public static int statusView = 2131367344;
    public static int subClickView = 2131367365;
    public static int success_icon = 2131367374;
    public static int success_text = 2131367378;
    public static int summaryContainer = 2131367379;
    public static int swipe = 2131367385;
    public static int swipeRecyclerView = 2131367386;
    public static int swipeRefreshLayout = 2131367387;
    public static int switchTrace = 2131367391;
    public static int tabLayout = 2131367400;
    public static int tabLoan = 2131367401;
    public static int tabMobileInstallment = 2131367402;
    public static int taskCenterViewStub = 2131367426;
    public static int taskList = 2131367427;
    public static int tasksStub = 2131367428;
    /**
     * text1, text2 and text3 hold 2131367439, 2131367441 and 2131367443, two apart each, so an
     * offset from text1 has to be halved to get the step: (2131367443 - 2131367439) / 2 = 2 steps,
     * which lands on text3.
     */
    public static int text1 = 2131367439;
    public static int text2 = 2131367441;
    public static int text3 = 2131367443;
    public static int textAd = 2131367445;
    public static int textView1 = 2131367453;
    public static int textView2 = 2131367454;
    public static int textViewAmount = 2131367458;
    /**
     * textViewBalanceAmount (2131367459) and textViewBanlanceAmount (2131367460) differ by one
     * letter and by one in value. Both fields exist, so a mistyped name still compiles and picks
     * the neighbouring id.
     */
    public static int textViewBalanceAmount = 2131367459;
    public static int textViewBanlanceAmount = 2131367460;
    public static int textViewCancel = 2131367463;
    public static int textViewComplete = 2131367465;
    public static int textViewDate = 2131367470;
    public static int textViewExpiredDate = 2131367474;
    public static int textViewGo1 = 2131367477;
    public static int textViewGo2 = 2131367478;
    public static int textViewHeader1 = 2131367479;
    public static int textViewHeader2 = 2131367480;
    public static int textViewIn = 2131367481;
    /**
     * The textViewLine fields follow string order of their names, not the numbers inside them:
     * textViewLine1 is 2131367482, textViewLine10 2131367483, textViewLine11 2131367484 and
     * textViewLine2 2131367485. Taking an offset from textViewLine1 as the line number would map
     * textViewLine2 to 3.
     */
    public static int textViewLine1 = 2131367482;
    public static int textViewLine10 = 2131367483;
    public static int textViewLine11 = 2131367484;
    public static int textViewLine2 = 2131367485;
    public static int textViewLine21 = 2131367486;
    public static int textViewLogout = 2131367487;
    public static int textViewLuckMoneyNo = 2131367488;
    public static int textViewMessage = 2131367489;
    public static int textViewMoneyTransferNo = 2131367490;
    public static int textViewName = 2131367492;
    public static int textViewNext = 2131367493;
    public static int textViewNote = 2131367494;
    public static int textViewOk = 2131367495;
    public static int textViewOriginOrder = 2131367496;
    public static int textViewOut = 2131367497;
    public static int textViewPendingMessage = 2131367498;
    public static int textViewPostDate = 2131367499;
    public static int textViewRefNo = 2131367500;
    public static int textViewState = 2131367507;
    public static int textViewTitle = 2131367509;
    public static int textViewTransactionDate = 2131367510;
    public static int tf_money_result_desc_tv = 2131367526;
    public static int tf_money_result_img = 2131367527;
    public static int tf_money_result_tv = 2131367528;
    /**
     * titleBar is 2131367542 and title_bar, three lines below, is 2131367552, ten apart.
     * titleBarBg at 2131367543 is the number next to titleBar, not title_bar.
     */
    public static int titleBar = 2131367542;
    public static int titleBarBg = 2131367543;
    public static int titleView = 2131367551;
    public static int title_bar = 2131367552;
    public static int title_tv = 2131367555;
    public static int topBannerView = 2131367566;
    public static int topBarContainer = 2131367568;
    public static int topContainer = 2131367572;
    public static int topTextAd = 2131367579;
    public static int traceList = 2131367611;
    public static int transItem1Stub = 2131367612;
    public static int transItem2Stub = 2131367613;
    public static int transactionHistoryFragment = 2131367615;
    public static int tv = 2131367642;
    /**
     * tv is 2131367642 and tv1 follows at 2131367643, but tv2 is 2131367648, five above tv1, so
     * numbered names do not imply consecutive values here.
     */
    public static int tv1 = 2131367643;
    public static int tv2 = 2131367648;
    public static int tv3Month = 2131367654;
    public static int tvAccount = 2131367662;
    public static int tvAccountNo = 2131367668;
    public static int tvAccountNumber = 2131367670;
    public static int tvAll = 2131367695;
    public static int tvAmount = 2131367696;
    public static int tvAmount2 = 2131367698;
    public static int tvAppTopMainConfig = 2131367710;
    public static int tvApplicationTime = 2131367712;
    public static int tvApplicationTitle = 2131367713;
    public static int tvAutoDescribe = 2131367717;
    public static int tvAutoTitle = 2131367725;
    public static int tvAvailable = 2131367728;
    public static int tvBooked = 2131367755;
    public static int tvCancel = 2131367780;
    public static int tvCardType = 2131367785;
    public static int tvCashBoxAutoSave = 2131367787;
    public static int tvCashBoxRemark = 2131367788;
    public static int tvCashBoxTitle = 2131367789;
    public static int tvCbn = 2131367801;
    public static int tvChangePercent = 2131367805;
    public static int tvClaimed = 2131367812;
    public static int tvComplete = 2131367815;
    public static int tvConfirm = 2131367822;
    public static int tvContent = 2131367825;
    public static int tvCopy = 2131367827;
    public static int tvCorner = 2131367829;
    public static int tvCornerMark = 2131367830;
    public static int tvCount = 2131367831;
    public static int tvCountDetail = 2131367832;
    public static int tvCountDown = 2131367833;
    public static int tvCoupon = 2131367835;
    public static int tvCouponAmount = 2131367836;
    public static int tvCouponDesc = 2131367838;
    public static int tvCouponTitle = 2131367843;
    public static int tvCurrent = 2131367855;
    public static int tvDate = 2131367870;
    public static int tvDebugInfo = 2131367877;
    public static int tvDecline = 2131367878;
    public static int tvDefaultCard = 2131367880;
    public static int tvDesc = 2131367884;
    public static int tvDetail = 2131367885;
    public static int tvDownload = 2131367896;
    public static int tvDuration = 2131367899;
    public static int tvDurationDay = 2131367900;
    public static int tvDurationNum = 2131367901;
    public static int tvEarnedAmount = 2131367904;
    public static int tvEarnedLabel = 2131367905;
    public static int tvEarningsAmount = 2131367906;
    public static int tvEnd = 2131367910;
    public static int tvEndDate = 2131367911;
    public static int tvExcluesiveTitle = 2131367918;
    public static int tvExpireTime = 2131367931;
    public static int tvExtendOp = 2131367934;
    public static int tvFailed = 2131367938;
    public static int tvFcmToken = 2131367941;
    public static int tvFilterActive = 2131367944;
    public static int tvFilterAll = 2131367945;
    public static int tvFilterIO = 2131367946;
    public static int tvFrozen = 2131367960;
    public static int tvFund = 2131367963;
    public static int tvHint = 2131367980;
    public static int tvHistory = 2131367981;
    public static int tvIO = 2131367986;
    public static int tvIn = 2131367988;
    public static int tvIncome = 2131367989;
    public static int tvInterestAmount = 2131368008;
    public static int tvInterestPa = 2131368014;
    public static int tvInterval = 2131368019;
    public static int tvJumpContent = 2131368032;
    public static int tvKycMessage = 2131368051;
    public static int tvKycTitle = 2131368052;
    public static int tvLabel = 2131368053;
    public static int tvLastLogin = 2131368054;
    public static int tvLastMonth = 2131368055;
    public static int tvLater = 2131368058;
    public static int tvLevel = 2131368063;
    /**
     * tvLine1 and tvLine2 are adjacent (2131368065, 2131368066) but tvLine3 is 2131368068,
     * skipping 2131368067. An offset from tvLine1 works for the first two only.
     */
    public static int tvLine1 = 2131368065;
    public static int tvLine2 = 2131368066;
    public static int tvLine3 = 2131368068;
    public static int tvLogin = 2131368093;
    public static int tvMessage = 2131368100;
    public static int tvMilestoneAmt = 2131368108;
    public static int tvMilestoneUser = 2131368109;
    public static int tvMobile = 2131368111;
    public static int tvMoneyIn = 2131368114;
    public static int tvMoneyOut = 2131368115;
    public static int tvMonth = 2131368116;
    public static int tvMonthCustomize = 2131368117;
    public static int tvMore = 2131368120;
    public static int tvMoreInfo = 2131368121;
    public static int tvMsg = 2131368123;
    public static int tvMsgCount = 2131368126;
    public static int tvMyAddress = 2131368127;
    public static int tvName = 2131368130;
    public static int tvNetworkTips = 2131368136;
    public static int tvNext = 2131368137;
    public static int tvNidc = 2131368143;
    public static int tvNo = 2131368149;
    public static int tvNoBalanceAccount = 2131368152;
    public static int tvNotice = 2131368162;
    public static int tvNum = 2131368164;
    public static int tvOffering = 2131368169;
    public static int tvOperate = 2131368172;
    public static int tvOut = 2131368183;
    public static int tvPalmPrize = 2131368192;
    public static int tvPalmPrizeAmount = 2131368193;
    public static int tvPaymentTypeTitle = 2131368202;
    public static int tvPending = 2131368204;
    public static int tvPercent = 2131368206;
    public static int tvPhone = 2131368212;
    public static int tvPointAmount = 2131368230;
    public static int tvPointAmount2 = 2131368231;
    public static int tvPointClaim = 2131368232;
    public static int tvPointTitle = 2131368233;
    public static int tvPoints = 2131368234;
    public static int tvPrivacyAccount = 2131368244;
    public static int tvProductContent = 2131368248;
    public static int tvProductSubContent = 2131368253;
    public static int tvProductSubTitle = 2131368254;
    public static int tvProductTitle = 2131368255;
    public static int tvRate = 2131368264;
    public static int tvReadLog = 2131368266;
    public static int tvRecentTransaction = 2131368271;
    public static int tvRemark = 2131368282;
    public static int tvReserved = 2131368296;
    public static int tvRevokeOp = 2131368301;
    public static int tvRewardAmt = 2131368303;
    public static int tvRn = 2131368310;
    public static int tvSaveTitle = 2131368312;
    public static int tvSec = 2131368316;
    public static int tvSecRemark = 2131368317;
    public static int tvSecTitle = 2131368318;
    public static int tvSecurityGuaranteed = 2131368321;
    public static int tvSelectManually = 2131368323;
    public static int tvSignUpLogin = 2131368336;
    public static int tvSkip = 2131368341;
    public static int tvSpeed = 2131368343;
    public static int tvStartDate = 2131368345;
    public static int tvState = 2131368346;
    /**
     * tvStatus is 2131368349, while tv_status and tv_status_tips further down hold 2131368824 and
     * 2131368825. Similar names again map to unrelated numbers.
     */
    public static int tvStatus = 2131368349;
    public static int tvStoreName = 2131368353;
    public static int tvSubTitle = 2131368355;
    public static int tvSummery = 2131368361;
    public static int tvTag = 2131368371;
    public static int tvTagName = 2131368372;
    public static int tvTask = 2131368374;
    public static int tvTaskDesc = 2131368375;
    public static int tvTaskLabel = 2131368376;
    public static int tvTaskProgress = 2131368378;
    public static int tvTaskTitle = 2131368379;
    public static int tvText = 2131368385;
    public static int tvThirdRemark = 2131368387;
    public static int tvThirdTitle = 2131368388;
    public static int tvTime = 2131368402;
    public static int tvTimes = 2131368406;
    /**
     * tvTitle, tvTitle1 and tvTitle2 run 2131368408 to 2131368410 in a row; tv_title is 2131368850
     * and title_tv is 2131367555. Each spelling is its own field with its own number.
     */
    public static int tvTitle = 2131368408;
    public static int tvTitle1 = 2131368409;
    public static int tvTitle2 = 2131368410;
    public static int tvToBeClaimed = 2131368413;
    public static int tvToken1 = 2131368414;
    public static int tvToken2 = 2131368415;
    public static int tvTomorrowLabel = 2131368416;
    public static int tvTomorrowReward = 2131368417;
    public static int tvTotalAssets = 2131368424;
    public static int tvTotalAssetsAmount = 2131368425;
    public static int tvTotalTitle = 2131368437;
    public static int tvTransHistory = 2131368441;
    public static int tvTransactionAmount = 2131368442;
    public static int tvTransactionName = 2131368443;
    public static int tvTransactionStatus = 2131368444;
    public static int tvTransactionTime = 2131368445;
    public static int tvTrialCash = 2131368448;
    public static int tvTrialCashAmount = 2131368449;
    public static int tvTrialCashToClaimed = 2131368450;
    public static int tvTrialContent = 2131368452;
    public static int tvType = 2131368457;
    public static int tvTypeCustomize = 2131368460;
    public static int tvUpgrade = 2131368473;
    public static int tvUse = 2131368476;
    public static int tvValue = 2131368481;
    public static int tvVerified = 2131368482;
    public static int tvVersion = 2131368487;
    public static int tvView = 2131368488;
    public static int tvYes = 2131368499;
    public static int tvYesterdayReturn = 2131368500;
    public static int tvYesterdayReturnAmount = 2131368501;
    public static int tv_bank_card_no = 2131368533;
    public static int tv_bank_name = 2131368534;
    public static int tv_bill_like_menu_name = 2131368537;
    public static int tv_bill_like_remark = 2131368538;
    public static int tv_confirm = 2131368573;
    public static int tv_confirm_to_pay = 2131368574;
    public static int tv_default = 2131368599;
    public static int tv_edit_favourites = 2131368616;
    public static int tv_help = 2131368663;
    public static int tv_message = 2131368706;
    public static int tv_remark = 2131368785;
    public static int tv_status = 2131368824;
    public static int tv_status_tips = 2131368825;
    public static int tv_title = 2131368850;
    public static int tv_top_remark = 2131368859;
    public static int tv_valid_thru = 2131368887;
    public static int tv_view = 2131368890;
    public static int unVerifyUserStub = 2131368908;
    public static int unlink_container = 2131368912;
    public static int unlink_iv = 2131368913;
    public static int unlink_tv = 2131368914;
    public static int update_remark_tv = 2131368924;
    public static int uploadBtn = 2131368926;
    public static int userInfoStub = 2131368932;
    public static int ussd_guide_tv = 2131368941;
    /**
     * vCoupon1 to vCoupon3 hold 2131368947 to 2131368949, and vCouponLeftBg and vCouponRightBg
     * continue at 2131368950 and 2131368951. A range meant only for the numbered fields must end
     * at 2131368949.
     */
    public static int vCoupon1 = 2131368947;
    public static int vCoupon2 = 2131368948;
    public static int vCoupon3 = 2131368949;
    public static int vCouponLeftBg = 2131368950;
    public static int vCouponRightBg = 2131368951;
    public static int vDivider = 2131368956;
    public static int vLeft = 2131368961;
    public static int vLine = 2131368962;
    public static int vRoot = 2131368966;
    public static int v_header = 2131368987;
    public static int v_status_bg = 2131368999;
    public static int valid_until = 2131369005;
    public static int view1 = 2131369011;
    public static int view2 = 2131369014;
    public static int viewAd = 2131369018;
    public static int viewBottom = 2131369032;
    public static int viewClickNotice = 2131369034;
    public static int viewCoinRain = 2131369035;
    public static int viewContainer = 2131369036;
    public static int viewDate = 2131369039;
    public static int viewDelete = 2131369040;
    public static int viewDetail = 2131369041;
    public static int viewDivider = 2131369042;
    public static int viewFailReason = 2131369047;
    public static int viewFlipper = 2131369049;
    public static int viewGap = 2131369050;
    public static int viewHeader = 2131369054;
    public static int viewIO = 2131369055;
    public static int viewIndicator = 2131369056;
    /**
     * viewInstruction1 to viewInstruction3 hold 2131369059 to 2131369061. viewIndicator below is
     * 2131369056 and viewLine above is 2131369066, so these three are the only literals between
     * those two.
     */
    public static int viewInstruction1 = 2131369059;
    public static int viewInstruction2 = 2131369060;
    public static int viewInstruction3 = 2131369061;
    public static int viewLine = 2131369066;
    public static int viewLine1 = 2131369067;
    public static int viewLine2 = 2131369068;
    public static int viewLuckyMoney = 2131369074;
    public static int viewMessageHolder = 2131369077;
    public static int viewMoneyTransfer = 2131369078;
    public static int viewNotNetwork = 2131369079;
    public static int viewNotNetworkStub = 2131369080;
    /**
     * viewPager is 2131369089 and viewpager is 2131369152. The spellings differ only in letter
     * case and the values are 63 apart.
     */
    public static int viewPager = 2131369089;
    public static int viewReceipt = 2131369097;
    public static int viewRemark = 2131369099;
    public static int viewRoot = 2131369100;
    public static int viewTopMarquee = 2131369110;
    public static int viewTrialCashToClaimed = 2131369113;
    public static int viewZone = 2131369115;
    public static int view_top_transparent_bg = 2131369144;
    public static int viewpager = 2131369152;
    public static int voucher_guide_tv = 2131369155;
    public static int vsAdCompliance = 2131369167;
    public static int vs_header = 2131369177;
    public static int wealthList = 2131369196;
    public static int wealthViewStub = 2131369197;
    public static int webView = 2131369198;
    public static int web_view_container = 2131369201;
    /**
     * welcomeBackView holds the largest literal in the class, 2131369203, and the smallest is
     * 2131361840, so any difference of two literal ids fits in 0 to 7363. Adding two ids overflows
     * int: 2131361840 + 2131361841 = 4262723681, which wraps to -32243615. Only 16114444 separates
     * this value from Integer.MAX_VALUE.
     */
    public static int welcomeBackView = 2131369203;
    public static int abl_month_tv = 2131361848;
    /**
     * Fields set from R.id get whatever that field holds when ViewIds is initialized, or the
     * compile-time constant if R.id declares it as one. Assigning an int copies the number, so a
     * later change to the R.id field does not reach this field, and its number cannot be compared
     * here with the literals.
     */
    public static int agentList = R.id.agentList;
    public static int tvHeader = R.id.tvHeader;
    public static int checkBox = R.id.checkBox;
    public static int txtTraceType = R.id.txtTraceType;
    public static int uploadButton = R.id.uploadButton;
    public static int btnOpenLogFileManager = R.id.btnOpenLogFileManager;
    public static int tvStorageLog = R.id.tvStorageLog;
    public static int animation = R.id.animation;
    /**
     * btn_add_schedule_payment is a literal among R.id-valued fields; its 2131362507 falls in the
     * gap between btnWebTest's 2131362505 and btn_save_env_tag's 2131362522, so it repeats no
     * other literal.
     */
    public static int btn_add_schedule_payment = 2131362507;
    public static int btn_go_create = R.id.btn_go_create;
    public static int csAdvClApply = R.id.csAdvClApply;
    public static int csCcUpgradeTopBgImg = R.id.csCcUpgradeTopBgImg;
    public static int csConApplyLayout = R.id.csConApplyLayout;
    public static int csConInstalmentLayout = R.id.csConInstalmentLayout;
    public static int csCssvAdBtMid = R.id.csCssvAdBtMid;
    public static int csCssvAdBtPop = R.id.csCssvAdBtPop;
    public static int csFlAdBtMidBt = R.id.csFlAdBtMidBt;
    public static int csIvDailyInterestTip = R.id.csIvDailyInterestTip;
    public static int csIvRecommend = R.id.csIvRecommend;
    public static int csRvClApplyTipView = R.id.csRvClApplyTipView;
    public static int csSecondTitleBar = R.id.csSecondTitleBar;
    public static int csTitleBar = R.id.csTitleBar;
    public static int csTvAdBtExpiredInNDays = R.id.csTvAdBtExpiredInNDays;
    public static int csTvAdBtHintMsg = R.id.csTvAdBtHintMsg;
    public static int csTvBalance = R.id.csTvBalance;
    public static int csTvClMainApply = R.id.csTvClMainApply;
    public static int csTvInsOpenMexLoadDays = R.id.csTvInsOpenMexLoadDays;
    public static int csTvInsOpenRateInfo = R.id.csTvInsOpenRateInfo;
    public static int csTvInsOpenTerm = R.id.csTvInsOpenTerm;
    public static int csTvInsOpenUpInstallments = R.id.csTvInsOpenUpInstallments;
    public static int csTvMaxLoanDay = R.id.csTvMaxLoanDay;
    public static int csTvVelleLixId = R.id.csTvVelleLixId;
    public static int cs_cl_banner_ad_view = R.id.cs_cl_banner_ad_view;
    public static int cs_group_expired_in = R.id.cs_group_expired_in;
    public static int cs_loan_banner_view = R.id.cs_loan_banner_view;
    public static int desc_tv1 = R.id.desc_tv1;
    public static int hb_schedule_type = R.id.hb_schedule_type;
    /**
     * iicb_not_asking_again (2131364245), iivIcon (2131364252) and iiv_close (2131364257) all fall
     * between ihphm_tv's 2131364243 and iiv_show's 2131364258, so none repeats a literal from the
     * sorted run.
     */
    public static int iicb_not_asking_again = 2131364245;
    public static int iivIcon = 2131364252;
    public static int iiv_close = 2131364257;
    /**
     * ivFinanceGuidance's 2131364644 lies between ivEye at 2131364640 and ivFinger at 2131364645,
     * so it is unique among the literals.
     */
    public static int ivFinanceGuidance = 2131364644;
    /**
     * ivJalreVo comes from R.id, unlike ivJalrevo, whose literal is 2131364737. Which one a caller
     * uses decides which number it compares against.
     */
    public static int ivJalreVo = R.id.ivJalreVo;
    /**
     * iv_close's 2131364883 falls between iv_bill_like_menu_minus_icon at 2131364864 and iv_copy
     * at 2131364885, so it is unique among the literals.
     */
    public static int iv_close = 2131364883;
    public static int jalrevo_item_container = R.id.jalrevo_item_container;
    /**
     * money_in_textViewSummary and money_out_textViewSummary take 2131365854 and 2131365855, the
     * two numbers right after moneyOutTextViewSummary's 2131365853 and below mp_l1's 2131365869.
     */
    public static int money_in_textViewSummary = 2131365854;
    public static int money_out_textViewSummary = 2131365855;
    /**
     * start's 2131367332 falls between srvList at 2131367327 and statusBarView at 2131367343, so
     * it repeats no literal from the sorted run.
     */
    public static int start = 2131367332;
    public static int stub_content_layout = R.id.stub_content_layout;
    public static int stub_hidden_layout = R.id.stub_hidden_layout;
    public static int textViewTitleAmount = R.id.textViewTitleAmount;
    public static int tipText = R.id.tipText;
    public static int toSowTxt = R.id.toSowTxt;
    public static int traceView = R.id.traceView;
    public static int trans_filter_layout = R.id.trans_filter_layout;
    /**
     * tv_cancel (2131368551) fits between tv_bill_like_remark and tv_confirm, and tv_content
     * (2131368575) sits one above tv_confirm_to_pay's 2131368574. Neither repeats a literal, but
     * both sit close to other ids.
     */
    public static int tv_cancel = 2131368551;
    public static int tv_content = 2131368575;
    public static int tv_faq = R.id.tv_faq;
    public static int tv_name = 2131368718;
    public static int tv_phone = 2131368760;
    /**
     * tv_schedule_type's 2131368799 falls between tv_remark at 2131368785 and tv_status at
     * 2131368824, while tv_schedule_type_tip, below, comes from R.id. The pair mixes the two ways
     * of getting a number, so their relative values cannot be read from this class.
     */
    public static int tv_schedule_type = 2131368799;
    public static int tv_schedule_type_tip = R.id.tv_schedule_type_tip;

    /**
     * The private constructor stops instantiation, and the final modifier on the class stops
     * subclassing, so the fields are reachable only as statics through ViewIds.
     */
    private ViewIds() {}
    /**
     * Fields declared after the constructor are still ordinary static fields, set after all those
     * above. No initializer here reads another ViewIds field, so the position makes no difference;
     * a later initializer doing a qualified read of a field declared below it would see 0.
     */
    public static int common_list_recyclerview = R.id.common_list_recyclerview;
    /**
     * editEmail comes from R.id, while editMail, declared further up, is the literal 2131363723.
     * The two names are separate fields and need not hold the same number.
     */
    public static int editEmail = R.id.editEmail;
}
