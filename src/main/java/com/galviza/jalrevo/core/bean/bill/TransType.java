/*
 * Holds transaction type and scene codes as String constants, plus comma-joined groups of them for
 * filtering by category. The single codes are short, case-sensitive strings compared with equals.
 * The BILL_TYPE_* groups use the comma form that BillReqNew.transType takes. Several codes appear
 * in more than one group, so one record can match more than one category filter.
 */
package com.galviza.jalrevo.core.bean.bill;

public class TransType {

	/**
	 * This is a key string rather than a code, so it must not be mixed into the type lists below.
	 */
	public static final String TRANSACTION_TYPE = "transaction_type";// 交易记录类型的key

	/**
	 * A scene code for BillReqNew.transScene, not for transType. "00" appears in no type group
	 * here.
	 */
	public static final String TRANS_SCENE_REFUND = "00";// 退款场景

	/**************************** 交易类型 (回调返回交易类型) *****************************/

	public static final String TRANS_TYPE_DEPOSIT = "01";// 存款
	/**
	 * Codes mix digits and lowercase letters, and equals is case-sensitive, so "U9" would not
	 * match this constant. Constants are not sorted by code, so search by value rather than by
	 * position.
	 */
	public static final String TRANS_TYPE_PALM_SAFE = "u9";// 零钱宝
	public static final String TRANS_TYPE_WITHDRAW = "02";// 提款
	public static final String TRANS_TYPE_TRANSFER = "03";// 转账
	public static final String TRANS_TYPE_AIRTIME = "04";// 手机充值
	public static final String TRANS_TYPE_EX_GRATIA = "09";// 酬金
	public static final String TRANS_TYPE_AUTO_TRANSFER_BANK_ACCOUNT = "63";// 网上银行余额自动转入
	public static final String TRANS_TYPE_BIND_REPAY_CARD = "10";// 绑定还款卡
	public static final String TRANS_TYPE_BIND_BANK_CARD = "28";// 绑定储蓄卡
	public static final String TRANS_TYPE_CASH_LOAN = "11";// 现金贷
	public static final String TRANS_TYPE_REPAY_CASH_LOAN = "12";// 还现金贷
	public static final String TRANS_TYPE_AIRTIME_LOAN = "13";// airtime loan
	public static final String TRANS_TYPE_REPAY_AIRTIME_LOAN = "21";// airtime loan repay
	public static final String TRANS_TYPE_WATER = "15";// 水费
	public static final String TRANS_TYPE_ELECTRICITY = "16";// 电费
	public static final String TRANS_TYPE_TV = "17";// 电视费
	public static final String TRANS_TYPE_INTERNET = "29";// 上网费
	/**
	 * A member of BILL_TYPE_TRANSFER, together with 03, u3 and u4.
	 */
	public static final String TRANS_TYPE_NIBSS_IN_89 = "s7";// Nibss 89
	public static final String TRANS_TYPE_MERCHANT_PAYMENT = "24";
	public static final String TRANS_TYPE_B2C = "q4";// 会员领取利息或领取砍价记录
	/**
	 * q4 and x1 carry the same description and both sit in BILL_TYPE_ADD_MONEY, so that group
	 * matches either one.
	 */
	public static final String TRANS_TYPE_B2C_X1 = "x1";// 会员领取利息或领取砍价记录(和q4不同，排除拼拼有礼，采用这种方式区分)
	public static final String TRANS_TYPE_P2P_CASH_IN = "22";// 转让
	public static final String TRANS_TYPE_P2P_CASH_OUT = "23";// 投标
	public static final String TRANS_TYPE_COMMISSION = "26";// 返佣
	public static final String TRANS_TYPE_KEKE = "cj";// 智行返佣
	public static final String TRANS_TYPE_LOCAL_LIFE = "h4";// 点点商家
	public static final String TRANS_TYPE_RECEIVE_LUCKY_MONEY = "49";// 收红包  history上直接返回49，扫码支付里面的收红包返回46
	/**
	 * Together with 49, this code makes up BILL_TYPE_LUCKY_MONEY.
	 */
	public static final String TRANS_TYPE_SEND_LUCKY_MONEY = "46";// 发红包
	public static final String TRANS_TYPE_SCAN_TO_PAY = "at";// 扫码支付
	/**
	 * Uses still compile but draw a deprecation warning.
	 */
	@Deprecated
	public static final String TRANS_TYPE_MY_TRIP = "l2";// 智行相关
	public static final String TRANS_TYPE_TRIP = "v7";// 智行相关（添加智行平台后，有此代替掉我的智行）,包含 原我的智行
	public static final String TRANS_TYPE_BUCKET_DATA = "aa";// 智行相关->水桶+ 流量币
	/**
	 * Also listed in BILL_TYPE_ADD_MONEY and BILL_TYPE_DISBURSEMENT, so a 41 record falls in both
	 * groups.
	 */
	public static final String TRANS_TYPE_MERCHANT_DISBURSEMENT = "41";//商户代付 明细
	public static final String TRANS_TYPE_GENIEX_DATA_BUNDLE = "w2";//机锋"数据捆绑"
	public static final String TRANS_TYPE_GENIEX_RECHARGE_BALANCE = "w3";//机锋"充值余额"
	public static final String TRANS_TYPE_GIFT_CARD = "v5";//礼品卡
	public static final String TRANS_TYPE_GRAB = "f4";//抄表
	public static final String TRANS_TYPE_EX_GRATIA_REFUND = "37";//Travel & airtime 退款
	public static final String TRANS_TYPE_SPLIT_BILL = "p4";// 分账
	/**
	 * 38 and 39 share one description, so only the code tells them apart.
	 */
	public static final String TRANS_TYPE_EX_GRATIA_BONUS = "38";// 酬金（兑奖,平台返款,其他）
	public static final String TRANS_TYPE_EX_GRATIA_OTHER = "39";// 酬金（兑奖,平台返款,其他）
	/**
	 * 86 and 87 together form BILL_TYPE_QRCODE_PAYMENT.
	 */
	public static final String TRANS_TYPE_PARTNER_MERCHANT_B_SCAN_C = "86";// 合作商扫描商户二维码（B扫C结算单）
	public static final String TRANS_TYPE_PARTNER_MERCHANT_C_SCAN_B = "87";// 合作商扫描商户二维码（C扫B结算单）

