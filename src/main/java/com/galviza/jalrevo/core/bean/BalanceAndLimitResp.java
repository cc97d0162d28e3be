package com.galviza.jalrevo.core.bean;

/**
 * 余额与单笔限额。金额单位为分。
 */
public class BalanceAndLimitResp extends CommonResult {

    public BalanceAndLimitData data;

    public static class BalanceAndLimitData {
        // 钱包余额
        public long balanceAmount;
        // CashBox 余额
        public long cashBox;
        // 单笔最小金额
        public long minAmount;
        // 单笔最大金额
        public long maxAmount;
        // 达到该金额时提醒
        public Long reminderAmount;
        // 印花税开关及起征金额
        public boolean stampDutySwitch;
        public Long stampDutyMinAmount;
        public String stampDutyMinAmountPpTip;
        public String stampDutyMinAmountBankTip;
        public String stampDutyMinAmountRequestTip;
        // 超限提示文案及跳转链接
        public String amountLimitContentPrefix;
        public String amountLimitContentSuffix;
        public String amountLimitContentJumpUrl;
        // 是否首次转账
        public boolean firstTransfer;
        // 是否可短信通知收款人
        public boolean phoneSwitch;
        // 快捷金额选项
        public java.util.List<Long> amountList;
    }

    /**
     * One transfer purpose of the confirm page's list, reported with its row's position on a click.
     */
    public static class PurPose {
    }
}
