package aj;

import com.galviza.jalrevo.R;

public final class AppIdRes {
    private AppIdRes() {
    }

    public static final int ckProtocol = 2131362811;
    public static final int ctb = 2131363530;
    public static final int groupFirstUser = R.id.groupFirstUser;
    public static final int ivActivatedEducation = R.id.ivActivatedEducation;
    public static final int ivBg = 2131364561;
    public static final int ivBgBottom = R.id.ivBgBottom;
    public static final int ivBgFrame = R.id.ivBgFrame;
    public static final int ivBgTop = R.id.ivBgTop;
    public static final int ivChecked = 2131364592;
    public static final int ivClose = 2131364596;
    public static final int ivExpressCompanyImg = R.id.ivExpressCompanyImg;
    public static final int ivIcon = 2131364664;
    public static final int ivReturnCashBigBg = R.id.ivReturnCashBigBg;
    public static final int ivRight = 2131364771;
    public static final int layoutCashback = R.id.layoutCashback;
    public static final int layoutContainer = 2131365147;
    public static final int layoutDepositCash = R.id.layoutDepositCash;
    public static final int layoutExpressInfo = R.id.layoutExpressInfo;
    public static final int layoutGuideConsumption = R.id.layoutGuideConsumption;
    public static final int layoutParent = 2131365217;
    public static final int layoutWithTransactions = R.id.layoutWithTransactions;
    public static final int layoutWithdrawCash = R.id.layoutWithdrawCash;
    public static final int nextDivider = R.id.nextDivider;
    public static final int preDivider = R.id.preDivider;
    public static final int rtvApplyCashback = R.id.rtvApplyCashback;
    public static final int rtvConfirm = 2131366971;
    public static final int rtvDone = R.id.rtvDone;
    public static final int rtvGetDelivered = R.id.rtvGetDelivered;
    public static final int rtvPickUp = R.id.rtvPickUp;
    public static final int rvTransactionList = 2131367039;
    public static final int tvAfterPayPromptTips = R.id.tvAfterPayPromptTips;
    public static final int tvBottomDeliveryFeeAmount = R.id.tvBottomDeliveryFeeAmount;
    public static final int tvCardFeeAmount = R.id.tvCardFeeAmount;
    public static final int tvCashbackAmount = R.id.tvCashbackAmount;
    public static final int tvCashbackProcessTitle = R.id.tvCashbackProcessTitle;
    public static final int tvDeliveryAddress = R.id.tvDeliveryAddress;
    public static final int tvDeliveryAmount = R.id.tvDeliveryAmount;
    public static final int tvDeliveryFee = R.id.tvDeliveryFee;
    public static final int tvDeliveryFeeAmount = R.id.tvDeliveryFeeAmount;
    public static final int tvDeliveryInfo = R.id.tvDeliveryInfo;
    public static final int tvDeliveryStatus = R.id.tvDeliveryStatus;
    public static final int tvDeliveryStatusStep = R.id.tvDeliveryStatusStep;
    public static final int tvExpenditureAmount = 2131367924;
    public static final int tvExpressCompany = R.id.tvExpressCompany;
    public static final int tvIncomeAmount = 2131367990;
    public static final int tvInfoSubValue = 2131368000;
    public static final int tvInfoTitle = 2131368001;
    public static final int tvInfoValue = 2131368002;
    public static final int tvOrderCountExtent = R.id.tvOrderCountExtent;
    public static final int tvOrderStatusDesc = R.id.tvOrderStatusDesc;
    public static final int tvOrderStatusTitle = R.id.tvOrderStatusTitle;
    public static final int tvOriginalCardFeeAmount = R.id.tvOriginalCardFeeAmount;
    public static final int tvOriginalCardFreeAmount = R.id.tvOriginalCardFreeAmount;
    public static final int tvOriginalDeliveryFeeAmount = R.id.tvOriginalDeliveryFeeAmount;
    public static final int tvOriginalTotalAmount = R.id.tvOriginalTotalAmount;
    public static final int tvPersonalInformation = R.id.tvPersonalInformation;
    public static final int tvQRCardNumber = R.id.tvQRCardNumber;
    public static final int tvRules = R.id.tvRules;
    public static final int tvSiteDesc = R.id.tvSiteDesc;
    public static final int tvTermsConditions = R.id.tvTermsConditions;
    public static final int tvTotalAmount = 2131368423;
    public static final int tvTransactionAmount = 2131368442;
    public static final int tvTransactionDate = R.id.tvTransactionDate;
    public static final int tvTransactionName = 2131368443;
    public static final int tvTransactionStatus = 2131368444;
    public static final int viewCashbackAmountList = R.id.viewCashbackAmountList;
    public static final int viewCashbackProcess = R.id.viewCashbackProcess;
    public static final int viewDeliveryAndPersonalInfo = R.id.viewDeliveryAndPersonalInfo;
    public static final int viewDeliveryStatus = R.id.viewDeliveryStatus;
    public static final int viewLoading = R.id.viewLoading;
}
