/*
 * Maps view names to int identifiers in one holder class with no instances. Some fields copy a
 * value from the imported R class's id table when IdRes is initialised. The others are int
 * literals with no link to R, so resource changes elsewhere do not update them. All fields are
 * public, static and not final. Any code can therefore overwrite them, every reader sees the
 * latest assignment, and none of them can be a switch case label. Similar names in different
 * spellings are separate fields with their own values.
 */
package app.resources11;

import com.galviza.jalrevo.R;

/**
 * The class is final and its only constructor is private, so the class serves purely as a
 * namespace for the static fields below.
 */
public final class IdRes {
    private IdRes() { }
    /**
     * Literal-valued fields like this one are fixed in the class itself. Reading one never touches
     * the R class, and it keeps this number unless some code assigns a new one.
     */
    public static int acl_rev = 2131361933;
    /**
     * Fields initialised from R.id take R's value once, during IdRes class initialisation. After
     * that, assigning to this field changes only IdRes, not the R entry it was copied from.
     */
    public static int adBettingHistoryDeposit = R.id.adBettingHistoryDeposit;
    public static int ami_desc_tv = 2131362060;
    public static int ami_menu_iv = 2131362061;
    public static int ami_menu_tv = 2131362062;
    public static int ami_tag_tv = R.id.ami_tag_tv;
    /**
     * All eleven arbd_* fields are copied from R.id, so their values come from the R class and not
     * from this file.
     */
    public static int arbd_amount = R.id.arbd_amount;
    public static int arbd_nairabox_hint_text_tv = R.id.arbd_nairabox_hint_text_tv;
    public static int arbd_order_date_tv = R.id.arbd_order_date_tv;
    public static int arbd_origin_reference_number_item = R.id.arbd_origin_reference_number_item;
    public static int arbd_origin_reference_number_tv = R.id.arbd_origin_reference_number_tv;
    public static int arbd_payment_type = R.id.arbd_payment_type;
    public static int arbd_point_refund = R.id.arbd_point_refund;
    public static int arbd_receive_method = R.id.arbd_receive_method;
    public static int arbd_reference_number_tv = R.id.arbd_reference_number_tv;
    public static int arbd_title_info_area = R.id.arbd_title_info_area;
    public static int arbd_transaction_time_tv = R.id.arbd_transaction_time_tv;
    public static int atu_bill_process = 2131362183;
    public static int bh_srv = R.id.bh_srv;
    public static int billerList = 2131362346;
    public static int bottomBarrier = 2131362366;
    /**
     * One name family mixes both sources. btn, btn2, btn3 and btn4 are literals running 2131362401
     * to 2131362404, while btn1, btn5, btn6 and btn7 are read from R.id. The suffix number
     * therefore tells nothing about where a value comes from.
     */
    public static int btn = 2131362401;
    public static int btn1 = R.id.btn1;
    public static int btn2 = 2131362402;
    public static int btn3 = 2131362403;
    public static int btn4 = 2131362404;
    public static int btn5 = R.id.btn5;
    public static int btn6 = R.id.btn6;
    public static int btn7 = R.id.btn7;
    public static int btnAction = 2131362405;
    public static int btnConfirm = 2131362426;
    public static int btnRight = 2131362482;
    public static int btn_set_avatar = R.id.btn_set_avatar;
    public static int btn_try_again = R.id.btn_try_again;
    public static int bundle_tabs = 2131362528;
    public static int bundle_vp = 2131362529;
    public static int cdpr_cancel_tv = 2131362654;
    public static int cdpr_confirm_tv = 2131362655;
    public static int cdpr_content_tv = 2131362656;
    public static int centerGuideline = 2131362705;
    public static int cip_tv = 2131362802;
    public static int clContentLayout = 2131362820;
    public static int cl_ai_generate_picture_result = R.id.cl_ai_generate_picture_result;
    public static int cl_body = 2131362854;
    public static int clear = 2131362956;
    public static int commentList = 2131363082;
    public static int commentsView = 2131363083;
    public static int cpi_bundle_loading = 2131363217;
    public static int cpi_bundle_loading_bg = 2131363218;
    public static int cpi_loading = 2131363220;
    public static int data_bundle_wallet_ry = 2131363584;
    public static int detailTitle = 2131363618;
    public static int editParams = R.id.editParams;
    public static int editRouter = R.id.editRouter;
    /**
     * The five footer_view* fields are literals that rise by one, 2131363998 to 2131364002, in the
     * order listed.
     */
    public static int footer_view = 2131363998;
    public static int footer_view_loading = 2131363999;
    public static int footer_view_loading_tv = 2131364000;
    public static int footer_view_progressbar = 2131364001;
    public static int footer_view_tv = 2131364002;
    public static int fragment_upload_image = R.id.fragment_upload_image;
    public static int fragment_upload_status = R.id.fragment_upload_status;
    public static int gp_done = R.id.gp_done;
    public static int gp_reload = R.id.gp_reload;
    public static int ibt_content = R.id.ibt_content;
    public static int ibt_title = R.id.ibt_title;
    /**
     * ii_close and iiv_close are different literals, 2131364244 and 2131364257, and iiv_close_bt
     * comes from R.id. The three closely spelled names are not aliases of one another.
     */
    public static int ii_close = 2131364244;
    public static int iiv_close = 2131364257;
    public static int iiv_close_bt = R.id.iiv_close_bt;
    public static int imageViewIcon = 2131364270;
    public static int imageViewInfo = R.id.imageViewInfo;
    public static int infoContainer = 2131364318;
    public static int ira_amount_tv = 2131364416;
    public static int ira_discount_amount_tv = 2131364417;
    public static int ira_discount_number_tv = R.id.ira_discount_number_tv;
    public static int ira_root = 2131364418;
    public static int itemAmount = 2131364439;
    public static int itemBillType = 2131364444;
    public static int item_history = R.id.item_history;
    public static int item_history_remark = R.id.item_history_remark;
    public static int ivAmountBg = 2131364536;
    public static int ivAvatar = 2131364550;
    public static int ivBg = 2131364561;
    public static int ivCashLevel1 = 2131364580;
    public static int ivCashLevel2 = 2131364581;
    public static int ivCashLevel3 = 2131364582;
    public static int ivClose = 2131364596;
    public static int ivCommentsHead = 2131364599;
    public static int ivExpand = 2131364637;
    /**
     * The ivIcon fields follow name sort order, not numeric order. ivIcon1, ivIcon12, ivIcon2,
     * ivIcon23 and ivIcon3 take 2131364665 to 2131364669 in that sequence, so ivIcon2 is two above
     * ivIcon1.
     */
    public static int ivIcon1 = 2131364665;
    public static int ivIcon12 = 2131364666;
    public static int ivIcon2 = 2131364667;
    public static int ivIcon23 = 2131364668;
    public static int ivIcon3 = 2131364669;
    public static int ivInviteSignUp = 2131364682;
    public static int ivInviteTopUp = 2131364683;
    public static int ivMark = 2131364710;
    public static int ivMerchantHead = R.id.ivMerchantHead;
    public static int ivMerchantQRCode = R.id.ivMerchantQRCode;
    public static int ivNoInvitees = 2131364727;
    public static int ivNotify = 2131364730;
    public static int ivPic1 = 2131364743;
    public static int ivPic2 = 2131364744;
    public static int ivPic3 = 2131364745;
    public static int ivQRCode = R.id.ivQRCode;
    public static int ivRank = 2131364759;
    public static int ivStep = 2131364795;
    public static int ivSuspension = 2131364798;
    public static int ivTempCodeClose = R.id.ivTempCodeClose;
    public static int ivTitle = 2131364813;
    public static int iv_ai_generate_picture_result = R.id.iv_ai_generate_picture_result;
    public static int iv_ai_task_icon = R.id.iv_ai_task_icon;
    public static int iv_ai_template_item = R.id.iv_ai_template_item;
    public static int iv_arrow = 2131364845;
    public static int iv_dialog_close = 2131364891;
    public static int iv_mt_header = R.id.iv_mt_header;
    public static int iv_photo = R.id.iv_photo;
    public static int iv_remark = R.id.iv_remark;
    public static int iv_upload_status = R.id.iv_upload_status;
    /**
     * From jach_ranking down to jp_withdraw, every field is a literal and the values rise by one,
     * 2131365002 to 2131365058. Names with a capital letter after "jp", such as jpInviteHead, come
     * before the jp_ names because uppercase letters sort before the underscore.
     */
    public static int jach_ranking = 2131365002;
    public static int jarrd_action_btn = 2131365003;
    public static int jarrd_case_three = 2131365004;
    public static int jarrd_case_three_img = 2131365005;
    public static int jarrd_case_three_received = 2131365006;
    public static int jarrd_cases_reward_one = 2131365007;
    public static int jarrd_cases_reward_two = 2131365008;
    public static int jarrd_earn = 2131365009;
    public static int jarrd_invite_claim_auto_close = 2131365010;
    public static int jarrd_invite_claim_layout = 2131365011;
    public static int jarrd_lottie = 2131365012;
    public static int jarrd_pick = 2131365013;
    public static int jarrd_pick_1 = 2131365014;
    public static int jarrd_pick_2 = 2131365015;
    public static int jarrd_pick_3 = 2131365016;
    public static int jarrd_pick_layout = 2131365017;
    public static int jarrd_pick_title = 2131365018;
    public static int jarrd_reward_cases_one_1 = 2131365019;
    public static int jarrd_reward_cases_one_2 = 2131365020;
    public static int jarrd_reward_cases_one_3 = 2131365021;
    public static int jarrd_reward_cases_two_1 = 2131365022;
    public static int jarrd_reward_cases_two_2 = 2131365023;
    public static int jarrd_reward_cases_two_3 = 2131365024;
    public static int jpInviteHead = 2131365025;
    public static int jpInviteMoney = 2131365026;
    public static int jp_cash_invite = 2131365027;
    public static int jp_cash_invite_btn = 2131365028;
    public static int jp_cash_invite_expire = 2131365029;
    public static int jp_history_action = 2131365030;
    public static int jp_history_amount = 2131365031;
    /**
     * ColorRes2 declares a field with this same name but the value 2131100031. The qualifying
     * class decides which number is used.
     */
    public static int jp_history_failed = 2131365032;
    public static int jp_history_name = 2131365033;
    public static int jp_history_risk_desc = 2131365034;
    public static int jp_history_time = 2131365035;
    public static int jp_history_viewpager = 2131365036;
    public static int jp_invite_list_layout = 2131365037;
    public static int jp_invitees_complete = 2131365038;
    public static int jp_invitees_phone = 2131365039;
    public static int jp_invitees_status = 2131365040;
    public static int jp_iv_expand = 2131365041;
    public static int jp_iv_switcher = 2131365042;
    public static int jp_my_cash_reward = 2131365043;
    public static int jp_my_cash_reward_layout = 2131365044;
    public static int jp_my_cash_rv = 2131365045;
    public static int jp_my_cash_switcher = 2131365046;
    public static int jp_my_cash_value = 2131365047;
    public static int jp_recycle_view = 2131365048;
    /**
     * The seven jp_rich_dialog_* fields are consecutive literals, 2131365049 to 2131365055.
     * content and content2 are distinct entries.
     */
    public static int jp_rich_dialog_cancel = 2131365049;
    public static int jp_rich_dialog_close = 2131365050;
    public static int jp_rich_dialog_confirm = 2131365051;
    public static int jp_rich_dialog_content = 2131365052;
    public static int jp_rich_dialog_content2 = 2131365053;
    public static int jp_rich_dialog_title = 2131365054;
    public static int jp_rich_dialog_top = 2131365055;
    public static int jp_rl_invite = 2131365056;
    public static int jp_tv_switcher = 2131365057;
    public static int jp_withdraw = 2131365058;
    public static int line1 = 2131365321;
    /**
     * lineDeposit and lineWithdraw come from R.id, while the ll* literals after them are fixed
     * here. Neighbouring fields in this list can have different sources.
     */
    public static int lineDeposit = R.id.lineDeposit;
    public static int lineWithdraw = R.id.lineWithdraw;
    public static int llContent = 2131365365;
    public static int llInviteSignUp = 2131365384;
    public static int llInviteTopUp = 2131365385;
    public static int llPrize = 2131365411;
    public static int llReceiving = R.id.llReceiving;
    public static int llResolveHow = 2131365419;
    public static int ll_all_container = 2131365445;
    public static int ll_customer_feedback = R.id.ll_customer_feedback;
    public static int ll_data_bundle_history = R.id.ll_data_bundle_history;
    public static int ll_data_bundle_ussd = R.id.ll_data_bundle_ussd;
    public static int ll_download = R.id.ll_download;
    public static int ll_flow = 2131365471;
    public static int ll_share = R.id.ll_share;
    public static int ma_clear_iv = 2131365572;
    public static int ma_search_et = 2131365574;
    public static int mbri_buy_again = R.id.mbri_buy_again;
    public static int mbri_iv = 2131365700;
    public static int mbri_root = 2131365702;
    public static int mbri_time_tv = 2131365703;
    public static int mbri_title_tv = 2131365704;
    public static int mbri_trade_amount_tv = R.id.mbri_trade_amount_tv;
    public static int mbri_trade_state_tv = R.id.mbri_trade_state_tv;
    public static int merchant_store_ads_view = R.id.merchant_store_ads_view;
    public static int ml_rcv = R.id.ml_rcv;
    public static int mls_search_empty_root = 2131365785;
    public static int model_quick_access_item = 2131365841;
    public static int mpl_progress = R.id.mpl_progress;
    public static int mpzt_close_iv = R.id.mpzt_close_iv;
    public static int mpzt_ll_bg = R.id.mpzt_ll_bg;
    public static int mpzt_rcv = R.id.mpzt_rcv;
    public static int mpzt_tips_tv = R.id.mpzt_tips_tv;
    public static int mpzt_title_tv = R.id.mpzt_title_tv;
    public static int mpzt_top_img = R.id.mpzt_top_img;
    public static int nav_host_fragment = 2131366047;
    /**
     * The field named parent is an ordinary int identifier like the others. It has no link to any
     * parent object.
     */
    public static int parent = 2131366477;
    public static int prizeList = 2131366618;
    /**
     * Every field from qapoaa_apply to qlbrs_recyclerView is copied from R.id. Whatever that table
     * holds at initialisation becomes the value here.
     */
    public static int qapoaa_apply = R.id.qapoaa_apply;
    public static int qapoaa_checkbox = R.id.qapoaa_checkbox;
    public static int qapoaa_faq = R.id.qapoaa_faq;
    public static int qapoaa_rv = R.id.qapoaa_rv;
    public static int qapoaa_terms_conditions = R.id.qapoaa_terms_conditions;
    public static int qapoaa_title = R.id.qapoaa_title;
    public static int qapoaa_top_pic = R.id.qapoaa_top_pic;
    public static int qdaos_close = R.id.qdaos_close;
    public static int qdc_cur_items = R.id.qdc_cur_items;
    public static int qdc_devide_line2 = R.id.qdc_devide_line2;
    public static int qdc_title1 = R.id.qdc_title1;
    public static int qdc_two_btn_area = R.id.qdc_two_btn_area;
    public static int qibtg_amount_tv = R.id.qibtg_amount_tv;
    public static int qibtg_bundle_data_tv = R.id.qibtg_bundle_data_tv;
    public static int qibtg_red_pop_tv = R.id.qibtg_red_pop_tv;
    public static int qibtg_root = R.id.qibtg_root;
    public static int qilor_bottom_line = R.id.qilor_bottom_line;
    public static int qilor_root = R.id.qilor_root;
    public static int qilor_top_line = R.id.qilor_top_line;
    public static int qilor_tv1 = R.id.qilor_tv1;
    public static int qilor_tv2 = R.id.qilor_tv2;
    public static int qipoaal_level1 = R.id.qipoaal_level1;
    public static int qipoaal_level2 = R.id.qipoaal_level2;
    public static int qipoaal_level3 = R.id.qipoaal_level3;
    public static int qipoaal_title = R.id.qipoaal_title;
    public static int qlbrs_recyclerView = R.id.qlbrs_recyclerView;
    /**
     * qli_content_tv, qli_title_tv and qp_search_item are literals even though the q-prefixed
     * fields around them come from R.id.
     */
    public static int qli_content_tv = 2131366709;
    public static int qli_title_tv = 2131366710;
    public static int qp_search_item = 2131366720;
    public static int qt_jalrevo_agent_rule = R.id.qt_jalrevo_agent_rule;
    public static int rc_exclusive = 2131366746;
    public static int rcv_choose_list = 2131366747;
    public static int reTaskProgress = 2131366748;
    /**
     * recycler_view is a literal, 2131366781. Other list views such as ry_task_list and
     * rvStoreRecently are copied from R.id, so the spelling of a name does not show its source.
     */
    public static int recycler_view = 2131366781;
    public static int rewardProgress = 2131366870;
    public static int rewardProgressStub = 2131366871;
    public static int rlDeposit = R.id.rlDeposit;
    public static int rlInvite = 2131366899;
    public static int rlTempCode = R.id.rlTempCode;
    public static int rlTempCodeTimeOut = R.id.rlTempCodeTimeOut;
    public static int rlWithdraw = R.id.rlWithdraw;
    public static int rootView = 2131366935;
    public static int rtvClaimCoupon = R.id.rtvClaimCoupon;
    public static int rvComments = 2131367009;
    public static int rvResolve = 2131367034;
    public static int rvStoreRecently = R.id.rvStoreRecently;
    public static int ry_task_list = R.id.ry_task_list;
    public static int sav_ai_generate_result_banner = R.id.sav_ai_generate_result_banner;
    public static int scrollView_referEarn = 2131367122;
    public static int seekBarProgress = 2131367172;
    public static int statusBarView = 2131367343;
    public static int swipe = 2131367385;
    public static int tabLayout = 2131367400;
    public static int textViewApplyBalance = R.id.textViewApplyBalance;
    public static int textViewLine1 = 2131367482;
    public static int textViewLine2 = 2131367485;
    public static int textViewOriginOrder = 2131367496;
    public static int textViewPostDate = 2131367499;
    public static int textViewRefNo = 2131367500;
    public static int textViewTransactionDate = 2131367510;
    /**
     * titleBar is 2131367542 and title_bar is 2131367552. The camel-case and underscore spellings
     * are separate fields with different values, and one cannot stand in for the other.
     */
    public static int titleBar = 2131367542;
    public static int title_bar = 2131367552;
    public static int tv1 = 2131367643;
    public static int tv2 = 2131367648;
    public static int tv3 = 2131367651;
    public static int tv4 = R.id.tv4;
    public static int tvAll = 2131367695;
    public static int tvAmount = 2131367696;
    public static int tvCashLevel1 = 2131367790;
    public static int tvCashLevel2 = 2131367791;
    public static int tvCashLevel3 = 2131367792;
    public static int tvComments = 2131367813;
    public static int tvCommentsContent = 2131367814;
    /**
     * tvContent, 2131367825, and tv_content, 2131368575, are separate entries. The same split
     * applies to tvTitle and tv_title.
     */
    public static int tvContent = 2131367825;
    public static int tvCouponAmount = 2131367836;
    public static int tvCouponAmountDesc = R.id.tvCouponAmountDesc;
    public static int tvCurrency = 2131367853;
    public static int tvDeposit = 2131367882;
    public static int tvDesc = 2131367884;
    public static int tvError = 2131367912;
    public static int tvFailed = 2131367938;
    public static int tvInfo = 2131367998;
    public static int tvInviteRemark = 2131368024;
    public static int tvInviteSignUpAmt = 2131368025;
    public static int tvInviteTaskName = 2131368026;
    public static int tvInviteTopUpAmt = 2131368027;
    public static int tvInviteTopUpTaskName = 2131368028;
    public static int tvInvitees = 2131368029;
    public static int tvLine1 = 2131368065;
    public static int tvLine2 = 2131368066;
    public static int tvMerchantName = R.id.tvMerchantName;
    public static int tvMerchantStoreOwner = R.id.tvMerchantStoreOwner;
    public static int tvMerchantTotalAmount = R.id.tvMerchantTotalAmount;
    public static int tvMerchantTotalOrder = R.id.tvMerchantTotalOrder;
    public static int tvMoney = 2131368113;
    public static int tvName = 2131368130;
    public static int tvNoInvitees = 2131368155;
    public static int tvOk = 2131368170;
    /**
     * tvPay1_1, tvPay1_2 and tvPay2 are all copied from R.id. The underscore suffix is only part
     * of each name.
     */
    public static int tvPay1_1 = R.id.tvPay1_1;
    public static int tvPay1_2 = R.id.tvPay1_2;
    public static int tvPay2 = R.id.tvPay2;
    public static int tvPending = 2131368204;
    public static int tvPhoneNum = 2131368216;
    public static int tvRank = 2131368263;
    public static int tvReceivingId = R.id.tvReceivingId;
    public static int tvResolveRate = 2131368297;
    public static int tvResolveTip2 = 2131368298;
    public static int tvReward = 2131368302;
    public static int tvSave = R.id.tvSave;
    public static int tvScheduleRecommendNumber = 2131368314;
    public static int tvStep = 2131368352;
    public static int tvTagName = 2131368372;
    public static int tvThePrize = 2131368386;
    public static int tvTime = 2131368402;
    public static int tvTitle = 2131368408;
    public static int tvUserName = 2131368480;
    public static int tvWithdraw = 2131368496;
    public static int tv_ai_task_content = R.id.tv_ai_task_content;
    public static int tv_ai_task_name = R.id.tv_ai_task_name;
    public static int tv_ai_task_status = R.id.tv_ai_task_status;
    public static int tv_ai_template_item_name = R.id.tv_ai_template_item_name;
    public static int tv_ai_use_another_template = R.id.tv_ai_use_another_template;
    public static int tv_cancel = 2131368551;
    public static int tv_confirm = 2131368573;
    public static int tv_content = 2131368575;
    public static int tv_dialog_title = 2131368603;
    public static int tv_generate_tips = R.id.tv_generate_tips;
    public static int tv_month = 2131368710;
    public static int tv_mt_money = R.id.tv_mt_money;
    public static int tv_mt_name = R.id.tv_mt_name;
    public static int tv_mt_time = R.id.tv_mt_time;
    public static int tv_new_tag = R.id.tv_new_tag;
    public static int tv_number_of_uses = R.id.tv_number_of_uses;
    public static int tv_regenerate = R.id.tv_regenerate;
    public static int tv_remaining_time = R.id.tv_remaining_time;
    public static int tv_single = R.id.tv_single;
    /**
     * tv_title holds 2131368850, which differs from tvTitle's 2131368408.
     */
    public static int tv_title = 2131368850;
    public static int tv_upload_status = R.id.tv_upload_status;
    public static int tv_upload_status_desc = R.id.tv_upload_status_desc;
    public static int type_tv = R.id.type_tv;
    public static int viewContainer = 2131369036;
    public static int viewDelete = 2131369040;
    public static int viewNotify = 2131369082;
    public static int viewRoot = 2131369100;
    /**
     * viewStubHome and viewSva come from R.id, unlike the literal view* fields above them.
     */
    public static int viewStubHome = R.id.viewStubHome;
    public static int viewSva = R.id.viewSva;
    /**
     * These five q-prefixed fields come after the alphabetical list. All five are copied from
     * R.id, and their position in the source has no effect on their values.
     */
    public static int qiabtc_commission_amount = R.id.qiabtc_commission_amount;
    public static int qiabtc_service_name = R.id.qiabtc_service_name;
    public static int qiaf_answer = R.id.qiaf_answer;
    public static int qiaf_question = R.id.qiaf_question;
    public static int qvacm_content = R.id.qvacm_content;
}
