package login2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.account.ui.DispatchClickListener;
import app.mtn.verify.OtpClickListener;
import app.mtn.verify.PresenterClickListener;
import app.res.LayoutResources;
import app.res.ResourceIds;

import com.galviza.mtn.sdk.ui.view.InputView;
import com.galviza.mtn.sdk.ui.view.MTNButton;

/**
 * Verification screen. VERIFY_TYPE picks the body: 2 gives the OTP layout, 1 or 3 the PIN layout,
 * and any other value none.
 */
public abstract class VerifyActivity extends BaseLoginActivity {
    public static final int DEFAULT_BUSINESS_TYPE = 0;
    public VerifyActivity.VerifyView view;
    public int verifyType;
    public int businessType;
    /** Shown while a code is being sent; the OTP body creates it on first use. */
    public dialog.GatePageDialog loadingDialog;

    @Override
    public final void readIntent() {
        // A missing type defaults to PIN (1), and a missing business type to 0.
        this.verifyType = this.getIntent().getIntExtra("VERIFY_TYPE", 1);
        this.businessType = this.getIntent().getIntExtra("BUSINESS_TYPE", 0);
    }

    @Override
    public final View createContentView() {
        switch(this.verifyType) {
            default:
                return null;
            case 2:
                final OtpVerifyPresenter otpPresenter = new OtpVerifyPresenter(this);
                View contentView = LayoutInflater.from(this).inflate(LayoutResources.mtn_verification_otp_layout, null);
                // The presenter is stored as the root's tag so onContentAttached can recover it as
                // the VerifyView.
                contentView.setTag(otpPresenter);
                otpPresenter.infoView = (TextView)contentView.findViewById(ResourceIds.mtn_info);
                otpPresenter.otpInput = (InputView)contentView.findViewById(ResourceIds.mtn_input_view);
                otpPresenter.confirmButton = (MTNButton)contentView.findViewById(ResourceIds.mtn_confirm_btn);
                otpPresenter.resendView = (TextView)contentView.findViewById(ResourceIds.mtn_resend);
                // Input changes and confirm share one listener class, told apart by 0 and 1.
                otpPresenter.otpInput.setOnInputChangeListener(new PresenterClickListener(otpPresenter, 0));
                otpPresenter.confirmButton.setOnFDSClickListener(new PresenterClickListener(otpPresenter, 1));
                this.getStyle();
                otpPresenter.confirmButton.setEnableColor("#FFC90A");
                otpPresenter.resendView.setOnClickListener(new DispatchClickListener(otpPresenter, 20));
                return contentView;
            case 1:
            // Types 1 and 3 share the same PIN layout and presenter.
            case 3:
                final PinVerifyPresenter pinPresenter = new PinVerifyPresenter(this);
                View pv = LayoutInflater.from(this).inflate(LayoutResources.mtn_verification_pin_layout, null);
                pv.setTag(pinPresenter);
                TextView tipsView = (TextView)pv.findViewById(ResourceIds.mtn_title_txt);
                pinPresenter.errorView = (TextView)pv.findViewById(ResourceIds.mtn_error_msg);
                pinPresenter.pinInput = (InputView)pv.findViewById(ResourceIds.mtn_input_view);
                pinPresenter.submitButton = (MTNButton)pv.findViewById(ResourceIds.mtn_submit_btn);
                TextView handleView = (TextView)pv.findViewById(ResourceIds.mtn_handle_txt);
                pinPresenter.pinInput.setOnInputChangeListener(new OtpClickListener(pinPresenter, 0));
                pinPresenter.submitButton.setOnFDSClickListener(new OtpClickListener(pinPresenter, 1));
                this.getStyle();
                pinPresenter.submitButton.setEnableColor("#FFC90A");
                return pv;
        }
    }

    @Override
    public final void onContentAttached() {
        // Only the card's first child is checked; if it is absent, init and onContentReady never
        // run.
        View contentView = this.contentCard.getChildCount() > 0 ? this.contentCard.getChildAt(0) : null;
        if (contentView == null) {
            return;
        }
        this.view = (VerifyActivity.VerifyView)contentView.getTag();
        // init runs once the body is attached. For OTP it may send a code straight away.
        this.view.init();
        this.onContentReady();
    }

    public void onContentReady() {
    }

    /**
     * Subclasses decide how verification errors are shown.
     */
    public abstract void showError(String errorMsg);

    /**
     * Contract for every verification body; init is called once, after attach.
     */
    public interface VerifyView {
        void onConfirm();

        void showError(String msg);

        void onInputsChanged();

        void init();
    }
}
