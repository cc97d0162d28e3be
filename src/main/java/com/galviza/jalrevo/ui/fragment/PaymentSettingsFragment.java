/*
 * Builds the payment settings screen, where the one-step payment switch, its amount threshold and
 * fingerprint payment are changed behind a verification screen. The threshold options are fetched
 * from the pay API when preferences are created. The saved threshold record is queried after that,
 * and its answer decides which rows are shown and what they hold. Each user change first goes to a
 * verification activity unless hasVerified is already set; onActivityResult, keyed by request
 * code, then saves the change or rolls the row back. Saves go through setOneStepPayThreshold and
 * handleModifyResult, which may add a risk-control step or re-query the server to resync the
 * screen.
 */
package com.galviza.jalrevo.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceManager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.base.BasePreferenceFragment;
import com.galviza.jalrevo.core.base.ApiObserver;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.CommonBeanResult;
import com.galviza.jalrevo.core.bean.RiskControlResult;
import com.galviza.jalrevo.core.bean.rsp.ModifyThresholdRsp;
import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.core.util.AmountFormatUtils;
import com.galviza.jalrevo.core.util.AccountNoFormatter;
import com.galviza.jalrevo.main.export.bean.req.ThresholdListRsp;
import com.galviza.jalrevo.main.export.bean.req.ThresholdReq;
import com.galviza.jalrevo.main.export.bean.req.ThresholdRsp;
import com.galviza.jalrevo.main.export.bean.rsp.PaymentMethodListResp;
import com.galviza.jalrevo.security.utils.FingerPrintHelper;
import com.galviza.jalrevo.util.ToastUtils;

import app.resources9.ResourceIds;

import callbacks.CreateThresholdObserver;
import callbacks.ErrorDialogCancelListener;
import callbacks.PaymentMethodListObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import app.util.CommonDialogHelper;

import mainres.MainStringIds;
import mainres.XmlRes;

import app.bridge.NetworkClients;
import router.RouterUtils;
import json.JsonParser;
import util.CommonUtils;
import app.common.prefs.AppUtils2;
import dialog.AlertDialog2;
import picker.MonthPickClickListener;
import reward.RewardItemClickListener;

