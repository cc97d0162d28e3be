/*
 * Holds a flat table of int view identifiers as public static fields, which other code reads by
 * name instead of going to the imported R.id class directly. Most fields are set from integer
 * literals. The rest copy the value of the R.id field with the same name. Nothing is computed: the
 * JVM runs every field initializer in source order when the class is first initialized, including
 * the ones declared after the private constructor. Because no field is final, any assignment
 * elsewhere changes the value that every later reader of that field gets.
 */
package app.resources8;

import com.galviza.jalrevo.R;

/**
 * Final with a private constructor, so it can be neither subclassed nor instantiated, and all use
 * goes through the static fields. The fields are static but not final, so they are not constant
 * expressions. Java therefore rejects them as switch case labels, and callers have to compare them
 * with if/else. The compiler also reads each value from this class at run time rather than copying
 * it into the calling code.
 */
public final class ViewIds {
    /**
     * A field set from a literal keeps that exact number whatever R.id holds. No field here and no
     * R.id entry is checked against the other, so keeping the two in step is a manual step
     * whenever layouts change.
     */
    public static int abl_month_tv = 2131361848;
    public static int account_bank_icon = 2131361927;
    public static int account_select_bank = 2131361931;
    public static int adKkQuickActionsBottom = 2131361979;
    public static int adKkQuickActionsTop = 2131361980;
    public static int ad_cashback = 2131361994;
    public static int ad_favorite = 2131361997;
    public static int ad_merchant = 2131362000;
    public static int ad_recently = 2131362002;
    public static int ad_result = 2131362003;
    public static int ad_to_bank_home = 2131362004;
    public static int ad_user_type = 2131362006;
    public static int amount_error_tv = 2131362077;
    public static int animView = 2131362107;
    public static int avatar = 2131362232;
    public static int avs_transfer_via_ussd = 2131362236;
    /**
     * balance_cb (2131362241) and cb_balance (2131362607, further down) use the same two words in
     * swapped order but hold different values, so the word order in the name decides which id a
     * caller gets.
     */
    public static int balance_cb = 2131362241;
    /**
     * balance_tv here and tv_balance further down are separate fields with different values
     * (2131362243 and 2131368530), and they cannot stand in for each other.
     */
    public static int balance_tv = 2131362243;
    public static int bank_logo = 2131362260;
    public static int bank_name = 2131362261;
    public static int bank_rv = 2131362264;
    public static int barrierKkQrBelowHeader = 2131362286;
    public static int barrier_date = 2131362292;
    public static int billList = 2131362324;
    public static int bodyCl = 2131362351;
    public static int bottomView = 2131362372;
    public static int btnAddNow = 2131362407;
    public static int btnAddToFavorite = 2131362408;
    public static int btnApplyRefund = 2131362410;
    public static int btnKkOnboardingGetStarted = 2131362452;
    public static int btnKkQrEnable = 2131362453;
    public static int btnKkResultAddMoney = 2131362454;
    public static int btnKkResultOk = 2131362455;
    public static int btnNext = 2131362462;
    public static int btnNo = 2131362463;
    public static int btnRemove = 2131362479;
    public static int btnShareReceipt = 2131362486;
    public static int btnView = 2131362504;
    public static int btn_add_note = 2131362506;
    public static int btn_add_schedule_payment = 2131362507;
    public static int btn_cancel_tv = 2131362509;
    public static int btn_confirm_tv = 2131362513;
    public static int btn_copy_info = 2131362514;
    public static int btn_download = 2131362515;
    public static int bundle_app_bar = 2131362526;
    /**
     * cb holds its own value, 2131362598, which is distinct from every other cb-prefixed field in
     * this list, such as cb_agreement at 2131362606.
     */
    public static int cb = 2131362598;
    public static int cb_agreement = 2131362606;
    public static int cb_balance = 2131362607;
    public static int check_iv = 2131362740;
    public static int ciar_til = 2131362776;
    public static int clHeader = 2131362825;
    public static int clKkOnboardingFeatureCashless = 2131362827;
    public static int clKkOnboardingFeatureFastRide = 2131362828;
    public static int clKkOnboardingFeatureSecure = 2131362829;
    public static int clKkOnboardingFeatureZeroFee = 2131362830;
    /**
     * clNote (2131362834) and cl_note (2131362897) differ only in spelling style, yet they are two
     * separate ids. Code that mixes them up gets a different value.
     */
    public static int clNote = 2131362834;
    /**
     * clRoot (2131362839) and cl_root (2131362935) are likewise two unrelated values despite the
     * matching words.
     */
    public static int clRoot = 2131362839;
    public static int clScheduleNextOrder = 2131362840;
    public static int cl_date = 2131362870;
    public static int cl_email = 2131362875;
    /**
     * cl_every_day, cl_monthly, cl_only_once and cl_weekly form a set of four with distinct
     * values. The same four suffixes recur in the rb_, vst_ and tv_transfer_time_ groups further
     * down, and each group has its own numbers.
     */
    public static int cl_every_day = 2131362876;
    public static int cl_favorit_set_up = 2131362881;
    public static int cl_info = 2131362885;
    public static int cl_input = 2131362886;
    public static int cl_merchant_service = 2131362895;
    public static int cl_monthly = 2131362896;
    public static int cl_note = 2131362897;
    public static int cl_only_once = 2131362901;
    public static int cl_progress = 2131362921;
    public static int cl_progress_tips = 2131362922;
    public static int cl_root = 2131362935;
    public static int cl_tab = 2131362938;
    public static int cl_weekly = 2131362943;
    /**
     * close_iv (2131362978) is one of several differently spelled close fields. The others are
     * iivClose, iiv_close, ivClose and iv_close, and each holds a different value.
     */
    public static int close_iv = 2131362978;
    public static int collect_money_complete = 2131363066;
    public static int collect_money_result_desc_tv = 2131363067;
    public static int collect_money_result_img = 2131363068;
    public static int collect_money_result_tv = 2131363069;
    public static int collect_money_result_upgrade_account = 2131363070;
    public static int collect_record_rv = 2131363071;
    public static int collect_result_money = 2131363072;
    public static int collect_result_sender = 2131363073;
    public static int collect_result_sender_msg = 2131363074;
    public static int container = 2131363134;
    public static int content_view = 2131363150;
    public static int crp_desc_tv = 2131363237;
    public static int cs_error_content = 2131363480;
    public static int cs_error_logo = 2131363482;
    public static int cs_something_wrong = 2131363507;
    public static int currency_tv = 2131363549;
    public static int cvGuideline = 2131363558;
    public static int day_name = 2131363590;
    public static int delete_bt = 2131363606;
    public static int directly_send_view = 2131363654;
    public static int dv_cashback_ad = 2131363712;
    public static int dv_to_bank_home_ad = 2131363713;
    /**
     * emptyView (2131363748), empty_tv (2131363755) and empty_view (2131363756) are three separate
     * ids. Only the spelling tells emptyView and empty_view apart.
     */
    public static int emptyView = 2131363748;
    public static int empty_tv = 2131363755;
    public static int empty_view = 2131363756;
    /**
     * etNote (2131363782) and et_note (2131363807) are distinct values; picking the other spelling
     * gives a different id.
     */
    public static int etNote = 2131363782;
    public static int etPhoneAccount = 2131363783;
    public static int etSearch = 2131363784;
    /**
     * etTransferMoney (2131363795), et_transfer_money (2131363810) and transfer_money_et
     * (2131367616, further down) are three separate fields with three different values.
     */
    public static int etTransferMoney = 2131363795;
    public static int et_amount = 2131363798;
    public static int et_bank_account = 2131363801;
    public static int et_note = 2131363807;
    public static int et_transfer_money = 2131363810;
    public static int fcv_add_bank = 2131363865;
    public static int fcv_jalrevo_home_search = 2131363866;
    public static int feeList = 2131363867;
    public static int fillStatusBarView = 2131363901;
    /**
     * flContainer (2131363950) and fl_container (2131363967) differ in value as well as spelling.
     */
    public static int flContainer = 2131363950;
    public static int flKkQrCard = 2131363955;
    public static int flKkQrContainer = 2131363956;
    public static int flKkQrFrozenContent = 2131363957;
    public static int flKkQrFrozenIllustrationBg = 2131363958;
    public static int flKkQrMask = 2131363959;
    public static int flKkQuickActionsCard = 2131363960;
    public static int flNotes = 2131363961;
    public static int flRelation = 2131363963;
    public static int fl_bottom = 2131363966;
    public static int fl_container = 2131363967;
    public static int fl_empty_root = 2131363969;
    public static int fl_receipt_container = 2131363970;
    public static int fl_share_receipt_container = 2131363971;
    public static int flow_view = 2131363992;
    public static int fragment_add_bank_account = 2131364015;
    public static int fragment_add_jalrevo_account = 2131364022;
    public static int g_early_refund = 2131364082;
    public static int g_edit_note = 2131364083;
    public static int g_frequently_used_bank = 2131364086;
    public static int g_match_bank = 2131364089;
    public static int g_selected_bank = 2131364091;
    public static int groupNextTransfer = 2131364137;
    public static int groupTitle = 2131364147;
    public static int group_info = 2131364155;
    public static int group_share = 2131364157;
    public static int iicb_not_asking_again = 2131364245;
    public static int iivArrowRight = 2131364246;
    public static int iivCheck = 2131364247;
    /**
     * iivClose (2131364248) and iiv_close (2131364257) are separate values. The same words with
     * the iv prefix (ivClose, iv_close) give two more.
     */
    public static int iivClose = 2131364248;
    public static int iivContacts = 2131364249;
    /**
     * iivFavorite (2131364250) and iivFovarit (2131364251) differ by a spelled-out name but hold
     * adjacent, distinct values. Each one has to be referenced exactly as spelled.
     */
    public static int iivFavorite = 2131364250;
    public static int iivFovarit = 2131364251;
    public static int iivMenu = 2131364253;
    public static int iiv_bank_beneficiary = 2131364254;
    public static int iiv_clear = 2131364256;
    public static int iiv_close = 2131364257;
    public static int imageViewAvatar = 2131364261;
    public static int includeCvLoginRegisterBottom = 2131364291;
    public static int includeLastOrder = 2131364292;
    public static int indicatorView = 2131364316;
    public static int infoView = 2131364319;
    public static int inputView = 2131364354;
    public static int itvNextOrder = 2131364512;
    /**
     * itv_favorit_set_up keeps the spelling used by cl_favorit_set_up above, and the two hold
     * different values (2131364519 and 2131362881).
     */
    public static int itv_favorit_set_up = 2131364519;
    public static int iv1 = 2131364523;
    public static int ivAvatar = 2131364550;
    public static int ivBank = 2131364553;
    public static int ivBenefitIcon = 2131364559;
    /**
     * ivClose (2131364596) and iv_close (2131364883, further down) are two more separate close ids
     * alongside the iiv-prefixed ones.
     */
    public static int ivClose = 2131364596;
    public static int ivCompensateTitle = 2131364600;
    public static int ivEmpty = 2131364630;
    public static int ivEntrance1 = 2131364632;
    public static int ivEntrance2 = 2131364633;
    /**
     * ivFavorite (2131364642) is separate from both iivFavorite and iivFovarit, even though all
     * three share a root.
     */
    public static int ivFavorite = 2131364642;
    public static int ivFinanceGuidance = 2131364644;
    public static int ivHead = 2131364655;
    public static int ivIcon = 2131364664;
    public static int ivKkOnboardingFeatureCashless = 2131364685;
    public static int ivKkOnboardingFeatureFastRide = 2131364686;
    public static int ivKkOnboardingFeatureSecure = 2131364687;
    public static int ivKkOnboardingFeatureZeroFee = 2131364688;
    public static int ivKkQrCode = 2131364689;
    public static int ivKkQrFrozenIllustration = 2131364690;
    public static int ivKkQrHistoryIcon = 2131364691;
    public static int ivKkQrMaskIcon = 2131364692;
    public static int ivKkQrSettingsIcon = 2131364693;
    public static int ivKkResultClose = 2131364694;
    public static int ivKkResultStatusIcon = 2131364695;
    public static int ivKkResultSuccessIcon = 2131364696;
    public static int ivLeft = 2131364697;
    public static int ivMore = 2131364716;
    public static int ivPopupIcon = 2131364751;
    public static int ivRecentlyBank = 2131364762;
    public static int ivRefundIcon = 2131364765;
    public static int ivRight = 2131364771;
    public static int ivSearch = 2131364774;
    public static int ivStatus = 2131364794;
    public static int ivTop = 2131364818;
    public static int iv_1 = 2131364837;
    public static int iv_account = 2131364839;
    public static int iv_agent = 2131364843;
    public static int iv_arrow_right = 2131364847;
    public static int iv_auth = 2131364848;
    public static int iv_avatar = 2131364849;
    public static int iv_bank = 2131364852;
    public static int iv_bank_logo = 2131364854;
    public static int iv_bg = 2131364857;
    public static int iv_bg_info = 2131364859;
    public static int iv_bluetooth_transfer = 2131364866;
    public static int iv_bottom = 2131364868;
    public static int iv_bubble_triangle = 2131364871;
    public static int iv_cash_back = 2131364872;
    public static int iv_cashbox_trial_cash = 2131364875;
    public static int iv_check = 2131364878;
    /**
     * iv_close holds 2131364883, a value that none of the other close fields above shares.
     */
    public static int iv_close = 2131364883;
    public static int iv_countdown = 2131364886;
    public static int iv_discount = 2131364892;
    public static int iv_edit = 2131364896;
    public static int iv_empty = 2131364897;
    public static int iv_empty_icon = 2131364898;
    public static int iv_feedback_now = 2131364901;
    public static int iv_icon = 2131364911;
    public static int iv_info_bg = 2131364914;
    public static int iv_item_value_icon = 2131364923;
    public static int iv_label = 2131364927;
    public static int iv_last_order = 2131364928;
    public static int iv_progress = 2131364955;
    public static int iv_query_status = 2131364958;
    public static int iv_question = 2131364959;
    public static int iv_receipt_type = 2131364960;
    public static int iv_recipient_status = 2131364961;
    public static int iv_relationship = 2131364962;
    public static int iv_requester = 2131364964;
    public static int iv_searchType = 2131364970;
    public static int iv_status = 2131364977;
    public static int iv_step_1 = 2131364978;
    public static int iv_step_2 = 2131364979;
    public static int iv_step_3 = 2131364980;
    public static int iv_tag = 2131364981;
    public static int iv_top = 2131364984;
    public static int iv_transfer_result = 2131364987;
    public static int iv_transfer_result_extend = 2131364988;
    public static int iv_transfer_via_ussd = 2131364989;
    public static int iv_user_type = 2131364995;
    public static int iv_verified = 2131364996;
    public static int iv_view_receipt = 2131364999;
    /**
     * keyboardView (2131365094) and keyboard_view (2131365096) are two fields with different
     * values, and they are not interchangeable.
     */
    public static int keyboardView = 2131365094;
    public static int keyboard_view = 2131365096;
    public static int calvaBexOnboardingFragment = 2131365097;
    public static int calvaBexPassengerFragment = 2131365098;
    public static int lavKkResultStatusIcon = 2131365106;
    public static int lav_animation = 2131365108;
    public static int lav_success = 2131365109;
    public static int layoutName = 2131365205;
    public static int layoutNickName = 2131365207;
    public static int layoutSearchToBank = 2131365242;
    public static int layoutSearchToJalreVo = 2131365243;
    public static int layout_cashbox_trial_cash = 2131365275;
    public static int layout_fixed_savings = 2131365279;
    /**
     * layout_root, ll_root, cl_root, clRoot and rootView all end in root but each carries its own
     * value. For example, layout_root is 2131365292 and ll_root is 2131365514.
     */
    public static int layout_root = 2131365292;
    public static int layout_title = 2131365296;
    public static int llBankinfo = 2131365355;
    public static int llBenefit = 2131365356;
    public static int llBottom = 2131365360;
    public static int llEntrance = 2131365376;
    public static int llInfo = 2131365383;
    public static int llKkOnboardingAgreement = 2131365386;
    public static int llKkOnboardingPromotion = 2131365387;
    public static int llKkQrBadges = 2131365388;
    public static int llKkQrHistory = 2131365389;
    public static int llKkQrPromotion = 2131365390;
    public static int llKkQrSettings = 2131365391;
    public static int llKkResultDetail = 2131365392;
    public static int llMoneyAction = 2131365398;
    public static int llNextOrder = 2131365402;
    public static int llSearch = 2131365422;
    public static int llSuccessfulBtn = 2131365429;
    public static int ll_amount = 2131365446;
    public static int ll_bank_accounts = 2131365448;
    public static int ll_bank_customer_service = 2131365449;
    public static int ll_container_middle = 2131365461;
    public static int ll_empty_content = 2131365466;
    public static int ll_fee_detail = 2131365468;
    public static int ll_feedback_now = 2131365469;
    public static int ll_guide_1 = 2131365477;
    public static int ll_guide_2 = 2131365478;
    public static int ll_guide_3 = 2131365479;
    public static int ll_info = 2131365481;
    public static int ll_info_container = 2131365482;
    public static int ll_month_top = 2131365491;
    public static int ll_monthly = 2131365492;
    public static int ll_query_status = 2131365506;
    public static int ll_recipient_loading = 2131365508;
    public static int ll_recipient_name = 2131365509;
    public static int ll_root = 2131365514;
    public static int ll_search_type = 2131365517;
    public static int ll_searching = 2131365518;
    public static int ll_status = 2131365519;
    public static int ll_step_2 = 2131365520;
    public static int ll_tag = 2131365521;
    public static int ll_top = 2131365523;
    public static int ll_view_receipt = 2131365525;
    public static int ll_voice_notify = 2131365526;
    public static int mac_coupon = 2131365580;
    public static int marqueeView = 2131365625;
    public static int med_account = 2131365717;
    public static int med_amount = 2131365718;
    public static int med_bank = 2131365719;
    public static int merchant_id_item = 2131365746;
    public static int mobile_number = 2131365792;
    public static int model_order_result_customer_service = 2131365824;
    public static int model_order_result_header = 2131365825;
    public static int model_phone_num_input = 2131365839;
    public static int model_transfer_detail_bottom = 2131365848;
    public static int model_transfer_question_view = 2131365849;
    public static int money_in_textViewSummary = 2131365854;
    public static int money_out_textViewSummary = 2131365855;
    public static int name = 2131366040;
    public static int navKkHost = 2131366044;
    public static int nav_add_account_fragment = 2131366045;
    public static int note_view = 2131366090;
    public static int notes_label_tv = 2131366091;
    public static int nsvContainer = 2131366101;
    public static int orlm_heaer = 2131366265;
    public static int pbKkQrLoading = 2131366510;
    public static int photoIv = 2131366559;
    public static int qrcard_code_item = 2131366723;
    public static int qrcard_number_item = 2131366724;
    public static int qt_activity_add_bank_account_nav_graph = 2131366728;
    /**
     * rb_every_day, rb_monthly, rb_only_once and rb_weekly are four distinct values that line up
     * by suffix with the cl_ group above and the vst_ group below.
     */
    public static int rb_every_day = 2131366742;
    public static int rb_monthly = 2131366743;
    public static int rb_only_once = 2131366744;
    public static int rb_weekly = 2131366745;
    public static int receiptView = 2131366751;
    public static int receive_amount = 2131366755;
    public static int receive_message = 2131366757;
    public static int receive_payer = 2131366763;
    public static int record_amount = 2131366765;
    public static int record_cancel_btn = 2131366766;
    public static int record_header_month = 2131366767;
    public static int record_info = 2131366769;
    public static int record_photo = 2131366771;
    public static int record_status = 2131366772;
    public static int record_time = 2131366773;
    public static int recyclerView = 2131366779;
    public static int refundViewStub = 2131366789;
    public static int relationship1_view = 2131366791;
    public static int result_item_view = 2131366855;
    public static int result_left_btn = 2131366856;
    public static int result_right_btn = 2131366858;
    public static int result_two_btn_view = 2131366860;
    public static int result_view = 2131366861;
    public static int rg_period = 2131366879;
    public static int rlSelectBank = 2131366902;
    public static int rl_recently_item = 2131366913;
    public static int rl_select_bank = 2131366915;
    /**
     * rootView (2131366935) is another root-named id, distinct from the layout_, ll_ and cl_
     * variants.
     */
    public static int rootView = 2131366935;
    public static int rvPhoneContacts = 2131367027;
    public static int rvPopupToJalreVoHome = 2131367028;
    public static int rvRecent = 2131367031;
    public static int rvScheduleTransferRunning = 2131367036;
    public static int rv_account = 2131367042;
    public static int rv_active_booking_list = 2131367043;
    public static int rv_beneficiary = 2131367045;
    public static int rv_frequently_used_bank = 2131367050;
    /**
     * rv_match_bank (2131367052) and rv_matched_bank (2131367053) differ by two letters and hold
     * adjacent, separate values.
     */
    public static int rv_match_bank = 2131367052;
    public static int rv_matched_bank = 2131367053;
    public static int rv_orders = 2131367056;
    public static int rv_payment_method = 2131367060;
    public static int rv_progress = 2131367061;
    public static int rv_questions = 2131367062;
    public static int rv_receipt_type = 2131367063;
    public static int rv_schedule_date = 2131367066;
    public static int rv_schedule_transfer = 2131367067;
    public static int rv_schedule_transfer_list = 2131367068;
    public static int rv_status_progress = 2131367069;
    public static int ryAmount = 2131367070;
    public static int sa_top_horizontal_full = 2131367084;
    public static int sa_top_horizontal_margin = 2131367085;
    public static int save = 2131367095;
    public static int saveLocalContact = 2131367096;
    public static int saveTv = 2131367099;
    public static int scanView = 2131367108;
    public static int search_et = 2131367130;
    public static int search_iv = 2131367132;
    public static int search_view = 2131367136;
    public static int select_bank_title_bar = 2131367176;
    public static int set_money_confirm_bt = 2131367211;
    public static int set_money_et = 2131367212;
    public static int set_money_remark = 2131367213;
    public static int set_money_store_name_item = 2131367214;
    public static int set_money_store_name_tv = 2131367215;
    public static int shareTv = 2131367220;
    public static int si_contact_tv = 2131367237;
    public static int side_bar = 2131367239;
    public static int sm_bg = 2131367250;
    public static int sm_close = 2131367251;
    public static int sm_kk_nav_graph = 2131367252;
    public static int sm_trans_bank_ad_top_view = 2131367253;
    public static int sm_trans_bank_ad_view = 2131367254;
    public static int spaceKkOnboardingOverlap = 2131367276;
    public static int spaceKkQrOverlap = 2131367277;
    public static int spaceView = 2131367280;
    public static int srl_refresh = 2131367326;
    public static int ssma_page_title = 2131367328;
    public static int str_amount = 2131367359;
    public static int stubKkQrFrozen = 2131367362;
    public static int svKkPassengerContent = 2131367384;
    public static int swipeRefreshLayout = 2131367387;
    /**
     * tabLayout is a literal here (2131367400), while tab_layout near the end reads
     * R.id.tab_layout. The two names are separate fields and do not share a value source.
     */
    public static int tabLayout = 2131367400;
    /**
     * text1Tv (2131367440) and text1 (2131367439, further down) are separate fields with adjacent
     * values; text2Tv and text2 follow the same pattern with 2131367442 and 2131367441.
     */
    public static int text1Tv = 2131367440;
    public static int text2Tv = 2131367442;
    public static int textViewAmount = 2131367458;
    public static int textViewBalanceAmount = 2131367459;
    public static int textViewLine1 = 2131367482;
    public static int textViewLine2 = 2131367485;
    public static int textViewState = 2131367507;
    public static int tips_view = 2131367540;
    /**
     * titleBar (2131367542) and title_bar (2131367552) are distinct ids despite naming the same
     * words.
     */
    public static int titleBar = 2131367542;
    public static int titleBarKkOnboarding = 2131367544;
    public static int titleBarKkPassenger = 2131367545;
    public static int title_bar = 2131367552;
    public static int title_tv = 2131367555;
    public static int toolbar = 2131367563;
    public static int transfer_money_et = 2131367616;
    public static int transfer_money_til = 2131367617;
    public static int transfer_time = 2131367618;
    public static int transfer_time_content = 2131367619;
    public static int transfer_time_label = 2131367620;
    public static int transfer_time_view = 2131367621;
    public static int tv1 = 2131367643;
    public static int tv11 = 2131367644;
    public static int tv13 = 2131367646;
    public static int tv15 = 2131367647;
    public static int tv2 = 2131367648;
    public static int tv3 = 2131367651;
    public static int tvAccountNo = 2131367668;
    public static int tvAccountTitle = 2131367672;
    public static int tvActiveBooking = 2131367674;
    public static int tvAddFavorite = 2131367676;
    public static int tvAmount = 2131367696;
    public static int tvBankName = 2131367737;
    public static int tvBankTitle = 2131367739;
    public static int tvBankUnstable = 2131367740;
    public static int tvBenefit = 2131367744;
    public static int tvCompletedBooking = 2131367817;
    public static int tvConfirm = 2131367822;
    public static int tvContent = 2131367825;
    public static int tvDate1 = 2131367871;
    public static int tvDate2 = 2131367872;
    public static int tvDetail = 2131367885;
    public static int tvHistoryTitle = 2131367982;
    public static int tvInfo = 2131367998;
    public static int tvKkBadgeText = 2131368035;
    public static int tvKkOnboardingAgreement = 2131368036;
    public static int tvKkOnboardingPromotion = 2131368037;
    public static int tvKkOnboardingRideWith = 2131368038;
    public static int tvKkOnboardingWhyTitle = 2131368039;
    public static int tvKkQrDesc = 2131368040;
    public static int tvKkQrHint = 2131368041;
    public static int tvKkQrMaskSubtitle = 2131368042;
    public static int tvKkQrPromotion = 2131368043;
    public static int tvKkQrSubHint = 2131368044;
    public static int tvKkQrTitle = 2131368045;
    public static int tvKkResultAmount = 2131368046;
    public static int tvKkResultDiscountAmount = 2131368047;
    public static int tvKkResultPaymentAmount = 2131368048;
    public static int tvKkResultTips = 2131368049;
    public static int tvKkResultTitle = 2131368050;
    public static int tvLastTransferTime = 2131368056;
    public static int tvLine3 = 2131368068;
    public static int tvMessage = 2131368100;
    public static int tvMiobileNumberTitle = 2131368110;
    public static int tvMobile = 2131368111;
    public static int tvName = 2131368130;
    public static int tvNameTitle = 2131368135;
    public static int tvNext = 2131368137;
    public static int tvNextTransfer = 2131368141;
    public static int tvNickName = 2131368142;
    public static int tvNoteTitle = 2131368161;
    public static int tvJalrevoUser = 2131368195;
    public static int tvPhoneNumberError = 2131368218;
    public static int tvPopupName = 2131368236;
    public static int tvReceiptName = 2131368268;
    public static int tvRecentlyBankName = 2131368272;
    public static int tvRecheck = 2131368274;
    public static int tvRecipientName = 2131368275;
    public static int tvRefundDesc = 2131368278;
    public static int tvRefundTitle = 2131368279;
    public static int tvRelationTip = 2131368280;
    public static int tvRelationshipError = 2131368281;
    public static int tvRequest = 2131368295;
    public static int tvSelectBank = 2131368322;
    public static int tvSend = 2131368324;
    public static int tvSendTime = 2131368326;
    public static int tvSendTitle = 2131368327;
    public static int tvStatus = 2131368349;
    public static int tvTag = 2131368371;
    public static int tvTime = 2131368402;
    public static int tvTime2 = 2131368404;
    /**
     * tvTips (2131368407) and tv_tips (2131368848) hold different values, as do tvTitle
     * (2131368408) and tv_title (2131368850) below.
     */
    public static int tvTips = 2131368407;
    public static int tvTitle = 2131368408;
    public static int tvTitle1 = 2131368409;
    public static int tvTitle2 = 2131368410;
    public static int tvTop = 2131368418;
    public static int tvTopTip = 2131368421;
    public static int tvTransferToPP = 2131368447;
    public static int tv_account = 2131368507;
    public static int tv_active_booking_title = 2131368514;
    public static int tv_agreement = 2131368518;
    public static int tv_amount = 2131368522;
    public static int tv_amount_title = 2131368524;
    public static int tv_balance = 2131368530;
    public static int tv_bank_account = 2131368531;
    public static int tv_bank_account_name = 2131368532;
    public static int tv_bank_name = 2131368534;
    public static int tv_bank_unstable = 2131368536;
    public static int tv_booked = 2131368540;
    public static int tv_bottom_tip = 2131368544;
    public static int tv_btn = 2131368546;
    public static int tv_business_number = 2131368550;
    public static int tv_cancel = 2131368551;
    public static int tv_complete = 2131368569;
    public static int tv_completed_booking_title = 2131368571;
    public static int tv_completion_time = 2131368572;
    public static int tv_confirm = 2131368573;
    public static int tv_content = 2131368575;
    public static int tv_copy_info = 2131368576;
    public static int tv_create_order = 2131368586;
    public static int tv_create_time = 2131368587;
    public static int tv_currency = 2131368588;
    /**
     * tv_balance (2131368530) is separate from balance_tv above.
     */
    public static int tv_customer_service_tips = 2131368592;
    public static int tv_daily_end_time = 2131368594;
    public static int tv_daily_start_time = 2131368595;
    public static int tv_daily_tips = 2131368596;
    public static int tv_date = 2131368598;
    public static int tv_delete = 2131368600;
    public static int tv_desc = 2131368601;
    public static int tv_dial = 2131368602;
    public static int tv_download = 2131368606;
    public static int tv_early_refund_checked = 2131368610;
    public static int tv_early_refund_title = 2131368613;
    public static int tv_email = 2131368617;
    public static int tv_email_tip = 2131368618;
    public static int tv_empty_btn = 2131368619;
    public static int tv_empty_tip = 2131368620;
    public static int tv_empty_title = 2131368621;
    public static int tv_end_date_daily = 2131368624;
    public static int tv_end_date_monthly = 2131368625;
    public static int tv_end_date_weekly = 2131368626;
    public static int tv_facebook_name = 2131368629;
    public static int tv_favorit_tip = 2131368630;
    public static int tv_favorite = 2131368631;
    public static int tv_feedback_now = 2131368633;
    public static int tv_frequency = 2131368645;
    public static int tv_frequently_used_bank = 2131368646;
    public static int tv_fund = 2131368647;
    public static int tv_get_now = 2131368648;
    public static int tv_head_subtitle = 2131368661;
    public static int tv_head_title = 2131368662;
    public static int tv_how_to_use = 2131368669;
    public static int tv_info = 2131368670;
    public static int tv_item_key = 2131368677;
    public static int tv_item_value = 2131368686;
    public static int tv_last_order = 2131368689;
    public static int tv_loading_text = 2131368695;
    public static int tv_match_bank = 2131368700;
    public static int tv_merchant_service = 2131368705;
    public static int tv_mobile = 2131368709;
    public static int tv_monthly_day = 2131368711;
    public static int tv_monthly_end_time = 2131368712;
    public static int tv_monthly_tips = 2131368713;
    public static int tv_name = 2131368718;
    public static int tv_name_tip = 2131368719;
    public static int tv_next = 2131368723;
    public static int tv_nont_verified = 2131368724;
    public static int tv_note = 2131368725;
    public static int tv_note_hint = 2131368726;
    public static int tv_note_length = 2131368727;
    public static int tv_once_tips = 2131368730;
    public static int tv_only_once_end_time = 2131368731;
    public static int tv_order_result_amount = 2131368738;
    public static int tv_order_result_status_tips = 2131368739;
    public static int tv_order_status = 2131368741;
    public static int tv_jalrevo_tag = 2131368742;
    public static int tv_partner_number = 2131368743;
    public static int tv_payment = 2131368746;
    public static int tv_payment_name_balance = 2131368757;
    public static int tv_payment_tip = 2131368758;
    public static int tv_payment_title = 2131368759;
    public static int tv_phone = 2131368760;
    public static int tv_progress = 2131368766;
    public static int tv_progress_tip = 2131368767;
    public static int tv_progress_tips = 2131368768;
    public static int tv_progress_title = 2131368769;
    public static int tv_qr_account_number = 2131368775;
    public static int tv_query_content = 2131368776;
    public static int tv_questions = 2131368777;
    public static int tv_recipient_account = 2131368781;
    public static int tv_recipient_desc = 2131368782;
    public static int tv_recipient_name = 2131368783;
    public static int tv_recipient_title = 2131368784;
    public static int tv_remark = 2131368785;
    public static int tv_remark_title = 2131368787;
    public static int tv_schedule_amount = 2131368794;
    public static int tv_schedule_end_date = 2131368795;
    public static int tv_schedule_name = 2131368796;
    public static int tv_schedule_title = 2131368797;
    public static int tv_schedule_transfer_entrance = 2131368798;
    public static int tv_schedule_type = 2131368799;
    public static int tv_schedule_type_name = 2131368800;
    public static int tv_searchType = 2131368801;
    public static int tv_search_jalrevo_account = 2131368802;
    public static int tv_search_tag_title = 2131368803;
    public static int tv_search_tip = 2131368804;
    public static int tv_select_bank = 2131368808;
    public static int tv_select_date = 2131368809;
    public static int tv_send_to_title = 2131368811;
    public static int tv_sender_account = 2131368812;
    public static int tv_sender_info = 2131368813;
    public static int tv_sender_name = 2131368814;
    public static int tv_sender_title = 2131368815;
    public static int tv_session_id = 2131368816;
    public static int tv_session_id_title = 2131368817;
    public static int tv_slogan = 2131368818;
    public static int tv_status = 2131368824;
    public static int tv_step_1_title = 2131368828;
    public static int tv_step_3_title = 2131368834;
    public static int tv_time = 2131368844;
    public static int tv_tip = 2131368846;
    public static int tv_tip_content = 2131368847;
    public static int tv_tips = 2131368848;
    public static int tv_title = 2131368850;
    public static int tv_to_bank = 2131368856;
    public static int tv_to_jalrevo = 2131368857;
    public static int tv_top = 2131368858;
    public static int tv_top_tip = 2131368860;
    public static int tv_top_title = 2131368861;
    public static int tv_transaction_history = 2131368866;
    public static int tv_transaction_id = 2131368867;
    public static int tv_transaction_id_title = 2131368868;
    public static int tv_transaction_info_title = 2131368869;
    public static int tv_transaction_type = 2131368872;
    public static int tv_transaction_type_title = 2131368873;
    public static int tv_transfer_amount = 2131368874;
    public static int tv_transfer_amount_tip = 2131368875;
    /**
     * tv_transfer_time_daily, _monthly, _once and _weekly are four separate values. Their suffixes
     * match the vst_ and rb_ groups, though daily here corresponds to every_day in the rb_ and cl_
     * names.
     */
    public static int tv_transfer_time_daily = 2131368876;
    public static int tv_transfer_time_monthly = 2131368877;
    public static int tv_transfer_time_once = 2131368878;
    public static int tv_transfer_time_weekly = 2131368879;
    public static int tv_transfer_via_ussd = 2131368880;
    public static int tv_transfer_via_ussd_tip = 2131368881;
    public static int tv_turn_off = 2131368882;
    public static int tv_user_name = 2131368885;
    public static int tv_ussd_code = 2131368886;
    public static int tv_view_detail = 2131368892;
    public static int tv_view_full = 2131368893;
    public static int tv_view_receipt = 2131368894;
    public static int tv_wait = 2131368895;
    public static int tv_waiting = 2131368896;
    public static int tv_weekly_day = 2131368897;
    public static int tv_weekly_end_time = 2131368898;
    public static int tv_weekly_tips = 2131368899;
    public static int tv_what_is = 2131368900;
    public static int vDashLine = 2131368952;
    public static int vDashLine1 = 2131368953;
    public static int vDashLine2 = 2131368954;
    public static int vDivider = 2131368956;
    public static int vKkOnboardingHeaderBg = 2131368958;
    public static int vKkOnboardingHeaderIv1 = 2131368959;
    public static int vKkOnboardingHeaderIv2 = 2131368960;
    public static int vPoint1 = 2131368963;
    public static int vPoint2 = 2131368964;
    public static int vReward = 2131368965;
    public static int vSearchToBank = 2131368967;
    public static int vSearchToJalreVo = 2131368968;
    public static int vVerticalLine = 2131368969;
    public static int v_dash_divider = 2131368971;
    public static int v_dash_line_step_2 = 2131368972;
    public static int v_divider = 2131368973;
    public static int v_divider_bank = 2131368975;
    public static int v_divider_daily = 2131368976;
    public static int v_divider_left = 2131368978;
    public static int v_divider_monthly = 2131368979;
    public static int v_divider_right = 2131368980;
    public static int v_divider_verify = 2131368982;
    public static int v_divider_weekly = 2131368984;
    public static int v_header = 2131368987;
    public static int v_indicator_to_banks = 2131368988;
    public static int v_indicator_to_jalrevo = 2131368989;
    public static int v_progress = 2131368994;
    public static int v_progress_fast_refund = 2131368995;
    public static int v_progress_to_bank = 2131368996;
    public static int v_progress_to_jalrevo = 2131368997;
    public static int v_temp = 2131369000;
    public static int view1 = 2131369011;
    public static int view12 = 2131369012;
    public static int view14 = 2131369013;
    public static int view2 = 2131369014;
    public static int view3 = 2131369015;
    public static int view4 = 2131369016;
    public static int viewContainer = 2131369036;
    public static int viewFailOkcardAd = 2131369046;
    public static int viewFlipper = 2131369049;
    public static int viewKkQr = 2131369064;
    public static int viewpager = 2131369152;
    public static int vp_beneficiary = 2131369159;
    public static int vp_contacts = 2131369160;
    public static int vsScheduleNextOrder = 2131369170;
    public static int vs_cashback = 2131369171;
    public static int vs_cashbox_trial_cash = 2131369172;
    public static int vs_fail = 2131369176;
    public static int vs_header = 2131369177;
    public static int vs_input_amount = 2131369178;
    public static int vs_jalrevo_home_search = 2131369179;
    public static int vs_payment_rewards = 2131369180;
    public static int vs_question = 2131369181;
    public static int vs_success = 2131369182;
    public static int vs_to_bank_progress = 2131369183;
    public static int vs_to_pp_progress = 2131369184;
    public static int vs_transfer_to_bank_fast_refund_progress = 2131369185;
    public static int vs_transfer_to_bank_progress = 2131369186;
    public static int vs_transfer_to_jalrevo_progress = 2131369187;
    public static int vs_view_ad = 2131369188;
    /**
     * vst_daily, vst_monthly, vst_once and vst_weekly are the last of the four-way suffix groups,
     * again with their own distinct values.
     */
    public static int vst_daily = 2131369192;
    public static int vst_monthly = 2131369193;
    public static int vst_once = 2131369194;
    public static int vst_weekly = 2131369195;
    public static int wv_schedule_date = 2131369228;
    /**
     * From here on, literal fields and R.id reads are mixed. A field that reads R.id copies
     * whatever value R.id holds when ViewIds is initialized, and a later assignment to either
     * class does not carry over to the other.
     */
    public static int authIv = R.id.authIv;
    /**
     * back_bt is set from a literal (2131362240) even though its neighbours read R.id, so it does
     * not follow R.id as they do.
     */
    public static int back_bt = 2131362240;
    public static int bank_account_number = R.id.bank_account_number;
    public static int btnFindNearby = R.id.btnFindNearby;
    public static int btnNoneRefresh = R.id.btnNoneRefresh;
    public static int btn_aabill_action = R.id.btn_aabill_action;
    public static int btn_aabill_status = R.id.btn_aabill_status;
    /**
     * cancelBtn is another literal in the mixed run, fixed at 2131362572 regardless of R.id.
     */
    public static int cancelBtn = 2131362572;
    public static int cb_select = R.id.cb_select;
    public static int contact_rv = 2131363127;
    public static int continue_btn = R.id.continue_btn;
    public static int cv_schedule_date = R.id.cv_schedule_date;
    public static int declineBtn = R.id.declineBtn;
    public static int desc_tv = R.id.desc_tv;
    public static int fee_view = R.id.fee_view;
    public static int fee_view_bg = R.id.fee_view_bg;
    public static int fl_aabill_users = R.id.fl_aabill_users;
    public static int fn_empty_view = R.id.fn_empty_view;
    public static int go_back_tv = R.id.go_back_tv;
    public static int imageViewIndicator1 = R.id.imageViewIndicator1;
    public static int imageViewIndicator2 = R.id.imageViewIndicator2;
    /**
     * itemAccountName through itemFreeFee are all literals, while itemPointSwitch and item_root
     * just below read R.id. The values of the item-prefixed fields therefore come from two
     * different sources.
     */
    public static int itemAccountName = 2131364436;
    public static int itemAccountNo = 2131364437;
    public static int itemContainer = 2131364451;
    public static int itemCoupon = 2131364453;
    public static int itemDataBonusEarn = 2131364455;
    public static int itemDiscount = 2131364456;
    public static int itemEarlyRefund = 2131364458;
    public static int itemFee = 2131364461;
    public static int itemFeeRemark = 2131364462;
    public static int itemFreeFee = 2131364463;
    public static int itemPointSwitch = R.id.itemPointSwitch;
    public static int item_root = R.id.item_root;
    public static int iv3 = 2131364524;
    public static int iv_aabill_avartar = 2131364838;
    public static int iv_delete = R.id.iv_delete;
    public static int lcl_all = R.id.lcl_all;
    public static int lcl_local_contact = R.id.lcl_local_contact;
    public static int lcl_pp_user = R.id.lcl_pp_user;
    public static int likeBtn = R.id.likeBtn;
    public static int line_view = R.id.line_view;
    public static int mobile_wallet_icon = R.id.mobile_wallet_icon;
    public static int mobile_wallet_name = 2131365793;
    public static int mobile_wallet_rv = R.id.mobile_wallet_rv;
    public static int mobile_wallet_select_view = R.id.mobile_wallet_select_view;
    public static int note1 = R.id.note1;
    public static int note2 = R.id.note2;
    public static int note3 = R.id.note3;
    public static int note4 = R.id.note4;
    public static int noteTv = R.id.noteTv;
    public static int notify_switch = R.id.notify_switch;
    public static int notify_view = R.id.notify_view;
    public static int now_fee = R.id.now_fee;
    public static int origin_fee = R.id.origin_fee;
    public static int payBtn = R.id.payBtn;
    public static int paymentMethodItem = 2131366495;
    public static int previewTitle = 2131366608;
    public static int previewView = 2131366609;
    public static int receipt_mobile_view = R.id.receipt_mobile_view;
    public static int receiveBtn = R.id.receiveBtn;
    public static int request_confirm = R.id.request_confirm;
    public static int rtvOkay = 2131366985;
    public static int rtvSendMoney = R.id.rtvSendMoney;
    public static int saveMoneyAd = R.id.saveMoneyAd;
    public static int select_bank_view = R.id.select_bank_view;
    public static int shareBtn = R.id.shareBtn;
    /**
     * text1 through text4 are literals (2131367439, 2131367441, 2131367443, 2131367444) and are
     * separate from the text1Tv and text2Tv fields above.
     */
    public static int text1 = 2131367439;
    public static int text2 = 2131367441;
    public static int text3 = 2131367443;
    public static int text4 = 2131367444;
    public static int timeTv = R.id.timeTv;
    public static int transfer_amount = R.id.transfer_amount;
    public static int transfer_earned_points = R.id.transfer_earned_points;
    public static int transfer_money_confirm_bt = R.id.transfer_money_confirm_bt;
    public static int transfer_money_next_bt = R.id.transfer_money_next_bt;
    public static int transfer_money_notes = R.id.transfer_money_notes;
    public static int transfer_payee_fee_desc = R.id.transfer_payee_fee_desc;
    public static int transfer_remark_content = R.id.transfer_remark_content;
    public static int transfer_remark_name = R.id.transfer_remark_name;
    public static int tvReason = R.id.tvReason;
    public static int tvRefresh = R.id.tvRefresh;
    public static int tvZeroFeeTips = 2131368503;
    public static int tv_aabill_amount = R.id.tv_aabill_amount;
    public static int tv_aabill_date = R.id.tv_aabill_date;
    public static int tv_aabill_group_name = R.id.tv_aabill_group_name;
    /**
     * tv_aabill_name is a literal (2131368505) in the middle of tv_aabill fields that otherwise
     * read R.id.
     */
    public static int tv_aabill_name = 2131368505;
    public static int tv_aabill_paid_num = R.id.tv_aabill_paid_num;
    public static int tv_aabill_pay_status = R.id.tv_aabill_pay_status;
    public static int tv_aabill_phone = R.id.tv_aabill_phone;
    public static int tv_add = R.id.tv_add;
    public static int tv_earn_coin = R.id.tv_earn_coin;
    public static int tv_explore = R.id.tv_explore;
    public static int tv_invite = R.id.tv_invite;
    public static int tv_jalrevo_user = R.id.tv_jalrevo_user;
    public static int tv_month_title = R.id.tv_month_title;
    public static int tv_select_amount = R.id.tv_select_amount;
    public static int tv_top_sub = R.id.tv_top_sub;
    public static int voucher_amount = R.id.voucher_amount;
    public static int voucher_countdown_time = R.id.voucher_countdown_time;
    public static int voucher_list = R.id.voucher_list;
    public static int voucher_nickname_or_remark = R.id.voucher_nickname_or_remark;
    public static int voucher_operation = R.id.voucher_operation;
    public static int voucher_photo = R.id.voucher_photo;
    public static int voucher_reject = R.id.voucher_reject;
    public static int voucher_swipe = R.id.voucher_swipe;

