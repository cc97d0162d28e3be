package login2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.ui.listeners.MultiTypeListener;
import app.res.LayoutResources;
import app.res.ResourceIds;

import com.galviza.mtn.sdk.ui.view.InputView;
import com.galviza.mtn.sdk.ui.view.MTNButton;

/**
 * Login screen whose body is chosen by the LOGIN_MODEL extra: 1 gives two inputs, 2 gives three
 * inputs and 3 gives one input.
 */
public abstract class LoginActivity2 extends BaseLoginActivity {
    public LoginView view;
    public int loginType;

    @Override
    public void readIntent() {
        // If the extra is missing, the two-input layout (1) is used.
        this.loginType = this.getIntent().getIntExtra("LOGIN_MODEL", 1);
    }

    @Override
    public final View createContentView() {
        View contentView;
        // Each case stores its presenter as the root view's tag. onContentAttached reads the tag
        // back as the LoginView, so every new case must set it.
        switch(this.loginType) {
            case 1:
                final TwoElementLoginPresenter twoElementPresenter = new TwoElementLoginPresenter();
                contentView = LayoutInflater.from(this).inflate(LayoutResources.mtn_two_elements_login_layout, null);
                contentView.setTag(twoElementPresenter);
                TextView tipsView = (TextView)contentView.findViewById(ResourceIds.mtn_tips);
                twoElementPresenter.accountInput = (InputView)contentView.findViewById(ResourceIds.mtn_account_input);
                twoElementPresenter.passwordInput = (InputView)contentView.findViewById(ResourceIds.mtn_password_input);
                twoElementPresenter.errorView = (TextView)contentView.findViewById(ResourceIds.mtn_error_msg);
                twoElementPresenter.loginButton = (MTNButton)contentView.findViewById(ResourceIds.mtn_login_btn);
                TextView handleView = (TextView)contentView.findViewById(ResourceIds.mtn_handle_txt);
                // Both inputs share listener code 15 bound to the presenter. The button uses code
                // 13 bound to the activity instead.
                twoElementPresenter.accountInput.setOnInputChangeListener(new MultiTypeListener(twoElementPresenter, 15));
                twoElementPresenter.passwordInput.setOnInputChangeListener(new MultiTypeListener(twoElementPresenter, 15));
                twoElementPresenter.loginButton.setOnFDSClickListener(new MultiTypeListener(this, 13));
                LoginActivity2.this.getStyle();
                twoElementPresenter.loginButton.setEnableColor("#FFC90A");
                return contentView;
            case 2:
                final ThreeElementLoginPresenter threeElementPresenter = new ThreeElementLoginPresenter();
                contentView = LayoutInflater.from(this).inflate(LayoutResources.mtn_three_elements_login_layout, null);
                contentView.setTag(threeElementPresenter);
                tipsView = (TextView)contentView.findViewById(ResourceIds.mtn_tips);
                threeElementPresenter.firstInput = (InputView)contentView.findViewById(ResourceIds.mtn_first_input);
                threeElementPresenter.secondInput = (InputView)contentView.findViewById(ResourceIds.mtn_second_input);
                threeElementPresenter.thirdInput = (InputView)contentView.findViewById(ResourceIds.mtn_third_input);
                threeElementPresenter.errorView = (TextView)contentView.findViewById(ResourceIds.mtn_error_msg);
                threeElementPresenter.loginButton = (MTNButton)contentView.findViewById(ResourceIds.mtn_login_btn);
                // All three inputs share code 14; the button again goes to the activity with 13.
                threeElementPresenter.firstInput.setOnInputChangeListener(new MultiTypeListener(threeElementPresenter, 14));
                threeElementPresenter.secondInput.setOnInputChangeListener(new MultiTypeListener(threeElementPresenter, 14));
                threeElementPresenter.thirdInput.setOnInputChangeListener(new MultiTypeListener(threeElementPresenter, 14));
                threeElementPresenter.loginButton.setOnFDSClickListener(new MultiTypeListener(this, 13));
                LoginActivity2.this.getStyle();
                threeElementPresenter.loginButton.setEnableColor("#FFC90A");
                return contentView;
            case 3:
                final OneElementLoginPresenter oneElementPresenter = new OneElementLoginPresenter();
                contentView = LayoutInflater.from(this).inflate(LayoutResources.mtn_one_element_login_layout, null);
                contentView.setTag(oneElementPresenter);
                oneElementPresenter.tipsView = (TextView)contentView.findViewById(ResourceIds.mtn_tips);
                oneElementPresenter.inputView = (InputView)contentView.findViewById(ResourceIds.mtn_account_input);
                oneElementPresenter.errorView = (TextView)contentView.findViewById(ResourceIds.mtn_error_msg);
                oneElementPresenter.loginButton = (MTNButton)contentView.findViewById(ResourceIds.mtn_login_btn);
                handleView = (TextView)contentView.findViewById(ResourceIds.mtn_handle_txt);
                // The single input uses code 12; the button goes to the activity with 13.
                oneElementPresenter.inputView.setOnInputChangeListener(new MultiTypeListener(oneElementPresenter, 12));
                oneElementPresenter.loginButton.setOnFDSClickListener(new MultiTypeListener(this, 13));
                LoginActivity2.this.getStyle();
                oneElementPresenter.loginButton.setEnableColor("#FFC90A");
                return contentView;
            // For an unknown model nothing is added to the card. onContentAttached then returns
            // early and view stays null.
            default:
                return null;
        }
    }

    @Override
    public final void onContentAttached() {
        // Only the card's first child is checked; it is the view createContentView returned.
        View contentView = this.contentCard.getChildCount() > 0 ? this.contentCard.getChildAt(0) : null;
        if (contentView == null) {
            return;
        }
        // The cast fails if the root's tag is not a LoginView.
        this.view = (LoginView)contentView.getTag();
        this.titleView.setVisibility(View.VISIBLE);
        this.onContentReady();
    }

    /**
     * The login button of the body in the card: it shows the loading state while a login request
     * runs. Null before the body is attached.
     */
    public final MTNButton getLoadingView() {
        View contentView = this.contentCard.getChildCount() > 0 ? this.contentCard.getChildAt(0) : null;
        return contentView == null ? null : (MTNButton) contentView.findViewById(ResourceIds.mtn_login_btn);
    }

    /**
     * Hook for subclasses; it runs only after view has been set.
     */
    public void onContentReady() {
    }

    /**
     * Supplies an extra value; only the three-input presenter implements it.
     */
    public interface ValueSupplier {
        String getThirdValue();
    }

    /**
     * Contract for every login body. getSecondValue returns null for the one-input layout.
     */
    public interface LoginView {
        void onConfirm();

        void onInputsChanged();

        void showError(String message);

        void hideError();

        String getInputValue();

        String getSecondValue();
    }
}
