package com.galviza.jalrevo.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.galviza.jalrevo.HostTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opening a deep link (payapp://...?pageId=N) as the manifest's VIEW entry does. */
@RunWith(HostTestRunner.class)
public class CoreRouterActivityTest {

    @Test
    public void loggedOutDeepLinkToAirtimeAsksForSignUpAndKeepsTheTarget() {
        Application app = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("payapp://link.example?pageId=9&A_amount=100"));
        view.setPackage(app.getPackageName());
        assertEquals(CoreRouterActivity.class.getName(),
                app.getPackageManager().resolveActivity(view, 0).activityInfo.name);

        CoreRouterActivity router = Robolectric.buildActivity(CoreRouterActivity.class, view).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.galviza.jalrevo.account.ui.activity.SignUpActivity", next.getComponent().getClassName());
        assertEquals("deeplink", next.getStringExtra("extra_note"));
        assertEquals("arouter://airtime/top_up_airtime?pageId=9&amount=100", next.getStringExtra("business_path"));
        assertTrue(router.isFinishing());
    }

    @Test
    public void deepLinkThatNeedsNoLoginOpensItsRouteFromTheRouteTable() {
        Application app = RuntimeEnvironment.getApplication();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("payapp://link.example?pageId=25"));
        Robolectric.buildActivity(CoreRouterActivity.class, view).setup();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.galviza.jalrevo.ui.activity.HomeActivity", next.getComponent().getClassName());
    }
}