	/**
	 * A member of BILL_TYPE_ADD_MONEY, next to deposit 01.
	 */
	public static final String TRANS_TYPE_AGENT_SEND_MONEY_TO_JALREVO = "89";// 代理充值
	public static final String TRANS_TYPE_AGENT_COMMISSION = "u1";// 代理赚取的佣金(代理提款)
	public static final String TRANS_TYPE_ONELOOP_AIRTIME_BUY = "t2";// 代理充值到砍价
	public static final String TRANS_TYPE_ANNIVERSARY_GOLD_REWARD = "r6";// 周年金币
	/**
	 * u4, and u3 below, are both members of BILL_TYPE_TRANSFER.
	 */
	public static final String TRANS_TYPE_PAY_SHOP = "u4";// 代理支付
	public static final String TRANS_TYPE_REDEEM_FUND = "x7";// 基金转入
	public static final String TRANS_TYPE_PURCHASE_FUND = "x6";// 基金转出
	public static final String TRANS_TYPE_WITHDRAW_TO_AGENT = "u3";// 提现到代理
	public static final String TRANS_TYPE_PURCHASE_EARN = "ai";// 代理购买的理财金额
	public static final String TRANS_TYPE_WITHDRAW_EARN = "ah";// 代理卖出的金额
	public static final String TRANS_TYPE_COMPENSATION = "u2";// 补偿金(代理)

	public static final String TRANS_TYPE_ONELOOP_AIRTIME_SELL = "t3";// 砍价卖给代理
	public static final String TRANS_TYPE_OPERATING = "t4";
	public static final String TRANS_TYPE_FIXED_SAVING = "r1";// 砍价固定理财
	public static final String TRANS_TYPE_FIXED_SAVING_ADANCE_REPAY = "cn";// 砍价固定理财提前还款
	/**
	 * "r2_01" starts with "r2", so a startsWith("r2") check matches both this and r2 below, while
	 * equals tells them apart.
	 */
	public static final String TRANS_TYPE_FIXED_SAVING_PAID_CHILD = "r2_01";// 砍价赚固定理财赎回利息
	public static final String TRANS_TYPE_FIXED_SAVING_PAID = "r2";// 砍价赚固定理财赎回本息
	public static final String TRANS_TYPE_SAFEBOX_WITHDRAWAL = "bg";// 转出钱箱
	/**
	 * 99 and 50 together form BILL_TYPE_REFUND, so that group covers both refund codes.
	 */
	public static final String TRANS_TYPE_REFUND = "99";// 退款（退款查询使用）
	public static final String TRANS_TYPE_REFUND_2 = "50";// 退款（历史记录使用，退款方式: < bulk,wallet>）
	public static final String TRANS_TYPE_TOTAL_REFUND = "z6";

