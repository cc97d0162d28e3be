/*
 * Asks the user to confirm the mobile number tied to a card. initView reads "card_no" from the
 * arguments and, when it is present, sets a title built from core_confirm_mobile_format and the
 * card's masked tail; otherwise the title stays as laid out. The next button starts disabled, and
 * the input's textWatcher field gets a SwitchingTextWatcher.
 */
package com.galviza.jalrevo.core.ui.fragment.verify;

import app.callback.SwitchingTextWatcher;

import app.click2.ViewClickHandler;

import app.util.CommonUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import com.galviza.jalrevo.core.base.BaseFragment;
import com.galviza.jalrevo.core.viewmodel.ModelPageTitleAreaInPayVerifyPage;
import com.galviza.jalrevo.custom_view.TitleEditView;

import app.resources9.ViewIds;
import app.resources9.LayoutIds;
import app.resources9.ResourceIds;

public class CheckMobileFragment extends BaseFragment {

    public ModelPageTitleAreaInPayVerifyPage titleArea;
    public Button nextButton;
    public TitleEditView mobileInput;
    public String cardNo;

    @Override
    public final int getLayoutId() {
        return LayoutIds.core_check_mobile_fragment;
    }

    public final int getToolbarType() {
        return 0;
    }

    @Override
    public final void loadData() {

    }

    @Override
    public final int initView() {
        mobileInput = rootView.findViewById(ViewIds.cmf_mobile_item);

        titleArea = rootView.findViewById(ViewIds.cmf_title_area);

        Bundle data = getArguments();
        if (data != null) {
            cardNo = data.getString("card_no");
        }

        if (!TextUtils.isEmpty(cardNo)) {
            String cardNoText = getString(ResourceIds.core_confirm_mobile_format, CommonUtils.maskCardTail(cardNo));
            titleArea.titleTv.setText(cardNoText);
        }

        mobileInput.textWatcher = new SwitchingTextWatcher(this, 12);

        nextButton = rootView.findViewById(ViewIds.cmf_next_btn);
        nextButton.setEnabled(false);

        nextButton.setOnClickListener(nextClickListener);

        return 0;
    }

    /**
     * Field initializers run when the fragment is constructed, so this listener is non-null by the
     * time initView attaches it, even though it is declared below.
     */
    public final ViewClickHandler nextClickListener = new ViewClickHandler(this, 4);
}
