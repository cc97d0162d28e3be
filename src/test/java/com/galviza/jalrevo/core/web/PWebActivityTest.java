package com.galviza.jalrevo.core.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import app.resources12.ViewIds;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.ui.activity.settings.SettingsActivity;
import com.jalrevo.lib.bridge.AgreementNavigator;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings' close account opens the app's H5 page: the web page keeps it, and the page's jalrevo bridge hands it the
 * member's details.
 */
@RunWith(HostTestRunner.class)
public class PWebActivityTest {

    @After
    public void signOut() {
        ((BaseApplication) RuntimeEnvironment.getApplication()).setToken("");
    }

    @Test
    public void closeAccountOpensItsPageWithTheBridge() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        app.setToken("token-of-a-signed-in-member");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(ViewIds.key_close_account).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf((Application) app).getNextStartedActivity();
        assertEquals(PWebActivity.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra("linkUrl");
        assertEquals("https://h5.web.example/close-account/home", url);

        PWebActivity page = Robolectric.buildActivity(PWebActivity.class, next).setup().get();
        assertFalse("the web page closed the app's own page", page.isFinishing());
        shadowOf(page.getWebView()).getWebViewClient().onPageFinished(page.getWebView(), url);
        JsInterface bridge = (JsInterface) shadowOf(page.getWebView()).getJavascriptInterface("jalrevo");
        JSONObject user = new JSONObject(bridge.getUserInfo());
        assertEquals(app.getUser().getMemberId(), user.optString("memberId", null));
    }

    @Test
    public void cancellingTheFileUploadPickerAnswersThePageWithCancel() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        app.setToken("token-of-a-signed-in-member");
        Intent open = new Intent(app, PWebActivity.class).putExtra("linkUrl", "https://h5.web.example/close-account/home");
        PWebActivity page = Robolectric.buildActivity(PWebActivity.class, open).setup().get();
        List<String> answers = new ArrayList<>();
        AgreementNavigator.dispatch(page, "{\"group\":\"file\",\"id\":\"upload\",\"args\":{}}", answers::add);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());

        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the page's upload call got no answer, or more than one", 1, answers.size());
        assertEquals(-1, new JSONObject(answers.get(0)).getInt("code"));
    }

    @Test
    public void grantingTheCalendarAnswersThePageWithSuccess() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        app.setToken("token-of-a-signed-in-member");
        Intent open = new Intent(app, PWebActivity.class).putExtra("linkUrl", "https://h5.web.example/close-account/home");
        PWebActivity page = Robolectric.buildActivity(PWebActivity.class, open).setup().get();
        JsInterface bridge = (JsInterface) shadowOf(page.getWebView()).getJavascriptInterface("jalrevo");
        bridge.invoke("{\"cbId\":\"cb7\",\"fnName\":\"addCalendar\"}");
        bridge.callback.onRequestPermissionsResult(804, new String[]{Manifest.permission.WRITE_CALENDAR},
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        String answer = shadowOf(page.getWebView()).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("\\\"result\\\":true"));
    }
}
