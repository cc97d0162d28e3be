/*
 * Handles clicks on the introduction pages, with one listener per button. Type 0 steps the pager
 * forward and, on the last page, removes the introduction fragment and asks the host activity to
 * show the tab given by index. Every other type does the removal and the tab switch at once.
 */
package com.galviza.jalrevo.valrebex.ui.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.galviza.jalrevo.valrebex.ui.activity.UserWelvaRoActivity;

public final class NewUserIntroductionClickListener implements View.OnClickListener {
    /**
     * 0 selects the step-forward behaviour, and any other value closes the introduction at once.
     */
    public final int type;
    public final NewUserIntroductionFragment fragment;
    /**
     * Passed unchanged to showTabFragment when the introduction closes.
     */
    public final int index;

    public NewUserIntroductionClickListener(NewUserIntroductionFragment newUserIntroductionFragment, int i, int i2) {
        this.type = i2;
        this.fragment = newUserIntroductionFragment;
        this.index = i;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        int i2 = this.index;
        NewUserIntroductionFragment newUserIntroductionFragment = this.fragment;
        switch (i) {
            case 0: {
                // Go to the next page, or close the introduction after the last one
                NewUserIntroductionFragment.Companion companion = NewUserIntroductionFragment.Companion;
                ViewPager viewPager = newUserIntroductionFragment.getViewPager();
                if (viewPager != null) {
                    // The limit is the pager's child view count. With 3 children, clicks on items
                    // 0 and 1 advance, and a click on item 2 closes.
                    if (viewPager.getCurrentItem() < viewPager.getChildCount() - 1) {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    } else {
                        // With no activity, as when the fragment is detached, the click does
                        // nothing.
                        FragmentActivity activity = newUserIntroductionFragment.getActivity();
                        if (activity != null) {
                            // The host activity must be a UserWelvaRoActivity, because any
                            // other host makes this cast throw.
                            UserWelvaRoActivity savingActivity = (UserWelvaRoActivity) activity;
                            // commitAllowingStateLoss lets the removal commit even after the
                            // activity has saved its state, where a plain commit would throw. The
                            // cost is that the removal may be lost on restore.
                            savingActivity.getSupportFragmentManager().beginTransaction().remove(newUserIntroductionFragment)
                                    .commitAllowingStateLoss();
                            savingActivity.showTabFragment(i2);
                        }
                    }
                }
                return;
            }
            default: {
                // Close the introduction right away
                NewUserIntroductionFragment.Companion companion = NewUserIntroductionFragment.Companion;
                FragmentActivity activity = newUserIntroductionFragment.getActivity();
                if (activity != null) {
                    UserWelvaRoActivity savingActivity = (UserWelvaRoActivity) activity;
                    savingActivity.getSupportFragmentManager().beginTransaction().remove(newUserIntroductionFragment)
                            .commitAllowingStateLoss();
                    savingActivity.showTabFragment(i2);
                }
                return;
            }
        }
    }
}
