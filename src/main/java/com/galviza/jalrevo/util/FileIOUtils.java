package com.galviza.jalrevo.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.blankj.utilcode.util.Utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * File reads and writes: text through utilcode's FileIOUtils, and JPEG saving of a bitmap into the
 * app's external pictures folder.
 */
public final class FileIOUtils {

    private static final int JPEG_QUALITY = 90;

    private FileIOUtils() {
    }

    /** The whole file as text; null when it cannot be read. */
    public static String readFile2String(File file) {
        return com.blankj.utilcode.util.FileIOUtils.readFile2String(file);
    }

    public static String readFile2String(String filePath) {
        return com.blankj.utilcode.util.FileIOUtils.readFile2String(filePath);
    }

    /** Replaces the file's content with the text; false when it cannot be written. */
    public static boolean writeFileFromString(File file, String content) {
        return com.blankj.utilcode.util.FileIOUtils.writeFileFromString(file, content);
    }

    public static boolean writeFileFromString(String filePath, String content) {
        return com.blankj.utilcode.util.FileIOUtils.writeFileFromString(filePath, content);
    }

    /**
     * Writes the bitmap as a JPEG named fileName into the app's external pictures folder (no
     * storage permission needed) and returns that file's absolute path, or null when it could not
     * be written. With toGallery, a copy is also added to the shared Pictures collection (Android
     * 10 and later).
     */
    public static String saveBmpToExternalStorage(String fileName, Bitmap bitmap, boolean toGallery) {
        if (bitmap == null || bitmap.isRecycled() || fileName == null || fileName.isEmpty()) {
            return null;
        }
        Context context = Utils.getApp();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, fileName);
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)) {
                return null;
            }
            out.flush();
        } catch (Exception e) {
            return null;
        }
        if (toGallery && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            insertIntoGallery(context, fileName, bitmap);
        }
        return file.getAbsolutePath();
    }

    private static void insertIntoGallery(Context context, String fileName, Bitmap bitmap) {
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        values.put(MediaStore.Images.Media.IS_PENDING, 1);
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)) {
                resolver.delete(uri, null, null);
                return;
            }
        } catch (Exception e) {
            resolver.delete(uri, null, null);
            return;
        }
        values.clear();
        values.put(MediaStore.Images.Media.IS_PENDING, 0);
        resolver.update(uri, values, null, null);
    }
}
