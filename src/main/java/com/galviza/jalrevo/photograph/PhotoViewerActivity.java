/*
 * Shows the image whose Uri is the launching Intent's data, full screen in a zoomable PhotoView,
 * with a visible back button. Photo taps go to a ClickDispatcher and back clicks go to a
 * SwitchClickListener; each is built from this activity and a numeric code.
 */
package com.galviza.jalrevo.photograph;

import app.callbacks.ClickDispatcher;

import app.clicks.SwitchClickListener;

import ui.photo.picker.IdResIds;
import ui.photo.picker.LayoutResIds;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

public class PhotoViewerActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public PhotoView photoView;
    public ImageView backButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResIds.pg_activity_photo_viewer);
        // Hides the status bar over the whole window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        photoView = (PhotoView) findViewById(IdResIds.photoView);
        photoView.setZoomable(true);
        photoView.setOnPhotoTapListener(new ClickDispatcher(this, 28));
        // Glide.with(photoView) ties the request to the lifecycle of the screen that holds this
        // view.
        Glide.with(photoView).load(this.getIntent().getData()).into(photoView);

        backButton = (ImageView) findViewById(IdResIds.imageViewBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new SwitchClickListener(this, 5));
    }
}