	public static final String TRANS_TYPE_ACTIVITY_REWARDS = "c9";// 邀请相关
	public static final String TRANS_TYPE_SPEND_SAVE_DEPOSIT = "v2";//用户钱箱存款
	public static final String TRANS_TYPE_SPEND_SAVE_INTEREST = "v4";//用户钱箱收益
	public static final String TRANS_TYPE_SPEND_SAVE_WITHDRAW = "v3";//用户钱箱取款
	public static final String TRANS_TYPE_CASH_SPREE = "d1";//cash spree
	public static final String TRANS_TYPE_BOOMPLAY_REWARDS = "f1";// boomplay


	/**
	 * Items are separated by bare commas with no spaces, so splitting on "," yields exact codes;
	 * this string gives six. They match DEPOSIT, AGENT_SEND_MONEY_TO_JALREVO, B2C, B2C_X1,
	 * MERCHANT_DISBURSEMENT and BULK_MERCHANT_DISBURSEMENT.
	 */
	public static final String BILL_TYPE_ADD_MONEY = "01,89,q4,41,54,x1";// 我要存钱:按时存钱，获取收益，存入钱箱，现金转入
	/**
	 * Four codes: 03 TRANSFER, u3 WITHDRAW_TO_AGENT, u4 PAY_SHOP and s7.
	 */
	public static final String BILL_TYPE_TRANSFER = "03,u3,u4,s7";// 钱箱转出，转账，提现
	/**
	 * Holds the cash box codes declared further down: t5 deposit, t6 withdraw and u8 interest.
	 * This is a literal list, not built from those constants, so changing one of them does not
	 * update this string.
	 */
	public static final String BILL_TYPE_CASHBOX = "t5,t6,u8";// 钱箱转出

	/**
	 * Of these thirteen codes, nine match constants declared below: V8, V9, W0, W1, W8, W9, X3, Y1
	 * and PAY_CARD_H5.
	 */
	public static final String BILL_TYPE_DEBIT_CARD = "v8,v9,w0,w1,w8,w9,x0,x3,ae,ag,ak,y1,z0";
	/**
	 * 84 and 85 are the two repayment constants declared further down, which share one
	 * description.
	 */
	public static final String BILL_TYPE_REPAY_LOAN = "84,85";// 还款
	public static final String BILL_TYPE_REFUND = "50,99";// 退款
	/**
	 * The three disbursement codes: MERCHANT_DISBURSEMENT 41, BULK_DISBURSEMENT 40 and
	 * BULK_MERCHANT_DISBURSEMENT 54.
	 */
	public static final String BILL_TYPE_DISBURSEMENT = "41,40,54";// 代发
	public static final String BILL_TYPE_QRCODE_PAYMENT = "86,87";// B扫C 和 C 扫 B
	public static final String BILL_TYPE_LUCKY_MONEY = "46,49";// 红包
	/**
	 * 24 is MERCHANT_PAYMENT, 35 is THIRD_PARTY_MERCHANT and 54 is BULK_MERCHANT_DISBURSEMENT,
	 * which makes 54 a member of three groups.
	 */
	public static final String BILL_TYPE_COMBINE_MERCHANT = "24,35,54";// 商户席位

	/**
	 * Declared after BILL_TYPE_CASHBOX; the order does not matter since both are plain literals.
	 */
	public static final String TRANS_TYPE_CASH_BOX_WITHDRAW = "t6";// 我要存钱流水包含的交易类型，转出交易类型，转出交易类型

	public static final String TRANS_TYPE_CASH_BOX_DEPOSIT = "t5";
	public static final String TRANS_TYPE_CASH_BOX_INTEREST = "u8";

    public static final String TRANS_TYPE_GROUP_BUY = "c3";// 团购
    public static final String TRANS_TYPE_PALMBUY = "e6";// palm buy

	public static final String TRANS_TYPE_ACTIVITY = "w4";
    public static final String TRANS_TYPE_AWOOF_MONI_COMMISSION = "b7";//手机充值-> 哈番妮活动返佣的交易类型需要转换

	// 使用明细的交易类型
	public static final String TRANS_TYPE_CL_BORROW = "j6";// (使用明细)分期打包
	public static final String TRANS_TYPE_CL_REPAY = "j7";// (使用明细)分期还款
	/**
	 * f9, g4, g8 and g7 are deprecated, while l4, also an ok card code, is not.
	 */
	@Deprecated
	public static final String TRANS_TYPE_PRE_PAY = "f9";// (使用明细) 卡打包
	@Deprecated
	public static final String TRANS_TYPE_PRE_PAY_AUTO = "g4";// (使用明细) 卡打包（自动续订扣款）
	@Deprecated
	public static final String TRANS_TYPE_PRE_PAY_RENEW = "g8";// (使用明细) 卡打包（手动续订扣款）
	@Deprecated
	public static final String TRANS_TYPE_OK_CARD = "g7";// (使用明细) ok card（打包）
	public static final String TRANS_TYPE_OK_CARD_EXTEND = "l4";// (使用明细) ok card（打包）
	/**
	 * 53 and f7 share one description, so only the code tells the two charge-back kinds apart.
	 */
	public static final String TRANS_TYPE_CHARGE_BACK = "53"; // (历史记录)拒付
	public static final String TRANS_TYPE_NIBSS_CHARGE_BACK = "f7"; // (历史记录)拒付

