package com.galviza.jalrevo.core.bean;

/**
 * 当前会员信息
 */
public class MemberInfo {

    public String memberId;
    public String firstName;
    public String middleName;
    public String lastName;
    public String nickName;
    public String fullName;
    // 带国家区号的手机号，如 +2348012345678
    public String phone;
    public String identitiesPhone;
    // 国家代码，如 NG
    public String countryCode;
    public String userEmail;
    // 邮箱认证状态："1" 已认证，"2" 待处理
    public String mailAuthstatus;
    public String mailAuthDesc;
    public String birthday;
    public String birthdayHide;
    public String gender;
    public int svaStatus;
    public int vipMemberStatus;
    public boolean teenager;
    public String invitationEntrance;
    public String mobileMoneyAccountTier;
    // 头像地址
    public String headPortrait;
    public String bvn;
    public int isUpdate;
    public boolean nameVerified;
    public int phoneNameVerfication;
    public String jalreVoTag;
    public long createTime;
    public String accountNumber;
    public String loginName;
    public boolean hasLoginPassword;
    public boolean useLoginPassword;
    // 余额账户 id
    public String accountId;
    // 已认证的证件类型与号码
    public String authIdType;
    public String authIdNum;
    // 上次与本次登录时间（毫秒）
    public long lastLoginTime;
    public long currentLoginTime;
}
