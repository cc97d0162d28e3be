/*
 * One entry of HomeCouponAreaRsp.newAreaDetail: a title, a target URL, a jump type and a long
 * reward amount, behind plain getters and setters.
 */
package com.galviza.jalrevo.main.export.bean.rsp;

public class NewExclusiveDataBean {
    private String title;
    private String androidUrl;
    /**
     * Raw int: no constants here say which values are valid, and nothing checks it.
     */
    private int jumpType;
    private long rewardAmount;

    public String getAndroidUrl() {
        return androidUrl;
    }

    public int getJumpType() {
        return jumpType;
    }

    public long getRewardAmount() {
        return rewardAmount;
    }

    public String getTitle() {
        return title;
    }

    public void setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setRewardAmount(long rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
