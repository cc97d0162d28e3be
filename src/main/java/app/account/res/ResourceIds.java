/*
 * Gathers integer resource identifiers into public static int fields on a holder with no
 * instances, so other code can refer to each resource by field name. Most fields hold a fixed
 * literal number, while a smaller set copy their value from the generated R.id class of
 * com.galviza.jalrevo when this class is initialized. No field is final, so none is a compile-time
 * constant. Callers read the current value at run time, any code can reassign a field, and the
 * fields cannot be used as case labels in a switch. The fields carry no behaviour and need no call
 * order beyond Java's own class initialization, which runs the initializers top to bottom.
 */
package app.account.res;

import com.galviza.jalrevo.R;

/**
 * 资源 id
 */
public final class ResourceIds {

    /**
     * Private, so code outside the class can't create instances with new. Every member is static,
     * so an instance would hold no state of its own.
     */
    private ResourceIds() {
        /* no-op */
    }

    /**
     * A literal id is used exactly as written, so it only reaches the intended resource while it
     * equals the id the resource build gives that resource. The first two nav graph fields differ
     * by one, 2131361852 and 2131361853, and the values below mostly rise as the names go down the
     * list.
     */
    public static int ac_add_guardian_nav_graph = 2131361852;

    public static int ac_guardian_approve_nav_graph = 2131361853;

    public static int ac_login_nav_graph = 2131361854;

    /**
     * These three values, 2132017430, 2132017449 and 2132017488, lie far above their neighbours
     * near 2131361850. ac_tier2_nav_graph on the next line drops back to 2131361855, so a field's
     * position in this name-sorted list says nothing about which range its value comes from. The
     * largest, 2132017488, is still under Integer.MAX_VALUE (2147483647), so it fits an int.
     */
    public static int ac_msg_sms_will_sent = 2132017430;
    public static int ac_no_dial_application = 2132017449;
    public static int ac_reset_pin = 2132017488;
    public static int ac_tier2_nav_graph = 2131361855;

    /**
     * ac_view_tag1 and ac_view_tag2 hold the consecutive values 2131361856 and 2131361857. The
     * names look alike but the ids differ, so swapping one field for the other refers to a
     * different resource.
     */
    public static int ac_view_tag1 = 2131361856;

    public static int ac_view_tag2 = 2131361857;

    public static int account_tv = 2131361932;
    public static int acsti_use_pattern_tv = 2131361937;

    public static int adView = 2131361986;

    public static int adViewStub = 2131361988;

    public static int amount_tv = 2131362094;
    public static int asppa_use_pattern_tv = 2131362165;

    public static int bannerView = 2131362273;

    public static int barrier = 2131362281;

    public static int barrier1 = 2131362282;

    public static int barrierPending = 2131362287;

    /**
     * Copied from R.id.borrow_again_bt when ResourceIds is initialized, unlike the literal fields
     * around it, so this field follows whatever value the resource build generates. Static
     * initializers run in declaration order, so this read happens after every field above it has
     * been set.
     */
    public static int borrow_again_bt = R.id.borrow_again_bt;
    public static int bottomAd = 2131362365;

    public static int bottomBarrier = 2131362366;

    public static int bottomStub = 2131362370;

    public static int bottomView = 2131362372;

    public static int bottomViewStub = 2131362374;

    /**
     * Another R.id copy, made once at class initialization. After that the field changes only if
     * some code assigns to it directly.
     */
    public static int bottom_ll = R.id.bottom_ll;
    public static int btnAuthorize = 2131362411;

    public static int btnCancel = 2131362417;

    public static int btnChange = 2131362418;

    public static int btnClose = 2131362425;

    public static int btnConfirm = 2131362426;

    public static int btnContinue = 2131362429;

    public static int btnEdit = 2131362438;

    public static int btnGet = 2131362441;

    public static int btnNext = 2131362462;

    public static int btnScan = 2131362485;

    public static int btnStartJalreVo = 2131362490;

    public static int btnUpdateInfo = 2131362500;

    public static int btnView = 2131362504;

    public static int buttonContainer = 2131362532;

