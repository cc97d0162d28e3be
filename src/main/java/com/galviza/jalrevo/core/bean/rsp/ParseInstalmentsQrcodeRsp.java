/*
 * Holds the result of parsing a QR code: type, shop and merchant data, links, labels, status and
 * account details, plus a nested object with binding needs. The outer class and both nested
 * classes implement Serializable, so the whole result can be passed in serialized form.
 */
package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.io.Serializable;

public class ParseInstalmentsQrcodeRsp extends CommonResult implements Serializable {

    public DataBean data;

    public static class DataBean implements Serializable {

        public int type;
        public String qrContent;
        public String shopName;
        public String jumpUrl;
        public String copywriting;
        public String url;
        public int businessType;
        public String merchantUrl;
        public String cashBackPictureUrl;
        public String memberId;
        public String merchantName;
        public int labelType;
        public boolean isMine;
        /**
         * This nested type must stay Serializable too; otherwise serializing a DataBean that holds
         * it fails with NotSerializableException.
         */
        public BindNeedInfoDtoBean bindNeedInfoDto;
        public int status;
        /**
         * 收款类型
         */
        public int accountType;
        public String transType;
        public String accountMark;
        public String pictureUrl;//背景图
        public String phone;
        public String merchantNo;
        public int soNoType;
        public String snNo;

        /**
         * Holds the photo, phone, auth type and binding flag used when binding is needed.
         */
        public static class BindNeedInfoDtoBean implements Serializable {
            public String headPortrait;
            public String phone;
            public int authenType;
            public boolean hasBindOther;
        }
    }
}
