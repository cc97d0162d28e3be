/*
 * Response to a pay-by-order call: CommonResult plus a DataBean of payment status, verification
 * method, polling limits and display texts. DataBean is Parcelable so it can be passed between
 * Android components. Its Parcel constructor, readFromParcel and writeToParcel must handle the
 * same fields in the same order, because a Parcel is read back strictly in the order it was
 * written.
 */
package com.galviza.jalrevo.core.bean.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.galviza.jalrevo.core.bean.CommonResult;

public class PayByOrderResp extends CommonResult {

    private DataBean data;

    /**
     * Values for DataBean.verifyMethod. An unset int reads 0, which is none of these three.
     */
    public static final int VERIFY_METHOD_PAY_WITH_USSD = 1;
    public static final int VERIFY_METHOD_PAY_WITH_USSD_BY_PUSH = 2;
    public static final int VERIFY_METHOD_PAY_WITH_USSD_NEW = 3;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * riskTips and token are neither written to nor read from the Parcel, so they come back null
     * after a round trip. A new field must be added to all three parcel methods at the same
     * position, or every field after it is read from the wrong bytes.
     */
    public static class DataBean implements Parcelable {

        public String businessData;
        public String orderData;
        public String orderNo;
        public boolean flag;
        public String payId;
        public String subPayId;
        public int verifyMethod;
        public String url;//客户端重定向，支持多域名重试
        public String payRouteId;
        public int queryMaxSec;//需要轮训的最大时间（单位秒）
        /**
         * It is an int defaulting to 0, so an absent status reads as a value outside 1 to 4.
         */
        public int payStatus;//支付订单状态，1-已支付，2-未支付，3-不明状态，4-正在支付
        public String payStatusDesc;//支付订单状态描述
        public String successfulDesc;//支付成功提示
        public int extVerifyMethod; // 是否是短信验证码 1 短信 ，2 邮件
        public String otpReference; // 服务端订单号
        public String errorMsg;
        public long pendingAcTime; //地点市场的时间
        public String pendingAcTips; //地点市场的提示语
        public String discountTips; //折扣的提示
        public String pendingCountdownAcTips; //倒计时的提示
        public String promptMessage; //OTP窗口文案展示
        public String channelTransactionId; //交易流水id
        public String transType; // 转账类型，还款：repay
        public String pendingDesc; // 支付中的状态的描述，目前用于建议展示在CrPayStateActivity

        //riskManagement UI
        public String riskTips;

        public String verifyTransactionId; //bank account验证结果

        public String token;

        //clientCfg
        public String clientCfg;

        //showPayAmount
        public boolean showPayAmount;

        // exchange cash 卖币用到的 表示补币状态
        public Boolean needPaymentRetry;

        public String paymentRetryToken; //exchange cash 卖币用到的，表示是补币的token

        /**
         * Leaves every field at its Java default: null, 0 or false.
         */
        public DataBean() {

        }

        /**
         * Used by CREATOR and reads fields in the exact order writeToParcel writes them.
         */
        public DataBean(Parcel in) {
            businessData = in.readString();
            orderData = in.readString();
            orderNo = in.readString();
            // A boolean travels as one byte, 1 or 0, and any nonzero byte reads back as true.
            flag = in.readByte() != 0;
            payId = in.readString();
            subPayId = in.readString();
            verifyMethod = in.readInt();
            url = in.readString();
            payRouteId = in.readString();
            queryMaxSec = in.readInt();
            payStatus = in.readInt();
            payStatusDesc = in.readString();
            successfulDesc = in.readString();
            extVerifyMethod = in.readInt();
            otpReference = in.readString();
            errorMsg = in.readString();
            pendingAcTime = in.readLong();
            pendingAcTips = in.readString();
            discountTips = in.readString();
            pendingCountdownAcTips = in.readString();
            promptMessage = in.readString();
            channelTransactionId = in.readString();
            transType = in.readString();
            pendingDesc = in.readString();
            verifyTransactionId = in.readString();
            clientCfg = in.readString();
            showPayAmount = in.readByte() != 0;
            // readValue matches the writeValue call in writeToParcel, so a null needPaymentRetry
            // survives the round trip as null, not false.
            needPaymentRetry = (Boolean) in.readValue(Boolean.class.getClassLoader());
            paymentRetryToken = in.readString();
        }

        /**
         * Refills an existing instance with the same sequence as the Parcel constructor. The two
         * bodies must change together.
         */
        public void readFromParcel(Parcel in) {
            businessData = in.readString();
            orderData = in.readString();
            orderNo = in.readString();
            flag = in.readByte() != 0;
            payId = in.readString();
            subPayId = in.readString();
            verifyMethod = in.readInt();
            url = in.readString();
            payRouteId = in.readString();
            queryMaxSec = in.readInt();
            payStatus = in.readInt();
            payStatusDesc = in.readString();
            successfulDesc = in.readString();
            extVerifyMethod = in.readInt();
            otpReference = in.readString();
            errorMsg = in.readString();
            pendingAcTime = in.readLong();
            pendingAcTips = in.readString();
            discountTips = in.readString();
            pendingCountdownAcTips = in.readString();
            promptMessage = in.readString();
            channelTransactionId = in.readString();
            transType = in.readString();
            pendingDesc = in.readString();
            verifyTransactionId = in.readString();
            clientCfg = in.readString();
            showPayAmount = in.readByte() != 0;
            needPaymentRetry = (Boolean) in.readValue(Boolean.class.getClassLoader());
            paymentRetryToken = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(businessData);
            dest.writeString(orderData);
            dest.writeString(orderNo);
            dest.writeByte((byte) (flag ? 1 : 0));
            dest.writeString(payId);
            dest.writeString(subPayId);
            dest.writeInt(verifyMethod);
            dest.writeString(url);
            dest.writeString(payRouteId);
            dest.writeInt(queryMaxSec);
            dest.writeInt(payStatus);
            dest.writeString(payStatusDesc);
            dest.writeString(successfulDesc);
            dest.writeInt(extVerifyMethod);
            dest.writeString(otpReference);
            dest.writeString(errorMsg);
            dest.writeLong(pendingAcTime);
            dest.writeString(pendingAcTips);
            dest.writeString(discountTips);
            dest.writeString(pendingCountdownAcTips);
            dest.writeString(promptMessage);
            dest.writeString(channelTransactionId);
            dest.writeString(transType);
            dest.writeString(pendingDesc);
            dest.writeString(verifyTransactionId);
            dest.writeString(clientCfg);
            dest.writeByte((byte) (showPayAmount ? 1 : 0));
            // writeValue writes a type tag before the value and also handles null, which is why
            // the readers use readValue instead of readByte for this field.
            dest.writeValue(needPaymentRetry);
            dest.writeString(paymentRetryToken);
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        /**
         * Android finds this field by the name CREATOR, so it must stay public, static and named
         * exactly this.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                // The array's entries start as null and are filled in by the caller.
                return new DataBean[size];
            }
        };
    }
}