    /**
     * Three R.id copies in a row. Mixing them with literals has no effect on the other fields,
     * because each initializer stands alone.
     */
    public static int calculate_tv = R.id.calculate_tv;
    public static int cancel_tv = R.id.cancel_tv;
    public static int card_ad_view = R.id.card_ad_view;
    public static int centerGuide = 2131362703;

    public static int centerGuide2 = 2131362704;

    /**
     * Worked example of the ordering: check1 is 2131362723, check11 is 2131362724, check12 is
     * 2131362725 and check2 is 2131362726. The values follow the names sorted as text, which puts
     * check11 and check12 before check2 rather than ordering by the numeric suffix.
     */
    public static int check1 = 2131362723;

    public static int check11 = 2131362724;

    public static int check12 = 2131362725;

    public static int check2 = 2131362726;

    public static int check21 = 2131362727;

    public static int check22 = 2131362728;

    public static int checkAgreement = 2131362730;

    public static int checkAgreement2 = 2131362731;

    public static int checkAllAgreement = 2131362732;

    public static int checkFemale = 2131362735;

    public static int checkMale = 2131362738;

    /**
     * cii_apply_tv is 2131362793 and cii_hint1 is 2131362796, so 2131362794 and 2131362795 have no
     * field in this class. A search here by either of those numbers finds nothing.
     */
    public static int cii_apply_tv = 2131362793;
    public static int cii_hint1 = 2131362796;
    public static int cii_hint2 = 2131362797;
    public static int cii_rcv = 2131362800;
    public static int cii_select_iv = 2131362801;
    /**
     * cii_topup_tv breaks the literal run with an R.id read. Its value is whatever
     * R.id.cii_topup_tv holds at class initialization, not a number fixed in this source.
     */
    public static int cii_topup_tv = R.id.cii_topup_tv;
    public static int clProtection = 2131362837;

    public static int cl_notice_interest_tv = R.id.cl_notice_interest_tv;
    /**
     * cl_pattern, cl_pattern_change and cl_pattern_forgot are 2131362914, 2131362915 and
     * 2131362916. The bare prefix sorts first, and each longer name follows it by one.
     */
    public static int cl_pattern = 2131362914;

    public static int cl_pattern_change = 2131362915;

    public static int cl_pattern_forgot = 2131362916;

    public static int closeButton = 2131362974;

    public static int close_img = R.id.close_img;
    public static int cornerAd = 2131363183;

    public static int couponView = 2131363199;

    public static int cslEarn = 2131363520;

    public static int deviceList = 2131363620;

    /**
     * The divider fields run from 2131363671 to 2131363678, with 2131363675 skipped between
     * dividerGender and dividerList. The values do not form a dense block that can be walked by
     * adding one.
     */
    public static int dividerBvn = 2131363671;

    public static int dividerDob = 2131363672;

    public static int dividerFacePhoto = 2131363673;

    public static int dividerGender = 2131363674;

    public static int dividerList = 2131363676;

    public static int dividerName = 2131363677;

    public static int dividerNin = 2131363678;

    public static int divider_view = 2131363681;
    /**
     * editMobile is the literal 2131363724, while the three editTextQuestion fields after it are
     * R.id copies. Code that compares ids should compare whole values and not assume that a shared
     * name prefix means a shared numeric range.
     */
    public static int editMobile = 2131363724;

    public static int editTextQuestion1 = R.id.editTextQuestion1;
    public static int editTextQuestion2 = R.id.editTextQuestion2;
    public static int editTextQuestion3 = R.id.editTextQuestion3;
    public static int enableTouchId = 2131363758;

    public static int expense_tv = R.id.expense_tv;
    public static int failView = 2131363858;

    /**
     * fragmentContainer (2131364008) and fragment_container (2131364028) are different ids, 20
     * apart. The names differ only in case and an underscore, and picking the wrong one refers to
     * a different resource.
     */
    public static int fragmentContainer = 2131364008;

    public static int fragment_add_guardian_step_extra = 2131364016;

    public static int fragment_add_guardian_step_extra_2 = 2131364017;

    public static int fragment_add_guardian_step_info = 2131364018;

    public static int fragment_add_guardian_step_relation = 2131364019;

    public static int fragment_add_guardian_step_resubmit = 2131364020;

    public static int fragment_add_guardian_step_result = 2131364021;

    public static int fragment_container = 2131364028;

