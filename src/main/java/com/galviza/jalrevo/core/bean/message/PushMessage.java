/*
 * Holds one push message as the app receives it. It has String codes for messageType values, a
 * list of codes for which no notification is shown, the top-level message fields, and a nested
 * Content with the business payload. The class has no logic except Content.toString. All state is
 * public fields and constants, so callers read and write it directly and nothing checks that a
 * field holds a known code. Codes are plain strings, some numeric and some prefixed with letters,
 * so they match only by exact text.
 */
package com.galviza.jalrevo.core.bean.message;

public class PushMessage {

    /**
     * These two are int values, so they can never equal messageType or any of the String codes
     * below. An int field that was never assigned also reads 0, the same value as the first
     * constant.
     */
    public static final int MESSAGE_TYPE_NOTIFY_AND_PASS_THROUGH = 0; //推送的消息类型,通知栏显示
    public static final int MESSAGE_TYPE_PASS_THROUGH = 1; //推送的消息类型,透传

    /**
     * Each code below matches only by its exact text. For example, "M168" and "M0168" would be
     * different values, and numeric-looking codes such as "1600" are strings, not numbers.
     */
    public static final String MESSAGE_TYPE_NOTIFICATIONS = "1600"; //系统通知
    public static final String MESSAGE_TYPE_REQUEST_CONTACT = "1700"; //请求联系人
    public static final String MESSAGE_TYPE_ACCEPT_CONTACT = "1701"; //接受联系人
    public static final String MESSAGE_TYPE_QRCODE_COLLECT = "1007"; //二维码收款
    public static final String MESSAGE_TYPE_TOP_UP_AIRTIME_REQUEST_CONTACT = "1321"; //airtime请求
    public static final String MESSAGE_TYPE_CASH_IN = "1001"; //个人二维码收款
    public static final String MESSAGE_TYPE_CASH_OUT = "1005"; //附近收款
    public static final String MESSAGE_TYPE_REQUEST_MONEY_REQUEST_CONTACT = "1320"; //转账的系统消息
    public static final String MESSAGE_TYPE_LUCKY_MONEY_REQUEST_CONTACT = "1318"; //红包的系统消息
    public static final String MESSAGE_TYPE_DATA_BUNDLE_REQUEST_CONTACT = "1322"; //数据捆绑
    public static final String MESSAGE_TYPE_SEND_MONEY_REQUEST_CONTACT = "1319";   //通讯录转账

