/*
 * Holds the signed-in user's profile in memory and mirrors it to an MMKV store opened in
 * multi-process mode under the class's simple name. Each setter updates its field and immediately
 * writes the matching key through one of the save overloads, while load() reads every field back
 * from the store. A new User therefore has only defaults until load() is called. The BVN is kept
 * AES-encrypted both in the field and on disk, and only its getter decrypts it. The remaining
 * methods derive display strings and status checks from the tier, SVA status and flag values.
 */
package com.galviza.jalrevo.core.db.entity;

import app.util.AppCommonUtils;
import app.util.CommonUtils;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.config.AppConfig;
import com.galviza.jalrevo.security.utils.SecurityUtils;
import com.galviza.jalrevo.util.AesUtilsV2;

import app.resources9.ResourceIds;

public class User {

    /**
     * Also serves as the MMKV store ID, so renaming the class would point new instances at a
     * different, empty store.
     */
    private static final String TAG = User.class.getSimpleName();
    /**
     * Key for the encrypted BVN; load() and setBvnCode must both use it.
     */
    private static final String KEY_BVN = "bvnCodeV2";

    /**
     * 初始化
     */
    public static final int SVA_STATUS_INIT = 0;
    /**
     * 初始化 之前返回过钱的
     */
    public static final int SVA_STATUS_INIT_WITH_REFUND = 1;
    /**
     * 锁定
     */
    public static final int SVA_STATUS_LOCK = 2;
    /**
     * 正常使用
     */
    public static final int SVA_STATUS_OK = 3;

    /**
     * Opened in the constructor; save, load and clear all skip their work if it is null.
     */
    private MMKV pref;
    private int updateNameFlag = 0;
    private int isAuthen = 0;
    private int isTeenager = 0;
    /**
     * Holds one of the SVA_STATUS_ values; the default 0 is SVA_STATUS_INIT.
     */
    private int svaStatus = 0;

    /**
     * Both login-password flags are stored as 1 for true and 0 for false, converted in their
     * setters.
     */
    private int loginPswFlag;
    private int enableLoginPswFlag;

    /**
     * Defaults to an empty string both here and in load(), whereas the other strings default to
     * null.
     */
    private String memberId = "";          //user id
    private String firstName;              //用户名
    private String middleName;              //用户名
    private String lastName;
    private String fullName;
    private String nickName;               //昵称
    private String countryLocale;               //国家ID
    private String countryCode;            //国家code
    private String phoneNumber;            //本地电话号码.不带国家码
    private String accountMobile;          //完整号码,包括国家码
    private String invitation;             //邀请码
    private String gender;
    private String balanceAccountId;                  //virtual account
    private String email;
    private String avatar;
    /**
     * Holds AesUtilsV2 ciphertext whenever a non-empty value was set; read it through getBvnCode.
     */
    private String bvnCode;
    private String mobileMoneyAccountTier;//Mobile money user tier
    private String birthday;
    private String birthdayHide;
    private String jalreVoTag;
    private long createTime;
    private int mobileNameAuthFlag;
    private String accountNumber;

