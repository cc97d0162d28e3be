/*
 * Screen for adding a mobile-wallet payment method. The user opens a wallet picker and chooses an
 * operator, and the locked number field is then filled from the logged-in user's phone number.
 * Tapping Next asks the pay API for the wallet account name. List and name requests go through
 * NetworkClients.payApiService with MobileWalletPresenter callback objects, and the IView methods
 * showTelecomOperatorResp and showMobileWalletName handle the replies. A successful lookup posts a
 * MessageEvent on EventBus and closes the screen.
 */
package com.galviza.jalrevo.core.ui.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import presenter.MobileWalletPresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.base.BaseMVPActivity;
import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.bean.MobileWalletNameReq;
import com.galviza.jalrevo.core.bean.MobileWalletReq;
import com.galviza.jalrevo.core.bean.MobileWalletResp;
import com.galviza.jalrevo.core.bean.PaymentMethod;
import com.galviza.jalrevo.core.bean.message.MessageEvent;
import com.galviza.jalrevo.core.bean.MobileWalletNameResp;
import com.galviza.jalrevo.core.dialog.SelectMobileWalletDialog;
import com.galviza.jalrevo.core.ui.mvp.contract.UseMobileWalletContract;
import com.galviza.jalrevo.core.util.PayStringUtils;
import com.galviza.jalrevo.custom_view.CustomViewDrawables;
import com.galviza.jalrevo.custom_view.TitleEditView;
import com.galviza.jalrevo.util.ToastUtils;

import app.resources7.ResourceIds;
import creditres.ResourceLayouts;

import com.bumptech.glide.request.RequestOptions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import app.bridge.NetworkClients;



import org.greenrobot.eventbus.EventBus;

