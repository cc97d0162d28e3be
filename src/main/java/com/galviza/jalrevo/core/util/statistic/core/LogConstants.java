/*
 * Holds the string keys used as field names in tracking data, grouped inside the nested Autotrack
 * class under headings for common element and page fields, Activity, Fragment, Dialog, Intent,
 * events, push, transactions and RN. Neither class has methods or state; each key is a
 * compile-time String constant, so other classes inline its value and only see an edit after they
 * are recompiled. Most values are snake_case with an element_ prefix, but some, such as h5_url,
 * pageName and track_title, are not, so a value cannot be inferred from its constant's name.
 */
package com.galviza.jalrevo.core.util.statistic.core;

/**
 * 采集常量配置
 */
public class LogConstants {

    /**
     * 智能采集配置
     */
    public static final class Autotrack {

        /***************通用***************/
        public static final String ELEMENT_ID = "element_id";
        /**
         * All values in this class differ from one another; a new key that repeated an existing
         * value would name the same field as that key.
         */
        public static final String ELEMENT_CONTENT = "element_content";
        public static final String ELEMENT_VIEWPATH = "element_viewpath";
        public static final String ELEMENT_POSITION = "element_position";
        public static final String PRE_SCREEN_NAME = "pre_screen_name";
        public static final String SCREEN_NAME = "screen_name";
        //易端-页面打开来源标记
        public static final String ELEMENT_FROM = "element_from";
        public static final String H5_URL = "h5_url";

        //易端-埋点page_name字段
        public static final String PAGE_NAME = "pageName";
        public static final String ELEMENT_SHORT_URL = "element_short_url";
        /**
         * These two URL keys carry the element_ prefix, unlike H5_URL above, whose value is plain
         * h5_url.
         */
        public static final String ELEMENT_URL = "element_url";

        //RN页面路由
        public static final String ELEMENT_RN_ROUTER = "element_rn_router";


        /***************Activity***************/
        public static final String ELEMENT_ACTIVITY_REFERRER = "element_activity_referrer";
        /**
         * Activity keys share the element_activity_ prefix, which keeps them apart from the
         * general element_ keys.
         */
        public static final String ELEMENT_ACTIVITY_LAUNCH_MODE = "element_activity_launch_mode";
        public static final String ELEMENT_ACTIVITY_DATA = "element_activity_data";



        /*********Fragment************/
        //Fragment页面添加信息
        public static final String FRAGMENT_NAME = "fragment_name";
        /*********Dialog************/
        //Dialog页面添加信息
        public static final String DIALOG_NAME = "dialog_name";

        /*********Intent************/
        //Intent
        public static final String INTENT_NAME = "intent_name";

        /*********Event************/
        //首页邀请埋点字段
        public static final String EVENT_RE_BTN_ENABLE = "refer_earn_bottom_btn_enable";
        //扫码页埋点
        public static final String EVENT_SCAN_PAGE_TITLE = "track_title";
        //是否第一次进入界面
        public static final String SCREEN_FIRST_SHOW = "screen_first_show";
        /*********Push************/
        //push
        public static final String ELEMENT_EXTRA_ID = "element_extra_id";
        public static final String ELEMENT_EXTRA_TYPE = "element_extra_type";
        /**
         * The constant name contains EXTRA but its value does not: the key written is
         * element_ad_slot_id, not element_extra_ad_slot_id.
         */
        public static final String ELEMENT_EXTRA_AD_SLOT_ID = "element_ad_slot_id";
        /**
         * element_type is its own key, separate from element_extra_type above despite the similar
         * names.
         */
        public static final String ELEMENT_TYPE = "element_type";
        public static final String ELEMENT_NOTIFICATION_ENABLE = "element_notification_enable";
        public static final String ELEMENT_RECEIVE_BY_PULL = "element_receive_by_pull";
        public static final String ELEMENT_VERIFY_TYPE = "element_verify_type";

        /***********功能交易**************/
        //功能名称 ture_name
        public static final String ELEMENT_TRANS_TYPE = "element_trans_type";
        //功能子分类type
        public static final String ELEMENT_SUB_TRANS_TYPE = "element_sub_trans_type";
        //功能支付方式
        public static final String ELEMENT_PAY_METHOD = "element_pay_method";
        //功能支付账户类型
        public static final String ELEMENT_PAYER_ACCOUNT_TYPE = "element_payer_account_type";
        //功能支付结果 success or fail
        public static final String ELEMENT_TRANS_RESULT = "element_trans_result";
        //功能提交页返回后再次提交
        public static final String ELEMENT_ORDER_TYPE = "element_order_type";

        /***********RN**************/
        //Rn 功能埋点，总耗时时长
        public static final String ELEMENT_TOTAL_TIME = "element_total_time";
        //充值缴费页功能push消息批次号
        public static final String ELEMENT_PUSH_BATCH_NO = "element_push_batch_no";
        //充值缴费页功能push消息类型
        public static final String ELEMENT_PUSH_MSG_TYPE = "element_push_msg_type";
        //充值缴费页功能push消息中用户优先级默认值
        public static final String ELEMENT_PUSH_ORI_PRIORITY = "element_push_ori_priority";
        //充值缴费页功能push消息中用户真实优先级
        public static final String ELEMENT_PUSH_PRIORITY = "element_push_priority";
    }
}
