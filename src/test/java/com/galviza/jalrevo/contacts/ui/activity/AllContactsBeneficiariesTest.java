package com.galviza.jalrevo.contacts.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ids.IdResources;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.contacts.ui.fragment.CloseContactsFragment;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.CloseContactBeanV2;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Request money's contacts page opens on the beneficiaries tab: it lists the member's beneficiaries from the gateway
 * with their tag and number, a beneficiary's edit icon opens it for editing, and a tapped beneficiary goes back to the
 * asking page with its number. (Its own class: the router keeps the first test's Application, beside
 * AllContactsActivityTest's wallet contacts.)
 */
@RunWith(HostTestRunner.class)
public class AllContactsBeneficiariesTest {

    private static final String BENEFICIARIES = "/api/cfront/airtime/v2/queryFamilyAccount";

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
    public void beneficiariesAreListedEditedAndPicked() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(BENEFICIARIES, "{\"respCode\":\"00000000\",\"data\":{\"list\":["
                + "{\"phone\":\"08031112222\",\"tag\":\"Mum\",\"remindList\":[]},"
                + "{\"phone\":\"09055512345\",\"tag\":\"Brother\",\"remindList\":[]}]}}").start(app);
        app.setToken("token-of-a-signed-in-member");

        // The route request money's contacts icon takes, for a result.
        Intent intent = new Intent(app, AllContactsActivity.class).putExtra("orderType", "1");
        AllContactsActivity page = Robolectric.buildActivity(AllContactsActivity.class, intent).setup().get();
        gateway.awaitOverTime(() -> beneficiaries(page) != null && beneficiaries(page).adapter.getItemCount() == 2);

        RecyclerView list = beneficiaries(page).recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View mum = list.getChildAt(0);
        View brother = list.getChildAt(1);
        assertEquals("Mum", ((TextView) mum.findViewById(IdResources.ccci_tag_tv)).getText().toString());
        assertEquals("08031112222", ((TextView) mum.findViewById(IdResources.ccci_phone_num_tv)).getText().toString());
        assertEquals("Brother", ((TextView) brother.findViewById(IdResources.ccci_tag_tv)).getText().toString());
        assertEquals("09055512345", ((TextView) brother.findViewById(IdResources.ccci_phone_num_tv)).getText().toString());

        // The edit icon opens the beneficiary for editing (the page's contacts permission request goes first).
        shadowOf(app).clearNextStartedActivities();
        brother.findViewById(IdResources.ccci_edit_iv).performClick();
        gateway.awaitOverTime(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(EditCloseContactsActivity.class.getName(), edit.getComponent().getClassName());
        CloseContactBeanV2 edited = edit.getParcelableExtra("KEY_CONTACT_BEAN");
        assertEquals("09055512345", edited.phone);

        // The tapped row goes back with its number.
        mum.performClick();
        ShadowActivity shadow = shadowOf(page);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("08031112222", shadow.getResultIntent().getStringExtra("PHONE_NUMBER"));
        assertEquals("Mum", shadow.getResultIntent().getStringExtra("contact_tag"));
    }

    private static CloseContactsFragment beneficiaries(AllContactsActivity page) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CloseContactsFragment) {
                return (CloseContactsFragment) fragment;
            }
        }
        return null;
    }
}