    /**
     * fragment_empty is 2131364030, two above fragment_container's 2131364028, and 2131364029 has
     * no field here.
     */
    public static int fragment_empty = 2131364030;

    public static int fragment_guardian_approve_activation_success = 2131364031;

    public static int fragment_guardian_approve_auth_confirm = 2131364032;

    public static int fragment_guardian_approve_birth_certificate = 2131364033;

    public static int fragment_guardian_approve_review_pending = 2131364034;

    public static int fragment_identity_verification_account_activate_success = 2131364035;

    public static int fragment_identity_verification_confirm_bvn = 2131364036;

    public static int fragment_identity_verification_get_bvn = 2131364037;

    public static int fragment_identity_verification_step2 = 2131364038;

    public static int fragment_identity_verification_step_address = 2131364039;

    public static int fragment_identity_verification_step_face = 2131364040;

    public static int fragment_identity_verification_step_face_2 = 2131364041;

    public static int fragment_identity_verification_step_id = 2131364042;

    public static int fragment_identity_verification_step_profile = 2131364043;

    /**
     * This is the only R.id copy among the fragment_login fields. Its neighbours are literals
     * starting at 2131364044 for fragment_login_input_mobile, so its value is not fixed into that
     * sequence and is read from R.id at class initialization.
     */
    public static int fragment_login_confirm_pin = R.id.fragment_login_confirm_pin;
    public static int fragment_login_input_mobile = 2131364044;

    public static int fragment_login_input_sms = 2131364045;

    public static int fragment_login_risk_control_verify = 2131364046;

    public static int fragment_login_select_verify_method = 2131364047;

    public static int fragment_login_set_pin = 2131364048;

    public static int fragment_login_verify_pin = 2131364049;

    public static int fragment_login_verify_psw = 2131364050;

    public static int fragment_login_verify_touch_id = 2131364051;

    public static int fragment_login_with_face = 2131364052;

    public static int fragment_tier3_step1 = 2131364053;

    public static int fragment_tier3_step_address = 2131364054;

    public static int fragment_tier3_step_bills = 2131364055;

    public static int fragment_tier3_step_face = 2131364056;

    public static int fragment_tier3_step_nin = 2131364057;

    public static int fragment_verify_account_face = 2131364058;

    public static int fragment_verify_account_id = 2131364059;

    public static int fragment_verify_account_id_type = 2131364060;

    public static int fragment_verify_account_otp = 2131364061;

    public static int fragment_verify_account_pin = 2131364062;

    public static int fragment_verify_account_psw = 2131364063;

    public static int genderView = 2131364099;

    /**
     * glDailyLimit through glDailyLimit3 take the four consecutive values 2131364110 to
     * 2131364113, matching the sorted order of their names.
     */
    public static int glDailyLimit = 2131364110;

    public static int glDailyLimit1 = 2131364111;

    public static int glDailyLimit2 = 2131364112;

    public static int glDailyLimit3 = 2131364113;

    public static int groupAgreement = 2131364130;

    public static int groupTier = 2131364146;

    public static int groupTop = 2131364148;

    public static int groupUpload = 2131364151;

    public static int guideline = 2131364176;

    public static int idGroup = 2131364233;

    public static int imageContainer = 2131364260;

    public static int imageViewAvatar = 2131364261;

    public static int imageViewClose = 2131364264;

    public static int imageViewDelete = 2131364266;

    public static int increase_title_tv = R.id.increase_title_tv;
    public static int infoContainer = 2131364318;

    /**
     * The input fields run from inputAccountNo (2131364328) to inputStreet (2131364353) in
     * near-consecutive literals. inputBVN (2131364330) sits between inputAccountNo and inputBank
     * (2131364331) because uppercase letters sort before lowercase in this ordering.
     */
    public static int inputAccountNo = 2131364328;

    public static int inputBVN = 2131364330;

    public static int inputBank = 2131364331;

    public static int inputBankName = 2131364332;

    public static int inputBirthday = 2131364334;

    public static int inputCity = 2131364335;

    public static int inputFirstName = 2131364336;

    public static int inputIdNo = 2131364337;

    public static int inputIdType = 2131364338;

    public static int inputIncome = 2131364339;

    public static int inputInvitationCode = 2131364340;

