package dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import app.account.login.ClickDispatcher;

import com.wang.avi.AVLoadingIndicatorView;

import config.MtnSdkManager;

import app.dialog2.DialogLayoutListener;

import app.res.LayoutResources;
import app.res.ResourceIds;
import app.res.StyleRes;

import app.liveness.webview.MultiModeWebViewClient;

/**
 * Bottom sheet that shows a web page in a WebView with a loading indicator. initViews loads the
 * layout, colours the indicator, pins the full-width window to the bottom, attaches a layout
 * listener to the root and a web client, and loads a page when the SDK manager holds one; onSetup
 * wires the close button.
 */
public final class TermsPrivacyDialog
extends BaseBindingDialog {
    public View rootView;
    public AVLoadingIndicatorView loadingView;
    public WebView webView;

    public TermsPrivacyDialog(Context context, int n10) {
        super(context, n10);
    }

    @Override
    public final void initViews() {
        this.setContentView(LayoutResources.mtn_terms_privacy_agreement_layout);
        this.rootView = this.findViewById(ResourceIds.mtn_root);
        this.webView = (WebView)this.findViewById(ResourceIds.web_view);
        this.loadingView = (AVLoadingIndicatorView)this.findViewById(ResourceIds.mtn_avi);
        // The indicator colour is set once, at setup.
        this.loadingView.getIndicator().setColor(Color.parseColor("#202046"));
        Object object = this.getWindow();
        ((Window)object).setGravity(Gravity.BOTTOM);
        ((Window)object).setWindowAnimations(StyleRes.dialog_bottom_in_out);
        WindowManager.LayoutParams layoutParams = ((Window)object).getAttributes();
        layoutParams.width = androidx.camera.core.impl.utils.executor.CommonHelpers.getScreenWidth();
        layoutParams.height = -2;
        ((Window)object).setAttributes(layoutParams);
        // The layout listener and the web client both hold this dialog, and their ints select
        // their behaviour.
        this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(new DialogLayoutListener(this, 7));
        this.webView.setWebViewClient(new MultiModeWebViewClient(this, 2));
        // The manager's token field is used as the page URL; when it is null, nothing loads.
        if (MtnSdkManager.getInstance().token != null) {
            this.webView.loadUrl(MtnSdkManager.getInstance().token);
        }
    }

    @Override
    public final void onSetup() {
        // The close view is looked up here and not kept in a field.
        this.findViewById(ResourceIds.mtn_close).setOnClickListener(new ClickDispatcher(this, 2));
    }
}
