package com.galviza.jalrevo.send_money.bean;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.List;

/**
 * The phone's contacts as the server matched them: isJalrevo marks those with a JalreVo account.
 */
public class QueryPhoneContactResp extends CommonResult {

    public Data data;

    public static class Data {
        public List<PhoneContact> list;
    }

    public static class PhoneContact {
        public String nickName;
        public String phone;
        public String headPortrait;
        public String memberId;
        public boolean isJalrevo;
    }
}
