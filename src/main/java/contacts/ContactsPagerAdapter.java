package contacts;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galviza.jalrevo.contacts.ui.activity.AllContactsActivity;
import com.galviza.jalrevo.contacts.ui.fragment.CloseContactsFragment;
import com.galviza.jalrevo.contacts.ui.fragment.JalreVoContactsListFragment;
import com.galviza.jalrevo.contacts.ui.fragment.MobileContactsListFragment;

import app.resources.ids.StringResIds;

/**
 * Tabs of the all-contacts page. Mode 0 shows the JalreVo contacts and the phone contacts; mode 1
 * puts the beneficiaries (close contacts of the page's transType) in front of them. Each page is
 * made once and kept in the page's fragmentCache by position. The JalreVo list hands a tapped
 * contact back to the caller when the page was opened for a result.
 */
public final class ContactsPagerAdapter extends FragmentStatePagerAdapter {
    private final AllContactsActivity activity;
    private final int mode;

    public ContactsPagerAdapter(AllContactsActivity activity, FragmentManager fm, int mode) {
        super(fm);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return mode == 0 ? 2 : 3;
    }

    /** Position of the page in mode 0's order: 0 JalreVo contacts, 1 phone contacts, 2 beneficiaries. */
    private int pageOf(int position) {
        return mode == 0 ? position : (position == 0 ? 2 : position - 1);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment cached = (Fragment) activity.fragmentCache.get(position);
        if (cached != null) {
            return cached;
        }
        Fragment fragment;
        switch (pageOf(position)) {
            case 0:
                JalreVoContactsListFragment jalreVoContacts = new JalreVoContactsListFragment();
                jalreVoContacts.sortable = activity.clickItemForResult;
                fragment = jalreVoContacts;
                break;
            case 1:
                fragment = new MobileContactsListFragment();
                break;
            default:
                fragment = new CloseContactsFragment();
                Bundle args = new Bundle();
                args.putString("transType", activity.transType);
                fragment.setArguments(args);
                break;
        }
        activity.fragmentCache.put(position, fragment);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (pageOf(position)) {
            case 0:
                return activity.getString(StringResIds.ct_jalrevo_contact);
            case 1:
                return activity.getString(StringResIds.ct_local_contacts);
            default:
                return activity.getString(StringResIds.ct_beneficiaries);
        }
    }
}
