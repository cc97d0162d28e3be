/*
 * Request for a member lookup that can be passed wherever a SingleLiveData.Params is expected. It
 * can be built empty, with a keyword, or with a keyword and keywordType. The remaining fields are
 * filled through setters that store values unchanged.
 */
package com.galviza.jalrevo.send_money.bean;

import com.galviza.jalrevo.core.base.SingleLiveData;

import java.util.List;

public class QueryMemberDetailReq implements SingleLiveData.Params {

    private String keyword;

    /**
     * Has no getter or setter here; only the two-argument constructor sets it, and the other two
     * constructors leave it at 0.
     */
    private int keywordType;

    private String memberId;
    private String phone;
    /**
     * setSources stores the caller's list reference as given, so later changes the caller makes to
     * that list show up in this request.
     */
    private List<String> sources;
    private String userEmail;

    public QueryMemberDetailReq() {
    }

    public QueryMemberDetailReq(String keyword, int keywordType) {
        this.keyword = keyword;
        this.keywordType = keywordType;
    }

    /**
     * Equivalent to the two-argument constructor with keywordType left at 0.
     */
    public QueryMemberDetailReq(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getPhone() {
        return phone;
    }

    public List<String> getSources() {
        return sources;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSources(List<String> sources) {
        this.sources = sources;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }
}
