package com.galviza.jalrevo.core.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.Touch;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.dialog.CommentTicketDialog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A member rates a refer-and-earn withdrawal: the comment page, opened on its route with the order, sends the text
 * and the anonymity choice for that order and shows the ticket the server answers with.
 */
@RunWith(HostTestRunner.class)
public class CoreCommentActivityTest {

    private static final String ADD = "/api/cfront/comments/add";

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
    public void submittingSendsTheCommentOfTheOrder() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(ADD, "{\"respCode\":\"00000000\",\"data\":{\"image\":\"\",\"tips\":\"Thanks for rating\"}}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");

        Intent intent = new Intent(app, CoreCommentActivity.class)
                .putExtra("orderNo", "RE-20481")
                .putExtra("COMMENT_TYPE", "ReferEarn");
        CoreCommentActivity page = Robolectric.buildActivity(CoreCommentActivity.class, intent).setup().get();
        page.getContentEditText().setText("Quick and easy");
        ((CheckBox) page.getHeaderView()).setChecked(true);
        Touch.tap(page.getSubmitButton());

        gateway.waitFor(ADD);
        JSONObject body = new JSONObject(gateway.bodies.get(ADD));
        assertEquals("RE-20481", body.getString("orderNo"));
        assertEquals("ReferEarn", body.getString("bussinessSource"));
        assertEquals("Quick and easy", body.getString("commentsContent"));
        assertTrue(body.getBoolean("anonymous"));
        LocalGateway.await("the ticket was not shown", () -> ShadowDialog.getLatestDialog() instanceof CommentTicketDialog);
    }
}
