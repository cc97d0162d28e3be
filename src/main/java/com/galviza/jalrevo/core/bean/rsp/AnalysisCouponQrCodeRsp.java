/*
 * Response for a parsed coupon QR code. Its DataBean carries the coupon, activity, distributor and
 * owner details, and implements Parcelable so it can be passed between Android components.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, because
 * a Parcel is read back by position with no field names.
 */
package com.galviza.jalrevo.core.bean.rsp;

import android.os.Parcel;
import android.os.Parcelable;

import com.galviza.jalrevo.core.bean.CommonResult;

public class AnalysisCouponQrCodeRsp extends CommonResult {

    /**
     * couponName : pj_comm_coupon_20s
     * beginTime : 1554992715000
     * memberId : 888888888888888888
     * sourceType : 02
     * endTime : 1555593600000
     * activityId : 88888888
     * assigneeId : 888888888888888888
     * commission : 0
     * eventName : aaaa
     * eventId : 1
     * couponId : 88
     * couponCode : CP-????-888888888
     */

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    public static class DataBean implements Parcelable {
        public String activityId;// 	活动ID
        public String assigneeId;//    领取人ID
        public String couponCode;//    优惠券CODE
        public String couponName;//	优惠券名称
        public long beginTime;// 优惠券开始时间毫秒
        public int commission;//    分发人佣金,单价：分
        public long endTime;//    优惠券结束时间毫秒
        public long couponId;//    优惠券ID
        public String eventId;//    分享活动主题ID
        public String eventName;//    分享活动名称
        public String memberId;//分发人ID
        public String valueId;//优惠券面值
        public String actCouponUrl;//    活动领取URL

        //优惠卷源头  1.合作商  2.活动
        public String sourceType;
        public String owerHeadUrl;
        public String owerName;
        public String owerPhone;


        /**
         * Android looks up this static field to rebuild instances; createFromParcel delegates to
         * the Parcel constructor, and newArray returns an array of nulls of the requested size.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * Returns 0 because no field is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes four strings, then beginTime, commission, endTime and couponId, then nine
            // strings. A new field must be added at the same position here and in
            // DataBean(Parcel). Swapping endTime and commission, for example, would read an int
            // where a long was written and shift every later value.
            dest.writeString(this.activityId);
            dest.writeString(this.assigneeId);
            dest.writeString(this.couponCode);
            dest.writeString(this.couponName);
            dest.writeLong(this.beginTime);
            dest.writeInt(this.commission);
            dest.writeLong(this.endTime);
            dest.writeLong(this.couponId);
            dest.writeString(this.eventId);
            dest.writeString(this.eventName);
            dest.writeString(this.memberId);
            dest.writeString(this.valueId);
            dest.writeString(this.actCouponUrl);
            dest.writeString(this.sourceType);
            dest.writeString(this.owerHeadUrl);
            dest.writeString(this.owerName);
            dest.writeString(this.owerPhone);
        }

        /**
         * Leaves every String null and every number 0, for code that builds an empty bean and
         * fills it later.
         */
        public DataBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel wrote them: four strings, beginTime
         * as long, commission as int, endTime and couponId as longs, then nine strings.
         */
        public DataBean(Parcel in) {
            this.activityId = in.readString();
            this.assigneeId = in.readString();
            this.couponCode = in.readString();
            this.couponName = in.readString();
            this.beginTime = in.readLong();
            this.commission = in.readInt();
            this.endTime = in.readLong();
            this.couponId = in.readLong();
            this.eventId = in.readString();
            this.eventName = in.readString();
            this.memberId = in.readString();
            this.valueId = in.readString();
            this.actCouponUrl = in.readString();
            this.sourceType = in.readString();
            this.owerHeadUrl = in.readString();
            this.owerName = in.readString();
            this.owerPhone = in.readString();
        }
    }
}
