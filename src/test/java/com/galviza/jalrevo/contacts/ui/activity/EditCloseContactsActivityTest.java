package com.galviza.jalrevo.contacts.ui.activity;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.ids.IdResources;
import app.resources.ids.StringResIds;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A member adds a close contact: the page opens on its route with the default tags, and a tapped tag fills the tag field. */
@RunWith(HostTestRunner.class)
public class EditCloseContactsActivityTest {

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
    public void aTappedTagFillsTheTagField() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.start(app);
        app.setToken("token-of-a-signed-in-member");

        ARouter.getInstance().build("/contact/edit_close_contact").withString("transType", "1").navigation();
        await("the close contact page was not started", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        EditCloseContactsActivity page = Robolectric.buildActivity(EditCloseContactsActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tags = page.findViewById(IdResources.cecca_tag_rcv);
        // The first tag starts selected; the member scrolls to the next one.
        tags.scrollToPosition(1);
        tags.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        tags.layout(0, 0, 1080, 400);

        TextView friend = (TextView) tags.getChildAt(0).findViewById(IdResources.cit_tv);
        assertEquals(page.getString(StringResIds.ct_friend), friend.getText().toString());
        friend.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(page.getString(StringResIds.ct_friend), page.tagInputView.getEditText());
    }
}
