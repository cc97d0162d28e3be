package com.galviza.jalrevo.photograph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.galviza.jalrevo.HostTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import ui.photo.picker.IdResIds;

/** The photo picker shows its grid; the album name opens the list of albums and back closes the picker. */
@RunWith(HostTestRunner.class)
public class PhotoPickerActivityTest {

    @Test
    public void theAlbumNameOpensTheAlbumsAndBackCloses() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        picker.selectAlbumView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, picker.findViewById(IdResIds.photo_folder_rv).getVisibility());

        picker.findViewById(IdResIds.backBtn).performClick();
        assertTrue(picker.isFinishing());
    }
}
