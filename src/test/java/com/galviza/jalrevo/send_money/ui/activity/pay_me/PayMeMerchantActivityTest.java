package com.galviza.jalrevo.send_money.ui.activity.pay_me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.resources8.ViewIds;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.send_money.bean.resp.PosterAccountBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A member taps a Pay Me account card: the card's account goes to the Pay Me number page (as the Pay Me page's card
 * tap routes it, /send/pay_me_merchant with the account as a Serializable), which tells how to use that number and
 * copies its bank details.
 */
@RunWith(HostTestRunner.class)
public class PayMeMerchantActivityTest {

    @After
    public void signOut() {
        ((BaseApplication) RuntimeEnvironment.getApplication()).setToken("");
    }

    @Test
    public void theAccountCardOpensItsPayMeNumberAndCopiesIt() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        app.setToken("token-of-a-signed-in-member");
        PosterAccountBean account = new PosterAccountBean();
        account.setMappingAccountNo("9012345678");
        account.setAccountName("Ada Stores");
        ARouter.getInstance().build("/send/pay_me_merchant").withSerializable("extra_data", account).navigation();
        Intent opened = null;
        for (int i = 0; i < 300 && opened == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            opened = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(PayMeMerchantActivity.class.getName(), opened.getComponent().getClassName());

        PayMeMerchantActivity page = Robolectric.buildActivity(PayMeMerchantActivity.class, opened).setup().get();
        String howTo = ((TextView) page.findViewById(ViewIds.tv_how_to_use)).getText().toString();
        assertTrue(howTo, howTo.contains("Your Pay Me number - 9012345678"));
        assertTrue(howTo, howTo.contains("Confirm beneficiary name - \u2018Ada Stores\u2019"));

        page.findViewById(ViewIds.btn_copy_info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.contains("Account Number: 9012345678"));
        assertTrue(copied, copied.contains("Name:Ada Stores"));
    }
}