    public static final String MESSAGE_TYPE_MERCHANT_ACQ_B_SCAN_C = "2005"; //获取ACQB扫C的消息
    public static final String MESSAGE_TYPE_TRANSFER_MONEY = "7001";  // call fcm 听筒模式的转账
    /**
     * This code starts with a letter, unlike the numeric codes around it, so it cannot be parsed
     * as a number.
     */
    public static final String MESSAGE_TYPE_RECEIVE_MONEY = "P1108"; // 收钱
    public static final String MESSAGE_TYPE_JALREVO_RECEIVE_MONEY_BYQRCODE = "1071"; // 二維碼收款
    public static final String MESSAGE_TYPE_ORDER_STATUS_CHANGE = "3001"; // 业务订单状态变更消息
    public static final String MESSAGE_TYPE_WRITE_OFF_COUPON_RESULT = "3002"; // 扫码核销优惠券结果通知
    public static final String MESSAGE_TYPE_PAY_RESULT_LOTTERY = "99";  //抽奖的推送
    public static final String MESSAGE_TYPE_TRANSACTION_SUCCESS_NOTIFY = "A0010"; //交易成功自动营销推送
    public static final String MESSAGE_TYPE_OKCARD_NO_INCREASE = "M261"; //提额失败
    public static final String MESSAGE_TYPE_CASH_NO_INCREASE = "M0320"; //cash提额失败
    public static final String MESSAGE_TYPE_OKCARD_INCREASE = "3069"; //okcard提额
    public static final String MESSAGE_TYPE_CASH_INCREASE = "M0008"; //cash提额
    public static final String MESSAGE_TYPE_BENEFICIARY_BILLPAYMENT_REMIND = "3158";
    public static final String MESSAGE_TYPE_OC_APPLY_SUCCESS = "5023"; //okcard申请成功
    /**
     * It has the same label as MESSAGE_TYPE_OKCARD_INCREASE ("3069") but a different code, so code
     * that checks one of them does not see the other.
     */
    public static final String MESSAGE_TYPE_OC_INCREASE_LIMIT = "M0398"; //okcard提额
    public static final String MESSAGE_TYPE_CL_INCREASE_LIMIT = "M0399"; //cashloan会员提额
    public static final String MESSAGE_TYPE_CASH_FROZEN = "M0354"; //cashloan会员冻结
    public static final String MESSAGE_TYPE_CASH_UNFREEZE = "M0356"; //cashloan会员解冻
    public static final String MESSAGE_TYPE_OC_UNFREEZE_TASK_DONE = "M0366"; //okcard会员解冻
    public static final String MESSAGE_TYPE_OC_FAIL_TASK_DONE = "M0363"; //okcard卡破产
    public static final String MESSAGE_TYPE_FLEXI_FROZEN = "M0235"; //flexi会员冻结
    public static final String MESSAGE_TYPE_FLEXI_UNFREEZE = "M0355"; //flexi会员解冻
    public static final String MESSAGE_TYPE_DOUBLE_INCREASE = "M0392"; //提额送双倍
    public static final String MESSAGE_TYPE_CASH_TEMPORARY_RAISE = "M0423"; //Cash临时额度
    public static final String MESSAGE_TYPE_FLEXI_TEMPORARY_RAISE = "M0424"; //Flexi临时额度
    public static final String MESSAGE_TYPE_CL_APPLY_SUCCESS = "5055"; // cashloan申请成功
    public static final String MESSAGE_TYPE_OC_APPLY_FAILED = "5032"; // okcard申请失败
    public static final String MESSAGE_TYPE_MY_STORE_PAYMENT_RECEIVED = "M0314"; // myStore PayMentReceived

    //instalment
    public static final String MESSAGE_TYPE_INSTALMENT_RECEIVED_PK_FORMING = "M0118"; //匹配中
    public static final String MESSAGE_TYPE_INSTALMENT_RECEIVED_PK_JOIN = "M0119"; //自己分期加入PK组队
    public static final String MESSAGE_TYPE_INSTALMENT_RECEIVED_PK_FRIEND_JOIN = "M0120"; //好友分期加入PK组队
    public static final String MESSAGE_TYPE_INSTALMENT_RECEIVED_MATCHING = "M0121"; //匹配成功
    public static final String MESSAGE_TYPE_INSTALMENT_RECEIVED_PK_GOING = "M0122"; //进行中
    public static final String MESSAGE_TYPE_INSTALMENT_RECEIVED_PK_END_PEACE = "M0123"; //平手
    public static final String MESSAGE_TYPE_INSTALMENT_RECEIVED_PK_END_WIN = "M0124"; //赢了
    public static final String MESSAGE_TYPE_INSTALMENT_RECEIVED_PK_END_LOSE = "M0125"; //输了
    public static final String MESSAGE_TYPE_INSTALMENT_RECEIVED_PK_BUFF_REFRESH = "M0142"; //PK刷新
    public static final String MESSAGE_TYPE_INSTALMENT_RECEIVED_PK_REFRESH = "M0130"; //用户开启机器刷新
    public static final String MESSAGE_TYPE_INSTALMENT_RECEIVED_PK_MESSAGE_REFRESH = "M0131"; //消息刷新

