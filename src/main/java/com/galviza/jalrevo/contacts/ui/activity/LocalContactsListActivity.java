package com.galviza.jalrevo.contacts.ui.activity;

import app.resources.ids.LayoutResources;

import android.content.Intent;
import android.os.Bundle;

import com.galviza.jalrevo.custom_view.ColorRes;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.jalrevo.core.base.BaseActivity;

/**
 * 手机通讯录对应的手机联系人列表
 */
@Route(path = "/contact/local")
public class LocalContactsListActivity extends BaseActivity {

    @Override
    public final int getLayoutId() {
        return LayoutResources.ct_local_contacts_list_activity;
    }

    @Override
    public final void initStatusBar() {
        initStatusBar(ContextCompat.getColor(this, ColorRes.ppColorBackgroundLight));
    }

    @Override
    public final void setupView() {

    }

    @Override
    public final void initData() {

    }

    @Override
    public final void processLogic(Bundle savedInstanceState) {

    }

    /**
     * A successful result from the screen opened here is passed unchanged to the caller and this
     * page closes; any other result keeps it open.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
