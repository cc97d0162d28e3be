/*
 * Lets the user pick one photo from device storage and returns it to the caller, either cropped or
 * as picked. onCreate sets up a four-column grid, then either loads at once or first requests the
 * read permission that fits this Android version and loads once it is granted. A PhotoLoadTask
 * builds the folder list in the background and calls onPostExecute, which fills the grid with the
 * first folder. Choosing a folder calls onClick, which swaps the grid contents. Tapping a photo
 * calls onItemClick, which either launches PhotoCropActivity and relays its output file from
 * onActivityResult, or returns the photo's Uri right away.
 */
package com.galviza.jalrevo.photograph;

import app.click2.ViewClickHandler;

import app.clicks.SwitchClickListener;

import ui.photo.picker.ColorResIds;
import ui.photo.picker.DimenResIds;
import ui.photo.picker.IdResIds;
import ui.photo.picker.LayoutResIds;
import ui.photo.picker.PhotoFolder;
import ui.photo.picker.PhotoFolderPopup;
import ui.photo.picker.StringResIds;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didiglobal.booster.instrument.ShadowToast;
import com.facebook.imagepipeline.nativecode.AppToolkit;
import com.galviza.jalrevo.photograph.crop.PhotoCropActivity;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.io.MultiTypeHolder;

public class PhotoPickerActivity extends AppCompatActivity implements PhotoLoadTask.PhotoLoaderCallback, OnItemClickListener, PhotoFolderViewController.OnClickFolderCallback {