    /**
     * The OA codes M0174 to M0181 repeat the same eight steps, in the same order, as the PK codes
     * M0118 to M0125. Because the codes differ, a handler must name the OA codes separately from
     * the PK ones.
     */
    public static final String MESSAGE_TYPE_INSTALMENT_RECEIVED_OA_FORMING = "M0174"; //群活动匹配中
    public static final String MESSAGE_TYPE_INSTALMENT_RECEIVED_OA_JOIN = "M0175"; //群活动加入
    public static final String MESSAGE_TYPE_INSTALMENT_RECEIVED_OA_FRIEND_JOIN = "M0176"; //群活动好友加入
    public static final String MESSAGE_TYPE_INSTALMENT_RECEIVED_OA_MATCHING = "M0177"; //群活动匹配成功
    public static final String MESSAGE_TYPE_INSTALMENT_RECEIVED_OA_GOING = "M0178"; //群活动进行中
    public static final String MESSAGE_TYPE_INSTALMENT_RECEIVED_OA_END_PEACE = "M0179"; //群活动平手
    public static final String MESSAGE_TYPE_INSTALMENT_RECEIVED_OA_END_WIN = "M0180"; //群活动赢了
    public static final String MESSAGE_TYPE_INSTALMENT_RECEIVED_OA_END_LOSE = "M0181"; //群活动输了
    public static final String MESSAGE_TYPE_INSTALMENT_RECEIVED_OA_DTASK_COMPLETE = "M0172"; //days任务完成
    public static final String MESSAGE_TYPE_INSTALMENT_RECEIVED_OA_REFRESH = "M0191"; //群活动刷新
    public static final String MESSAGE_TYPE_INSTALMENT_RECEIVED_OA_TASK_COMPLETE = "M0171"; //任务完成
    public static final String MESSAGE_TYPE_INSTALMENT_RECEIVED_OA_MESSAGE_REFRESH = "M0192";
    //instalment新人win
    public static final String MESSAGE_TYPE_INSTALMENT_RECEIVED_OA_ROOKIE_WIN = "M0200";
    //instalment新人peace
    public static final String MESSAGE_TYPE_INSTALMENT_RECEIVED_OA_ROOKIE_PEACE = "M0219";
    public static final String MESSAGE_TYPE_INSTALMENT_RECEIVED_OA_BUFFCARD = "M0184"; //领取buffcard
    public static final String MESSAGE_TYPE_INSTALMENT_RECEIVED_OA_ONGOING_GIFT1_REFRESH = "M0196";
    public static final String MESSAGE_TYPE_INSTALMENT_RECEIVED_OA_ONGOING_GIFT2_REFRESH = "M0197"; //24Hours礼物刷新
    public static final String MESSAGE_TYPE_INSTALMENT_RECEIVED_OA_ONGOING_GIFT3_REFRESH = "M0198"; //3Days礼物刷新
    /**
     * It shares its label with MESSAGE_TYPE_INSTALMENT_RECEIVED_MONEY_STAFF, but the two codes
     * differ, so each must be handled by its own value.
     */
    public static final String MESSAGE_TYPE_INSTALMENT_RECEIVED_MONEY_OWNER = "M0033"; //分期任务完成提醒
    public static final String MESSAGE_TYPE_INSTALMENT_RECEIVED_MONEY_STAFF = "M0035"; //分期任务完成提醒
    //Exchange Cash
    public static final String MESSAGE_TYPE_EXCHANGE_CASH_ORDER_RECEIVING = "M169"; //挂单接单
    public static final String MESSAGE_TYPE_EXCHANGE_CASH_PAY_BALANCE = "M168"; //补币