@Route(path = "/coreImpl/use_mobile_wallet")
public class UseMobileWalletActivity extends BaseMVPActivity implements UseMobileWalletContract.IView,
        SelectMobileWalletDialog.CallBack , TextWatcher {
    public  static final int FLAG_NONE = 0;
    public ImageView walletIcon;
    public TextView walletName;
    public TitleEditView mobileInput;
    public Button nextButton;
    /**
     * Holds the list from the last successful fetch; while it is null or empty, the next picker
     * tap fetches it again.
     */
    public List<MobileWalletResp.MobileWallet> wallets;
    /**
     * Set only in onItemClick. The Next click reads it without a null check, which holds because
     * onTextChanged keeps Next disabled until a wallet is chosen.
     */
    public MobileWalletResp.MobileWallet selectedWallet;
    public SelectMobileWalletDialog walletDialog;
    public TextView mobileNumDesc;

    /**
     * Filled by ARouter.inject in initData. It selects the hint text in onItemClick; any value
     * other than "0", "1", "2" or "5" hides the hint.
     */
    @Autowired(name = "business_type")
    public String businessType;

    /**
     * Filled by ARouter.inject and passed back unchanged as the content of the event posted after
     * a successful lookup.
     */
    @Autowired(name = "extra_data_1")
    public String extraData;

    @Override
    public int getLayoutId() {
        return ResourceLayouts.core_use_mobile_wallet_activity;
    }

    @Override
    public void initData() {
        // Copies the route extras into the Autowired fields; businessType and extraData stay null
        // if this has not run.
        ARouter.getInstance().inject(this);

    }

    @Override
    public IBasePresenter createPresenter() {
        return new MobileWalletPresenter();
    }

    @Override
    public void setupView() {
        //透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        Window window = getWindow();
        //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // LAYOUT_STABLE combined with LAYOUT_FULLSCREEN lays content out behind the status bar, so
        // the layout itself must leave room for it.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;//或者大家也可以在一开始的时候直接写入这个option
        option |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        window.getDecorView().setSystemUiVisibility(option);
        // The window needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS for the setStatusBarColor call below
        // to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        nextButton = (Button) findViewById(ResourceIds.next_bt);
        mobileNumDesc = (TextView) findViewById(ResourceIds.mobile_num_desc);
        mobileInput = (TitleEditView) findViewById(ResourceIds.inputMobile);
        walletName = (TextView) findViewById(ResourceIds.mobile_wallet_name);
        walletIcon = (ImageView) findViewById(ResourceIds.mobile_wallet_icon);

        nextButton.setOnClickListener(v -> onViewClick(v));

        findViewById(ResourceIds.mobile_wallet_select_view).setOnClickListener(v -> onViewClick(v));

        // Next starts disabled; only onTextChanged enables it.
        nextButton.setEnabled(false);
        // The wallet name label and, through its textWatcher field, the mobile input share this
        // watcher. Setting the operator name in onItemClick therefore re-runs the enable check.
        walletName.addTextChangedListener(this);
        mobileInput.textWatcher = this;

    }

    public final void onViewClick(View view){
        // The Next button takes this branch; any other click here comes from the wallet selector
        // view.
        if (view.getId() == ResourceIds.next_bt){
            //使用钱包
            //显示loading
            showLoadingDialog(true);
            MobileWalletPresenter presenter = (MobileWalletPresenter) mPresenter;
            String operatorCode = selectedWallet.operatorCode;
            String mobile = mobileInput.getEditText();
            MobileWalletNameReq req = new MobileWalletNameReq();
            req.walletChannel = operatorCode;
            req.mobile = mobile;
            // The lookup sends the chosen operator code as walletChannel and the input text as the
            // mobile number. The loading dialog shown above is closed in showError or
            // showMobileWalletName.
            NetworkClients.payApiService.queryMobileWalletName(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MobileWalletPresenter.WalletNameCallback(presenter));
        }else{
            // Repeat taps are ignored while the picker is already open.
            if (walletDialog != null && walletDialog.isShowing()){
                return;
            }
            // With no cached list, the dialog opens in a loading state and wallets are requested
            // for the app's country locale. showTelecomOperatorResp later fills the dialog or
            // dismisses it.
            if (wallets == null || wallets.isEmpty()){
                //从网络获取
                showWalletDialog();
                if (walletDialog != null) {
                    walletDialog.setLoading();
                }
                MobileWalletPresenter presenter = (MobileWalletPresenter) mPresenter;
                String countryCode = BaseApplication.getCountryLocale();
                MobileWalletReq req = new MobileWalletReq();
                req.setCountryCode(countryCode);
                NetworkClients.payApiService.queryMobileWallets(req)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MobileWalletPresenter.WalletListCallback(presenter));
            }else{
                // With a cached list, the dialog reopens on that list with the current selection
                // marked.
                showWalletDialog();
                if (walletDialog != null) {
                    walletDialog.setMobileWallets(wallets);
                    walletDialog.initNowSelectedItem(selectedWallet);
                }

            }
        }

    }

    public final void showWalletDialog(){
        // The dialog is created once and reused, so its cancel settings and callback are set only
        // on first use.
        if (walletDialog == null){
            walletDialog = new SelectMobileWalletDialog(this);
            walletDialog.setCancelable(true);
            walletDialog.setCanceledOnTouchOutside(true);
            walletDialog.setCallBack(this);
        }
        walletDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showLong(msg);
        showLoadingDialog(false);
    }

    @Override
    public void showTelecomOperatorResp(MobileWalletResp resp) {
        showLoadingDialog(false);
        // Only a successful reply with a non-empty list is cached and shown. A successful reply
        // with a null or empty list falls through to the dismiss without a toast.
        if (resp.isSuccess()){
            if (resp.data != null && !resp.data.isEmpty()){
                wallets = resp.data;
                if (walletDialog != null){
                    walletDialog.setMobileWallets(wallets);
                }
                return;
            }
        }else{
            ToastUtils.showLong(resp.getRespMsg());
        }
        // Without a usable list the loading dialog is closed so the user can tap again.
        if (walletDialog != null){
            walletDialog.dismiss();
        }
    }

    @Override
    public void showMobileWalletName(MobileWalletNameResp obj) {
        showLoadingDialog(false);
        if (obj.isSuccess()){
            //返回手机钱包名称
            PaymentMethod paymentMethod = new PaymentMethod();
            paymentMethod.payType = 11;
            paymentMethod.senderAccountType = 8;
            paymentMethod.reUseable = 0;
            paymentMethod.bankAccountNo = PayStringUtils.toAccountNumber(mobileInput.getEditText());
            paymentMethod.bankCode = selectedWallet.operatorCode;
            paymentMethod.bankName = selectedWallet.operatorName;
            paymentMethod.bankUrl = selectedWallet.operatorUrl;
            paymentMethod.isNewAdded = 1;

            // Event 283 carries the new method as its object and the route's extraData as its
            // content. The screen finishes right after posting.
            MessageEvent messageEvent = new MessageEvent(283);
            messageEvent.setEventObj(paymentMethod);
            messageEvent.setEventContent(extraData);
            EventBus.getDefault().post(messageEvent);
            finish();
        }else{
            // On failure the screen stays open, so the user can tap Next again.
            ToastUtils.showLong(obj.getRespMsg());
        }
    }

    @Override
    public void onItemClick(MobileWalletResp.MobileWallet wallet) {
        selectedWallet = wallet;
        // Setting this text fires onTextChanged through the shared watcher.
        walletName.setText(wallet.operatorName);

        RequestOptions options = RequestOptions.placeholderOf(CustomViewDrawables.cv_operator_icon);
        Glide.with(this).load(selectedWallet.operatorUrl).apply(options).into(walletIcon);
        mobileNumDesc.setVisibility(View.VISIBLE);
        // Business types "2", "0" and "5" share the airtime hint, "1" gets its own hint, and any
        // other value, null included, hides the hint.
        if ("2".equals(businessType)
                || "0".equals(businessType)
                || "5".equals(businessType)){
            mobileNumDesc.setText(app.resources9.ResourceIds.core_fund_airtime_by_mobile_wallet_desc);
        }else if ("1".equals(businessType)) {
            mobileNumDesc.setText(app.resources9.ResourceIds.core_sm_by_mobile_wallet_desc);
        }else{
            mobileNumDesc.setVisibility(View.GONE);
        }
        // The number is never typed: the field is locked and filled from the user's phone number,
        // so whether Next is enabled depends on that number's display form.
        mobileInput.setEnabled(false);
        mobileInput.setEditText(PayStringUtils.toDisplayPhoneNumber(BaseApplication.getInstance().getUser().getPhoneNumber()));
        if (walletDialog != null) {
            walletDialog.dismiss();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Next is enabled only when the field text is exactly 10 characters long and a wallet is
        // chosen. For example, text "0812345678" (10 characters) enables it, while 9 or 11
        // characters keep it disabled. The length counts whatever getEditText returns, including
        // any display formatting.
        if (TextUtils.isEmpty(mobileInput.getEditText()) || mobileInput.getEditText().length() != 10 || selectedWallet == null){
            nextButton.setEnabled(false);
        }else{
            nextButton.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
