package com.galviza.jalrevo.account.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.dialog3.MessageDialog;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.config.AppConfig;
import com.galviza.jalrevo.core.util.SecurityPrefs;
import com.galviza.jalrevo.util.SPUtils;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Set up a pattern lock by drawing it twice, then unlock with it; five wrong drawings lock it. */
@RunWith(HostTestRunner.class)
public class PatternLockTest {

    private static final int[] L_SHAPE = {1, 4, 7, 8};

    /** The preference store and the cache file outlive a test (the store is held from the first application). */
    @After
    public void forgetThePattern() {
        SPUtils.getInstance().remove(AppConfig.getPatternTokenKey());
        SPUtils.getInstance().remove(AppConfig.getPatternOnoffStateKey());
        SPUtils.getInstance().remove(AppConfig.getPatternLockKey());
        new File(BaseApplication.getContext().getCacheDir(), AppConfig.getPatternTokenKey()).delete();
    }

    @Test
    public void patternDrawnTwiceIsTurnedOnAndThenUnlocks() {
        SetPatternPinActivity setUp = Robolectric.buildActivity(SetPatternPinActivity.class).setup().get();
        draw(setUp.patternLockView, L_SHAPE);
        assertFalse(setUp.isFinishing());
        draw(setUp.patternLockView, L_SHAPE);
        assertTrue(setUp.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(setUp).getResultCode());
        assertTrue(SecurityPrefs.isPatternEnabled());

        VerificationPatternPinActivity verify = Robolectric.buildActivity(VerificationPatternPinActivity.class).setup().get();
        draw(verify.patternLockView, L_SHAPE);
        assertTrue(verify.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
    }

    @Test
    public void confirmationThatDiffersIsRefusedAndResetStartsOver() {
        SetPatternPinActivity setUp = Robolectric.buildActivity(SetPatternPinActivity.class).setup().get();
        // Three dots are too few: the first step is drawn again.
        draw(setUp.patternLockView, new int[] {1, 2, 3});
        assertEquals(1, setUp.patternStep);
        draw(setUp.patternLockView, L_SHAPE);
        draw(setUp.patternLockView, new int[] {1, 4, 7, 8, 9});
        assertFalse(setUp.isFinishing());
        assertFalse(SecurityPrefs.isPatternEnabled());
        assertEquals(View.VISIBLE, setUp.titleBar.rightTextView.getVisibility());

        setUp.titleBar.rightTextView.performClick();
        assertEquals(1, setUp.patternStep);
        draw(setUp.patternLockView, new int[] {1, 4, 7, 8, 9});
        draw(setUp.patternLockView, new int[] {1, 4, 7, 8, 9});
        assertTrue(SecurityPrefs.isPatternEnabled());
    }

    @Test
    public void fiveWrongDrawingsLockThePatternAndOfferThePin() {
        SetPatternPinActivity setUp = Robolectric.buildActivity(SetPatternPinActivity.class).setup().get();
        draw(setUp.patternLockView, L_SHAPE);
        draw(setUp.patternLockView, L_SHAPE);

        VerificationPatternPinActivity verify = Robolectric.buildActivity(VerificationPatternPinActivity.class).setup().get();
        for (int i = 1; i <= 4; i++) {
            draw(verify.patternLockView, new int[] {3, 2, 1, 4});
            assertEquals("Incorrect pattern. " + (5 - i) + " attempt(s) remaining", verify.messageView.getText().toString());
        }
        assertFalse(SecurityPrefs.isPatternLocked());
        draw(verify.patternLockView, new int[] {3, 2, 1, 4});
        assertTrue(SecurityPrefs.isPatternLocked());
        assertFalse(verify.isFinishing());

        // The dialog's "use PIN" opens the PIN check; its success unlocks as the pattern would have.
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        dialog.positiveButton.performClick();
        ShadowActivity.IntentForResult pinCheck = shadowOf(verify).getNextStartedActivityForResult();
        assertEquals(AuthenticationActivity.class.getName(), pinCheck.intent.getComponent().getClassName());
        shadowOf(verify).receiveResult(pinCheck.intent, Activity.RESULT_OK, null);
        assertTrue(verify.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
    }

    /** A finger down on the first dot, through the others, up on the last; dots are numbered 1-9 by rows. */
    private static void draw(View lock, int[] dots) {
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            lock.dispatchTouchEvent(event(lock, down, action, dots[i]));
        }
        lock.dispatchTouchEvent(event(lock, down, MotionEvent.ACTION_UP, dots[dots.length - 1]));
    }

    private static MotionEvent event(View lock, long down, int action, int dot) {
        float width = lock.getWidth() - lock.getPaddingLeft() - lock.getPaddingRight();
        float height = lock.getHeight() - lock.getPaddingTop() - lock.getPaddingBottom();
        float cell = Math.min(width, height) / 3f;
        float x = lock.getPaddingLeft() + (width - cell * 3) / 2f + cell * ((dot - 1) % 3) + cell / 2f;
        float y = lock.getPaddingTop() + (height - cell * 3) / 2f + cell * ((dot - 1) / 3) + cell / 2f;
        return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
    }
}
