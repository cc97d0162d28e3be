package com.galviza.jalrevo.photograph.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import top.zibin.luban.io.MultiTypeHolder;

/**
 * Crops the picture in the intent's data Uri (uCrop). The output file goes to the picker's crop
 * folder under a time-stamped name, and its path is kept in the shared crop holder (field d), where
 * PhotoPickerActivity reads it. Results: RESULT_OK when cropped, -2 when the crop failed,
 * RESULT_CANCELED when the user backed out.
 */
public class PhotoCropActivity extends AppCompatActivity {
    private static final String TAG = "PhotoCropActivity";
    private static final int RESULT_CROP_FAILED = -2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The crop screen is already running for this request.
            return;
        }
        Uri source = getIntent().getData();
        MultiTypeHolder holder = MultiTypeHolder.getCropFileHolder(this);
        if (source == null || holder == null) {
            setResult(RESULT_CROP_FAILED);
            finish();
            return;
        }
        File folder = holder.c instanceof File ? (File) holder.c : getCacheDir();
        if (!folder.exists() && !folder.mkdirs()) {
            folder = getCacheDir();
        }
        String stamp = holder.e instanceof SimpleDateFormat
                ? ((SimpleDateFormat) holder.e).format(new Date())
                : String.valueOf(System.currentTimeMillis());
        File output = new File(folder, "crop_" + stamp + ".jpg");
        holder.d = output.getAbsolutePath();
        UCrop.of(source, Uri.fromFile(output)).start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != UCrop.REQUEST_CROP) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            Throwable error = data != null ? UCrop.getError(data) : null;
            Log.e(TAG, "crop failed", error);
            setResult(RESULT_CROP_FAILED);
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
    }
}