    public static int inputLastName = 2131364341;

    public static int inputLgaArea = 2131364343;

    public static int inputMiddleName = 2131364344;

    public static int inputMobile = 2131364345;

    public static int inputNationality = 2131364346;

    public static int inputOccupation = 2131364347;

    public static int inputOfficialPosition = 2131364348;

    public static int inputRelationship = 2131364350;

    public static int inputSourceFunds = 2131364351;

    public static int inputState = 2131364352;

    public static int inputStreet = 2131364353;

    /**
     * installment_status is copied from R.id. Like every copy here, it is read once when
     * ResourceIds initializes, after all the fields declared above it.
     */
    public static int installment_status = R.id.installment_status;
    public static int invitationStub = 2131364404;

    public static int itemCheck = 2131364448;

    public static int itemContainer = 2131364451;

    public static int itemList = 2131364465;

    public static int ivAnswer = 2131364539;

    public static int ivArrow1 = 2131364542;

    public static int ivArrow2 = 2131364543;

    public static int ivArrowMove = 2131364544;

    public static int ivArrowRight = 2131364545;
    public static int ivBack = 2131364551;

    public static int ivBg = 2131364561;

    public static int ivBvnCopy = 2131364576;

    public static int ivBvnHide = 2131364577;

    public static int ivChooseNo = 2131364593;

    public static int ivChooseYes = 2131364594;

    public static int ivClose = 2131364596;

    public static int ivContact = 2131364601;

    public static int ivContactUs = 2131364602;

    public static int ivCopy = 2131364604;

    public static int ivCouponBg1 = 2131364610;

    public static int ivCouponBg2 = 2131364611;

    public static int ivCouponBg3 = 2131364612;

    public static int ivDailyLimitTips = 2131364620;

    public static int ivDelete = 2131364621;

    public static int ivDot1 = 2131364626;

    public static int ivDot2 = 2131364627;

    public static int ivEyes = 2131364641;

    public static int ivFemale = 2131364643;

    public static int ivFrame = 2131364650;

    public static int ivHeader = 2131364656;

    public static int ivHeaderTitle = 2131364657;

    public static int ivHowTo = 2131364663;

    public static int ivIcon = 2131364664;

    /**
     * ivIcon1, ivIcon2 and ivIcon3 are 2131364665, 2131364667 and 2131364669, so each step is two.
     * Adding one to ivIcon1 gives a value with no field here, not ivIcon2.
     */
    public static int ivIcon1 = 2131364665;

    public static int ivIcon2 = 2131364667;

    public static int ivIcon3 = 2131364669;

    public static int ivImage = 2131364672;

    public static int ivItemBg = 2131364684;

    public static int ivLogo = 2131364708;

    public static int ivMale = 2131364709;

    public static int ivMiddle = 2131364714;

    public static int ivMsgIcon = 2131364717;

    public static int ivNinCopy = 2131364724;

    public static int ivNinHide = 2131364725;

    public static int ivPhoto = 2131364740;

    public static int ivPhotoFrame = 2131364741;

    public static int ivShowInputInvitationCode = 2131364788;

    public static int ivStateBg = 2131364793;

    public static int ivSuccess = 2131364796;

    public static int ivSuccessIcon = 2131364797;

    public static int ivSwitch = 2131364799;

    public static int ivThumb = 2131364806;

    public static int ivTier = 2131364807;

    public static int ivTier1Selected = 2131364808;

    public static int ivTier2Selected = 2131364809;

    public static int ivTier3Selected = 2131364810;

    public static int ivTitle = 2131364813;

    public static int ivTitle1 = 2131364814;

    public static int iv_arrow = 2131364845;

    /**
     * iv_close (2131364883) is not ivClose (2131364596). The two spellings name distinct ids 287
     * apart.
     */
    public static int iv_close = 2131364883;

    public static int iv_pattern_switch = 2131364944;

    public static int keyboardView = 2131365094;

    public static int layout1 = 2131365112;

    public static int layout2 = 2131365113;

    public static int layoutAccountHighlight = 2131365116;

    public static int layoutAccountNo = 2131365117;

    public static int layoutAddress = 2131365119;

    public static int layoutBirthDay = 2131365136;

    public static int layoutBvnUnVerified = 2131365139;

