/*
 * Deprecated result that wraps a list of recipient records under data.list. RecordBean is nested
 * directly in the outer class rather than inside DataBean, so other responses can reuse it without
 * the wrapper.
 */
package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.List;

@Deprecated
public class QueryRecipientRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {
        public List<RecordBean> list;
    }

    /**
     * Holds one recipient: phone, account number, name, auth flag, business type, photo and
     * several member ids.
     */
    public static class RecordBean {
        public String phone;
        public String accountNo;
        public String fullName;
        public boolean authen;
        public int businessType;

        public String headPortrait;
        public String cashBackPictureUrl;
        public String memberId;
        public String agentMemberId;
        public String originalMemberId;
        public int recipientType;
        public String transferNotes;

    }
}
