/*
 * Shows a success, pending or failure result screen with a message and up to two buttons.
 * newInstance packs its arguments into a Bundle, onCreate copies them into fields, and
 * onCreateView inflates the layout. It picks the image and title from the result code, then
 * applies the optional title, icon and button overrides. Button clicks go through
 * ResultButtonClickListener, which reads the listener fields that onAttach fills from the host
 * context.
 */
package com.galviza.jalrevo.core.ui.fragment;

import app.resources9.LayoutIds;
import app.resources9.ResourceIds;
import app.resources9.ViewIds;
import app.util.AppCommonUtils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.galviza.jalrevo.custom_view.DrawableIds;

public class CoreCommonResultFragment extends Fragment {
    public LottieAnimationView resultImage;
    public TextView resultTitle;
    public TextView messageView;
    public TextView button2View;
    public TextView button1View;
    public String message;
    public String title;
    public int titleIcon;
    public int result;
    public String button1Text;
    public String button2Text;
    public OnNextActionListener nextActionListener;
    public OnButtonActionListener buttonActionListener;

    public interface OnButtonActionListener {
        void onButtonAction(int i);
    }

    public interface OnNextActionListener {
        void onNext(int i);
    }

    /**
     * i is the result code (1 success, 2 pending, 3 failure, as onCreateView maps them), i2 a
     * drawable id that replaces the image when positive, str the title, str2 the message, and str3
     * and str4 the labels for button1 and button2.
     */
    public static CoreCommonResultFragment newInstance(int i, int i2, String str, String str2, String str3, String str4, boolean z) {
        CoreCommonResultFragment coreCommonResultFragment = new CoreCommonResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("message", str2);
        bundle.putString("title", str);
        bundle.putInt("result", i);
        bundle.putInt("title_icon", i2);
        bundle.putString("button1", str3);
        bundle.putString("button2", str4);
        bundle.putBoolean("showAdvertising", z);
        coreCommonResultFragment.setArguments(bundle);
        return coreCommonResultFragment;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host may implement either interface, both or neither. A listener it does not
        // implement stays null, and ResultButtonClickListener then uses its fallback path.
        if (context instanceof OnNextActionListener) {
            this.nextActionListener = (OnNextActionListener) context;
        }
        if (context instanceof OnButtonActionListener) {
            this.buttonActionListener = (OnButtonActionListener) context;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            this.message = getArguments().getString("message");
            this.title = getArguments().getString("title");
            // A missing result defaults to 3, which onCreateView renders as failure.
            this.result = getArguments().getInt("result", 3);
            this.titleIcon = getArguments().getInt("title_icon", 0);
            // Labels default to empty, which hides the matching button in onCreateView.
            this.button1Text = getArguments().getString("button1", "");
            this.button2Text = getArguments().getString("button2", "");
            getArguments().getBoolean("showAdvertising", false);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(LayoutIds.core_fragment_common_result, viewGroup, false);
        this.button1View = (TextView) inflate.findViewById(ViewIds.textViewButton1);
        this.button2View = (TextView) inflate.findViewById(ViewIds.textViewButton2);
        this.messageView = (TextView) inflate.findViewById(ViewIds.textViewMessage);
        this.resultTitle = (TextView) inflate.findViewById(ViewIds.textViewResult);
        this.resultImage = (LottieAnimationView) inflate.findViewById(ViewIds.imageViewResult);
        // button2 gets type 0 and button1 type 1. ResultButtonClickListener reports them to the
        // button listener as actions 2 and 1 respectively.
        this.button2View.setOnClickListener(new ResultButtonClickListener(this, 0));
        this.button1View.setOnClickListener(new ResultButtonClickListener(this, 1));
        int i = this.result;
        // A result other than 1, 2 or 3 leaves the layout's own image and title in place.
        if (i == 1) {
            this.resultImage.setImageResource(DrawableIds.cv_result_success);
            // Only the success case calls AppCommonUtils.openPaymentSettings, each time the view
            // is created.
            AppCommonUtils.openPaymentSettings();
            this.resultTitle.setText(ResourceIds.core_success_upper);
        } else if (i == 3) {
            this.resultImage.setImageResource(DrawableIds.cv_result_fail);
            this.resultTitle.setText(ResourceIds.core_failed_upper);
        } else if (i == 2) {
            this.resultImage.setImageResource(DrawableIds.cv_result_pending);
            this.resultTitle.setText(ResourceIds.core_pending_upper);
        }
        if (TextUtils.isEmpty(this.button1Text)) {
            this.button1View.setVisibility(View.GONE);
        } else {
            this.button1View.setVisibility(View.VISIBLE);
            this.button1View.setText(this.button1Text);
        }
        if (TextUtils.isEmpty(this.button2Text)) {
            this.button2View.setVisibility(View.GONE);
        } else {
            this.button2View.setVisibility(View.VISIBLE);
            this.button2View.setText(this.button2Text);
        }
        // With both labels empty, button1 is shown again with the confirm text so the screen
        // always offers a way out. For example, newInstance(1, 0, null, msg, "", "", false) ends
        // with one confirm button that takes the type 1 click path.
        if (TextUtils.isEmpty(this.button1Text) && TextUtils.isEmpty(this.button2Text)) {
            this.button1View.setVisibility(View.VISIBLE);
            this.button1View.setText(ResourceIds.core_confirm);
        }
        // Runs after the result switch, so a non-empty custom title replaces the status title set
        // there.
        if (!TextUtils.isEmpty(this.title)) {
            this.resultTitle.setText(this.title);
        }
        int i2 = this.titleIcon;
        // Zero or a negative id keeps the result-based image; only a positive id passed to
        // newInstance overrides it.
        if (i2 > 0) {
            this.resultImage.setImageResource(i2);
        }
        this.messageView.setText(this.message);
        return inflate;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Only nextActionListener is reset here; onAttach assigns both listeners again on the next
        // attach.
        this.nextActionListener = null;
    }
}
