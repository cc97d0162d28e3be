package com.galviza.jalrevo.qrcard.ui.activity;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.qrcard.R;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.db.entity.User;
import com.galviza.jalrevo.core.viewmodel.MobileNumberInputV4View;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A member opens the QR card application on its route: the form starts with the member's name and local number. */
@RunWith(HostTestRunner.class)
public class QRCardApplyActivityTest {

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
    public void theFormStartsWithTheMembersNameAndLocalNumber() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.start(app);
        app.setToken("token-of-a-signed-in-member");
        User user = app.getUser();
        user.setFirstName("Ada");
        user.setLastName("Obi");
        user.setCountryCode("234");
        user.setPhoneNumber("2348012345678");

        ARouter.getInstance().build("/qr_card/apply_activity").navigation();
        await("the QR card application was not started", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        QRCardApplyActivity page = Robolectric.buildActivity(QRCardApplyActivity.class, opened).setup().get();

        assertEquals("Ada", ((EditText) page.findViewById(R.id.etFirstName)).getText().toString());
        MobileNumberInputV4View mobile = page.findViewById(R.id.mobileEditView1);
        assertEquals("8012345678", mobile.getEditTextMobile().getText().toString());
    }
}