	public static final String TRANS_TYPE_FUND_VIRTUAL_CARD = "57"; //(历史记录)号卡充值（3）
	public static final String TRANS_TYPE_WITHDRAW_VIRTUAL_CARD = "58"; //（历史记录）取回号卡（10）
	public static final String TRANS_TYPE_PAY_VIRTUAL_CARD_FEE = "56"; //（历史记录）号卡服务费（60）

	/**
	 * b6, c6, b8, b2 and f6 are deprecated; referencing them compiles with a warning.
	 */
	@Deprecated
	public static final String TRANS_TYPE_POST_PAY_REPAYMENT_IN = "b6";
	@Deprecated
	public static final String TRANS_TYPE_POST_PAY_REPAYMENT_OUT = "c6";
	@Deprecated
	public static final String TRANS_TYPE_POST_PAY_REPAYMENT_OUT_AUTO = "b8"; // 账单还款(自动还款）
	@Deprecated
	public static final String TRANS_TYPE_PREPAID_CARD = "b2";// 卡打包赠送的余额（参与提现）
	@Deprecated
	public static final String TRANS_TYPE_LITE_REPAYMENT_OUT = "f6"; // 预支付还款
	public static final String TRANS_TYPE_PALMCREDIT_REPAYMENT = "84";// 还款
	public static final String TRANS_TYPE_EASYBUY_REPAYMENT = "85";// 还款

	/**
	 * v8 through w1 have no description, and all four are in BILL_TYPE_DEBIT_CARD.
	 */
	public static final String TRANS_TYPE_V8 = "v8";
	public static final String TRANS_TYPE_V9 = "v9";
	public static final String TRANS_TYPE_W0 = "w0";
	public static final String TRANS_TYPE_W1 = "w1";


	public static final String TRANS_TYPE_W8 = "w8"; // 本合约退款成功
	public static final String TRANS_TYPE_W9 = "w9"; // 本合约交易退款,余额退回

	/**
	 * Of x3, x4 and x5, only x3 is in BILL_TYPE_DEBIT_CARD, along with w8 and w9 above.
	 */
	public static final String TRANS_TYPE_X3 = "x3"; // 新合约退款成功
	public static final String TRANS_TYPE_X4 = "x4"; // 新合约退款到我的余额
	public static final String TRANS_TYPE_X5 = "x5"; // 新合约退款给PalmPay

	public static final String TRANS_TYPE_Y1 = "y1"; // 电费支付

	/**
	 * Declared public final static rather than public static final; the order of modifiers has no
	 * effect.
	 */
	public final static String TRANS_TYPE_PALM_PRIZE = "au"; //砍价奖励

	public final static String TRANS_TYPE_EXCHANGE_CASH_BALANCE_PAYMENT = "t1";//现金兑换余额
	public final static String TRANS_TYPE_EXCHANGE_CASH_DEPOSIT = "s9";//余额兑换现金


	public final static String TRANS_TYPE_AUTO_WITHDRAW= "97";//自动提现

	public final static String TRANS_TYPE_CASH_BOX_COUPON = "t8";//钱箱利息券

	/**
	 * 47 and 48 are the receiving and paying sides of a face-to-face transfer, and neither is in
	 * BILL_TYPE_TRANSFER.
	 */
	public static final String TRANS_TYPE_FACE_TO_FACE_P2P_CASH_IN = "47";// 面对面转账（收钱)
	public static final String TRANS_TYPE_FACE_TO_FACE_P2P_CASH_OUT = "48";// 面对面转账（付款）

    public final static String TRANS_TYPE_INSTALMENT_PAYMENT = "o1";//（手机分期）还款

	public static final String TRANS_TYPE_USSD_CHARGE = "v6";//USSD收款
    public static final String TRANS_TYPE_PAY_MONEY_TO_JALREVO_BUSINESS = "c0";//收银台支付-其他钱包商户+

