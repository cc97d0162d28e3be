package com.galviza.jalrevo.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.core.base.BaseApplication;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * A member opens the receipt of a transaction, as an order detail opens it: the receipt shows the amount and one row
 * per field of the order.
 */
@RunWith(HostTestRunner.class)
public class CoreTransactionReceiptActivityTest {

    /** The stored token outlives the test (the app keeps it on disk); the next test starts signed out. */
    @After
    public void signOut() {
        ((BaseApplication) RuntimeEnvironment.getApplication()).setToken("");
    }

    @Test
    public void theReceiptShowsTheAmountAndEachField() throws Exception {
        ((BaseApplication) RuntimeEnvironment.getApplication()).setToken("token-of-a-signed-in-member");
        ARouter.getInstance().build("/coreImpl/transaction_receipt_page")
                .withLong("extra_amount", 150000L)
                .withLong("extra_data", System.currentTimeMillis())
                .withStringArrayList("extra_data_1", new ArrayList<>(Arrays.asList("Recipient", "Session ID")))
                .withStringArrayList("extra_data_2", new ArrayList<>(Arrays.asList("Ada Obi", "S-777")))
                .navigation();
        android.content.Intent opened = null;
        for (int i = 0; i < 300 && opened == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        Activity receipt = Robolectric.buildActivity(CoreTransactionReceiptActivity.class, opened).setup().get();

        assertFalse("the receipt closed", receipt.isFinishing());
        View root = receipt.getWindow().getDecorView();
        assertTrue(shows(root, "\u20a61,500"));
        assertTrue(shows(root, "Recipient"));
        assertTrue(shows(root, "Ada Obi"));
        assertTrue(shows(root, "Session ID"));
        assertTrue(shows(root, "S-777"));
        assertEquals(CoreTransactionReceiptActivity.class.getName(), opened.getComponent().getClassName());
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