    /**
     * Permission sets for versions below API 33 and for API 33 and later; onCreate picks one by
     * SDK level.
     */
    public static final String[] LEGACY_STORAGE_PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] MEDIA_PERMISSIONS = new String[]{Manifest.permission.READ_MEDIA_IMAGES};


    public RecyclerView photoRecyclerView;
    public TextView selectAlbumView;

    public PhotoPickerAdapter photoAdapter;
    /**
     * The one load in flight. loadPhotos and onDestroy cancel it and null its callback, so a late
     * result cannot reach this activity.
     */
    public PhotoLoadTask loadTask;
    public PhotoFolderPopup folderController;
    /**
     * Set from each load result; it stays null until the first load finishes.
     */
    public ArrayList folders;
    /**
     * Cleared in onCreate for the pick-only action; it decides which branch onItemClick takes.
     */
    public boolean cropEnabled = true;

    public final ViewClickHandler albumClickListener = new ViewClickHandler(this, 7);


    /**
     * Replaces any running load: the old task is cancelled and detached before a new one starts on
     * the shared thread pool, so at most one task can call back.
     */
    public final void loadPhotos() {
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask.callback = null;
            loadTask = null;

        }

        PhotoLoadTask pickerTask = new PhotoLoadTask(getApplicationContext(), this);
        loadTask = pickerTask;
        pickerTask.context = getApplicationContext();
        pickerTask.callback = this;
        pickerTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);

    }

    @Override
    public final void onTaskCancelled() {
    }

    @Override
    public final void onPostExecute(ArrayList folders) {
        this.folders = folders;
        if (photoAdapter != null) {
            // Expects a non-empty list, since an empty one throws at get(0). The adapter's list is
            // emptied and refilled in place because the adapter keeps that same list object, and
            // notifyDataSetChanged then redraws every cell.
            PhotoFolder folder = (PhotoFolder) folders.get(0);
            ArrayList photos = photoAdapter.photos;
            photos.clear();
            photos.addAll(folder.uris);
            photoAdapter.notifyDataSetChanged();
        }
        // The album title shows the name of the first folder, matching the grid.
        selectAlbumView.setText(((PhotoFolder) folders.get(0)).name);

    }

    @Override
    public final void onProgressUpdate(ArrayList folders) {
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty grantResults, which Android delivers when the request is interrupted, skips
        // both branches, so nothing happens.
        if (grantResults != null && grantResults.length > 0) {
            boolean isDenied = false;
            // One denied permission is enough to show the denial toast. Loading restarts only for
            // request code 10, the code onCreate requests with.
            for (int i = 0; i < grantResults.length; ++i) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    isDenied = true;
                    break;
                }
            }
            if (isDenied) {
                ShadowToast.show(Toast.makeText(getApplicationContext(), StringResIds.photograph_denied_permission_photo, Toast.LENGTH_SHORT));
            } else if (requestCode == 10) {
                loadPhotos();
            }

        }

    }

    /**
     * Receives the chosen folder: it refills the grid in place, renames the title and hides the
     * folder popup if one is set.
     */
    @Override
    public final void onClick(PhotoFolder folder) {
        if (photoAdapter != null) {
            ArrayList photos = photoAdapter.photos;
            photos.clear();
            photos.addAll(folder.uris);
            photoAdapter.notifyDataSetChanged();
        }
        selectAlbumView.setText(folder.name);
        if (folderController != null) {
            folderController.dismissFolderView();
        }
    }


    @Override
    public final void onItemClick(Object item) {
        // Items come from the photo grid. The cast sits outside the try, so a non-Uri item throws
        // ClassCastException uncaught.
        Uri uri=(Uri)item;
        try{
            if(cropEnabled){
                // Obtained before the crop starts; onActivityResult reads this holder's d field as
                // the path of the cropped file.
                MultiTypeHolder.getCropFileHolder(this);
                Intent intent = new Intent();
                intent.setClass(this, PhotoCropActivity.class);
                intent.setDataAndType(uri, "image/*");
                // Request code 100 is the code onActivityResult matches to handle the crop
                // outcome.
                startActivityForResult(intent, 100);
            }else{
                // Pick-only mode returns the chosen Uri as RESULT_OK data and closes the picker.
                Intent result=new Intent();
                result.setData(uri);
                setResult(Activity.RESULT_OK,result);
                finish();
            }
        }catch (Exception e){
            // Any failure while starting the crop or returning the result is logged, and the
            // picker stays open.
            Log.e("PhotoPickerActivity",e.getMessage());
        }


    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only code 100 is handled. RESULT_OK returns a file Uri built from the crop path. A
        // result of -2 shows a toast and keeps the picker open. Any other result, such as
        // RESULT_CANCELED, leaves the user in the grid.
        if(requestCode==100){
            if(resultCode== Activity.RESULT_OK){

                Intent intent = new Intent();
                intent.setData(Uri.fromFile(new File((String) MultiTypeHolder.getCropFileHolder(PhotoPickerActivity.this).d)));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }else if(resultCode==-2){
                ShadowToast.show(Toast.makeText(PhotoPickerActivity.this, "crop fail", Toast.LENGTH_SHORT));
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back first closes the folder list while it is showing, so a second press is needed to
        // leave the screen.
        if (folderController != null && folderController.recyclerView.getVisibility() == View.VISIBLE) {
            folderController.dismissFolderView();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Detaching the callback stops a result from arriving after the activity is destroyed.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask.callback = null;
            loadTask = null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int androidVersion = Build.VERSION.SDK_INT;
        Window window = getWindow();
        // Requests dark status-bar icons for a light bar. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must
        // be set for setStatusBarColor to take effect.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, ColorResIds.photograph_colorPrimary));
        setContentView(LayoutResIds.activity_photo_picker);
        // A missing action leaves cropping on, because equals(null) returns false.
        String action = getIntent().getAction();
        // The pick-only action returns the chosen photo without cropping it
        if ((getPackageName() + ".action.PHOTO_PICKER_ONLY").equals(action)) {
            cropEnabled = false;
        }
        ImageButton backButton = (ImageButton)this.findViewById(IdResIds.backBtn);
        backButton.setOnClickListener(new SwitchClickListener(this, 4));
        photoRecyclerView = this.findViewById(IdResIds.photograph_photo_picker_rv);
        selectAlbumView = findViewById(IdResIds.photograph_select_album);
        selectAlbumView.setOnClickListener(albumClickListener);
        // Four columns, matching the width divided by 4 used for thumbnails below.
        photoRecyclerView.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        PhotoGridDivider divider = new PhotoGridDivider();
        divider.spacing = getResources().getDimensionPixelOffset(DimenResIds.photo_picker_divider_space);
        photoRecyclerView.addItemDecoration(divider);
        photoAdapter = new PhotoPickerAdapter();
        // Rows inflate with pickerActivity, so it must be set before setAdapter attaches the
        // adapter.
        photoAdapter.pickerActivity = this;
        photoAdapter.photos = new ArrayList<>();
        // Square thumbnails, four per row
        photoAdapter.thumbnailHeight = photoAdapter.thumbnailWidth = getResources().getDisplayMetrics().widthPixels / 4;
        photoAdapter.callbackActivity = this;
        photoRecyclerView.setAdapter(photoAdapter);

        String[] permissions;
        // API 33 (TIRAMISU) and later use the images-only permission; older versions use
        // READ_EXTERNAL_STORAGE.
        if (androidVersion >= Build.VERSION_CODES.TIRAMISU) {
            permissions = MEDIA_PERMISSIONS;
        } else {
            permissions = LEGACY_STORAGE_PERMISSIONS;
        }

        if (AppToolkit.hasPermissions(this, permissions)) {
            loadPhotos();
        } else {
            // onRequestPermissionsResult matches code 10 and calls loadPhotos once every
            // permission is granted.
            requestPermissions(permissions, 10);
        }
    }
}
