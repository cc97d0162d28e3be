/*
 * Defines integer event codes and a small mutable event object that carries one code plus optional
 * payloads: an Object, a String content, an extra Object and a tag. Senders pick a constructor by
 * payload type. Receivers read getEventType, then read whichever payload field the sender filled;
 * the unused ones stay null.
 */
package com.galviza.jalrevo.core.bean.message;

/**
 * 这个事件一般用来更新界面上的东西，
 * 对应的事件。
 * 里面包含了类型和更新接收
 *
 */
public class MessageEvent {
    /**
     * Codes are plain ints in one shared space that mixes decimal and hex literals, so a new code
     * must be checked against both forms before use.
     */
    public static final int EVENT_PAY_FUND_FINISH = 7;
    public static final int EVENT_PAY_WITHDRAW_FINISH = 8;

    /**
     * 绑定银行卡或者绑定账户成功
     */
    public static final int BIND_BANK_CARD_OR_ACCOUNT_SUCCESS = 9;
    /**
     * Distinct from BIND_BANK_CARD_OR_ACCOUNT_SUCCESS (9), so listeners for one code do not react
     * to the other.
     */
    public static final int BIND_WITHDRAW_CARD_SUCCESS = 19;
    public static final int OPEN_ACCOUNT_SUCCESS = 1;//开户成功
    public static final int USER_INFO_CHANGED = 4;//用户信息改变了
    public static final int PAY_AIR_TIME_FINISH = 6;
    public static final int AIR_TIME_PAY_IN_BILL_DETAIL_PAGE_SUCCESS = 5;//支付函数详情页面支付成功然后返回到原来的页面。

    /**
     * Hex literal: 0x111 is 273 in decimal, a value no decimal constant here takes.
     */
    public static final int EVENT_NOTIFICATION_ARRIVE = 0x111;//通知到达
    public static final int EVENT_UPLOAD_APPSFLYER_CONVERSATION_DONE = 0x240;//上传Appsfryer的conversationData成功
    public static final int EVENT_STATISTICS_CONTACT = 400;
    public static final int EVENT_STATUS_CHANGE = 407;
    public static final int EVENT_ACCOUNT_LOG_OUT = 406;
    public static final int EVENT_SYNC_CONTACTS = 408;
    public static final int EVENT_CREATE_CASH_BOX = 407;//创建小金库
    public static final int EVENT_OPEN_CASHBOX_AUTO_TRANSFER = 409;//小金库自动转入
    public static final int EVENT_REFRESH_BANK_CARD_LIST = 282;//刷新银行卡列表
    public static final int EVENT_ADD_NEW_BANK_CARD = 275;//添加了新的银行卡
    public static final int EVENT_ADD_NEW_MOBILE_WALLET = 283;
    public static final int EVENT_ADD_NEW_CARD_ERROR = 289;
    public static final int EVENT_TOP_UP_AIRTIME_SUCCESS = 290;

    /**
     * 291 and 292 continue on from EVENT_TOP_UP_AIRTIME_SUCCESS (290).
     */
    public static final int BIND_PAY_BANK_ACCOUNT_SUCCESS = 291;//绑定或者切换支付银行账号
    public static final int EVENT_GET_USSD_PAY_RESULT = 292;//获取BBS银行卡支付 USSD的结果

    public static final int EVENT_GRAB_PAY_SUCCESS = 311;//抢单支付成功，返回到上一个页面
    public static final int EVENT_PATTERN_UNLOCK_SUCCESS = 310;
    public static final int EVENT_GRAB_COUNT_DOWN_FINISH = 312;//抢单倒计时完成，或者其他原因导致刷新倒计时
    public static final int EVENT_GRAB_ADD_ADDRESS_SUCCESS = 336;
    public static final int EVENT_FINISH_QUTELLER_PAY_PREVIEW_PAGE = 306;//关闭支付预览页面
    /**
     * 0x133 to 0x135 are 307 to 309 in decimal, which sit between 306 and 310 used by nearby
     * constants.
     */
    public static final int EVENT_COUNTRY_CHANGED = 0x135;//国家修改了
    public static final int EVENT_SIGN_UP_SUCCESS = 0x133;//注册完成
    public static final int EVENT_LOG_IN_SUCCESS = 0x134;//登录完成
    public static final int EVENT_FINISH_SCHEDULE_MANAGE_PAGE = 373;
    public static final int EVENT_FINISH_SCHEDULE_GUIDE_PAGE = 374;
    /**
     * 0x174, 0x177 and 0x178 are 372, 375 and 376 in decimal. They interleave with the decimal
     * 371, 373 and 374 declared elsewhere.
     */
    public static final int EVENT_GO_TO_HOME_ME_TAB = 0x174;//去首页
    public static final int EVENT_VERIFY_PHOTO_SUCCESS = 0x178;
    public static final int EVENT_BUY_BUNDLE_SUCCESS = 0x177;//Bundle 购买成功

