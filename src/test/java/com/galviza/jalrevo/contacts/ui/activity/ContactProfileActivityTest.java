package com.galviza.jalrevo.contacts.ui.activity;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.resources.ids.IdResources;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.JalreVoContact;
import com.galviza.jalrevo.core.db.entity.User;
import com.galviza.jalrevo.send_money.ui.activity.CommonAccountTransferHistoryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Send money on a friend's profile opens the personal transfer page with that friend. */
@RunWith(HostTestRunner.class)
public class ContactProfileActivityTest {

    @After
    public void signOut() {
        ((BaseApplication) RuntimeEnvironment.getApplication()).setToken("");
    }

    @Test
    public void sendMoneyOpensThePersonalTransferPageOfTheFriend() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        app.setToken("token-of-a-signed-in-member");
        app.getUser().setSvaStatus(User.SVA_STATUS_OK);
        JalreVoContact friend = new JalreVoContact();
        friend.setContactsMemberId("M-77");
        friend.setFullName("Ada Obi");
        friend.setPhone("08031234567");
        friend.setFriend(true);

        ContactProfileActivity profile = Robolectric.buildActivity(ContactProfileActivity.class,
                new Intent(app, ContactProfileActivity.class).putExtra("contact", friend)).setup().get();
        profile.findViewById(IdResources.send_money_tv).performClick();

        await("no screen was started", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonAccountTransferHistoryActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("M-77", opened.getStringExtra("MEMBER_ID"));
        Robolectric.buildActivity(CommonAccountTransferHistoryActivity.class, opened).setup();
    }
}
