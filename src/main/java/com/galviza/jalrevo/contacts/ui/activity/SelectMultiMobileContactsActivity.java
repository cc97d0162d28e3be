package com.galviza.jalrevo.contacts.ui.activity;

import app.resources.ids.IdResources;
import app.theme.ColorRes2;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.contacts.R;
import com.galviza.jalrevo.contacts.ui.fragment.SelectMultiJalreVoContactsFragment;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.bean.JalreVoContact;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks several contacts at once from the contact lists it hosts (SelectMultiJalreVoContactsFragment).
 * The caller passes the most that may be picked (EXTRA_MAX_NUMBER) and the contacts it already
 * has (EXTRA_ADDED_CONTACTS), which cannot be picked again; confirm returns the picked contacts
 * (EXTRA_SELECTED_CONTACTS) with RESULT_OK.
 */
public class SelectMultiMobileContactsActivity extends BaseActivity {
    public static final String EXTRA_MAX_NUMBER = "max_number";
    public static final String EXTRA_ADDED_CONTACTS = "added_contacts";
    public static final String EXTRA_SELECTED_CONTACTS = "selected_contacts";

    public int maxNumber;
    public final List<JalreVoContact> addedContacts = new ArrayList<>();
    public View confirmButton;

    @Override
    public final int getLayoutId() {
        return R.layout.ct_select_multi_mobile_contacts_activity;
    }

    @Override
    public final void setupView() {
        maxNumber = getIntent().getIntExtra(EXTRA_MAX_NUMBER, 0);
        Serializable added = getIntent().getSerializableExtra(EXTRA_ADDED_CONTACTS);
        if (added instanceof List) {
            for (Object contact : (List<?>) added) {
                if (contact instanceof JalreVoContact) {
                    addedContacts.add((JalreVoContact) contact);
                }
            }
        }
        PpTitleBar titleBar = findViewById(IdResources.titleBar);
        if (titleBar != null) {
            titleBar.setBackButtonClickListener(v -> finish());
        }
        confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(v -> confirm());
        changeConfirmBtn();
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight), !isDarkMode());
    }

    /**
     * The list page goes in once; after a re-creation the restored one stays.
     */
    @Override
    public final void initData() {
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, new SelectMultiJalreVoContactsFragment()).commit();
        }
    }

    public int getMaxNumber() {
        return maxNumber;
    }

    /**
     * The contacts selected in every hosted list (each list's full contacts, not a search result).
     */
    public List<JalreVoContact> getSelectedContacts() {
        List<JalreVoContact> selected = new ArrayList<>();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SelectMultiJalreVoContactsFragment) {
                List<JalreVoContact> contacts = ((SelectMultiJalreVoContactsFragment) fragment).contacts;
                if (contacts != null) {
                    for (JalreVoContact contact : contacts) {
                        if (contact.isSelected()) {
                            selected.add(contact);
                        }
                    }
                }
            }
        }
        return selected;
    }

    public int getTotalSelectedNumber() {
        return getSelectedContacts().size();
    }

    private static boolean samePhone(JalreVoContact a, JalreVoContact b) {
        return !TextUtils.isEmpty(a.getPhone()) && TextUtils.equals(a.getPhone(), b.getPhone());
    }

    /**
     * True when the caller already has this contact (same phone).
     */
    public boolean isContactAdded(JalreVoContact contact) {
        for (JalreVoContact added : addedContacts) {
            if (samePhone(added, contact)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when another entry with the same phone is already selected.
     */
    public boolean isAnotherContactSelected(JalreVoContact contact) {
        for (JalreVoContact selected : getSelectedContacts()) {
            if (selected != contact && samePhone(selected, contact)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Confirm is enabled once at least one contact is selected.
     */
    public void changeConfirmBtn() {
        if (confirmButton != null) {
            confirmButton.setEnabled(getTotalSelectedNumber() > 0);
        }
    }

    public void confirm() {
        Intent data = new Intent();
        data.putExtra(EXTRA_SELECTED_CONTACTS, new ArrayList<>(getSelectedContacts()));
        setResult(RESULT_OK, data);
        finish();
    }
}