    public static int layoutBvnVerified = 2131365140;

    public static int layoutContainer = 2131365147;

    public static int layoutCoupon = 2131365150;

    public static int layoutCurrentLevelStub = 2131365154;

    public static int layoutEstimatedInterestReturnList = 2131365165;

    public static int layoutHeader = 2131365177;

    public static int layoutHeader2 = 2131365178;

    /**
     * layoutHomeCoupon reads R.id while the layout fields around it are literals, so only this one
     * follows the generated value.
     */
    public static int layoutHomeCoupon = R.id.layoutHomeCoupon;
    public static int layoutInfo = 2131365181;

    public static int layoutKeyValueList = 2131365189;

    public static int layoutLevelBenefitStub = 2131365191;

    public static int layoutLinkIdStub = 2131365196;

    public static int layoutMinorCard = 2131365203;

    public static int layoutNinUnVerified = 2131365208;

    public static int layoutNinVerified = 2131365209;

    public static int layoutOptions = 2131365211;

    public static int layoutRewards = 2131365237;

    public static int layoutState = 2131365248;

    public static int layoutT3Review = 2131365250;

    /**
     * layoutTier1, layoutTier2 and layoutTier3 are 2131365256 to 2131365258. layoutTier3Review
     * follows at 2131365259 because a longer name with the same prefix sorts after the shorter
     * one.
     */
    public static int layoutTier1 = 2131365256;

    public static int layoutTier2 = 2131365257;

    public static int layoutTier3 = 2131365258;

    public static int layoutTier3Review = 2131365259;

    public static int layout_btn_container = 2131365274;

    public static int leftView = 2131365303;

    public static int line1 = 2131365321;

    public static int line2 = 2131365322;

    public static int line3 = 2131365323;

    public static int line4 = 2131365324;

    public static int llClose = 2131365363;

    public static int llEvery = 2131365377;

    public static int llHalf = 2131365381;

    public static int ll_container = 2131365460;

    public static int ll_frame = 2131365472;

    public static int ll_web = 2131365527;

    public static int load_detail_tv = R.id.load_detail_tv;
    public static int loadingView = 2131365538;

    public static int lockView = 2131365551;

    public static int loginStub = 2131365552;

    public static int menu_skip = 2131365737;

    public static int mobileEditViewStub = 2131365788;

    public static int mpa_title = 2131365877;

    public static int msgBarrier = 2131365878;

    public static int nav_host_fragment = 2131366047;

    /**
     * Two R.id copies in sequence. Because ResourceIds fields are not final, callers read them at
     * run time instead of having the value folded into their own compiled code.
     */
    public static int notice_prepayment_content_tv = R.id.notice_prepayment_content_tv;
    public static int notice_repayment_content_tv = R.id.notice_repayment_content_tv;
    public static int offeringRv = 2131366213;

    public static int pinEntryView = 2131366572;

    public static int pinView = 2131366573;

    /**
     * pinView, pinView1 and pinView2 are 2131366573, 2131366574 and 2131366575. pinView with no
     * suffix is a separate id, not an alias for pinView1.
     */
    public static int pinView1 = 2131366574;

    public static int pinView2 = 2131366575;

    /**
     * rate_tv is the literal 2131366740, directly before reactive_tv, which is an R.id copy. A
     * literal keeps its number even if the resource build gives that resource a different id.
     */
    public static int rate_tv = 2131366740;
    public static int reactive_tv = R.id.reactive_tv;
    public static int receiptView = 2131366751;

    public static int recyclerKeyValue = 2131366778;

    public static int reduce_title_tv = R.id.reduce_title_tv;
    public static int rightView = 2131366884;

    public static int rlChooseMessage = 2131366897;

    public static int rootView = 2131366935;

    public static int router_progress_rv = 2131366947;
    public static int rowMinorManagement = 2131366953;

    public static int rowTransferToMinor = 2131366955;

    public static int scrollContent = 2131367116;

    public static int scrollView = 2131367121;

    public static int securityKeyBoard = 2131367169;

    public static int seekBarAmount = 2131367171;

    public static int space = 2131367271;

    public static int sppa_hint_text_container = 2131367306;

    public static int sppa_pattern_lock_view = 2131367307;

    public static int sppa_pattern_result_view = 2131367308;

