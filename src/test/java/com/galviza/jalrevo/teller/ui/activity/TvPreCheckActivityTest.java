package com.galviza.jalrevo.teller.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.teller.R;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.teller.bean.TvRenewDataInfoBean;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Renew a TV subscription: the TV bill page hands the subscriber's renewal data to the pre-check page (route
 * /quick_teller/tv_home_pre, the data under "extra_renew_data" and the customer id under "channel"), which shows
 * whose account is being renewed instead of closing.
 */
@RunWith(HostTestRunner.class)
public class TvPreCheckActivityTest {

    @After
    public void signOut() {
        ((BaseApplication) RuntimeEnvironment.getApplication()).setToken("");
    }

    @Test
    public void thePreCheckShowsTheSubscriberItWasSent() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        app.setToken("token-of-a-signed-in-member");
        TvRenewDataInfoBean data = new TvRenewDataInfoBean();
        data.setFullName("Ada Obi");
        data.setAccountNumber("7023456789");
        data.setBillerName("StarView");
        data.setItems(new ArrayList<>());
        ARouter.getInstance().build("/quick_teller/tv_home_pre")
                .withSerializable("extra_renew_data", data).withString("channel", "C-17").navigation();
        Intent opened = null;
        for (int i = 0; i < 300 && opened == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            opened = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(TvPreCheckActivity.class.getName(), opened.getComponent().getClassName());

        TvPreCheckActivity page = Robolectric.buildActivity(TvPreCheckActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the pre-check closed", page.isFinishing());
        assertEquals("Ada Obi", ((TextView) page.findViewById(R.id.tv_account_name)).getText().toString());
        assertEquals("7023456789", ((TextView) page.findViewById(R.id.tvNumber)).getText().toString());
    }
}
