package com.galviza.jalrevo.ui.activity.ai;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.Touch;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.main.export.bean.rsp.AIModelBean;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A member opens AI photo on its route: the templates the gateway answers are listed by name, and tapping one opens
 * the picture selection for that template.
 */
@RunWith(HostTestRunner.class)
public class AIHomePageActivityTest {

    private static final String TEMPLATES = "/api/cfront/ai/queryTemplateList";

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
    public void aListedTemplateOpensThePictureSelectionForIt() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(TEMPLATES, "{\"respCode\":\"00000000\",\"data\":[{\"categoriesId\":1,\"categories\":\"Popular\","
                + "\"data\":[{\"modelName\":\"Oil Painting\",\"modelCode\":\"M7\",\"fileUrl\":\"\"}]}]}").start(app);
        app.setToken("token-of-a-signed-in-member");

        ARouter.getInstance().build("/main/ai_home").navigation();
        await("the AI photo page was not started", () -> shadowOf(app).peekNextStartedActivity() != null);
        AIHomePageActivity page = Robolectric.buildActivity(AIHomePageActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().get();
        View decor = page.getWindow().getDecorView();
        await("the template is not listed", () -> Touch.rowShowing(decor, "Oil Painting") != null);

        Touch.tapAndIdle(Touch.rowShowing(decor, "Oil Painting"));
        await("the picture selection did not open", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent selection = shadowOf(app).getNextStartedActivity();
        assertEquals(AISelectPicturePageActivity.class.getName(), selection.getComponent().getClassName());
        AIModelBean template = selection.getParcelableExtra("extra_data");
        assertNotNull(template);
        assertEquals("M7", template.getModelCode());
    }
}
