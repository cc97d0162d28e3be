package cn.zenbedex.android.config.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.galviza.jalrevo.HostTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(HostTestRunner.class)
public class PrefsStoreTest {

    @Test
    public void storesReadsAndRemovesAStringInTheNamedPreferences() {
        Context context = RuntimeEnvironment.getApplication();
        PrefsStore.setPrefsName("collector");
        PrefsStore.setPrefsName("");

        PrefsStore.putStringPref(context, "device", "abc");

        assertEquals("abc", PrefsStore.getStringPref(context, "device", null));
        assertEquals("abc", PrefsStore.getStringFrom(context, "collector", "device", null));
        PrefsStore.removePref(context, "device");
        assertEquals("none", PrefsStore.getStringPref(context, "device", "none"));
    }

    @Test
    public void anIntNeverStoredReadsAsTheCallersDefault() {
        Context context = RuntimeEnvironment.getApplication();

        assertEquals(5, PrefsStore.getIntPref(context, "never_stored", 5));
    }
}
