/*
 * Carries the reply to a trading-order query. The outer class adds one nested payload to whatever
 * CommonResult declares, and the static nested DataBean holds a flat record of the order, its two
 * parties, its location, its confirmation state and its fee breakdown. Nothing here fetches,
 * computes or validates: every member only stores and returns what a caller or a deserializer puts
 * in. Data goes in through the setters or by writing the public fields directly, and comes out
 * through the getters or the same fields. The only call order that matters is that setData must
 * run before getData returns anything other than null.
 */
package com.galviza.jalrevo.raldarel.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

/**
 * Everything CommonResult declares is inherited unchanged; this class adds only the data payload
 * and its two accessors.
 */
public class QueryTradingOrderInfoRsp extends CommonResult {

    /**
     * Starts as null and stays null until setData is called, so code that reads getData on a reply
     * whose payload was absent gets null and must check before dereferencing it.
     */
    private DataBean data;

    /**
     * Returns the stored reference itself, so changes made through the returned DataBean are seen
     * by every other holder of this reply.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference as it is; passing null clears the payload, and nothing here
     * prevents that.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Being static, it can be built with new QueryTradingOrderInfoRsp.DataBean() without an
     * enclosing reply. Every field is public and keeps the language default until assigned: 0 for
     * numbers, false for booleans and null for strings. Reading a field therefore cannot tell an
     * unset value from one that was explicitly set to zero. No member is synchronized, so a
     * DataBean shared across threads while it is being filled needs outside coordination.
     */
    public static class DataBean {
        /**
         * Like the other int codes below (payStatus, orderStatus, agentAccountType, refundFlag,
         * scanCode), this accepts any int, including negatives, with no range check.
         */
        public int businessType;
        /**
         * These two boolean flags have no getter or setter, so only direct field access reaches
         * them; a binder that works solely through bean accessors would leave them false.
         */
        public boolean customerEvaluationFlag;
        public boolean agentEvaluationFlag;
        /**
         * currency is a free string; nothing in this class ties it to countryCode or checks its
         * format.
         */
        public String currency;
        public String payId;
        public int payStatus;
        /**
         * payTime and the other long time fields hold whatever number is supplied; this class
         * fixes no unit or epoch for them, and an unset one reads as 0.
         */
        public long payTime;
        public String orderId;
        public int orderStatus;
        /**
         * orderStatusDesc has no accessors and is not derived from orderStatus, so setting
         * orderStatus to a new code leaves the old description in place.
         */
        public String orderStatusDesc;
        public String tradeAddressTitle;
        /**
         * The trade coordinates are doubles with no bounds check; longitude is declared here and
         * latitude after searchDistance, and each must be set separately.
         */
        public double longitude;
        public String tradeAddress;
        /**
         * searchDistance is an int, and this class fixes no unit for it.
         */
        public int searchDistance;
        public double latitude;
        /**
         * customerLatitude and customerLongitude also have no accessors, so only direct field
         * writes fill them; they are independent of the trade coordinates above.
         */
        public double customerLatitude;
        public double customerLongitude;
        /**
         * The agent block holds identity, contact and account details and includes agentEmail and
         * agentIp, which the customer block lacks, so code that copies one side onto the other
         * cannot map the fields one for one.
         */
        public String agentId;
        public String agentMemberId;
        public String agentNickname;
        public String agentHeadImage;
        public String agentPhone;
        public String agentFullName;
        public String agentEmail;
        public String agentDeviceId;
        public String agentIp;
        public String agentAccountId;
        public String agentAccountChannel;
        public int agentAccountType;
        /**
         * refundPayId is separate from payId, and nothing links it to refundFlag, so a refund id
         * can be present while refundFlag is 0, or the other way round.
         */
        public String refundPayId;
        public String customerMemberId;
        public String customerNickname;
        public String customerHeadImage;
        public String customerPhone;
        public String customerFullName;
        public String customerAccountId;
        public String customerAccountChannel;
        public String customerDeviceId;
        public int customerAccountType;
        public String agentMessage;
        public String customerMessage;
        public String transScene;
        /**
         * agentConfirm and customerConfirm are ints rather than booleans, so any code can be
         * stored in them, not just two states; the class draws no conclusion when both are set.
         */
        public int agentConfirm;
        public int customerConfirm;
        public long plannedTradingTime;
        public long createTime;
        public long updateTime;
        public long expireTime;
        /**
         * originalOrderId has no getter or setter, so it is filled and read only through the
         * public field.
         */
        public String originalOrderId;
        public String remark;
        /**
         * Redeem points are ints while amounts are longs; summing two point counts near
         * 2,147,483,647 elsewhere would wrap to a negative number, and this class neither guards
         * against that nor reports it.
         */
        public int customerRedeemPoint;
        public int agentRedeemPoint;
        public int refundFlag;
        public int scanCode;
        /**
         * amount is not recomputed from the fee block; it is kept exactly as it arrives.
         */
        public long amount;
        /**
         * The accessors for receiveStatus and countryCode sit at the end of the class rather than
         * beside the other field accessors.
         */
        public int receiveStatus;
        public String countryCode;