    private String displayAccountNumber;
    /**
     * load() defaults this to -1 when nothing is stored; only 1 and 2 count as premium.
     */
    private int premiumState;
    public String getAccountMobile() {
        return accountMobile;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * Turns null or empty into an empty string so callers need no null check.
     */
    public String getAvatar() {
        if(TextUtils.isEmpty(avatar)){
            return "";
        }
        return avatar;
    }

    public String getBalanceAccountId() {
        return balanceAccountId;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBirthdayHide() {
        return birthdayHide;
    }

    /**
     * A null or empty value is returned unchanged, so null stays null. Anything else is decrypted
     * with the key from SecurityUtils, which must be the key setBvnCode used.
     */
    public String getBvnCode() {
        if(TextUtils.isEmpty(bvnCode)){
            return bvnCode;
        }
        return AesUtilsV2.decrypt(SecurityUtils.getAesKey(), bvnCode);
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryLocale() {
        return countryLocale;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDisplayAccountNumber() {
        return displayAccountNumber;
    }

    /**
     * Only the exact strings "1" and "0" map to Male and Female; null or any other value gives
     * Unknown.
     */
    public String getDisplayGender(){
        if("1".equals(gender)){
            return "Male";
        }else if("0".equals(gender)){
            return "Female";
        }
        return "Unknown";
    }

    /**
     * Last name and full name are never used here. The phone fallback has its country prefix
     * removed, so with firstName null and nickName empty the result is the phone number without
     * its prefix.
     */
    public String getDisplayName() {
        //first_name（有就展示，没有就取值nick_name，没有就取值phone_number）
        if (!TextUtils.isEmpty(firstName))
            return firstName;
        if (!TextUtils.isEmpty(nickName))
            return nickName;
        if (!TextUtils.isEmpty(getPhoneNumber()))
            return AppCommonUtils.removeCountryPrefix(getPhoneNumber());
        return "";
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * 展示账号（与手机号不同且开关开启时），否则返回格式化后的手机号
     */
    public String getFormatAccountNumber() {
        // All three conditions must hold for the masked display number. For example, if
        // displayAccountNumber equals phoneNumber, the phone number formatting is used even with
        // the switch on.
        if(!TextUtils.isEmpty(displayAccountNumber) &&
                !displayAccountNumber.equals(phoneNumber)
                && AppConfig.isDisplayAccountNumberEnabled()){
            return AppCommonUtils.formatPhoneMasked(displayAccountNumber, false);
        }
        return CommonUtils.formatNumberAfterFive(phoneNumber);
    }

    public String getFullName() {
        return fullName;
    }

    public String getGender() {
        return gender;
    }

    public String getInvitation() {
        return invitation;
    }

    public int getIsAuthen() {
        return isAuthen;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getMobileMoneyAccountTier() {
        return mobileMoneyAccountTier;
    }

    public int getMobileNameAuthFlag() {
        return mobileNameAuthFlag;
    }

    public String getNickName() {
        return nickName;
    }

    public String getJalreVoTag() {
        return jalreVoTag;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getSvaStatus() {
        return svaStatus;
    }

    public int getUpdateNameFlag() {
        return updateNameFlag;
    }

    /**
     * Tiers are checked highest first. Tier "1" with svaStatus SVA_STATUS_INIT or
     * SVA_STATUS_INIT_WITH_REFUND gives the tier0 text, and with SVA_STATUS_LOCK, SVA_STATUS_OK or
     * any other value it gives the tier1 text. A tier of "0", null or anything unmatched gives the
     * unverified text.
     */
    public String getUserLevel() {
            Context context = BaseApplication.get();
            //先看 tier3 ， 再看 tier2
            if (isTier3User()){
                return context.getString(ResourceIds.core_tier3);
            }else if (isTier2User()){
                return context.getString(ResourceIds.core_tier2);
            }else if("1".equals(mobileMoneyAccountTier)){
                if(svaStatus==SVA_STATUS_INIT || svaStatus==SVA_STATUS_INIT_WITH_REFUND){
                    return context.getString(ResourceIds.core_tier0);
                }else{
                    return context.getString(ResourceIds.core_tier1);
                }
            }else{
                return context.getString(ResourceIds.core_unverified);
            }
    }


    public boolean hasBalanceAccount() {
        return !TextUtils.isEmpty(balanceAccountId);
    }


    /**
     * Gives the same result as isAuthenticated.
     */
    public boolean isAuthen() {
        return isAuthen == 1 ? true : false;
    }

    public boolean isAuthenticated() {
        return isAuthen == 1;
    }

    /**
     * Enabled only by the exact string "01".
     */
    public boolean isInvitationEnable() {
        return "01".equals(invitation);
    }

    /**
     * Only flag value 3 counts as real-name verified.
     */
    public boolean isMobileRealNameAuth() {
        return mobileNameAuthFlag == 3;
    }

    /**
     * A null or empty tier also counts as tier 0, while getUserLevel shows such users as
     * unverified rather than tier0.
     */
    public boolean isTier0User() {
        return "0".equals(mobileMoneyAccountTier) || TextUtils.isEmpty(mobileMoneyAccountTier);
    }

    public boolean isTier2OrTier3User(){
        return (isTier2User() || isTier3User());
    }

    public boolean isTier2User() {
        return "2".equals(mobileMoneyAccountTier);
    }

    public boolean isTier3User() {
        return "3".equals(mobileMoneyAccountTier);
    }

    public boolean isUpdateNameEnable() {
        return updateNameFlag == 1 ? true : false;
    }

    /**
     * Wipes the whole persisted store, but the in-memory fields keep their values until setters or
     * load() replace them, and a later load() returns the defaults. Other processes sharing the
     * store lose the data too.
     */
    public void clear() {
        if (pref != null) {
            pref.clear();
        }
    }

    public boolean isJalreVoPremium() {
        return (premiumState == 1 || premiumState == 2);
    }

    public boolean isTeenager() {
        return isTeenager == 1;
    }

    /**
     * Same SVA condition that getUserLevel uses to show tier0 for tier "1" users.
     */
    public boolean shouldApplyForBalance() {
        return getSvaStatus() == User.SVA_STATUS_INIT || getSvaStatus() == User.SVA_STATUS_INIT_WITH_REFUND;
    }

    /**
     * Overwrites every field except pref from the store, using each field's default for absent
     * keys, and returns this so it can be chained after the constructor. A field added to the
     * class needs its key here and in its setter.
     */
    public User load() {
        if (pref != null) {
            memberId = pref.getString("memberId", "");
            firstName = pref.getString("firstName", null);
            middleName = pref.getString("middleName", null);
            lastName = pref.getString("lastName", null);
            nickName = pref.getString("nickName", null);
            fullName = pref.getString("fullName", null);
            countryLocale = pref.getString("countryLocale", null);
            countryCode = pref.getString("countryCode", null);
            phoneNumber = pref.getString("phoneNumber", null);
            accountMobile = pref.getString("accountMobile", null);
            // Read as stored, still encrypted; getBvnCode decrypts it.
            bvnCode = pref.getString(KEY_BVN, null);
            balanceAccountId = pref.getString("balanceAccountId", null);
            avatar = pref.getString("avatar", null);
            email = pref.getString("email", null);
            invitation = pref.getString("invitation", null);
            mobileMoneyAccountTier = pref.getString("mobileMoneyAccountTier", null);
            updateNameFlag = pref.getInt("updateNameFlag", 0);
            isAuthen = pref.getInt("isAuthen", 0);
            birthday = pref.getString("birthday", null);
            birthdayHide = pref.getString("birthdayHide", null);
            svaStatus = pref.getInt("svaStatus", 0);
            gender = pref.getString("gender", null);
            mobileNameAuthFlag = pref.getInt("mobileNameAuthFlag", 0);
            jalreVoTag = pref.getString("jalreVoTag", null);
            createTime = pref.getLong("createTime", 0);
            accountNumber = pref.getString("accountNumber", null);
            displayAccountNumber = pref.getString("displayAccountNumber", null);
            loginPswFlag = pref.getInt("loginPswFlag", 0);
            enableLoginPswFlag = pref.getInt("enableLoginPswFlag", 0);
            premiumState = pref.getInt("premiumState", -1);
            isTeenager = pref.getInt("isTeenager", 0);
        }
        return this;
    }

    /**
     * These overloads write one key each and do nothing when pref is null.
     */
    private void save(String key, String value) {
        if (pref != null) {
            pref.putString(key, value);
        }
    }

    private void save(String key, int value) {
        if (pref != null) {
            pref.putInt(key, value);
        }
    }

    private void save(String key, long value) {
        if (pref != null) {
            pref.putLong(key, value);
        }
    }

    public User() {
        // MMKV must already be initialised by the application before this runs. Multi-process mode
        // lets other processes of the app read and write the same store.
        pref = MMKV.mmkvWithID(TAG, MMKV.MULTI_PROCESS_MODE);
    }

    public void setAccountMobile(String mobile) {
        accountMobile = mobile;
        save("accountMobile", accountMobile);
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
        save("accountNumber", accountNumber);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        save("avatar", avatar);
    }

    public void setBalanceAccountId(String balanceAccountId) {
        this.balanceAccountId = balanceAccountId;
        save("balanceAccountId", balanceAccountId);
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
        save("birthday", birthday);
    }

    public void setBirthdayHide(String birthdayHide) {
        this.birthdayHide = birthdayHide;
        save("birthdayHide", birthdayHide);
    }

    /**
     * Non-empty input is encrypted before both the field and the store see it. Null or empty input
     * is kept as given, so an empty BVN is saved in plain form.
     */
    public void setBvnCode(String bvnCode) {
        if (!TextUtils.isEmpty(bvnCode)){
            this.bvnCode = AesUtilsV2.encrypt(SecurityUtils.getAesKey(), bvnCode);
        } else {
            this.bvnCode = bvnCode;
        }
        save(KEY_BVN, this.bvnCode);
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        save("countryCode", countryCode);
    }

    public void setCountryLocale(String countryLocale) {
        this.countryLocale = countryLocale;
        save("countryLocale", countryLocale);
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
        save("createTime", createTime);
    }

    public void setDisplayAccountNumber(String accountNumber) {
        this.displayAccountNumber = accountNumber;
        save("displayAccountNumber", accountNumber);
    }

    public void setEmail(String email) {
        this.email = email;
        save("email", email);
    }

    /**
     * Stores 1 or 0 so that load() and isLoginPswEnabled read the same int encoding.
     */
    public void setEnableLoginPswFlag(boolean enableLoginPsw) {
        this.enableLoginPswFlag = enableLoginPsw ? 1 : 0;
        save("enableLoginPswFlag", enableLoginPswFlag);
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
        save("firstName", firstName);
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
        save("fullName", fullName);
    }

    public void setGender(String gender) {
        this.gender = gender;
        save("gender", gender);
    }


    public void setInvitation(String invitation) {
        this.invitation = invitation;
        save("invitation", invitation);
    }

    public void setIsAuthen(int isAuthen) {
        this.isAuthen = isAuthen;
        save("isAuthen", isAuthen);
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
        save("lastName", lastName);
    }

    /**
     * Stores 1 or 0; isLoginPswSet reads this flag, which is separate from the enabled flag.
     */
    public void setLoginPswFlag(boolean loginPsw) {
        this.loginPswFlag = loginPsw ? 1 : 0;
        save("loginPswFlag", loginPswFlag);
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
        save("memberId", memberId);
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
        save("middleName", middleName);
    }

    public void setMobileMoneyAccountTier(String mobileMoneyAccountTier) {
        this.mobileMoneyAccountTier = mobileMoneyAccountTier;
        save("mobileMoneyAccountTier", mobileMoneyAccountTier);
    }

    public void setMobileNameAuthFlag(int mobileNameAuthFlag) {
        this.mobileNameAuthFlag = mobileNameAuthFlag;
        save("mobileNameAuthFlag", mobileNameAuthFlag);
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
        save("nickName", nickName);
    }

    public void setJalreVoTag(String jalreVoTag) {
        this.jalreVoTag = jalreVoTag;
        save("jalreVoTag", jalreVoTag);
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        save("phoneNumber", phoneNumber);
    }

    public void setPremiumState(int premiumState) {
        this.premiumState = premiumState;
        save("premiumState", premiumState);
    }

    public void setSvaStatus(int svaStatus) {
        this.svaStatus = svaStatus;
        save("svaStatus", svaStatus);
    }

    /**
     * Persisted as 1 or 0 under isTeenager, which isTeenager() compares with 1.
     */
    public void setTeenager(boolean teenager) {
        isTeenager = teenager ? 1 : 0;
        save("isTeenager", isTeenager);
    }

    public void setUpdateNameFlag(int updateNameFlag) {
        this.updateNameFlag = updateNameFlag;
        save("updateNameFlag", updateNameFlag);
    }

    public boolean isLoginPswEnabled() {
        return enableLoginPswFlag == 1 ? true : false;
    }

    /**
     * Shorthand that persists the enabled flag as 1.
     */
    public void enableLoginPsw() {
        setEnableLoginPswFlag(true);
    }

    public boolean isLoginPswSet() {
        return loginPswFlag == 1;
    }
}
