package com.galviza.jalrevo.account.ui.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.account.ui.fragment.upgrade.UpgradeTier3StepNINFragment;
import com.galviza.jalrevo.core.base.BaseApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.account.res.ResourceIds;

/** National-ID photo: the level page's NIN photo row opens the upload on its NIN step, which names the member's NIN. */
@RunWith(HostTestRunner.class)
public class UpdateNinPhotoActivityTest {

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
    public void theNinStepOpensWithTheMembersNin() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent open = new Intent(app, UpdateNinPhotoActivity.class).putExtra("extra_id", "12345678901");
        UpdateNinPhotoActivity page = Robolectric.buildActivity(UpdateNinPhotoActivity.class, open).setup().get();
        NavHostFragment host = (NavHostFragment) page.getSupportFragmentManager().findFragmentById(ResourceIds.nav_host_fragment);
        LocalGateway.await("the NIN step did not open",
                () -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof UpgradeTier3StepNINFragment);
        Fragment step = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(((UpgradeTier3StepNINFragment) step).binding.tvTitle.getText().toString().contains("12345678901"));
    }
}