        //BEGIN fee
        public long agentPayAmount;
        /**
         * Each party's pay and receive totals are stored alongside the fees, VAT and deductions
         * below, and no relation among them is enforced. For example, setting customerFee to 150
         * and customerVat to 20 leaves customerPayAmount at whatever it already held, or 0 if it
         * was never set.
         */
        public long agentReceiveAmount;
        public long customerPayAmount;
        public long customerReceiveAmount;



        /**
         * Each party's deduction comes as an amount and a point count in two independent fields,
         * so an amount of 500 with 0 points is stored as given.
         */
        public long customerDeductAmount;
        public int customerDeductPoint;
        public long agentDeductAmount;
        public int agentDeductPoint;

        /**
         * Fee and VAT are split across customer, agent and platform, each in its own long. A
         * caller who needs an order's total fee must add them up: customerFee 100, agentFee 40 and
         * platformFee 60 give 200.
         */
        public long customerFee;
        public long customerVat;
        public long agentFee;
        public long agentVat;
        public long platformFee;
        public long platformVat;
        /**
         * agentRedeemFee is separate from agentRedeemPoint, and neither is derived from the other.
         */
        public long agentRedeemFee;
        //END fee

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setPayId(String payId) {
            this.payId = payId;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public void setPayTime(long payTime) {
            this.payTime = payTime;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setTradeAddressTitle(String tradeAddressTitle) {
            this.tradeAddressTitle = tradeAddressTitle;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setTradeAddress(String tradeAddress) {
            this.tradeAddress = tradeAddress;
        }

        public void setSearchDistance(int searchDistance) {
            this.searchDistance = searchDistance;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public void setAgentMemberId(String agentMemberId) {
            this.agentMemberId = agentMemberId;
        }

        public void setAgentNickname(String agentNickname) {
            this.agentNickname = agentNickname;
        }

        public void setAgentHeadImage(String agentHeadImage) {
            this.agentHeadImage = agentHeadImage;
        }

        public void setAgentPhone(String agentPhone) {
            this.agentPhone = agentPhone;
        }

        public void setAgentFullName(String agentFullName) {
            this.agentFullName = agentFullName;
        }

        public void setAgentEmail(String agentEmail) {
            this.agentEmail = agentEmail;
        }

        public void setAgentDeviceId(String agentDeviceId) {
            this.agentDeviceId = agentDeviceId;
        }

        public void setAgentIp(String agentIp) {
            this.agentIp = agentIp;
        }

        public void setAgentAccountId(String agentAccountId) {
            this.agentAccountId = agentAccountId;
        }

        public void setAgentAccountChannel(String agentAccountChannel) {
            this.agentAccountChannel = agentAccountChannel;
        }

        public void setAgentAccountType(int agentAccountType) {
            this.agentAccountType = agentAccountType;
        }

        public void setRefundPayId(String refundPayId) {
            this.refundPayId = refundPayId;
        }

        public void setCustomerMemberId(String customerMemberId) {
            this.customerMemberId = customerMemberId;
        }

        public void setCustomerNickname(String customerNickname) {
            this.customerNickname = customerNickname;
        }

        public void setCustomerHeadImage(String customerHeadImage) {
            this.customerHeadImage = customerHeadImage;
        }

        public void setCustomerPhone(String customerPhone) {
            this.customerPhone = customerPhone;
        }

        public void setCustomerFullName(String customerFullName) {
            this.customerFullName = customerFullName;
        }

        public void setCustomerAccountId(String customerAccountId) {
            this.customerAccountId = customerAccountId;
        }

        public void setCustomerAccountChannel(String customerAccountChannel) {
            this.customerAccountChannel = customerAccountChannel;
        }

        public void setCustomerDeviceId(String customerDeviceId) {
            this.customerDeviceId = customerDeviceId;
        }

        public void setCustomerAccountType(int customerAccountType) {
            this.customerAccountType = customerAccountType;
        }

        public void setAgentMessage(String agentMessage) {
            this.agentMessage = agentMessage;
        }

        public void setCustomerMessage(String customerMessage) {
            this.customerMessage = customerMessage;
        }

        public void setTransScene(String transScene) {
            this.transScene = transScene;
        }

        public void setAgentConfirm(int agentConfirm) {
            this.agentConfirm = agentConfirm;
        }

        public void setCustomerConfirm(int customerConfirm) {
            this.customerConfirm = customerConfirm;
        }

        public void setPlannedTradingTime(long plannedTradingTime) {
            this.plannedTradingTime = plannedTradingTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setCustomerRedeemPoint(int customerRedeemPoint) {
            this.customerRedeemPoint = customerRedeemPoint;
        }

        public void setAgentRedeemPoint(int agentRedeemPoint) {
            this.agentRedeemPoint = agentRedeemPoint;
        }

        public void setRefundFlag(int refundFlag) {
            this.refundFlag = refundFlag;
        }

        public void setScanCode(int scanCode) {
            this.scanCode = scanCode;
        }

        /**
         * setAmount touches no fee field, so a caller who changes the amount must also update the
         * pay and receive totals if those need to agree with it.
         */
        public void setAmount(long amount) {
            this.amount = amount;
        }

        /**
         * Getters return the field as stored: a String field is null when the source omitted it,
         * while a primitive field returns its default instead.
         */
        public int getBusinessType() {
            return businessType;
        }

        public String getCurrency() {
            return currency;
        }

        public String getPayId() {
            return payId;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public long getPayTime() {
            return payTime;
        }

        public String getOrderId() {
            return orderId;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getTradeAddressTitle() {
            return tradeAddressTitle;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getTradeAddress() {
            return tradeAddress;
        }

        public int getSearchDistance() {
            return searchDistance;
        }

        public double getLatitude() {
            return latitude;
        }

        public String getAgentId() {
            return agentId;
        }

        public String getAgentMemberId() {
            return agentMemberId;
        }

        public String getAgentNickname() {
            return agentNickname;
        }

        public String getAgentHeadImage() {
            return agentHeadImage;
        }

        public String getAgentPhone() {
            return agentPhone;
        }

        public String getAgentFullName() {
            return agentFullName;
        }

        public String getAgentEmail() {
            return agentEmail;
        }

        public String getAgentDeviceId() {
            return agentDeviceId;
        }

        public String getAgentIp() {
            return agentIp;
        }

        public String getAgentAccountId() {
            return agentAccountId;
        }

        public String getAgentAccountChannel() {
            return agentAccountChannel;
        }

        public int getAgentAccountType() {
            return agentAccountType;
        }

        public String getRefundPayId() {
            return refundPayId;
        }

        public String getCustomerMemberId() {
            return customerMemberId;
        }

        public String getCustomerNickname() {
            return customerNickname;
        }

        public String getCustomerHeadImage() {
            return customerHeadImage;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public String getCustomerFullName() {
            return customerFullName;
        }

        public String getCustomerAccountId() {
            return customerAccountId;
        }

        public String getCustomerAccountChannel() {
            return customerAccountChannel;
        }

        public String getCustomerDeviceId() {
            return customerDeviceId;
        }

        public int getCustomerAccountType() {
            return customerAccountType;
        }

        public String getAgentMessage() {
            return agentMessage;
        }

        public String getCustomerMessage() {
            return customerMessage;
        }

        public String getTransScene() {
            return transScene;
        }

        public int getAgentConfirm() {
            return agentConfirm;
        }

        public int getCustomerConfirm() {
            return customerConfirm;
        }

        public long getPlannedTradingTime() {
            return plannedTradingTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public String getRemark() {
            return remark;
        }

        public int getCustomerRedeemPoint() {
            return customerRedeemPoint;
        }

        public int getAgentRedeemPoint() {
            return agentRedeemPoint;
        }

        public int getRefundFlag() {
            return refundFlag;
        }

        public int getScanCode() {
            return scanCode;
        }

        public long getAmount() {
            return amount;
        }

        /**
         * countryCode's getter and setter appear after all the field-order accessors, next to the
         * fee accessors rather than beside the field.
         */
        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public long getAgentPayAmount() {
            return agentPayAmount;
        }

        public void setAgentPayAmount(long agentPayAmount) {
            this.agentPayAmount = agentPayAmount;
        }

        public long getAgentReceiveAmount() {
            return agentReceiveAmount;
        }

        public void setAgentReceiveAmount(long agentReceiveAmount) {
            this.agentReceiveAmount = agentReceiveAmount;
        }

        public long getCustomerPayAmount() {
            return customerPayAmount;
        }

        public void setCustomerPayAmount(long customerPayAmount) {
            this.customerPayAmount = customerPayAmount;
        }

        public long getCustomerReceiveAmount() {
            return customerReceiveAmount;
        }

        public void setCustomerReceiveAmount(long customerReceiveAmount) {
            this.customerReceiveAmount = customerReceiveAmount;
        }

        /**
         * The deduct accessors list the agent first, although the fields declare the customer
         * first; the order has no effect on behaviour.
         */
        public long getAgentDeductAmount() {
            return agentDeductAmount;
        }

        public void setAgentDeductAmount(long agentDeductAmount) {
            this.agentDeductAmount = agentDeductAmount;
        }

        public int getAgentDeductPoint() {
            return agentDeductPoint;
        }

        public void setAgentDeductPoint(int agentDeductPoint) {
            this.agentDeductPoint = agentDeductPoint;
        }

        public long getCustomerDeductAmount() {
            return customerDeductAmount;
        }

        public void setCustomerDeductAmount(long customerDeductAmount) {
            this.customerDeductAmount = customerDeductAmount;
        }

        public int getCustomerDeductPoint() {
            return customerDeductPoint;
        }

        public void setCustomerDeductPoint(int customerDeductPoint) {
            this.customerDeductPoint = customerDeductPoint;
        }

        public long getCustomerFee() {
            return customerFee;
        }

        public void setCustomerFee(long customerFee) {
            this.customerFee = customerFee;
        }

        public long getCustomerVat() {
            return customerVat;
        }

        public void setCustomerVat(long customerVat) {
            this.customerVat = customerVat;
        }

        public long getAgentFee() {
            return agentFee;
        }

        public void setAgentFee(long agentFee) {
            this.agentFee = agentFee;
        }

        public long getAgentVat() {
            return agentVat;
        }

        public void setAgentVat(long agentVat) {
            this.agentVat = agentVat;
        }

        public long getPlatformFee() {
            return platformFee;
        }

        public void setPlatformFee(long platformFee) {
            this.platformFee = platformFee;
        }

        public long getPlatformVat() {
            return platformVat;
        }

        public void setPlatformVat(long platformVat) {
            this.platformVat = platformVat;
        }

        /**
         * Returns agentRedeemFee unchanged; no conversion from points happens when it is read.
         */
        public long getAgentRedeemFee() {
            return agentRedeemFee;
        }

        public void setAgentRedeemFee(long agentRedeemFee) {
            this.agentRedeemFee = agentRedeemFee;
        }

        /**
         * receiveStatus is another int code returned as stored, so 0 means either that it was
         * never set or that the source sent 0.
         */
        public int getReceiveStatus() {
            return receiveStatus;
        }

        /**
         * Like every other setter in DataBean, this overwrites the previous value without any
         * check.
         */
        public void setReceiveStatus(int receiveStatus) {
            this.receiveStatus = receiveStatus;
        }
    }
}