    /**
     * Empty and private, so no instance is ever created, and the static fields never need one.
     */
    private ViewIds() {
    }
    /**
     * Fields declared after the constructor are ordinary static fields. Their position only
     * changes when their initializers run, not what they hold, because none of them reads another
     * ViewIds field.
     */
    public static int am_header_text_month = R.id.am_header_text_month;
    public static int am_header_tv_in = R.id.am_header_tv_in;
    public static int am_header_tv_out = R.id.am_header_tv_out;
    public static int back_title_bar = R.id.back_title_bar;
    public static int bank_search_clear_ib = R.id.bank_search_clear_ib;
    public static int btn_apply_refund = R.id.btn_apply_refund;
    public static int cb_agree = R.id.cb_agree;
    public static int cb_note = R.id.cb_note;
    public static int et_account_number = R.id.et_account_number;
    public static int et_phone_number = R.id.et_phone_number;
    public static int fv_notes = R.id.fv_notes;
    public static int iiv_arrow_right = R.id.iiv_arrow_right;
    public static int iv_lock = R.id.iv_lock;
    public static int iv_relationship_pic = R.id.iv_relationship_pic;
    public static int iv_user_icon = R.id.iv_user_icon;
    public static int layout_money_transfer_history_summary = R.id.layout_money_transfer_history_summary;
    public static int model_order_cs = R.id.model_order_cs;
    public static int model_order_detail = R.id.model_order_detail;
    public static int money_transfer_history_rec_view = R.id.money_transfer_history_rec_view;
    public static int resp_container = R.id.resp_container;
    public static int rg_plan_type = R.id.rg_plan_type;
    public static int rv_payment_method_select = R.id.rv_payment_method_select;
    public static int send = R.id.send;
    public static int si_bank_list_recycler = R.id.si_bank_list_recycler;
    public static int si_mobile_et = R.id.si_mobile_et;
    public static int si_multiple_choice = R.id.si_multiple_choice;
    public static int submit = R.id.submit;
    /**
     * tab_layout reads R.id.tab_layout, while tabLayout above is a literal. The two are separate
     * fields, so changing one has no effect on the other.
     */
    public static int tab_layout = R.id.tab_layout;
    public static int tv_agree_with_terms = R.id.tv_agree_with_terms;
    public static int tv_change_recipient = R.id.tv_change_recipient;
    public static int tv_hint = R.id.tv_hint;
    public static int tv_notes_detail = R.id.tv_notes_detail;
    public static int tv_payee_name = R.id.tv_payee_name;
    public static int tv_payee_not_registered = R.id.tv_payee_not_registered;
    public static int tv_select_bank_tips = R.id.tv_select_bank_tips;
    public static int vp_beneficiary_frame = R.id.vp_beneficiary_frame;
    public static int tv_device_mobile = R.id.tv_device_mobile;
    public static int tv_device_name = R.id.tv_device_name;
}
