package login2;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.res.LayoutResources;
import app.res.ResourceIds;
import app.res.StringRes2;

import config.BankType;
import config.MtnSdkManager;

import base.BaseActivity2;

/**
 * Shared shell for the login and verify screens. applyStyle builds the chrome, then puts the
 * subclass body into contentCard.
 */
public abstract class BaseLoginActivity extends BaseActivity2 {
    public View bgView;
    public ImageView logoView;
    public TextView titleView;
    public WebView webView;
    public CardView contentCard;
    /** The request state the reply callbacks drive (loading, message, reset). */
    public final LoginStateView stateView = new LoginStateView(this);
    /** Read by the reply callbacks before they touch the screen. */
    public static int classInitMarker;

    public BaseLoginActivity() {
    }

    @Override
    public final int getLayoutId() {
        return LayoutResources.mtn_base_login_activity_layout;
    }

    @Override
    public final void bindViews() {
        this.bgView = findViewById(ResourceIds.mtn_bg);
        this.logoView = (ImageView)findViewById(ResourceIds.mtn_logo);
        this.contentCard = (CardView)findViewById(ResourceIds.mtn_content);
        this.titleView = (TextView)findViewById(ResourceIds.mtn_define);
        this.webView = (WebView)findViewById(ResourceIds.pcd_web);
    }

    /**
     * Needs the view fields set by bindViews. createContentView must run before onContentAttached
     * so the hook finds the child.
     */
    @Override
    public final void applyStyle() {
        this.getStyle();
        // Accent colour with an alpha of 1A, about 10% opacity.
        int statusBarColor = Color.parseColor("#1AFFC90A".toUpperCase());
        Window window = this.getWindow();
        window.addFlags(-2147483648);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(statusBarColor);
        this.getStyle();
        this.bgView.setBackgroundColor(Color.parseColor("#1AFFC90A".toUpperCase()));
        this.logoView.setImageResource(this.getStyle().logoResId);
        this.webView.getSettings().setJavaScriptEnabled(true);
        TextView titleView = this.titleView;
        this.getStyle();
        titleView.setTextColor(Color.parseColor("#FFC90A"));
        // The title shows the SDK's current transaction id.
        this.titleView.setText(this.getString(StringRes2.mtn_str_define, MtnSdkManager.getInstance().transactionId));
        View contentView = this.createContentView();
        if (contentView != null) {
            this.contentCard.addView(contentView);
        }

        // Runs even when no body was added, so overrides must handle an empty card.
        this.onContentAttached();
    }

    /**
     * By default the screen has no body.
     */
    public View createContentView() {
        return null;
    }

    public abstract BankType getStyle();

    @Override
    public final void initListeners() {
    }

    public void onContentAttached() {
    }
}