    public static int sppa_reset_tv = 2131367309;

    public static int statusBar = 2131367342;

    public static int statusBarView = 2131367343;

    public static int successView = 2131367372;

    public static int switchDevice = 2131367388;

    /**
     * text1 is 2131367439 and text2 is 2131367441, so 2131367440 has no field here.
     */
    public static int text1 = 2131367439;

    public static int text2 = 2131367441;

    public static int textViewAgreement = 2131367455;

    public static int textViewAgreement2 = 2131367456;

    public static int textViewAllAgreement = 2131367457;

    public static int textViewComplete = 2131367465;

    public static int textViewConfirm = 2131367466;

    public static int textViewEdit = 2131367471;

    public static int textViewError = 2131367472;

    public static int textViewFailMessage = 2131367475;

    public static int textViewLine1 = 2131367482;

    public static int textViewLine2 = 2131367485;

    public static int textViewMessage = 2131367489;

    public static int textViewMsg = 2131367491;

    public static int textViewNext = 2131367493;

    public static int textViewSignUp = 2131367505;

    public static int textViewSkip = 2131367506;

    public static int textViewTitle = 2131367509;

    /**
     * titleBar (2131367542) and title_bar (2131367552) are distinct ids, 10 apart. The same holds
     * for the other camel-case and underscore pairs in this class.
     */
    public static int titleBar = 2131367542;

    public static int title_bar = 2131367552;

    public static int title_tv = 2131367555;
    public static int topBarrier = 2131367569;

    public static int top_label_sav = R.id.top_label_sav;
    public static int top_logo_img = R.id.top_logo_img;
    public static int top_title_tv = R.id.top_title_tv;
    /**
     * tv1 is 2131367643, tv11 is 2131367644, tv12 is 2131367645 and tv13 is 2131367646, then tv2
     * comes at 2131367648. Text ordering puts the two-digit names between tv1 and tv2, and
     * 2131367647 has no field.
     */
    public static int tv1 = 2131367643;

    public static int tv11 = 2131367644;

    public static int tv12 = 2131367645;

    public static int tv13 = 2131367646;

    public static int tv2 = 2131367648;

    public static int tv21 = 2131367649;

    public static int tv22 = 2131367650;

    public static int tv3 = 2131367651;

    public static int tv31 = 2131367652;

    public static int tv32 = 2131367653;

    public static int tv51 = 2131367658;

    public static int tv52 = 2131367659;

    public static int tvAccountDetails = 2131367666;

    public static int tvAccountLabel = 2131367667;

    public static int tvAccountNo = 2131367668;

    public static int tvAdd = 2131367675;

    public static int tvAddress = 2131367679;

    public static int tvAddress1 = 2131367680;

    public static int tvAddress2 = 2131367681;

    public static int tvAddressError = 2131367682;

    public static int tvAddressTitle = 2131367683;

    public static int tvAgreement = 2131367692;

    public static int tvAmount = 2131367696;

    public static int tvAmount1 = 2131367697;

    public static int tvAmount2 = 2131367698;

    public static int tvAnswer = 2131367708;

    public static int tvArea1 = 2131367715;

    public static int tvArea2 = 2131367716;

    public static int tvBalanceLimit = 2131367735;

    public static int tvBillError = 2131367748;

    public static int tvBottomDesc = 2131367764;

    public static int tvBvn = 2131367774;

    public static int tvBvnLabel = 2131367775;

    public static int tvBvnNo = 2131367776;

    public static int tvBvnValue = 2131367777;

    public static int tvBvnVerify = 2131367778;

    public static int tvCancel = 2131367780;

    public static int tvCardNo = 2131367781;

    public static int tvCashbox = 2131367794;

    public static int tvChange = 2131367802;

    public static int tvChangeMobile = 2131367804;

    public static int tvChooseText = 2131367808;

    public static int tvCity1 = 2131367809;

    public static int tvCity2 = 2131367810;

    public static int tvConfirm = 2131367822;

    public static int tvContactUs = 2131367824;

    public static int tvContent = 2131367825;
    public static int tvContinue = 2131367826;

    public static int tvCouponAmount = 2131367836;
    public static int tvCs = R.id.tvCs;
    public static int tvDailyLimit = 2131367867;

