package com.galviza.jalrevo.contacts.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.LocalGateway;
import com.galviza.jalrevo.Touch;
import com.galviza.jalrevo.contacts.R;
import com.galviza.jalrevo.contacts.databinding.CtAddNewFaveActivityBinding;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Add a favourite from a link-fave message: the message's link opens the add page, where the member types a nickname
 * and an 11-digit number and picks a relationship; submit checks the number at the gateway and, the number being a
 * member's, adds the favourite with that number.
 */
@RunWith(HostTestRunner.class)
public class AddNewFaveActivityTest {

    private static final String NOTICES = "/api/member/relationship/queryMemberRelationshipLog";
    private static final String RELATIONSHIPS = "/api/transfer-product/recipient/queryRecipientRelationshipEnum";
    private static final String CHECK_NUMBER = "/api/cfront/startAppBasic/queryMemberSourceByPhone";
    private static final String ADD = "/api/member/relationship/addMemberRelationship";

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
    public void aFavouriteIsAddedWithItsTypedNumber() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        gateway.answer(NOTICES, "{\"respCode\":\"00000000\",\"data\":{\"nickName\":\"Ada\",\"pageDTO\":{\"total\":1,"
                        + "\"totalPage\":1,\"curPage\":1,\"pageSize\":10,\"list\":[{\"memberId\":\"M2\","
                        + "\"memberRelationshipLogMessageDTO\":{\"title\":\"Link me as a fave\",\"source\":\"Ada\","
                        + "\"text\":\"Ada wants to link you\",\"self\":false,\"gmtCreatedTimestamp\":1700000000000}}]}}}")
                .answer(RELATIONSHIPS, "{\"respCode\":\"00000000\",\"data\":[{\"relationship\":1,\"relationshipName\":\"Sibling\"}]}")
                .answer(CHECK_NUMBER, "{\"respCode\":\"00000000\",\"data\":{\"memberUser\":true}}")
                .answer(ADD, "{\"respCode\":\"00000000\"}")
                .start(app);
        app.setToken("token-of-a-signed-in-member");
        app.getUser().setPhoneNumber("08099999999");

        ARouter.getInstance().build("/contact/link_fave_notice_list").withString("memberId", "M2").navigation();
        LocalGateway.await("the messages did not open", () -> shadowOf(app).peekNextStartedActivity() != null);
        LinkFaveNoticeListActivity notices = Robolectric.buildActivity(LinkFaveNoticeListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        gateway.awaitOverTime(() -> notices.getAdapter() != null && notices.getAdapter().getItemCount() == 1);
        RecyclerView list = notices.findViewById(R.id.rv_notice_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.getChildAt(0).findViewById(R.id.cpt_link).performClick();

        LocalGateway.await("the add page did not open", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent add = shadowOf(app).getNextStartedActivity();
        assertEquals(AddNewFaveActivity.class.getName(), add.getComponent().getClassName());
        AddNewFaveActivity page = Robolectric.buildActivity(AddNewFaveActivity.class, add).setup().get();
        CtAddNewFaveActivityBinding form = page.getBinding();
        gateway.awaitOverTime(() -> form.flexRelationship.getChildCount() == 1);
        form.editName.setText("Sis");
        form.inputMobile.phoneNumberInput.setText("08031234567");
        form.flexRelationship.getChildAt(0).performClick();
        Touch.clickPastTapGuard(form.tvSubmit);

        gateway.awaitOverTime(() -> gateway.bodies.containsKey(ADD));
        assertEquals("{\"phone\":\"23408031234567\"}", gateway.bodies.get(CHECK_NUMBER));
        JsonObject added = JsonParser.parseString(gateway.bodies.get(ADD)).getAsJsonObject();
        assertEquals("08031234567", added.get("phone").getAsString());
        assertEquals("1", added.get("relationship").getAsString());
        assertEquals("Sis", added.get("uniqueName").getAsString());
    }
}
