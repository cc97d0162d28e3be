package app.resources11;

/**
 * View ids for findViewById and layout lookups. The fields are listed by name, and the values
 * increase in the same order. There are gaps between neighbours, so never compute one id from
 * another by adding or subtracting.
 */
public final class IdRes {
    private IdRes() { }
    /**
     * The same view id may appear in many layouts. findViewById returns the first matching view in
     * the hierarchy it searches, so the layout decides which view is found.
     */
    public static int bottomBarrier = 2131362366;
    public static int btnConfirm = 2131362426;
    public static int centerGuideline = 2131362705;
    public static int clContentLayout = 2131362820;
    public static int commentList = 2131363082;
    public static int commentsView = 2131363083;
    public static int detailTitle = 2131363618;
    public static int footer_view = 2131363998;
    public static int footer_view_loading = 2131363999;
    public static int footer_view_loading_tv = 2131364000;
    public static int footer_view_progressbar = 2131364001;
    public static int footer_view_tv = 2131364002;
    public static int itemAmount = 2131364439;
    public static int itemBillType = 2131364444;
    public static int ivAmountBg = 2131364536;
    public static int ivAvatar = 2131364550;
    public static int ivBg = 2131364561;
    public static int ivCashLevel1 = 2131364580;
    public static int ivCashLevel2 = 2131364581;
    public static int ivCashLevel3 = 2131364582;
    public static int ivClose = 2131364596;
    public static int ivCommentsHead = 2131364599;
    public static int ivExpand = 2131364637;
    public static int ivIcon1 = 2131364665;
    /**
     * Names sort character by character, so ivIcon12 falls between ivIcon1 and ivIcon2 and gets
     * 2131364666.
     */
    public static int ivIcon12 = 2131364666;
    public static int ivIcon2 = 2131364667;
    public static int ivIcon23 = 2131364668;
    public static int ivIcon3 = 2131364669;
    public static int ivInviteSignUp = 2131364682;
    public static int ivInviteTopUp = 2131364683;
    public static int ivMark = 2131364710;
    public static int ivNoInvitees = 2131364727;
    public static int ivNotify = 2131364730;
    public static int ivPic1 = 2131364743;
    public static int ivPic2 = 2131364744;
    public static int ivPic3 = 2131364745;
    public static int ivRank = 2131364759;
    public static int ivStep = 2131364795;
    public static int ivSuspension = 2131364798;
    /**
     * From here to jp_withdraw, the 57 ids run one apart, 2131365002 to 2131365058.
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
    /**
     * Uppercase letters sort below the underscore, which puts jpInviteHead (2131365025) ahead of
     * jp_cash_invite (2131365027).
     */
    public static int jpInviteHead = 2131365025;
    public static int jpInviteMoney = 2131365026;
    public static int jp_cash_invite = 2131365027;
    public static int jp_cash_invite_btn = 2131365028;
    public static int jp_cash_invite_expire = 2131365029;
    public static int jp_history_action = 2131365030;
    public static int jp_history_amount = 2131365031;
    /**
     * This shares its name with a color in ColorRes2 (2131100031), but the two ids are not
     * interchangeable.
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
    /**
     * StringRes2 has a string with this name (2132020397). Passing this view id to getString
     * throws Resources.NotFoundException.
     */
    public static int jp_my_cash_reward = 2131365043;
    public static int jp_my_cash_reward_layout = 2131365044;
    public static int jp_my_cash_rv = 2131365045;
    public static int jp_my_cash_switcher = 2131365046;
    public static int jp_my_cash_value = 2131365047;
    public static int jp_recycle_view = 2131365048;
    public static int jp_rich_dialog_cancel = 2131365049;
    public static int jp_rich_dialog_close = 2131365050;
    public static int jp_rich_dialog_confirm = 2131365051;
    public static int jp_rich_dialog_content = 2131365052;
    public static int jp_rich_dialog_content2 = 2131365053;
    public static int jp_rich_dialog_title = 2131365054;
    public static int jp_rich_dialog_top = 2131365055;
    public static int jp_rl_invite = 2131365056;
    public static int jp_tv_switcher = 2131365057;
    /**
     * The string with this name is 2132020438, not this value.
     */
    public static int jp_withdraw = 2131365058;
    public static int line1 = 2131365321;
    public static int llContent = 2131365365;
    public static int llInviteSignUp = 2131365384;
    public static int llInviteTopUp = 2131365385;
    public static int llPrize = 2131365411;
    public static int llResolveHow = 2131365419;
    /**
     * This is an ordinary view id. It has no special meaning to the layout system beyond its
     * value.
     */
    public static int parent = 2131366477;
    public static int reTaskProgress = 2131366748;
    public static int recycler_view = 2131366781;
    public static int rewardProgress = 2131366870;
    public static int rewardProgressStub = 2131366871;
    public static int rlInvite = 2131366899;
    public static int rvComments = 2131367009;
    public static int rvResolve = 2131367034;
    public static int scrollView_referEarn = 2131367122;
    public static int seekBarProgress = 2131367172;
    public static int statusBarView = 2131367343;
    public static int tabLayout = 2131367400;
    public static int textViewOriginOrder = 2131367496;
    public static int textViewPostDate = 2131367499;
    public static int textViewRefNo = 2131367500;
    public static int textViewTransactionDate = 2131367510;
    public static int titleBar = 2131367542;
    public static int tv1 = 2131367643;
    public static int tv2 = 2131367648;
    public static int tv3 = 2131367651;
    public static int tvCashLevel1 = 2131367790;
    public static int tvCashLevel2 = 2131367791;
    public static int tvCashLevel3 = 2131367792;
    public static int tvComments = 2131367813;
    public static int tvCommentsContent = 2131367814;
    public static int tvContent = 2131367825;
    public static int tvCurrency = 2131367853;
    public static int tvDesc = 2131367884;
    public static int tvInviteRemark = 2131368024;
    public static int tvInviteSignUpAmt = 2131368025;
    public static int tvInviteTaskName = 2131368026;
    public static int tvInviteTopUpAmt = 2131368027;
    public static int tvInviteTopUpTaskName = 2131368028;
    public static int tvInvitees = 2131368029;
    public static int tvMoney = 2131368113;
    public static int tvName = 2131368130;
    public static int tvNoInvitees = 2131368155;
    public static int tvPhoneNum = 2131368216;
    public static int tvRank = 2131368263;
    public static int tvResolveRate = 2131368297;
    public static int tvResolveTip2 = 2131368298;
    public static int tvReward = 2131368302;
    public static int tvStep = 2131368352;
    public static int tvThePrize = 2131368386;
    public static int tvTime = 2131368402;
    public static int tvTitle = 2131368408;
    public static int tvUserName = 2131368480;
    public static int tvWithdraw = 2131368496;
    public static int viewContainer = 2131369036;
    public static int viewNotify = 2131369082;
}