    public static int tvDate = 2131367870;

    public static int tvEarnTitle = 2131367903;

    public static int tvError = 2131367912;

    public static int tvError1 = 2131367913;

    public static int tvError2 = 2131367914;

    public static int tvExpireTime = 2131367931;

    public static int tvFill = 2131367943;

    public static int tvForgotBvn = 2131367955;

    public static int tvForgotPin = 2131367956;

    public static int tvForgotPsw = 2131367958;

    public static int tvGenderError = 2131367969;

    public static int tvGiveUp = 2131367970;

    public static int tvHeader = R.id.tvHeader;
    public static int tvHeaderDailyLimit = 2131367975;

    public static int tvHeaderLevel = 2131367976;

    public static int tvHeaderMaxBalance = 2131367977;

    public static int tvInputError = 2131368003;

    public static int tvInterestAmount = 2131368008;

    public static int tvInterestDay = 2131368011;

    public static int tvInvitationError = 2131368021;

    public static int tvInvitationName = 2131368022;

    public static int tvKey = 2131368034;

    public static int tvLevel = 2131368063;

    /**
     * tvLine1 is 2131368065, tvLine2 is 2131368066, tvLine3 is 2131368068 and tvLine4 is
     * 2131368071. The steps are one, two and three, so no index arithmetic maps a line number to
     * its field.
     */
    public static int tvLine1 = 2131368065;

    public static int tvLine2 = 2131368066;

    public static int tvLine3 = 2131368068;

    public static int tvLine4 = 2131368071;

    public static int tvLinkedIdTitle = 2131368072;

    public static int tvLogin = 2131368093;

    public static int tvMaxBalance = 2131368099;

    public static int tvMessage = 2131368100;

    public static int tvMessage1 = 2131368101;

    public static int tvMessage2 = 2131368102;

    public static int tvMessageTitle = 2131368103;

    public static int tvMobile = 2131368111;

    public static int tvMsg = 2131368123;

    public static int tvMsg2 = 2131368124;

    public static int tvMsg3 = 2131368125;

    public static int tvName = 2131368130;

    public static int tvName1 = 2131368131;

    public static int tvName2 = 2131368132;

    public static int tvName3 = 2131368133;

    public static int tvName4 = 2131368134;

    public static int tvNext = 2131368137;

    public static int tvNin = 2131368144;

    public static int tvNinLabel = 2131368145;

    public static int tvNinNo = 2131368146;

    public static int tvNinPhoto = 2131368147;

    public static int tvNinValue = 2131368148;

    public static int tvNo = 2131368149;

    public static int tvNo1 = 2131368150;

    public static int tvNo2 = 2131368151;

    public static int tvNotMe = 2131368158;

    public static int tvNote = 2131368159;

    public static int tvNote2 = 2131368160;

    public static int tvOtherMethod = 2131368182;

    public static int tvPhone = 2131368212;

    public static int tvPickPhoto = 2131368219;

    public static int tvPinRules = 2131368220;

    public static int tvPinRules1 = 2131368221;

    public static int tvPinRules2 = 2131368222;

    public static int tvPolicy = 2131368235;

    public static int tvPrefer2 = 2131368238;

    public static int tvProtection = 2131368257;

    public static int tvQuestion = 2131368260;

    public static int tvQuota = 2131368262;

    public static int tvRemark = 2131368282;

    public static int tvRewardTitle = 2131368304;

    public static int tvRewardType = 2131368305;

    public static int tvSample = 2131368311;

    public static int tvSignUp = 2131368335;

    public static int tvSkip = 2131368341;

    public static int tvState = 2131368346;

    public static int tvState1 = 2131368347;

    public static int tvState2 = 2131368348;

    /**
     * tvSubTitle (2131368355) and tvSubtitle (2131368358) differ only in the case of one letter.
     * Java names are case-sensitive, so these are two fields holding two ids three apart.
     */
    public static int tvSubTitle = 2131368355;

    public static int tvSubTitle1 = 2131368356;

    public static int tvSubmit = 2131368357;

    public static int tvSubtitle = 2131368358;

    public static int tvSuccess = 2131368359;

    public static int tvSwitchAccount = 2131368364;

    public static int tvT3Info = 2131368366;

