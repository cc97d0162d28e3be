package com.galviza.jalrevo.send_money.ui.activity.pay_me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.send_money.R;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.util.SPUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Pay Me page: the voice notification switch shows the state the server holds, and each tap asks the server for the
 * opposite state of the one shown (which flips locally once the server agrees).
 */
@RunWith(HostTestRunner.class)
public class PayMeActivityTest {

    private static final String QUERY = "/api/transfer-product/poster/queryMemberLabelInfo";
    private static final String MARK = "/api/transfer-product/poster/markMemberLabel";

    private final LocalGateway gateway = new LocalGateway();

    @BeforeClass
    public static void trustGateway() throws Exception {
        LocalGateway.trust();
    }

    @After
    public void stop() throws Exception {
        gateway.signOutAndStop();
    }

    @Test
    public void theVoiceSwitchAsksForTheOppositeOfWhatItShows() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        app.setToken("token-of-a-signed-in-member");
        SPUtils.getInstance().put("voice_notification_dialog_show", false);
        gateway.answer(QUERY, "{\"respCode\":\"00000000\",\"data\":{\"memberId\":\"m1\",\"businessType\":1,\"status\":0}}")
                .answer(MARK, "{\"respCode\":\"00000000\",\"data\":null}")
                .answer("/api/transfer-product/poster/queryPosterAccountByMemberId", "{\"respCode\":\"00000000\",\"data\":{}}")
                .start(app);

        PayMeActivity page = Robolectric.buildActivity(PayMeActivity.class).setup().get();
        View voiceRow = page.findViewById(R.id.ll_voice_notify);
        for (int i = 0; i < 300 && voiceRow.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("the queried state is shown", View.VISIBLE, voiceRow.getVisibility());

        voiceRow.performClick();
        awaitMarks(1);
        assertEquals("status=1", gateway.bodies.get(MARK));

        Thread.sleep(600);
        voiceRow.performClick();
        awaitMarks(2);
        assertEquals("status=0", gateway.bodies.get(MARK));
    }

    private void awaitMarks(int count) throws Exception {
        for (int i = 0; i < 300 && gateway.requests.stream().filter(MARK::equals).count() < count; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(gateway.requests.toString(), gateway.requests.stream().filter(MARK::equals).count() >= count);
    }
}