    /**
     * In decimal, 0x189 is 393 and 0x179 is 377.
     */
    public static final int EVENT_COIN_RAIN_FINISH = 0x189;
    public static final int EVENT_OC_BIND_WALLET_FINISH = 0x179;
    public static final int EVENT_GO_TO_HOME_PALM_ZONE_TAB = 514;//去首页PalmZone

    /**
     * The bill result trio uses the consecutive codes 403 to 405, with success at the low end.
     */
    public static final int EVENT_BILL_PENDING = 404;
    public static final int EVENT_BILL_FAIL = 405;
    public static final int EVENT_BILL_SUCCESS = 403;

    /**
     * 512 to 519 are spread over several declaration groups; 514 was declared earlier as
     * EVENT_GO_TO_HOME_PALM_ZONE_TAB.
     */
    public static final int EVENT_USER_AGENT_UPDATE = 513;
    public static final int EVENT_CASHBOX_COUPON_USE_SUCCEED = 512;

    public static final int EVENT_FACE_CAPTURE_RETRIEVED = 517;
    public static final int EVENT_CLOSE_SIGN_UP = 516;
    public static final int EVENT_SMS_RETRIEVED = 515;
    public static final int EVENT_SEND_EVENT_BACK_TO_RN_PAGE = 518;
    public static final int EVENT_BALANCE_SECURITY_STATE_CHANGE = 519;
    public static final int EVENT_PERMISSION_CONTACTS = 521;
    public static final int EVENT_SET_AUTO_LOGOUT_COMPLETE = 529;
    public static final int EVENT_CREATE_SAVINGS_BREAK = 530;

    public static final int EVENT_SCHEDULE_LIST_REFRESH = 550;//定时更新列表
    public static final int EVENT_RN_ACTIVITY_DESTORYED = 553;//rn activity销毁
    public static final int EVENT_OC_RN_LOAN_ROUTE = 552;
    public static final int EVENT_RESTART_APP = 551;//需要重新启动app
    public static final int EVENT_PAYMENT_RETRY = 536;//重新支付

    public static final int EVENT_LOAN_SETTLEMENT = 549;
    public static final int EVENT_KYC_COMPLETED = 547;

    public static final int EVENT_SIGN_PROTOCAL_CASH = 546;
    public static final int EVENT_REPORT_TASK_COMPLETED = 545;

    public static final int EVENT_DOWNLOAD_COIN_RAIN_SUCCESS = 544;
    public static final int EVENT_GENIEX_BUY_BUNDLE_SUCCESS = 531;
    public static final int EVENT_GENIEX_RECHARGE_BALANCE_SUCCESS = 532;

    public static final int EVENT_LOAN_HOME_CHANGE_MOBILE_INSTALLMENT_TAB = 569;

    /**
     * 560 to 569 form a contiguous block; 569 was declared earlier as
     * EVENT_LOAN_HOME_CHANGE_MOBILE_INSTALLMENT_TAB.
     */
    public static final int EVENT_ROUTER_NEXT = 560;
    public static final int EVENT_OC_BANK_VERIFY_COMPLETED = 561;
    public static final int EVENT_OC_LOAN_EXPECTATION_COMPLETED = 562;
    public static final int EVENT_OC_REFRESH_LOAN_HOME_DATA = 563;
    public static final int EVENT_OC_BANK_AUTH_COMPLETED = 564;
    public static final int EVENT_OC_BACK_FROM_BORROW = 565;
    public static final int EVENT_OC_BIND_CARD_EXIT = 566;

    public static final int EVENT_OC_OPAY_REVERSE_COMPLETED = 567;
    public static final int EVENT_ROUTER_EXIT = 568;
    public static final int EVENT_FIXED_SAVING_TAB_CHANGE = 592;

    /**
     * Repay outcomes use 327 to 329 in success, pending, failed order. The borrow and repayment
     * blocks below keep the same order.
     */
    public static final int EVENT_OC_REPAY_SUCCESS = 327;
    public static final int EVENT_OC_REPAY_PENDING = 328;
    public static final int EVENT_OC_REPAY_FAILED = 329;
    public static final int EVENT_OC_AUTH = 339;
    public static final int EVENT_OC_ACTIVE_FINISH = 344;
    public static final int EVENT_OC_RAISE_COMPLETED = 385;
    public static final int EVENT_OC_EXIT_APPLY = 401;