    public static int tvT3PendingInfo = 2131368367;

    public static int tvTakePhoto = 2131368373;

    public static int tvTerms = 2131368384;

    public static int tvTier = 2131368389;

    public static int tvTier1 = 2131368390;

    public static int tvTier1Amount1 = 2131368391;

    public static int tvTier1Amount2 = 2131368392;

    public static int tvTier1NextLevel = 2131368393;

    public static int tvTier2 = 2131368394;

    public static int tvTier2Amount1 = 2131368395;

    public static int tvTier2Amount2 = 2131368396;

    public static int tvTier2NextLevel = 2131368397;

    public static int tvTier3 = 2131368398;

    public static int tvTier3Amount1 = 2131368399;

    public static int tvTier3Amount2 = 2131368400;

    public static int tvTier3NextLevel = 2131368401;

    public static int tvTime1 = 2131368403;

    public static int tvTime2 = 2131368404;

    /**
     * tvTitle is 2131368408, while tv_title further down is 2131368850, a separate id despite the
     * similar name.
     */
    public static int tvTitle = 2131368408;

    public static int tvTitle1 = 2131368409;

    public static int tvTitle2 = 2131368410;

    public static int tvTitle3 = 2131368411;

    public static int tvTitleMsg = 2131368412;

    public static int tvType1 = 2131368458;

    public static int tvType2 = 2131368459;

    public static int tvUpgrade = 2131368473;

    public static int tvUseCoupon = 2131368477;

    public static int tvUseNow = 2131368478;

    public static int tvValue = 2131368481;

    public static int tvVerify = 2131368483;

    public static int tvVerifyEmail = 2131368484;

    public static int tvView = 2131368488;

    public static int tvYes = 2131368499;

    public static int tvYouMayChoose = 2131368502;

    /**
     * The underscore names from tv_current_device to tv_title sort after every camel-case tv name
     * and carry higher values. They start at 2131368590, above tvYouMayChoose's 2131368502.
     */
    public static int tv_current_device = 2131368590;

    public static int tv_forget_pin = 2131368644;

    public static int tv_left = 2131368690;

    public static int tv_middle = 2131368708;

    public static int tv_right = 2131368791;

    public static int tv_title = 2131368850;

    public static int typeList = 2131368903;

    public static int v_line = 2131368990;

    public static int view2 = 2131369014;

    public static int viewAgreement = 2131369020;

    public static int viewAgreementStub = 2131369021;

    public static int viewAllAgreement = 2131369022;

    public static int viewAllAgreementStub = 2131369023;

    public static int viewBottom = 2131369032;

    public static int viewContainer = 2131369036;

    public static int viewDivider = 2131369042;

    public static int viewGuardianInfo = 2131369053;

    public static int viewHeader = 2131369054;

    public static int viewInstruction = 2131369058;

    /**
     * viewInstruction through viewInstruction3 are 2131369058 to 2131369061, one apart in name
     * order.
     */
    public static int viewInstruction1 = 2131369059;

    public static int viewInstruction2 = 2131369060;

    public static int viewInstruction3 = 2131369061;

    public static int viewLimit = 2131369065;

    public static int viewLine1 = 2131369067;

    public static int viewLine2 = 2131369068;

    public static int viewMask = 2131369076;

    public static int viewOTC = 2131369084;

    public static int viewPaymentPlan = 2131369091;
    public static int viewPrivacy = 2131369094;

    public static int viewPrivacyStub = 2131369095;

    /**
     * viewQuestion1 to viewQuestion3 are R.id copies, as are editTextQuestion1 to
     * editTextQuestion3 above. Their values are whatever the generated R.id holds when ResourceIds
     * is initialized.
     */
    public static int viewQuestion1 = R.id.viewQuestion1;
    public static int viewQuestion2 = R.id.viewQuestion2;
    public static int viewQuestion3 = R.id.viewQuestion3;
    public static int viewRules = 2131369101;

    public static int view_gap = 2131369132;

    public static int vppa_pattern_view_container = 2131369166;

    /**
     * webView, 2131369198, closes the list. Subtracting the first nav graph's 2131361852 gives
     * 7346, so the view literals span a few thousand values, of which this class names only a
     * part.
     */
    public static int webView = 2131369198;
}
