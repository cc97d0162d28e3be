/*
 * Identity response with the same data layout as the other identity class. It holds contact, NIN,
 * personal, balance and network fields, and its decrypt rewrites four of them in place.
 */
package com.galviza.mtn.sdk.http.resp;

import com.galviza.mtn.sdk.MTN;

/**
 * 身份信息
 */
public class IdentityResp extends CommonResult {

    public DataBean data;


    public static class DataBean{
        public String phoneNumber;//PhoneNumber         手机号
        public String ninnumber;//NINNumber            NIN
        public String fullName;// FullName             客户姓名
        public String dob;// DOB                     出生日期
        public String gender;//Gender                  性别
        public String currentAirtimeBalance;// CurrentAirtimeBalance
        public String currentDataBalance;// CurrentDataBalance
        public String operatorName;// Network
        public String bundlesName;
        public String cardAmount;

        /**
         * Works in place and returns nothing, so running it twice would feed decrypted values back
         * into the static decrypt helper. Run it once per object.
         */
        public void decrypt(){

            //currentAirtimeBalance currentDataBalance FullName PhoneNumber 这四个地方需要解密

            this.currentAirtimeBalance = MTN.decrypt(this.currentAirtimeBalance);

            this.currentDataBalance = MTN.decrypt(this.currentDataBalance);

            this.fullName = MTN.decrypt(this.fullName);

            this.phoneNumber = MTN.decrypt(this.phoneNumber);

        }

    }
}