    //airtime卖给砍价或代理
    public static final String TRANS_TYPE_AIRTIME_DISBURSEMENT = "42"; //airtime卖给代理
    /**
     * Its comment ties bk to group purchase returns; the group-buy code itself is c3.
     */
    public static final String TRANS_TYPE_AIRTIME_GROUP_PURCHASE = "bk"; //团购返回

    public static final String TRANS_TYPE_PAY_CARD_H5 = "ae";// 砍价卡

    public static final String TRANS_TYPE_WORLD_CUP = "s4";

    public static final String TRANS_TYPE_INSURANCE = "x9";// 保险

    public static final String TRANS_TYPE_BULK_DISBURSEMENT = "40";// 代发明细查询
    public static final String TRANS_TYPE_BULK_MERCHANT_DISBURSEMENT = "54";// 商户代发
    public static final String TRANS_TYPE_INTERBANK_CASH_IN = "60";// 跨行转入
    public static final String TRANS_TYPE_AUTO_DEDUCT = "36";// 自动扣款

	// ******************************************/
	// **** bill payment 账单交易类型   begin*** */
	// ******************************************/
	/** education */
	public static final String TRANS_TYPE_BILLER_EDUCATION = "h1";
	/** religious */
	public static final String TRANS_TYPE_BILLER_RELIGIOUS = "h0";
	/** insurance */
	public static final String TRANS_TYPE_BILLER_INSURANCE = "44";
	/** transport **/
	public static final String TRANS_TYPE_BILLER_TRANSPORT = "g9";
	/** EVENT_TICKET **/
	public static final String TRANS_TYPE_BILLER_EVENT_TICKET = "p6";
	/** betting **/
	public static final String TRANS_TYPE_BILLER_BETTING = "96";
	/** betting withdraw **/
	public static final String TRANS_TYPE_BILLER_BETTING_WITHDRAW = "p2";
	/** betting withdraw security order code **/
	public static final String TRANS_TYPE_BILLER_BETTING_WITHDRAW_SECURITY_ORDER_CODE = "r8";
	/** associations & societies **/
	public static final String TRANS_TYPE_BILLER_ASSOCIATIONS_AND_SOCIETIES = "q0";
	/** government payments **/
	public static final String TRANS_TYPE_BILLER_GOVERNMENT_PAYMENTS = "i2";
	/** invoice payments **/
	public static final String TRANS_TYPE_BILLER_INVOICE_PAYMENTS = "i3";
	/** travel & hotel payments **/
	public static final String TRANS_TYPE_BILLER_TRAVEL_HOTEL_PAYMENTS = "i4";
	/** financial services payments **/
	public static final String TRANS_TYPE_BILLER_FINANCIAL_SERVICES_PAYMENTS = "i5";
	/** bankone MFBs payments **/
	public static final String TRANS_TYPE_BILLER_BANKONE_MFBS_PAYMENTS = "i6";
	/** products & services payments **/
	public static final String TRANS_TYPE_BILLER_PRODUCTS_SERVICES_PAYMENTS = "i7";
	/** cowry card payments **/
	public static final String TRANS_TYPE_BILLER_COWRY_CARD_PAYMENTS = "i8";
	/** WAEC payments **/
	public static final String TRANS_TYPE_BILLER_WAEC_PAYMENTS = "k2";
	/** JAMB payments **/
	public static final String TRANS_TYPE_BILLER_JAMB_PAYMENTS = "n8";

	/** DUES_AND_SERVICE_CHARGE */
	public static final String TRANS_TYPE_BILLER_DUES_AND_SERVICE_CHARGE = "p7";
	/** 银行&微金融贷款 **/
	public static final String TRANS_TYPE_BILLER_CREDIT_AND_LOANS = "p8";
	/** online shopping **/
	public static final String TRANS_TYPE_BILLER_ONLINE_SHOPPING = "p5";
	/** commerce&retail trade **/
	public static final String TRANS_TYPE_BILLER_COMMERCE_RETAIL_TRADE = "p9";
	// ******************************************/
	// **** bill payment 账单交易类型   end  *** */
	// ******************************************/


	public final static String TRANS_TYPE_PALMFORCE_REWARD = "52";//palm force 完成

	public final static String TRANS_TYPE_OVER_FLOW = "b5";

    /**
     * palmcoins
     */
    public static final String TRANS_TYPE_PALMCOINS = "j2";
    /**
     * Although it is all digits, "34" is a code string and is not meant for arithmetic.
     */
    public final static String TRANS_TYPE_BUNDLE = "34";

    public final static String TRANS_TYPE_BUY_EARLY_REFUND = "j4"; ///提前还款 extra charge

    /***************** transaction type end ***********************/


    public static final String TRANS_TYPE_THIRD_PARTY_MERCHANT = "35";//第三方商户收银台支付
}
