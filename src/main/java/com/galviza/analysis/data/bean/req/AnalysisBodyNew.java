package com.galviza.analysis.data.bean.req;

/**
 * Body for click and page events. getReqBodyNew sets only userId. The two date fields are longs,
 * like the sample values above.
 */
public class AnalysisBodyNew {
    /**
     * clickElementId : xmB3e53S
     * clickElementName : 登录
     * clickScreenName : 导入手机号及密码页
     * clickScreenDate : 1641880366607
     * screenName : 输入密码页面
     * preScreenName : 导入手机号及密码页
     * screenDate : 1641880368345
     * userId : ${PlatformCustomerId}
     */

    public String clickElementId;
    public String clickElementName;
    public String clickScreenName;
    public long clickScreenDate;
    public String screenName;
    public String preScreenName;
    public long screenDate;
    public String eventType;
    public String userId;

}
