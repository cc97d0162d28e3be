/*
 * Keeps the signed-in User in memory, loading it from storage on first access, and copies fresh
 * member info from the server into it. saveMeberInfo maps each MemberInfo field onto the User,
 * mirrors the member id and last phone number into MMKV, updates country configuration and passes
 * ids to AdManager. fetchMemberInfo runs the member query on the io scheduler.
 */
package app.data;

import app.bridge.NetworkClients;

import app.callback.DispatchFunction2;

import app.update.LocationManager2;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;
import com.galviza.adsdk.AdManager;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.MemberInfo;
import com.galviza.jalrevo.core.db.entity.User;
import com.galviza.jalrevo.core.network.api.MemberApiService;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public final class UserSessionManager {
    /**
     * Null until getUser loads it or saveMeberInfo replaces it.
     */
    public User user;

    public final void saveMeberInfo(MemberInfo memberInfo, boolean updateBalanceAccount) {
        User user = getUser();
        String str = memberInfo.memberId;
        // An empty or null member id aborts with a NullPointerException before anything is
        // changed.
        if (TextUtils.isEmpty(str)) {
            throw null;
        }
        // A different member id means another account. The cached user is cleared and a blank User
        // takes its place, so no field from the old account carries over.
        if (!user.getMemberId().equals(str)) {
            this.user.clear();
            user = new User();
            this.user = user;
        }
        // Guarded setters keep the previous value when the incoming one is empty. Unguarded ones,
        // such as middle name, email and birthday, overwrite it even with null.
        if (!TextUtils.isEmpty(memberInfo.firstName)) {
            user.setFirstName(memberInfo.firstName);
        }
        if (!TextUtils.isEmpty(memberInfo.lastName)) {
            user.setLastName(memberInfo.lastName);
        }
        if (!TextUtils.isEmpty(memberInfo.memberId)) {
            user.setMemberId(memberInfo.memberId);
            LocationManager2 locationManager = LocationManager2.getInstance();
            locationManager.mmkv.encode("member_id", memberInfo.memberId);
        }
        user.setMiddleName(memberInfo.middleName);
        if (!TextUtils.isEmpty(memberInfo.nickName)) {
            user.setNickName(memberInfo.nickName);
        }
        if (!TextUtils.isEmpty(memberInfo.fullName)) {
            user.setFullName(memberInfo.fullName);
        }
        if (!TextUtils.isEmpty(memberInfo.phone)) {
            user.setPhoneNumber(memberInfo.phone);
            // The country code is the phone's first four characters, so "+2341234567890" gives
            // "+234". A phone shorter than four characters throws StringIndexOutOfBoundsException.
            user.setCountryCode(memberInfo.phone.substring(0, 4));
            // The last phone number is written to MMKV only when it has changed.
            if (!memberInfo.phone.equals(LocationManager2.getInstance().getLastPhoneNumber())) {
                LocationManager2 locationManager = LocationManager2.getInstance();
                String str3 = memberInfo.phone;
                locationManager.mmkv.encode("last_phone_number", str3);
            }
        }
        user.setAccountMobile(memberInfo.identitiesPhone);
        if (!TextUtils.isEmpty(memberInfo.countryCode)) {
            user.setCountryLocale(memberInfo.countryCode);
            BaseApplication.updateCountryConfig(memberInfo.countryCode);
        }
        user.setEmail(memberInfo.userEmail);
        user.setBirthday(memberInfo.birthday);
        user.setBirthdayHide(memberInfo.birthdayHide);
        user.setSvaStatus(memberInfo.svaStatus);
        user.setGender(memberInfo.gender);
        user.setPremiumState(memberInfo.vipMemberStatus);
        user.setTeenager(memberInfo.teenager);
        if (!TextUtils.isEmpty(memberInfo.invitationEntrance)) {
            user.setInvitation(memberInfo.invitationEntrance);
        }
        if (!TextUtils.isEmpty(memberInfo.mobileMoneyAccountTier)) {
            user.setMobileMoneyAccountTier(memberInfo.mobileMoneyAccountTier);
        }
        if (TextUtils.isEmpty(memberInfo.headPortrait)) {
            user.setAvatar(memberInfo.headPortrait);
        } else if (memberInfo.headPortrait.startsWith("http://")) {
            user.setAvatar(memberInfo.headPortrait.replace("http://", "https://"));
        } else {
            user.setAvatar(memberInfo.headPortrait);
        }
        user.setBvnCode(memberInfo.bvn);
        user.setUpdateNameFlag(memberInfo.isUpdate);
        // Stored as 1 when the name is verified and 0 otherwise.
        user.setIsAuthen(memberInfo.nameVerified ? 1 : 0);
        user.setMobileNameAuthFlag(memberInfo.phoneNameVerfication);
        user.setJalreVoTag(memberInfo.jalreVoTag);
        user.setCreateTime(memberInfo.createTime);
        user.setDisplayAccountNumber(memberInfo.accountNumber);
        user.setAccountNumber(memberInfo.loginName);
        user.setLoginPswFlag(memberInfo.hasLoginPassword);
        user.setEnableLoginPswFlag(memberInfo.useLoginPassword);
        // The balance account id is replaced only when the caller asks for it; otherwise the
        // existing one stays.
        if (updateBalanceAccount) {
            user.setBalanceAccountId(memberInfo.accountId);
        }
        // After mapping, both member id and phone must be present, whether new or kept from
        // before. If neither the info nor the stored user has a phone, this throws a
        // NullPointerException after the other fields were already changed.
        if (TextUtils.isEmpty(user.getMemberId()) || TextUtils.isEmpty(user.getPhoneNumber())) {
            throw null;
        }
        // Tests the country code but applies the country locale.
        if (!TextUtils.isEmpty(user.getCountryCode())) {
            BaseApplication.updateCountryConfig(user.getCountryLocale());
        }
        BaseApplication.getInstance().getUser(true);
        AdManager.setUserId(user.getMemberId());
        AdManager.setExtraId(user.getPhoneNumber());
    }

    public static void refreshUserCache(User user) {
        // Only a null user is rejected. Any other user triggers the same getUser(true) call and is
        // otherwise not used.
        if (user == null) {
            return;
        }
        BaseApplication.getInstance().getUser(true);
    }

    public final User getUser() {
        if (this.user == null) {
            this.user = new User().load();
        }
        return this.user;
    }

    /**
     * The user held in memory, without loading it from storage; null while none was loaded in this
     * session.
     */
    public final User getCachedUser() {
        return this.user;
    }

    /**
     * The member info query as the current user: the stored user after the info is saved (see
     * fetchMemberInfo).
     */
    @SuppressWarnings("unchecked")
    public final Observable<User> fetchUser() {
        // The cast is unchecked; the element type is whatever the mapping in fetchMemberInfo
        // emits.
        return (Observable<User>) fetchMemberInfo();
    }

    public final Observable fetchMemberInfo() {
        // The map function is a DispatchFunction2 built with this manager and 23. subscribeOn
        // moves the request and the mapping onto the io scheduler, and nothing runs until the
        // observable is subscribed.
        return NetworkClients.memberApiService.queryCurMemberInfo(true).map(new DispatchFunction2(this, 23)).subscribeOn(Schedulers.io());
    }
}
