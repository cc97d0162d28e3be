package com.galviza.jalrevo.ui.activity.settings;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.resources8.ViewIds;

/** Own account number: the page shows the signed-in member's account number, taken from the mobile number. */
@RunWith(HostTestRunner.class)
public class AccountNumberActivityTest {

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
    public void theMembersAccountNumberIsShown() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.start(app);
        app.setToken("token-of-a-signed-in-member");
        app.getUser().setPhoneNumber("8031234567");

        AccountNumberActivity page = Robolectric.buildActivity(AccountNumberActivity.class).setup().get();
        TextView number = page.findViewById(ViewIds.tvAccountNo);
        assertEquals(app.getUser().getFormatAccountNumber(), number.getText().toString());
        assertEquals("8031234567", number.getText().toString().replace(" ", ""));
    }
}