    // call fcm 通知用户不要显示通知的消息
    public static final String[] DontShowNotificationTypes = {MESSAGE_TYPE_MERCHANT_ACQ_B_SCAN_C,
            MESSAGE_TYPE_WRITE_OFF_COUPON_RESULT, MESSAGE_TYPE_PAY_RESULT_LOTTERY,
            MESSAGE_TYPE_TRANSACTION_SUCCESS_NOTIFY, MESSAGE_TYPE_ORDER_STATUS_CHANGE, MESSAGE_TYPE_EXCHANGE_CASH_PAY_BALANCE, MESSAGE_TYPE_EXCHANGE_CASH_ORDER_RECEIVING,
            MESSAGE_TYPE_CASH_TEMPORARY_RAISE, MESSAGE_TYPE_FLEXI_TEMPORARY_RAISE, MESSAGE_TYPE_INSTALMENT_RECEIVED_PK_REFRESH,
            MESSAGE_TYPE_INSTALMENT_RECEIVED_MATCHING, MESSAGE_TYPE_INSTALMENT_RECEIVED_PK_MESSAGE_REFRESH,
            MESSAGE_TYPE_INSTALMENT_RECEIVED_OA_REFRESH, MESSAGE_TYPE_INSTALMENT_RECEIVED_OA_MATCHING,
            MESSAGE_TYPE_INSTALMENT_RECEIVED_OA_MESSAGE_REFRESH, MESSAGE_TYPE_INSTALMENT_RECEIVED_OA_ROOKIE_WIN, MESSAGE_TYPE_INSTALMENT_RECEIVED_OA_ROOKIE_PEACE,
            MESSAGE_TYPE_OKCARD_NO_INCREASE, MESSAGE_TYPE_CASH_NO_INCREASE, MESSAGE_TYPE_TRANSFER_MONEY};

    /**
     * Holds one of the String codes above. DontShowNotificationTypes lists 20 of these codes, and
     * a new code joins that group only if it is added to that array. Content carries its own
     * messageType, fcmMessageId, linkUrl and deeplink, and nothing in this class keeps those
     * copies equal to the ones here.
     */
    public String messageType;

    public String fcmMessageId;

    public String title;

    /**
     * It is null until something assigns it, because nothing in this class creates a Content.
     */
    public Content content;

    public String linkUrl; //跳转

    public String deeplink; //小程序跳转

    public int priority; //红点

    public int notificationType;//通知方式

    /**
     * As a boolean field it reads false unless set, and startForegroundNotification behaves the
     * same way.
     */
    public boolean receivedByPull; //心跳PULL消息

    //前台服务开启
    public boolean startForegroundNotification;

    public String messageId; //consumer和上报用

    public String memberId; //消息对应的会员信息

    public int notifyId;

    public String intentAction;
    public int originalPriority;
    public int type;
    public String app;

    //for callfcm
    public static class Content {

        public String businessInfo;

        public String outsideInsideNotificationInfo;

        public String messageType;

        public String fcmMessageId;

        public String noticeMsg; //提示内容

        public String transScene;

        public String transType;

        public String linkUrl; //跳转

        public String deeplink; //小程序跳转

        public String bulkNo; //临时记录bulkNO

        /**
         * It is false when unset, so a message is not silent unless this is set to true.
         */
        public boolean silence; //申请联系人时，不显示通知栏消息

        public String resId; //申请联系人时，PUSH回来的

        public String orderId; //credit发起P1108时，PUSH回来的

        /**
         * Lists every Content field in declaration order. String fields are wrapped in single
         * quotes and silence is not, and a null field prints as 'null', so an unset resId gives
         * resId='null'. A new field appears in this output only if it is added to this string.
         */
        @Override
        public String toString() {
            return "Content{" +
                    "businessInfo='" + businessInfo + '\'' +
                    ", outsideInsideNotificationInfo='" + outsideInsideNotificationInfo + '\'' +
                    ", messageType='" + messageType + '\'' +
                    ", fcmMessageId='" + fcmMessageId + '\'' +
                    ", noticeMsg='" + noticeMsg + '\'' +
                    ", transScene='" + transScene + '\'' +
                    ", transType='" + transType + '\'' +
                    ", linkUrl='" + linkUrl + '\'' +
                    ", deeplink='" + deeplink + '\'' +
                    ", bulkNo='" + bulkNo + '\'' +
                    ", silence=" + silence +
                    ", resId='" + resId + '\'' +
                    ", orderId='" + orderId + '\'' +
                    '}';
        }
    }
}
