/*
 * Shows a bottom-anchored dialog with a body text, a close button, a next button and an agreement
 * line whose trailing phrase is a tappable link. initViews inflates the layout, sizes the window
 * and wires the buttons. setContent and setBtnText write to views found there, so they must be
 * called after it. The close button only dismisses, while the next button dismisses and then calls
 * the listener given to setListener.
 */
package com.galviza.jalrevo.raldarel.ui.atm.dialog;

import app.atm.ui.LinkSpan;
import app.resources2.LayoutRes;
import p2pres.ViewResIds;
import reservation.AboutTracker;
import app.resources9.StyleIds;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.galviza.jalrevo.custom_view.dialog.BaseDialog;
import com.galviza.jalrevo.raldarel.ui.atm.view.P2PButton;
import com.galviza.jalrevo.util.ScreenUtils;

public class AboutDialog extends BaseDialog {

    private Context mContext;

    private ImageView mCloseBtn;

    private TextView mContextTx;

    private TextView mAgreementTx;

    private P2PButton mNextBtn;

    private Listener mListener;

    public AboutDialog(Context context) {
        super(context);
        mContext=context;
    }

    public AboutDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext=context;
    }

    public AboutDialog(Context context, int themeResId, int defStyleAttr) {
        super(context, themeResId, defStyleAttr);
        mContext=context;
    }

    /**
     * Created with each dialog and never reassigned; the static getTracker below returns this same
     * instance.
     */
    private AboutTracker mTracker = new AboutTracker();

    public static AboutTracker getTracker(AboutDialog dialog) {
        return dialog.mTracker;
    }

    private void dismissFromView(View view) {
        dismiss();
    }

    /**
     * Dismisses before notifying, so the listener runs with the dialog already closing. With no
     * listener set, the click just closes it.
     */
    public void dismissAndNotify() {
        dismiss();
        if (mListener != null) {
            mListener.onClick();
        }
    }

    /**
     * Pins the window to the screen bottom, stretches it to the full screen width and dims the
     * content behind it at 0.4.
     */
    private void renderWindow() {
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(StyleIds.dialog_bottom_in_out);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        window.setAttributes(lp);
        window.setDimAmount(0.4f);
    }

    private void setAgreementUI() {
        LinkSpan span = new LinkSpan(this,1);
        String agreement = "By clicking \"Next\", you are agreeing to Zentora\nTerms and Conditions";
        // Offsets 48 to 68 are the 20 characters after the line break and end at the text's full
        // length of 68. Editing any wording before them shifts the link onto the wrong characters.
        SpannableString string = new SpannableString(agreement);
        // Makes "Terms and Conditions" clickable
        string.setSpan(span,48,68, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mAgreementTx.setText(string);
        // The link movement method is what lets the span receive taps; the transparent highlight
        // hides the default tap highlight.
        mAgreementTx.setMovementMethod(LinkMovementMethod.getInstance());
        mAgreementTx.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public void initViews() {
        setContentView(LayoutRes.p2p_about_dialog_layout);
        renderWindow();

        mCloseBtn = findViewById(ViewResIds.p2p_close);
        mContextTx = findViewById(ViewResIds.p2p_content);
        mAgreementTx=findViewById(ViewResIds.p2p_agreement);
        mNextBtn = findViewById(ViewResIds.p2p_next);

        // Close only dismisses and never reaches the listener; next goes through dismissAndNotify.
        mCloseBtn.setOnClickListener(this::dismissFromView);
        mNextBtn.setOnP2PButtonClickListener(this::dismissAndNotify);
        setAgreementUI();
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void setContent(CharSequence content) {
        mContextTx.setText(content);
    }

    public void setBtnText(String text){
        mNextBtn.setText(text);
    }

    public interface Listener{
        void onClick();
    }

}
