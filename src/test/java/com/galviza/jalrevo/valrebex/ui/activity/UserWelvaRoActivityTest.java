package com.galviza.jalrevo.valrebex.ui.activity;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.valrebex.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A signed-in member opens the fixed savings on its "Fixed Plans" tab: the plans show in the page's own container,
 * below the tabs, not inside a tab.
 */
@RunWith(HostTestRunner.class)
public class UserWelvaRoActivityTest {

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
    public void theFixedPlansShowBelowTheTabs() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent open = new Intent(app, UserWelvaRoActivity.class)
                .putExtra("should_skip_loading", true).putExtra("identity_status", 0);
        FragmentActivity savings = (FragmentActivity) Robolectric.buildActivity(UserWelvaRoActivity.class, open).setup().get();
        await(() -> plans(savings) != null && plans(savings).getView() != null);
        View plansView = plans(savings).getView();
        assertNotNull("the fixed plans are not shown", plansView);
        ViewParent parent = plansView.getParent();
        assertEquals(R.id.container, ((View) parent).getId());
        for (ViewParent above = parent; above instanceof View; above = above.getParent()) {
            assertFalse("the plans sit inside a tab", ((View) above).getId() == R.id.tabLayout);
        }
    }

    private static Fragment plans(FragmentActivity savings) {
        Fragment tabs = savings.getSupportFragmentManager().findFragmentByTag("1");
        return tabs == null || !tabs.isAdded() ? null : tabs.getChildFragmentManager().findFragmentByTag("1");
    }
}
