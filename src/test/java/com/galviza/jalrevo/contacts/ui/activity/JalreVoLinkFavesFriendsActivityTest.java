package com.galviza.jalrevo.contacts.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The wallet friends list (favourites): it lists the member's wallet contacts from the gateway beside its letter
 * bar, and tapping a friend closes the list.
 */
@RunWith(HostTestRunner.class)
public class JalreVoLinkFavesFriendsActivityTest {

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
    public void friendsAreListedAndATapClosesTheList() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(CONTACTS, "{\"respCode\":\"00000000\",\"data\":{\"memberContactsList\":[{\"contactsMemberId\":"
                + "\"M1001\",\"fullName\":\"Ada Obi\",\"alias\":\"Ada Obi\",\"phone\":\"08031234567\"}]}}").start(app);
        app.setToken("token-of-a-signed-in-member");

        JalreVoLinkFavesFriendsActivity page =
                Robolectric.buildActivity(JalreVoLinkFavesFriendsActivity.class).setup().get();
        gateway.awaitOverTime(() -> page.getAdapter().getItem(1) != null);
        assertEquals("Ada Obi", page.getAdapter().getItem(1).getFullName());
        assertTrue(page.getBinding().sideBar.letters.size() > 0);

        RecyclerView list = page.getBinding().contactRv;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.getChildAt(list.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }
}