    public static final int EVENT_CORE_COMMENT_SUCCESS = 352;
    public static final int EVENT_CL_TAKE_PHOTO_SUCCESS = 353;
    public static final int EVENT_BUY_EARLY_REFUND_FINISH_PAY = 354;
    public static final int EVENT_CL_BORROW_SUCCESS = 355;
    public static final int EVENT_CL_BORROW_PENDING = 356;
    public static final int EVENT_CL_BORROW_FAILED = 357;
    public static final int EVENT_CL_REPAYMENT_SUCCESS = 358;
    public static final int EVENT_CL_REPAYMENT_PENDING = 359;
    public static final int EVENT_CL_REPAYMENT_FAILED = 360;
    /**
     * The open outcomes are not contiguous: success is 361, while pending and failed jump to 368
     * and 369.
     */
    public static final int EVENT_CL_OPEN_SUCCESS = 361;
    public static final int EVENT_CL_OPEN_PENDING = 368;
    public static final int EVENT_CL_OPEN_FAILED = 369;
    public static final int EVENT_CL_LAST_ORDER_ID = 370;
    /**
     * 小金库派息了
     */
    public static final int EVENT_INVEST_INTEREST = 548;

    public static final int EVENT_CANCEL_PHONE_LOCK_DOWNLOAD = 337;
    public static final int EVENT_LOCATION_CHANGE = 338;
    public static final int EVENT_INPUT_CARD_PIN_COMPLETE = 339;
    public static final int EVENT_UPLOAD_CONTACTS_SUCCESS = 340;
    public static final int EVENT_UPLOAD_CONTACTS_FAILED = 341;
    public static final int EVENT_UPDATE_UNREAD_MESSAGE_COUNT = 345;
    public static final int EVENT_AUTO_TOP_UP_ADD_SUCCESS = 371;
    public static final int EVENT_GO_TO_PERSON_TRANSFER = 384;
    public static final int EVENT_PAY_ERROR_CFRONT_TCE = 386;
    public static final int EVENT_SHOW_UPDATE_DIALOG = 388;
    public static final int EVENT_AABILL_REFRESH_GROUP_RECORD = 389;
    public static final int EVENT_AABILL_PAY_COMPLETED = 390;

    public static final int EVENT_EMPTY_JALREVO_RECENTLY = 528;//清除 jalrevo @recently

    /**
     * 90001 sits far outside the range of every other code here.
     */
    public static final int EVENT_CONTENT_REFRESH_KEKE_CODE_STATUS = 90001;
    public static final int EVENT_OC_PERSON_COMPLETED = 391;
    public static final int EVENT_PAY_ORDER_FINISH = 343;

    public static final int EVENT_CREATE_SAVINGS_PLAN = 392;//创建计划完成

    /**
     * 2457 is the only other code above 1000.
     */
    public static final int EVENT_TO_NATIVE_LOGIC = 2457;
    public static final int EVENT_TO_LOAD_DRAFT = 520;

    /**
     * 593 follows EVENT_FIXED_SAVING_TAB_CHANGE (592).
     */
    public static final int EVENT_REMOTE_CONFIG_DONE = 593;

    public static final int EVENT_REFRESH_LOCATION = 577;

    public int getEventType() {
        return eventType;
    }


    private int eventType;
    /**
     * Set by the (int, Object) constructor or by setEventObj; it stays null when the String
     * constructor is used.
     */
    private Object eventObj;
    /**
     * Set by the (int, String) constructor or by setEventContent.
     */
    private String eventContent;
    /**
     * No constructor sets this; only setEventObjExt fills it.
     */
    private Object eventObjExt;
    /**
     * An optional label, likewise set only through setEventTag.
     */
    private String eventTag;

    public String getEventContent() {
        return eventContent;
    }

    public Object getEventObj() {
        return eventObj;
    }

    public Object getEventObjExt() {
        return eventObjExt;
    }

    /**
     * The type can be changed after construction, so one instance can be re-sent under another
     * code while its payload fields are kept.
     */
    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setEventObj(Object eventObj) {
        this.eventObj = eventObj;
    }

    public void setEventObjExt(Object eventObjExt) {
        this.eventObjExt = eventObjExt;
    }

    public void setEventContent(String eventContent) {
        this.eventContent = eventContent;
    }

    /**
     * An argument whose static type is String selects the String constructor instead. Passing a
     * String variable therefore stores it in eventContent, and getEventObj returns null; cast the
     * argument to Object to store it in eventObj.
     */
    public MessageEvent(int eventType, Object eventObj) {
        this.eventType = eventType;
        this.eventObj = eventObj;
    }

    /**
     * For a null argument, overload resolution picks the more specific (int, String) constructor,
     * so this call delegates there. The effect is the same: every payload field is null.
     */
    public MessageEvent(int eventType) {
        this(eventType, null);
    }

    /**
     * Leaves eventObj null, so receivers must read getEventContent.
     */
    public MessageEvent(int eventType, String eventContent) {
        this.eventType = eventType;
        this.eventContent = eventContent;
    }

    public void setEventTag(String eventTag) {
        this.eventTag = eventTag;
    }

    public String getEventTag() {
        return eventTag;
    }
}
