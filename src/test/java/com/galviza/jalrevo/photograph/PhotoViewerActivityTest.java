package com.galviza.jalrevo.photograph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.account.ui.activity.SetUserPhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** A member picks a photo for the profile, taps it to see it full screen, and goes back. */
@RunWith(HostTestRunner.class)
public class PhotoViewerActivityTest {

    @Test
    public void thePickedPhotoOpensFullScreen() {
        SetUserPhotoActivity setPhoto = Robolectric.buildActivity(SetUserPhotoActivity.class).setup().get();
        Uri photo = Uri.parse("file:///sdcard/DCIM/profile.jpg");
        SetUserPhotoActivity.Companion.onMediaPicked(setPhoto, photo);
        setPhoto.getAvatarView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(setPhoto).getNextStartedActivity();
        assertEquals(PhotoViewerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(photo, next.getData());

        PhotoViewerActivity viewer = Robolectric.buildActivity(PhotoViewerActivity.class, next).setup().get();
        viewer.backButton.performClick();
        assertTrue(viewer.isFinishing());
    }
}
