package com.galviza.jalrevo.contacts.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.contacts.ui.fragment.JalreVoContactsListFragment;
import com.galviza.jalrevo.core.base.BaseApplication;

import java.time.Duration;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Browse contacts, as request money opens the contacts page to pick whom to ask: the wallet contacts tab lists the
 * member's contacts from the gateway, its search box opens the contacts search, which finds a contact by its name,
 * and the tapped contact goes back to the asking page with its number.
 */
@RunWith(HostTestRunner.class)
public class AllContactsActivityTest {

    private static final String CONTACTS = "/api/cfront/member/contacts/queryMemberContactsList";

    private final LocalGateway gateway = new LocalGateway();

    @BeforeClass
    public static void trustTheGateway() throws Exception {
        LocalGateway.trust();
    }

    @After
    public void signOutAndStopGateway() throws Exception {
        gateway.signOutAndStop();
    }

    @Test
    public void pickedWalletContactGoesBackWithItsNumber() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(CONTACTS, "{\"respCode\":\"00000000\",\"data\":{\"memberContactsList\":[{\"contactsMemberId\":"
                + "\"M1001\",\"fullName\":\"Ada Obi\",\"alias\":\"Ada Obi\",\"phone\":\"08031234567\"}]}}").start(app);
        app.setToken("token-of-a-signed-in-member");

        // The route request money takes, for a result.
        Intent intent = new Intent(app, AllContactsActivity.class).putExtra("orderType", "1");
        AllContactsActivity page = Robolectric.buildActivity(AllContactsActivity.class, intent).setup().get();
        page.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        gateway.awaitOverTime(() -> contacts(page) != null && contacts(page).adapter.getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The member searches the wallet contacts by name.
        contacts(page).searchView.performClick();
        Intent search = shadowOf(app).getNextStartedActivity();
        assertEquals(JalreVoContactsSearchActivity.class.getName(), search.getComponent().getClassName());
        JalreVoContactsSearchActivity searchPage =
                Robolectric.buildActivity(JalreVoContactsSearchActivity.class, search).setup().get();
        searchPage.searchEdit.setText("ada");
        gateway.awaitOverTime(() -> searchPage.adapter.dataList != null && !searchPage.adapter.dataList.isEmpty());
        assertEquals("08031234567", searchPage.adapter.dataList.get(0).getPhone());

        RecyclerView list = contacts(page).contactRecyclerView.getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.getChildAt(list.getChildCount() - 1).performClick();

        ShadowActivity shadow = shadowOf(page);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("08031234567", shadow.getResultIntent().getStringExtra("PHONE_NUMBER"));
        assertEquals("Ada Obi", shadow.getResultIntent().getStringExtra("contact_name"));
    }

    private static JalreVoContactsListFragment contacts(AllContactsActivity page) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof JalreVoContactsListFragment) {
                return (JalreVoContactsListFragment) fragment;
            }
        }
        return null;
    }
}
