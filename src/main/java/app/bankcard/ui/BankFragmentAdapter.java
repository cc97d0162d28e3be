package app.bankcard.ui;

import android.content.Context;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galviza.jalrevo.contacts.ui.fragment.JalreVoContactsListFragment;
import com.galviza.jalrevo.contacts.ui.fragment.MobileContactsListFragment;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcSelectContactsActivity;
import com.galviza.jalrevo.send_money.ui.fragment.AddBankAccountFragment;
import com.galviza.jalrevo.send_money.ui.fragment.AddBeneficiaryFragment;
import com.galviza.jalrevo.send_money.ui.fragment.AddMobileContactFragment;
import com.galviza.jalrevo.send_money.ui.fragment.AddMobileWalletFragment;
import com.galviza.jalrevo.ui.activity.bankcard.BankCardAndAccountActivity;
import com.galviza.jalrevo.ui.fragment.BankAccountFragment;
import com.galviza.jalrevo.ui.fragment.BankCardFragment;

import app.resources.ids.StringResIds;
import app.resources12.StringResources;

/**
 * Tab pages of three hosts, picked by kind: 0 the banks-and-cards page (cards, then accounts),
 * 1 the add-beneficiary page (JalreVo mobile, bank account, mobile wallet), 2 the credit contact
 * picker (JalreVo contacts, then phone contacts). Each page is made once and kept in the host's
 * own SparseArray by position, where the host looks it up for results.
 */
public final class BankFragmentAdapter extends FragmentStatePagerAdapter {
    private final Object host;
    private final int kind;

    public BankFragmentAdapter(Object host, FragmentManager fm, int kind) {
        super(fm);
        this.host = host;
        this.kind = kind;
    }

    private SparseArray pages() {
        switch (kind) {
            case 0:
                return ((BankCardAndAccountActivity) host).fragments;
            case 1:
                return ((AddBeneficiaryFragment) host).pageFragments;
            default:
                return ((OcSelectContactsActivity) host).contactSparseArray;
        }
    }

    private Context context() {
        return host instanceof Fragment ? ((Fragment) host).requireContext() : (Context) host;
    }

    @Override
    public int getCount() {
        return kind == 1 ? 3 : 2;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Fragment getItem(int position) {
        SparseArray pages = pages();
        Fragment cached = (Fragment) pages.get(position);
        if (cached != null) {
            return cached;
        }
        Fragment fragment;
        switch (kind) {
            case 0:
                fragment = position == 0 ? new BankCardFragment() : new BankAccountFragment();
                break;
            case 1:
                if (position == 0) {
                    fragment = new AddMobileContactFragment();
                } else if (position == 1) {
                    fragment = new AddBankAccountFragment();
                } else {
                    fragment = new AddMobileWalletFragment();
                }
                break;
            default:
                fragment = position == 0 ? new JalreVoContactsListFragment() : new MobileContactsListFragment();
                break;
        }
        pages.put(position, fragment);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Context context = context();
        switch (kind) {
            case 0:
                return context.getString(position == 0 ? StringResources.main_bank_card : StringResources.main_bank_account);
            case 1:
                if (position == 0) {
                    return context.getString(app.resources8.StringResources.sm_jalrevo_text);
                }
                return context.getString(position == 1 ? app.resources8.StringResources.sm_bank_account
                        : app.resources8.StringResources.sm_mobile_wallet);
            default:
                return context.getString(position == 0 ? StringResIds.ct_jalrevo_contact : StringResIds.ct_local_contacts);
        }
    }
}
