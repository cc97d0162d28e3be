package com.galviza.jalrevo.jara_packet.ui.activity;

import static com.galviza.jalrevo.LocalGateway.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources11.IdRes;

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

/** A member opens the refer-and-earn comments on their route: the gateway's comments are listed with their writers. */
@RunWith(HostTestRunner.class)
public class ReferEarnCommentListActivityTest {

    private static final String COMMENTS = "/api/cfront/comments/api/comment/queryComments";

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
    public void theGatewaysCommentsAreListed() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(COMMENTS, "{\"respCode\":\"00000000\",\"data\":{\"curPage\":1,\"totalPage\":1,\"list\":[{"
                + "\"commentsContent\":\"Paid my friends back\",\"commodityName\":\"Referral\",\"createTime\":1700000000000,"
                + "\"amount\":50000,\"headPortrait\":\"\",\"nickName\":\"Ada\",\"pictureList\":[]}]}}").start(app);
        app.setToken("token-of-a-signed-in-member");

        ARouter.getInstance().build("/refer_earn/comment_list")
                .withString("extra_data", "ReferEarn").withString("extra_data_2", "").navigation();
        await("the comments page was not started", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        ReferEarnCommentListActivity page = Robolectric.buildActivity(ReferEarnCommentListActivity.class, opened).setup().get();
        RecyclerView list = page.getRecyclerView2().getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        await("the comments were not listed", () -> {
            shadowOf(Looper.getMainLooper()).idle();
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() > 0;
        });

        assertEquals("Ada", ((TextView) list.getChildAt(0).findViewById(IdRes.tvName)).getText().toString());
        assertEquals("Paid my friends back", ((TextView) list.getChildAt(0).findViewById(IdRes.tvComments)).getText().toString());
    }
}
