/*
 * Shows the signed-in user's profile rows and sends taps on them to edit dialogs or other screens.
 * On resume the user comes from the data source's cache, or from fetchUser when nothing is cached.
 * bindUserInfo and updateNicknameAndLevel then copy it into row summaries and click handlers. Only
 * one of the two name rows is kept, chosen by the user's update-name permission. While resumed,
 * the fragment is registered with EventBus, and an event of type 4 re-reads the cached user and
 * rebinds the rows.
 */
package com.galviza.jalrevo.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.base.BasePreferenceFragment;
import com.galviza.jalrevo.core.base.ApiObserver;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.message.MessageEvent;
import com.galviza.jalrevo.core.db.entity.User;
import com.galviza.jalrevo.core.util.PayStringUtils;
import com.galviza.jalrevo.core.util.AccountNoFormatter;
import com.galviza.jalrevo.core.manager.CustomerServiceManager;
import com.galviza.jalrevo.ui.dialog.EditEmailDialogFragment;
import com.galviza.jalrevo.ui.dialog.EditNameDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import mainres.XmlRes;

import router.RouterUtils;

public class PersonalInfoFragment extends BasePreferenceFragment implements Preference.OnPreferenceChangeListener
        , Preference.OnPreferenceClickListener {
    public Preference nicknamePreference;
    public Preference namePreference;
    public Preference editableNamePreference;
    public Preference mobilePreference;
    public Preference accountNumberPreference;
    public Preference emailPreference;
    public Preference levelPreference;
    public Preference qrCodePreference;
    public Preference paymentQrCodePreference;
    /**
     * This is the last user bound to the rows; it stays null until the cache or fetchUser supplies
     * one.
     */
    public User user;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // loadUserInfo starts here, during onCreate, so the first fetch begins before the rows are
        // looked up.
        addPreferencesFromResource(XmlRes.pref_personal);
        loadUserInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PreferenceManager pm = getPreferenceManager();
        nicknamePreference = pm.findPreference("key_nick_name");
        nicknamePreference.setOnPreferenceClickListener(this);
        nicknamePreference.setOnPreferenceChangeListener(this);

        namePreference = pm.findPreference("key_name");
        namePreference.setOnPreferenceClickListener(this);
        editableNamePreference = pm.findPreference("key_editable_name");
        editableNamePreference.setOnPreferenceClickListener(this);
        // Only one of the two name rows is kept. While user is still null, the read-only row
        // stays, and bindUserInfo later swaps it for the editable row when name updates are allowed.
        if (user != null && user.isUpdateNameEnable()) {
            getPreferenceScreen().removePreference(namePreference);
        } else {
            getPreferenceScreen().removePreference(editableNamePreference);
        }

        mobilePreference = pm.findPreference("key_mobile");
        mobilePreference.setOnPreferenceClickListener(this);
        accountNumberPreference = pm.findPreference("key_account_number");
        accountNumberPreference.setOnPreferenceClickListener(this);
        levelPreference = pm.findPreference("key_level");
        // While user is still null, this clears the level summary and its click handler.
        updateNicknameAndLevel(user);

        emailPreference = pm.findPreference("key_email");
        emailPreference.setOnPreferenceClickListener(this);

        // personal qrcode
        qrCodePreference = pm.findPreference("key_qrcode");
        if (!BaseApplication.isAO() && !BaseApplication.isTZ()) {
            qrCodePreference.setOnPreferenceClickListener(this);
        } else {
            // hidden for AO and TZ
            getPreferenceScreen().removePreference(qrCodePreference);
        }

        paymentQrCodePreference = pm.findPreference("key_payment_qrcode");
        paymentQrCodePreference.setOnPreferenceClickListener(this);

        // The level row is removed for TZ here, and updateNicknameAndLevel adds it back only
        // outside TZ, so it stays hidden there.
        if(BaseApplication.isTZ()){
            getPreferenceScreen().removePreference(levelPreference);
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        String key = preference.getKey();
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        if (key.equals(nicknamePreference.getKey())) {

        }
        return true;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        String key = preference.getKey();
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        // The editable name row routes by the application's current user, not the field. A user
        // who is authenticated, tier 2, tier 3 or mobile real-name authenticated edits the name on
        // the web page; any other user gets the native edit screen.
        if (key.equals(editableNamePreference.getKey())) {
            final User user = BaseApplication.getInstance().getUser();
            if (user.isAuthenticated() || user.isTier2User() || user.isTier3User() || user.isMobileRealNameAuth()) {
                AccountNoFormatter.openWebPage("/#/modify/information");
            } else {
                RouterUtils.navigate("/account/edit_name");
            }
        } else if (key.equals(nicknamePreference.getKey())) {
            // Dialogs open only when the host is a BaseActivity, and otherwise the tap does
            // nothing; the name dialog gets the argument nickname=true.
            if (getActivity() instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) getActivity();
                EditNameDialogFragment editNameDialogFragment = new EditNameDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("nickname", true);
                editNameDialogFragment.setArguments(bundle);
                activity.showDialogFragment(editNameDialogFragment);
            }
        } else if (key.equals(emailPreference.getKey())) {
            if (getActivity() instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) getActivity();
                EditEmailDialogFragment editEmailDialogFragment = new EditEmailDialogFragment();
                editEmailDialogFragment.setArguments(new Bundle());
                activity.showDialogFragment(editEmailDialogFragment);
            }
        } else if (key.equals(mobilePreference.getKey())) {
            // the mobile number has no action here
        } else if (key.equals(levelPreference.getKey())) {
            // With no user bound, the level tap does nothing. Otherwise shouldApplyForBalance
            // chooses the balance application screen over the level page opened through
            // CustomerServiceManager.
            if (user == null) {
                return true;
            }
            if (user.shouldApplyForBalance()) {
                RouterUtils.navigate("/account/ask_apply_for_balance");
            } else {
                CustomerServiceManager.open(
                        "/account/jalrevoLevel"
                );
            }
        } else if (key.equals(qrCodePreference.getKey())) {
            ARouter.getInstance().build("/contact/personal_qrcode").navigation(getActivity());
        } else if (key.equals(paymentQrCodePreference.getKey())) {
            ARouter.getInstance().build("/app/main_qrcode_activity").navigation(getActivity());
        }
        return true;
    }

    public final void loadUserInfo() {
        showLoading(true);
        // A null user on success only hides the loading indicator; a failure does the same and
        // keeps whatever is shown.
        BaseApplication.getInstance().getUserDataSource().fetchUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<User>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(User user) {
                        showLoading(false);
                        if (user != null) {
                            // The field is set before binding so later taps on the level row see
                            // this user.
                            PersonalInfoFragment.this.user = user;
                            bindUserInfo(PersonalInfoFragment.this.user);
                            updateNicknameAndLevel(user);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        showLoading(false);
                    }
                });
    }

    /**
     * Tier 3 and tier 2 users lose the read-only name row's click handler, every non-null user
     * gets a clickable level row, and a null user gets an empty, non-clickable one. Example: for a
     * tier 2 user, the nickname and level summaries are filled, the name row ignores taps and the
     * level row becomes clickable.
     */
    public final void updateNicknameAndLevel(User info) {
        if (info != null) {
            nicknamePreference.setSummary(info.getNickName());
            levelPreference.setSummary(info.getUserLevel());
            if (info.isTier3User()) {
                namePreference.setOnPreferenceClickListener(null);
                levelPreference.setOnPreferenceClickListener(this);
            } else if (info.isTier2User()) {
                namePreference.setOnPreferenceClickListener(null);
                levelPreference.setOnPreferenceClickListener(this);
            } else {
                levelPreference.setOnPreferenceClickListener(this);
            }
        } else {
            levelPreference.setSummary("");
            levelPreference.setOnPreferenceClickListener(null);
        }
        if(!BaseApplication.isTZ()){
            getPreferenceScreen().addPreference(levelPreference);
        }
    }

    /**
     * Does nothing for null. Otherwise it fills the nickname, email and both name summaries, then
     * keeps the name row allowed by isUpdateNameEnable; the mobile and account-number summaries
     * are both derived from the phone number through PayStringUtils.
     */
    public final void bindUserInfo(User info) {
        if (info != null) {
            nicknamePreference.setSummary(info.getNickName());
            emailPreference.setSummary(info.getEmail());
            String userNameAuth = info.getFullName();
            namePreference.setSummary(userNameAuth);
            editableNamePreference.setSummary(userNameAuth);
            // Once a user is bound, the name row matching the user's update-name permission is shown.
            if (info.isUpdateNameEnable()) {
                getPreferenceScreen().removePreference(namePreference);
                getPreferenceScreen().addPreference(editableNamePreference);
            } else {
                getPreferenceScreen().removePreference(editableNamePreference);
                getPreferenceScreen().addPreference(namePreference);
            }
            mobilePreference.setSummary(PayStringUtils.formatPhoneNumber(info.getPhoneNumber()));
            accountNumberPreference.setSummary(PayStringUtils.toAccountNumber(info.getPhoneNumber()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration here is paired with unregistering in onPause; EventBus throws if the same
        // subscriber is registered twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
        // The cached user is used when present, and the network fetch runs only when there is
        // none.
        user = BaseApplication.getInstance().getUserDataSource().getCachedUser();
        if (user == null) {
            loadUserInfo();
        } else{
            bindUserInfo(user);
            updateNicknameAndLevel(user);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only event type 4 is handled. A null cached user leaves the other summaries as they are
        // and clears the level row.
        if (event.getEventType() == 4) {
            user = BaseApplication.getInstance().getUserDataSource().getCachedUser();
            bindUserInfo(user);
            updateNicknameAndLevel(user);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

}
