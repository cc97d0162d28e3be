package com.galviza.jalrevo.main.export.bean.rsp;

import android.os.Parcel;
import android.os.Parcelable;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.List;

/**
 * One page of the member's auto-deduct agreements of one order type (SIGN: active, UNSIGN:
 * ended).
 */
public class AutoDeductListRsp extends CommonResult {
    public DataBean data;

    public static class DataBean {
        public int curPage;
        public int totalPage;
        public List<ListBean> list;

        /**
         * One agreement: the merchant that deducts, what for, and when it was signed or ended.
         */
        public static class ListBean implements Parcelable {
            public String orderNo;
            public String orderType;
            public String merchantName;
            public String merchantLogo;
            public String serviceName;
            public long signTime;
            public long unsignTime;

            public ListBean() {
            }

            protected ListBean(Parcel in) {
                orderNo = in.readString();
                orderType = in.readString();
                merchantName = in.readString();
                merchantLogo = in.readString();
                serviceName = in.readString();
                signTime = in.readLong();
                unsignTime = in.readLong();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(orderNo);
                dest.writeString(orderType);
                dest.writeString(merchantName);
                dest.writeString(merchantLogo);
                dest.writeString(serviceName);
                dest.writeLong(signTime);
                dest.writeLong(unsignTime);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };
        }
    }
}
