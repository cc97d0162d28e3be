/*
 * Voucher code entry step with an input whose textWatcher field gets a SwitchingTextWatcher, a
 * next button that starts disabled, and a guide text. The next button and the guide text share one
 * ViewClickHandler.
 */
package com.galviza.jalrevo.core.ui.fragment.verify;

import app.callback.SwitchingTextWatcher;

import app.click2.ViewClickHandler;

import android.widget.Button;
import android.widget.TextView;

import com.galviza.jalrevo.core.base.BaseFragment;
import com.galviza.jalrevo.custom_view.TitleEditView;

import app.resources9.ViewIds;
import app.resources9.LayoutIds;

public class CheckVoucherCodeFragment extends BaseFragment {

    public Button nextButton;
    public TitleEditView voucherInput;
    public TextView guideTextView;

    @Override
    public final int getLayoutId() {
        return LayoutIds.core_check_voucher_code_fragment;
    }

    public final int getToolbarType() {
        return 0;
    }

    @Override
    public final void loadData() {

    }

    @Override
    public final int initView() {
        // Uses the same view ids that CheckMobileFragment looks up in its own layout.
        voucherInput = rootView.findViewById(ViewIds.cmf_mobile_item);

        voucherInput.textWatcher = new SwitchingTextWatcher(this, 15);

        nextButton = rootView.findViewById(ViewIds.cmf_next_btn);
        guideTextView = rootView.findViewById(ViewIds.voucher_guide_tv);

        nextButton.setEnabled(false);

        nextButton.setOnClickListener(clickListener);
        guideTextView.setOnClickListener(clickListener);

        return 0;
    }

    /**
     * Created with the fragment, so it already exists when initView sets it on both views.
     */
    public final ViewClickHandler clickListener = new ViewClickHandler(this, 5);
}
