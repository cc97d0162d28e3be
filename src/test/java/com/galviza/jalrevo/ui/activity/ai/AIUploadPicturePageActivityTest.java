package com.galviza.jalrevo.ui.activity.ai;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import app.resources11.IdRes;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.main.export.bean.req.AIUploadStatusDataBean;

import mainres.AppStrings;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A member opens the AI photo status on its route: a photo still being made shows the waiting message. */
@RunWith(HostTestRunner.class)
public class AIUploadPicturePageActivityTest {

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
    public void aPhotoStillBeingMadeShowsTheWaitingMessage() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.start(app);
        app.setToken("token-of-a-signed-in-member");
        AIUploadStatusDataBean status = new AIUploadStatusDataBean("M1", null, null, 1, "", null);

        ARouter.getInstance().build("/main/ai_upload_picture")
                .withParcelable("extra_data_1", status).withInt("extra_data_2", 1).navigation();
        await("the AI upload page was not started", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        AIUploadPicturePageActivity page = Robolectric.buildActivity(AIUploadPicturePageActivity.class, opened).setup().get();

        TextView message = page.findViewById(IdRes.tv_upload_status);
        assertEquals(app.getString(AppStrings.main_ai_photo_waiting_msg), message.getText().toString());
    }
}
