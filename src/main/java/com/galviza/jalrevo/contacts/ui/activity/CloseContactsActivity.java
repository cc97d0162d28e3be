package com.galviza.jalrevo.contacts.ui.activity;

import app.resources.ids.IdResources;
import app.resources.ids.StringResIds;
import app.theme.ColorRes2;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.contacts.R;
import com.galviza.jalrevo.contacts.ui.fragment.CloseContactsFragment;
import com.galviza.jalrevo.core.base.BaseActivity;

/**
 * Screen reached at "/contact/close_contact": the close contacts (beneficiaries) list on its own,
 * the page the contacts tabs show as their beneficiaries tab. With key_select_phone a tapped
 * contact's phone goes back to the caller (ActionDispatcher kind 3).
 */
@Route(path = "/contact/close_contact")
public class CloseContactsActivity extends BaseActivity {
    /**
     * Defaults to true when the launching Intent lacks the extra, as on /contact/all.
     */
    @Autowired(name = "key_select_phone")
    public boolean selectPhone = true;

    public CloseContactsFragment fragment;

    @Override
    public final boolean isForceNoNightMode() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ct_activity_close_contacts;
    }

    /**
     * The list page goes in once; after a re-creation the restored one stays.
     */
    @Override
    public final void initData() {
        fragment = (CloseContactsFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
        if (fragment == null) {
            fragment = new CloseContactsFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commit();
        }
    }

    @Override
    public final void setupView() {
        ARouter.getInstance().inject(this);
        PpTitleBar titleBar = findViewById(IdResources.titleBar);
        if (titleBar != null) {
            titleBar.setTitle(StringResIds.ct_beneficiaries);
        }
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight), !isDarkMode());
    }
}
