package com.galviza.jalrevo.account.ui.activity;

import app.account.res.LayoutIds;
import app.account.res.ResourceIds;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.jalrevo.account.ui.fragment.security.SetSecurityQuestionFragment;
import com.galviza.jalrevo.account.ui.fragment.security.VerifySecurityQuestionFragment;
import com.galviza.jalrevo.core.base.BaseActivity;

import app.view.ViewExtensionsKt;

/**
 * The security questions: "verifySecurity" asks the member's own questions, "updateSecurity"
 * asks them and then lets the member choose new ones, and otherwise the member chooses them.
 * The page ends with RESULT_OK once the answers are set or checked.
 */
@Route(path = "/account/security_question")
public class SecurityQuestionActivity extends BaseActivity {

    public boolean verifySecurity;

    public boolean updateSecurity;

    @Override
    public final int getLayoutId() {
        return LayoutIds.ac_activity_common_fragment_container;
    }

    @Override
    public final void setupView() {
        Intent intent = getIntent();
        verifySecurity = intent.getBooleanExtra("verifySecurity", false);
        updateSecurity = intent.getBooleanExtra("updateSecurity", false);
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void processLogic(Bundle savedInstanceState) {
        // After recreation the fragment manager restores the page that was shown.
        if (savedInstanceState != null) {
            return;
        }
        if (verifySecurity || updateSecurity) {
            Fragment fragment = new VerifySecurityQuestionFragment();
            Bundle bundle = new Bundle();
            bundle.putString("extra_data_1", getIntent().getStringExtra("extra_data_1"));
            bundle.putString("extra_data_2", getIntent().getStringExtra("extra_data_2"));
            fragment.setArguments(bundle);
            ViewExtensionsKt.replaceFragment(this, ResourceIds.fragmentContainer, fragment);
        } else {
            ViewExtensionsKt.replaceFragment(this, ResourceIds.fragmentContainer, new SetSecurityQuestionFragment());
        }
    }

    /**
     * The shown page is done: a checked answer of an update leads on to choosing the new
     * questions; otherwise the page ends with RESULT_OK on success and RESULT_CANCELED on failure.
     */
    public final void finishWithResult(boolean success) {
        Fragment current = getSupportFragmentManager().findFragmentById(ResourceIds.fragmentContainer);
        if (success && updateSecurity && current instanceof VerifySecurityQuestionFragment) {
            ViewExtensionsKt.replaceFragment(this, ResourceIds.fragmentContainer, new SetSecurityQuestionFragment());
            return;
        }
        setResult(success ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        finish();
    }
}