public class PaymentSettingsFragment extends BasePreferenceFragment implements Preference.OnPreferenceChangeListener
        , Preference.OnPreferenceClickListener {
    private static final String TAG = "PaymentSettingsFragment";
    public ListPreference thresholdPreference;
    public Preference payMethodPreference;
    public PreferenceCategory emptySpaceCategory;
    public CheckBoxPreference oneStepPayPreference;
    public CheckBoxPreference touchIdPreference;
    /**
     * These three parallel arrays are built together by hasThresholdData: index i holds the
     * display label, the value as a string for the ListPreference, and the int value. All three
     * stay null until the option list loads.
     */
    public String[] thresholdLabels;
    public String[] thresholdValueStrings;
    public int[] thresholdValues;

    /**
     * previousThreshold and pendingThreshold hold the old and requested threshold while
     * verification for a threshold change (request code 93) is open, so onActivityResult can save
     * the new one or restore the old one.
     */
    public int previousThreshold;
    public int pendingThreshold;

    /**
     * Set once any verification in this fragment returns RESULT_OK, after which switch and
     * threshold changes save straight away; nothing clears it, so it lasts for this fragment
     * instance.
     */
    public boolean hasVerified = false;
    /**
     * The API service is taken from NetworkClients when the fragment is constructed, and every
     * network call below goes through it.
     */
    public PayApiService payApiService;

    public PaymentSettingsFragment() {
        this.payApiService = NetworkClients.payApiService;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The androidx preference library calls onCreatePreferences during onCreate, before
        // onCreateView, so the threshold load can finish before or after the rows below are looked
        // up; that is why both places set the list entries and check for null.
        addPreferencesFromResource(XmlRes.pref_payment_setting);
        loadThresholdOptions();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PreferenceManager pm = getPreferenceManager();
        thresholdPreference = (ListPreference) pm.findPreference("key_threshold");
        // The entries are copied only if the option list already arrived; otherwise
        // loadThresholdOptions sets them when the reply comes in.
        if (thresholdLabels != null) {
            thresholdPreference.setEntries(thresholdLabels);
        }
        if (thresholdValueStrings != null) {
            thresholdPreference.setEntryValues(thresholdValueStrings);
        }
        emptySpaceCategory = (PreferenceCategory) pm.findPreference("key_empty_space1");
        oneStepPayPreference = (CheckBoxPreference) pm.findPreference("key_one_step_pay");
        // The switch starts unchecked; queryOneStepPayThreshold later sets it to the server state.
        oneStepPayPreference.setChecked(false);
        if (thresholdValues != null) {
            // getDefaultThreshold reads index 0, so this runs only after the options exist.
            updateThresholdPreference(getDefaultThreshold());
        }

        touchIdPreference = (CheckBoxPreference) pm.findPreference("key_touchId_for_jalrevo");
        // The fingerprint checkbox reflects the locally stored flag, not a server value.
        touchIdPreference.setChecked(CommonUtils.isTouchIdPayEnabled());
        touchIdPreference.setOnPreferenceChangeListener(this);

        payMethodPreference = pm.findPreference("key_payMethod");
        payMethodPreference.setOnPreferenceClickListener(this);
        // All four rows are hidden at first; queryOneStepPayThreshold adds back the one-step
        // switch, and also the threshold row when the server reports it on.
        getPreferenceScreen().removePreference(oneStepPayPreference);
        getPreferenceScreen().removePreference(thresholdPreference);
        getPreferenceScreen().removePreference(touchIdPreference);
        getPreferenceScreen().removePreference(emptySpaceCategory);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    // The first option of the server list is the default threshold
    public final int getDefaultThreshold() {
        // Needs thresholdValues to be non-null and non-empty, which holds once hasThresholdData
        // has returned true.
        return thresholdValues[0];
    }

    /**
     * Maps a threshold amount to its label by index. Example: values {500, 1000} with labels {A,
     * B} give B for 1000, while 700 matches nothing and falls back to A. Returns null when either
     * array is missing or their lengths differ.
     */
    public final String getLabelForThreshold(int value) {
        if (thresholdValues == null || thresholdLabels == null || thresholdValues.length != thresholdLabels.length) {
            return null;
        }
        for (int i = 0; i < thresholdValues.length; i++) {
            if (thresholdValues[i] == value) {
                return thresholdLabels[i];
            }
        }
        return thresholdLabels[0];
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        String key = preference.getKey();
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        if (key.equals(thresholdPreference.getKey())) {
            // Threshold value changed
            int mode = Integer.parseInt((String) newValue);
            thresholdPreference.getValue();
            // PIN already verified on this page, save directly
            if (hasVerified) {
                thresholdPreference.setSummary(getLabelForThreshold(mode));
                saveOneStepPayThreshold(true, mode);
            } else {
                // The currently stored value becomes previousThreshold; if it is missing or not a
                // number, the default first option is used instead.
                int threshold;
                try {
                    threshold = Integer.parseInt(thresholdPreference.getValue());
                } catch (Exception e) {
                    Log.e(TAG, "getThreshold: ", e);
                    threshold = getDefaultThreshold();
                }
                previousThreshold = threshold;
                // Both values wait for the verification result under request code 93.
                pendingThreshold = mode;
                try {
                    // A failure to build or start the verify intent is caught and logged, and
                    // nothing is saved.
                    Intent intent = AccountNoFormatter.createVerifyIntent(getActivity());
                    intent.putExtra("extra_use_night_mode", true);
                    startActivityForResult(intent, 93);
                } catch (Exception e) {
                    Log.e(TAG, "onPreferenceChange 1: ", e);
                }
            }
        } else if (key.equals(oneStepPayPreference.getKey())) {
            boolean isChecked = (Boolean) newValue;
            if (hasVerified) {
                toggleOneStepPay(isChecked);
            } else {
                try {
                    Intent intent = AccountNoFormatter.createVerifyIntent(getActivity());
                    intent.putExtra("extra_use_night_mode", true);
                    // Request code 91 marks a turn-on and 92 a turn-off, so onActivityResult knows
                    // which state to apply or restore.
                    startActivityForResult(intent, isChecked ? 91 : 92);
                } catch (Exception e) {
                    Log.e(TAG, "onPreferenceChange 2: ", e);
                }
            }
        } else if (key.equals(touchIdPreference.getKey())) {
            FingerPrintHelper fingerPrintHelper = new FingerPrintHelper(getContext());
            // Fingerprint is not available on this device
            if (!fingerPrintHelper.isFingerprintAvailable()) {
                // Returning false below rejects the change, so the checkbox keeps its old state
                // while the enrollment dialog shows.
                CommonDialogHelper.INSTANCE.showFingerprintEnrollDialog(requireContext());
                return false;
            } else {
                boolean isChecked = (Boolean) newValue;
                // The verify screen receives extra_mode 1 when fingerprint payment is being turned
                // on and 0 when it is being turned off.
                int mode = isChecked ? 1 : 0;
                Intent intent = AccountNoFormatter.createVerifyIntent(getActivity());
                intent.putExtra("extra_use_night_mode", true);
                intent.putExtra("extra_mode", mode);
                int requestCode = isChecked ? REQUEST_OPEN_TOUCH_ID : REQUEST_CLOSE_TOUCH_ID;
                startActivityForResult(intent, requestCode);
            }
        }
        return true;
    }

    public final void loadThresholdOptions() {
        // The loading indicator spans both requests: on success it is hidden only when
        // queryOneStepPayThreshold answers, and here only on failure.
        showLoading(true);
        payApiService.getOneStepPaymentThresholds().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ThresholdListRsp>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(ThresholdListRsp rsp) {
                        // hasThresholdData also fills the three option arrays, so the entries set
                        // just below come from this response.
                        if (rsp.isSuccess() && hasThresholdData(rsp.data)) {
                            if (thresholdPreference != null) {
                                thresholdPreference.setEntries(thresholdLabels);
                                thresholdPreference.setEntryValues(thresholdValueStrings);
                            }
                            // The saved threshold is queried only after the options exist, because
                            // that step reads the default from thresholdValues[0].
                            queryOneStepPayThreshold();
                        } else {
                            showLoading(false);
                            showErrorDialog(rsp.getRespMsg());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        showLoading(false);
                        showErrorDialog(msg);
                    }
                });
    }

    /**
     * Returns false for null or empty data and leaves the arrays unchanged. Otherwise it rebuilds
     * all three arrays in server order; for example data [100, 500] gives value strings "100" and
     * "500", with labels built from the currency symbol and each amount formatted by
     * AmountFormatUtils.
     */
    private boolean hasThresholdData(List<Integer> data) {
        boolean hasData = false;
        if (data != null && data.size() > 0) {
            hasData = true;
            int size = data.size();
            thresholdLabels = new String[size];
            thresholdValueStrings = new String[size];
            thresholdValues = new int[size];
            for (int i = 0; i < size; i++) {
                int value = data.get(i);
                thresholdValueStrings[i] = String.valueOf(value);
                String valStr = AmountFormatUtils.formatAmount(value);
                thresholdLabels[i] = getString(MainStringIds.main_payment_limits_item, BaseApplication.getCurrencySymbol(), valStr);
                thresholdValues[i] = value;
            }
        }
        return hasData;
    }

    public final void queryOneStepPayThreshold() {
        payApiService.queryOneStepPayThreshold().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<CommonBeanResult<ThresholdRsp>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(CommonBeanResult<ThresholdRsp> thresholdRsp) {
                showLoading(false);
                if (thresholdRsp.isSuccess()) {
                    // Without server data the threshold stays at the first option.
                    int threshold = getDefaultThreshold();
                    ThresholdRsp dataBean = thresholdRsp.data;
                    if (dataBean != null) {
                        threshold = dataBean.getAmountThreshold();
                        // thresholdOn 1 means one-step payment is on, so the switch is checked and
                        // both rows are shown; any other value shows only the unchecked switch.
                        if (dataBean.getThresholdOn() == 1) {
                            updateOneStepSwitch(true);
                            getPreferenceScreen().addPreference(oneStepPayPreference);
                            getPreferenceScreen().addPreference(thresholdPreference);
                        } else {
                            updateOneStepSwitch(false);
                            getPreferenceScreen().addPreference(oneStepPayPreference);
                            getPreferenceScreen().removePreference(thresholdPreference);
                            oneStepPayPreference.setOnPreferenceChangeListener(PaymentSettingsFragment.this);
                        }
                    } else {
                        // No record exists yet, so one is created with the default threshold and
                        // one-step payment off; its reply goes to CreateThresholdObserver.
                        ThresholdReq thresholdReq = new ThresholdReq();
                        thresholdReq.setMemberId(BaseApplication.getInstance().getUser().getMemberId());
                        thresholdReq.setAmountThreshold(getDefaultThreshold());
                        thresholdReq.setThresholdOn(0);
                        payApiService.createOneStepPayThreshold(thresholdReq)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new CreateThresholdObserver(PaymentSettingsFragment.this));
                    }
                    // This runs for every successful reply, including the create path, so the list
                    // value and summary match the threshold chosen above.
                    updateThresholdPreference(threshold);
                } else {
                    showErrorDialog(thresholdRsp.getRespMsg());
                }
            }

            @Override
            public void onFail(String msg) {
                showLoading(false);
                showErrorDialog(msg);
            }
        });
    }

    /**
     * Both branches send the threshold; only thresholdOn differs, 1 when isOneStepPay is true and
     * 0 otherwise.
     */
    public final void saveOneStepPayThreshold(boolean isOneStepPay, int threshold) {
        ThresholdReq thresholdReq = new ThresholdReq();
        thresholdReq.setMemberId(BaseApplication.getInstance().getUser().getMemberId());
        if (isOneStepPay) {
            thresholdReq.setAmountThreshold(threshold);
            thresholdReq.setThresholdOn(1);
        } else {
            thresholdReq.setAmountThreshold(threshold);
            thresholdReq.setThresholdOn(0);
        }
        showLoading(true);
        payApiService.setOneStepPayThreshold(thresholdReq).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ModifyThresholdRsp>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(ModifyThresholdRsp modifyThresholdRsp) {
                        // handleModifyResult hides the loading indicator on success; on failure
                        // the re-query it starts hides it.
                        handleModifyResult(modifyThresholdRsp);
                    }

                    @Override
                    public void onFail(String msg) {
                        showErrorDialog(msg);
                        // After a failed save the saved state is read again, so the switch and
                        // list return to what the server holds.
                        queryOneStepPayThreshold();
                    }
                });
    }

    /**
     * Null replies are ignored. A failed reply shows its message, as a long toast for response
     * code CFRONT_700005 and as the retry dialog otherwise, and then re-queries the saved state. A
     * successful reply may carry risk-control data; when that result needs an action, the
     * risk-control screen opens with request code 94.
     */
    public final void handleModifyResult(ModifyThresholdRsp modifyThresholdRsp) {
        if (modifyThresholdRsp == null) {
            return;
        }
        if (!modifyThresholdRsp.isSuccess()) {
            if ("CFRONT_700005".equalsIgnoreCase(modifyThresholdRsp.getRespCode())) {
                ToastUtils.showLong(modifyThresholdRsp.getRespMsg());
            } else {
                showErrorDialog(modifyThresholdRsp.getRespMsg());
            }
            queryOneStepPayThreshold();
        } else {
            showLoading(false);
            if (modifyThresholdRsp.data != null) {
                RiskControlResult resp = new RiskControlResult(modifyThresholdRsp.data.businessRiskType, modifyThresholdRsp.data.disposal, modifyThresholdRsp.data.flowId);
                if (resp.isNeedAction()) {
                    gotoRiskControlVerifyPage(resp);
                }
            }
        }
    }

    /**
     * The ARouter path is resolved to its activity class with LogisticsCenter.completion, so an
     * explicit Intent can be started from this fragment with startActivityForResult and the result
     * comes back to this fragment's onActivityResult. Any failure is only logged.
     */
    private void gotoRiskControlVerifyPage(RiskControlResult riskControlResult) {
        try {
            Postcard postcard = ARouter.getInstance().build("/coreImpl/risk_control_verify");
            LogisticsCenter.completion(postcard);
            Class<?> clazz = postcard.getDestination();
            Intent intent = new Intent(getContext(), clazz);
            intent.putExtra("extra_data", riskControlResult);
            startActivityForResult(intent, 94);
        } catch (Exception e) {
            Log.e(TAG, "gotoRiskControlVerifyPage: ", e);
        }
    }

    public final void showErrorDialog(String msg) {
        // The retry button, cancel button and dismiss listener are each constructed with this
        // fragment.
        AlertDialog2.AlertBuilder builder = new AlertDialog2.AlertBuilder(getActivity());
        builder.setTitle(ResourceIds.core_title_error_info);
        builder.message = msg;
        builder.setPositiveButton(ResourceIds.core_try_again, new MonthPickClickListener(this));
        builder.setNegativeButton(ResourceIds.core_cancel, new ErrorDialogCancelListener(this));
        builder.dismissListener = new RewardItemClickListener(this);
        builder.show();
    }

    /**
     * The change listener is detached for the programmatic update and then set to this fragment.
     * This method and the off-branch in queryOneStepPayThreshold are the only places the switch
     * gets a listener, so taps on it are handled only after the saved state has been read.
     */
    public final void updateOneStepSwitch(boolean isSwitchOpen) {
        if (oneStepPayPreference != null) {
            oneStepPayPreference.setOnPreferenceChangeListener(null);
            oneStepPayPreference.setChecked(isSwitchOpen);
            oneStepPayPreference.setOnPreferenceChangeListener(this);
        }
    }

    /**
     * Reads the current threshold from the list, so it relies on a numeric value having been set
     * by updateThresholdPreference. The threshold row is shown or hidden before the save; the
     * saved amount stays the current one and only the on flag changes.
     */
    public final void toggleOneStepPay(boolean isChecked) {
        int threshold = Integer.parseInt(thresholdPreference.getValue());
        if (!isChecked) {
            // oneStepPay is turned off
            getPreferenceScreen().removePreference(thresholdPreference);
        } else {
            // oneStepPay is turned on
            getPreferenceScreen().addPreference(thresholdPreference);
        }
        saveOneStepPayThreshold(isChecked, threshold);
    }

    /**
     * Summary and value are set together with the listener detached, and this fragment is the
     * listener again afterwards.
     */
    public final void updateThresholdPreference(int threshold) {
        if (thresholdPreference != null) {
            thresholdPreference.setOnPreferenceChangeListener(null);
            thresholdPreference.setSummary(getLabelForThreshold(threshold));
            thresholdPreference.setValue(String.valueOf(threshold));
            thresholdPreference.setOnPreferenceChangeListener(this);
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        String key = preference.getKey();
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        // Only the payment method row is handled here; it opens the payment method screen through
        // RouterUtils.
        if (key.equals(payMethodPreference.getKey())) {
            RouterUtils.navigate("/main/set_payment_method");
        }
        return true;
    }

    /**
     * These request codes are for turning fingerprint payment on and off, and onActivityResult
     * tells the two cases apart by them.
     */
    private static final int REQUEST_OPEN_TOUCH_ID = 97;
    private static final int REQUEST_CLOSE_TOUCH_ID = 98;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For 91 and 92 a successful verification sets hasVerified and applies the switch change.
        // A cancel restores the opposite check state, because onPreferenceChange already accepted
        // the new one.
        if (requestCode == 91) {
            if (resultCode == Activity.RESULT_OK) {
                hasVerified = true;
                toggleOneStepPay(true);
            } else {
                oneStepPayPreference.setChecked(false);
            }
        } else if (requestCode == 92) {
            if (resultCode == Activity.RESULT_OK) {
                hasVerified = true;
                toggleOneStepPay(false);
            } else {
                oneStepPayPreference.setChecked(true);
            }
        } else if (requestCode == 93) {
            if (resultCode == Activity.RESULT_OK) {
                hasVerified = true;
                // The summary comes from pendingThreshold because the list value was already
                // stored when the change was accepted.
                thresholdPreference.setSummary(getLabelForThreshold(pendingThreshold));
                saveOneStepPayThreshold(true, pendingThreshold);
            } else {
                // On cancel the list value goes back to previousThreshold.
                thresholdPreference.setValue(String.valueOf(previousThreshold));
            }
        } else if (requestCode == 94) {
            if (resultCode == Activity.RESULT_OK) {
                // The risk-control screen returns the save reply as JSON under extra_data. An
                // empty string ends handling; otherwise the reply is handled like a direct one,
                // which can open the risk-control screen again.
                String dataStr = data.getStringExtra("extra_data");
                if (TextUtils.isEmpty(dataStr)) {
                    return;
                }
                handleModifyResult(JsonParser.fromJson(dataStr, ModifyThresholdRsp.class));
            }
        } else if (REQUEST_OPEN_TOUCH_ID == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // The key_touch_id flag is written only after verification succeeds; a cancel
                // resets the checkbox with its listener detached.
                AppUtils2.putBoolean("key_touch_id", true);
            } else {
                if (touchIdPreference != null) {
                    touchIdPreference.setOnPreferenceChangeListener(null);
                    touchIdPreference.setChecked(false);
                    touchIdPreference.setOnPreferenceChangeListener(this);
                }
            }
        } else if (REQUEST_CLOSE_TOUCH_ID == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                AppUtils2.putBoolean("key_touch_id", false);
            } else {
                if (touchIdPreference != null) {
                    touchIdPreference.setOnPreferenceChangeListener(null);
                    touchIdPreference.setChecked(true);
                    touchIdPreference.setOnPreferenceChangeListener(this);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The payment method list is requested on every resume, and the reply goes to a
        // PaymentMethodListObserver built with this fragment.
        payApiService.queryPaymentMethodList1(new PaymentMethodListResp.DataBean.Data())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PaymentMethodListObserver(this));
    }
}
