/*
 * Holds named int values, one per view name, for code elsewhere to read statically. Most are int
 * literals, while three copy their value from the imported R class when this class initialises.
 * Nothing here looks values up or validates them.
 */
package app.resourceids;

import com.galviza.jalrevo.R;

/**
 * The fields are static but not final, so none is a compile-time constant. They cannot be switch
 * case labels, and an assignment anywhere changes every later read.
 */
public final class ViewIds {

    /**
     * The private constructor keeps the class a holder of static fields that cannot be
     * instantiated from outside.
     */
    private ViewIds() {
    }

    /**
     * Each literal is larger than the literal above it, following the order of the names. The
     * steps vary, so a value cannot be worked out from its neighbour and each field must be read
     * by name.
     */
    public static int account_img = 2131361928;
    public static int account_tv = 2131361932;
    public static int adView = 2131361986;
    public static int asbProgressBar = 2131362164;
    public static int bank_account_ll = 2131362252;
    public static int bank_account_prefix_tv = 2131362253;
    public static int bank_name_tv = 2131362262;
    public static int bottomView = 2131362372;
    public static int btnConfirm = 2131362426;
    public static int btnDetails = 2131362435;
    public static int btnOk = 2131362464;
    public static int btnPublish = 2131362475;
    public static int bvn_ll = 2131362539;
    public static int caanba_warn_iv = 2131362554;
    public static int caanba_warn_text_container = 2131362555;
    public static int cae_content = 2131362561;
    public static int cae_empty_view = 2131362562;
    public static int card_num_et = 2131362582;
    public static int cbAnonymous = 2131362600;
    public static int ciei_info_area = 2131362789;
    public static int clDialog = 2131362821;
    public static int confirm_bt = 2131363102;
    public static int cptv_tv1 = 2131363230;
    public static int cvv_et = 2131363564;
    public static int editComment = 2131363721;
    public static int emptyView = 2131363748;
    /**
     * et_bank_card_no, et_card_pin and et_cvv sit one apart, from 2131363802 to 2131363804. cvv_et
     * above is a separate field with its own value, so the two are not interchangeable.
     */
    public static int et_bank_card_no = 2131363802;
    public static int et_card_pin = 2131363803;
    public static int et_cvv = 2131363804;
    public static int fragmentContainer = 2131364008;
    public static int gaea_title = 2131364094;
    public static int gaeiCompanyTv = 2131364095;
    public static int gaeiOrderNoTv = 2131364096;
    public static int gaeiRcv = 2131364097;
    /**
     * gieaArriveIcon through giea_time_line_container are six consecutive values, from 2131364102
     * to 2131364107.
     */
    public static int gieaArriveIcon = 2131364102;
    public static int gieaExpressageTv = 2131364103;
    public static int gieaGrayPoint = 2131364104;
    public static int gieaLine = 2131364105;
    public static int gieaTimeTv = 2131364106;
    public static int giea_time_line_container = 2131364107;
    /**
     * glDailyLimit through glDailyLimit3 are four consecutive values starting at 2131364110.
     */
    public static int glDailyLimit = 2131364110;
    public static int glDailyLimit1 = 2131364111;
    public static int glDailyLimit2 = 2131364112;
    public static int glDailyLimit3 = 2131364113;
    public static int groupTier = 2131364146;
    public static int guideline = 2131364176;
    public static int iiv_card_pin_show = 2131364255;
    public static int imageViewClose = 2131364264;
    public static int imageViewPic = 2131364272;
    public static int inputBirthday = 2131364334;
    public static int inputFirstName = 2131364336;
    /**
     * Takes its value from R.id.inputGender instead of a literal, so it tracks the R class rather
     * than a fixed number. Its place between inputFirstName and inputLastName is by name only.
     */
    public static int inputGender = R.id.inputGender;
    public static int inputLastName = 2131364341;
    public static int inputMiddleName = 2131364344;
    public static int input_card_pin_et = 2131364356;
    /**
     * item1 to item14 follow text order, not numeric order. item1 is 2131364422, item10 is
     * 2131364423 and item2 is 2131364428, so itemN cannot be computed as item1 plus N minus 1.
     */
    public static int item1 = 2131364422;
    public static int item10 = 2131364423;
    public static int item11 = 2131364424;
    public static int item12 = 2131364425;
    public static int item13 = 2131364426;
    public static int item14 = 2131364427;
    public static int item2 = 2131364428;
    public static int item3 = 2131364429;
    public static int item4 = 2131364430;
    public static int item5 = 2131364431;
    public static int item6 = 2131364432;
    public static int item7 = 2131364433;
    public static int item8 = 2131364434;
    public static int item9 = 2131364435;
    public static int itemAccountNo = 2131364437;
    public static int itemBVN = 2131364442;
    public static int itemBankInfo = 2131364443;
    public static int itemBirth = 2131364446;
    public static int itemMobileSms = 2131364467;
    public static int ivBg = 2131364561;
    public static int ivClose = 2131364596;
    public static int ivCoupon = 2131364608;
    public static int ivDailyLimitTips = 2131364620;
    public static int ivGrabEmpty = 2131364654;
    public static int ivIcon = 2131364664;
    public static int ivLogo = 2131364708;
    public static int ivShareClose = 2131364783;
    public static int ivShareImg = 2131364784;
    public static int ivStateBg = 2131364793;
    public static int ivTier = 2131364807;
    /**
     * ivTier1Selected to ivTier3Selected are one apart, and ivTier itself sits one below
     * ivTier1Selected.
     */
    public static int ivTier1Selected = 2131364808;
    public static int ivTier2Selected = 2131364809;
    public static int ivTier3Selected = 2131364810;
    /**
     * iv_logo is 2131364934 and differs from ivLogo above, which is 2131364708. The names differ
     * only by case and underscore, so the exact spelling matters.
     */
    public static int iv_logo = 2131364934;
    public static int layoutState = 2131365248;
    public static int layoutTier1 = 2131365256;
    public static int layoutTier2 = 2131365257;
    public static int layoutTier3 = 2131365258;
    public static int ll_container = 2131365460;
    public static int ll_item_container = 2131365484;
    public static int loadingAnim = 2131365534;
    public static int main = 2131365582;
    public static int map = 2131365611;
    /**
     * med_card_no, med_card_pin, med_cvv and med_valid_thru are four consecutive values, from
     * 2131365720 to 2131365723.
     */
    public static int med_card_no = 2131365720;
    public static int med_card_pin = 2131365721;
    public static int med_cvv = 2131365722;
    public static int med_valid_thru = 2131365723;
    public static int msgContainer = 2131365879;
    public static int next_bt = 2131366070;
    public static int oatu_action = 2131366110;
    public static int oatu_image = 2131366111;
    public static int pin_next_bt = 2131366576;
    public static int pp_title_bar = 2131366594;
    public static int receiptView = 2131366751;
    public static int rvGrabShareImg = 2131367014;
    public static int saveTv = 2131367099;
    public static int scrollView = 2131367121;
    public static int select_other_method_tv = 2131367181;
    public static int shareTv = 2131367220;
    public static int shippingToTv = 2131367229;
    public static int shippingToView = 2131367230;
    public static int space = 2131367271;
    public static int tabLayout = 2131367400;
    public static int textViewFailMessage = 2131367475;
    /**
     * Like inputGender, textViewHeaderMessage and textViewHeaderTitle are read from the R class at
     * class initialisation rather than written as literals.
     */
    public static int textViewHeaderMessage = R.id.textViewHeaderMessage;
    public static int textViewHeaderTitle = R.id.textViewHeaderTitle;
    public static int textViewMessage = 2131367489;
    public static int textViewNext = 2131367493;
    public static int textViewShare = 2131367504;
    /**
     * titleBar and title_bar, three fields apart, hold different values. The same is true of
     * tvCvvTitle and tv_cvv_title further down.
     */
    public static int titleBar = 2131367542;
    public static int titleStub1 = 2131367548;
    public static int titleStub2 = 2131367549;
    public static int title_bar = 2131367552;
    public static int top_tips_tv = 2131367591;
    public static int tvAccountNoError = 2131367669;
    public static int tvAddress = 2131367679;
    public static int tvAmount1 = 2131367697;
    public static int tvAmount2 = 2131367698;
    public static int tvAppName = 2131367709;
    public static int tvBottomDesc = 2131367764;
    public static int tvChangeMobile = 2131367804;
    public static int tvConfirm = 2131367822;
    public static int tvContent = 2131367825;
    public static int tvCount = 2131367831;
    public static int tvCvvTitle = 2131367862;
    public static int tvDailyLimit = 2131367867;
    /**
     * tvError1 to tvError3 are consecutive values, from 2131367913 to 2131367915.
     */
    public static int tvError1 = 2131367913;
    public static int tvError2 = 2131367914;
    public static int tvError3 = 2131367915;
    /**
     * The four tvHeader fields are consecutive values, and tvHint comes two after the last of
     * them.
     */
    public static int tvHeaderDailyLimit = 2131367975;
    public static int tvHeaderLevel = 2131367976;
    public static int tvHeaderMaxBalance = 2131367977;
    public static int tvHeaderTitle = 2131367978;
    public static int tvHint = 2131367980;
    public static int tvLine1 = 2131368065;
    public static int tvLine2 = 2131368066;
    public static int tvMaxBalance = 2131368099;
    public static int tvMessage = 2131368100;
    public static int tvMsg = 2131368123;
    public static int tvName = 2131368130;
    public static int tvNext = 2131368137;
    public static int tvNote = 2131368159;
    public static int tvPackageName = 2131368190;
    public static int tvPercent = 2131368206;
    public static int tvQuota = 2131368262;
    public static int tvState = 2131368346;
    public static int tvSubtitle = 2131368358;
    public static int tvTier = 2131368389;
    /**
     * The tier text fields run in blocks of four consecutive values per tier. tvTier1 is
     * 2131368390 and tvTier1NextLevel is 2131368393, and tvTier2 then starts at 2131368394.
     */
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
    public static int tvTitle = 2131368408;
    public static int tvTopTips = 2131368422;
    public static int tvVersion = 2131368487;
    public static int tv_add_card_tips = 2131368516;
    public static int tv_amount = 2131368522;
    public static int tv_card_no_title = 2131368552;
    public static int tv_card_pin_title = 2131368553;
    public static int tv_cvv_title = 2131368593;
    public static int tv_date = 2131368598;
    public static int tv_valid_thru = 2131368887;
    public static int tv_valid_thru_title = 2131368888;
    public static int ussdList = 2131368937;
    public static int v_status_bar = 2131368998;
    public static int valid_date_tv = 2131369004;
    /**
     * viewOTC and viewOtc are distinct fields, 2131369084 and 2131369086. viewPager and viewpager
     * likewise differ, so the exact case of each name matters.
     */
    public static int viewOTC = 2131369084;
    public static int viewOtc = 2131369086;
    public static int viewPager = 2131369089;
    public static int viewRoot = 2131369100;
    public static int viewpager = 2131369152;

}
