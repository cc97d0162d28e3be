/*
 * Loads device images from MediaStore on a background thread and groups them into folders for a
 * picker, delivering the list to a callback on the main thread. doInBackground queries JPEG and
 * PNG rows newest first and skips entries with no path or an empty or missing file. Each kept
 * image goes into a leading "All" folder and into a folder keyed by its parent directory. The
 * lifecycle overrides only forward to PhotoLoaderCallback when one is set.
 */
package com.galviza.jalrevo.photograph;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ui.photo.picker.PhotoFolder;

public class PhotoLoadTask extends AsyncTask<Void, ArrayList<PhotoFolder>, ArrayList<PhotoFolder>> {

    public Context context;

    public PhotoLoaderCallback callback;

    public PhotoLoadTask(Context context, PhotoLoaderCallback callback) {
        // Keeps the application context, not the one passed in, so the query holds no reference to
        // the caller's activity.
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    @Override
    public ArrayList<PhotoFolder> doInBackground(Void... params) {
        ArrayList<PhotoFolder> photoFolderList = new ArrayList<>();
        // "All" is always at index 0 and gets every kept image; the per-directory folders follow
        // in HashMap order, which is unordered.
        PhotoFolder allPhotoFolder = new PhotoFolder("All");
        photoFolderList.add(allPhotoFolder);
        // Keyed by the parent directory's absolute path, so images in one directory share one
        // folder.
        Map<String, PhotoFolder> folderMap = new HashMap<>();

        Cursor cursor = null;
        try {
            // The selection matches any of the three MIME types; DATE_ADDED DESC puts the newest
            // image first.
            cursor = context.getContentResolver()
                    .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            new String[]{
                                    MediaStore.Images.Media.DATA,
                                    MediaStore.Images.Media._ID
                            },
                            MediaStore.Images.Media.MIME_TYPE + "= ? or "
                                    + MediaStore.Images.Media.MIME_TYPE + "= ? or "
                                    + MediaStore.Images.Media.MIME_TYPE + "= ?",
                            new String[]{
                                    "image/jpeg",
                                    "image/png",
                                    "image/jpg"
                            },
                            MediaStore.Images.Media.DATE_ADDED + " DESC");
            // A null or empty cursor leaves a list holding only an "All" folder with no photos and
            // no cover.
            if (cursor != null && cursor.getCount() > 0) {

                int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                int idColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                boolean isFirst = true;
                while (cursor.moveToNext()) {
                    String imagePath = cursor.getString(dataIndex);
                    long imageId = cursor.getLong(idColumnIndex);
                    // The content URI is built from the row id, for example id 42 becomes
                    // EXTERNAL_CONTENT_URI with "/42" appended.
                    Uri photo = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId);

                    // Rows with an empty path, a missing file or a zero-length file are skipped
                    // and appear in no folder.
                    if (TextUtils.isEmpty(imagePath)) {
                        continue;
                    }
                    File imageFile = new File(imagePath);
                    if (!imageFile.exists())
                        continue;

                    if (imageFile.length() == 0) {
                        continue;
                    }

                    // The first kept row is the newest, so it becomes the cover of "All".
                    if (isFirst) {
                        allPhotoFolder.coverPath = imagePath;
                        isFirst = false;
                    }
                    allPhotoFolder.addPhoto(photo);


                    // For "/sdcard/DCIM/Camera/a.jpg" the parent path is "/sdcard/DCIM/Camera" and
                    // the folder name is "Camera". If no parent can be found, the image stays only
                    // in "All".
                    File parentFile = new File(imagePath).getParentFile();

                    String parentPath = "";
                    if (parentFile != null) {
                        parentPath = parentFile.getAbsolutePath();
                    }
                    if (TextUtils.isEmpty(parentPath)) {
                        int index = imagePath.lastIndexOf(File.separator);
                        if (index != -1) {
                            parentPath = imagePath.substring(0, index);
                        }
                    }
                    if (TextUtils.isEmpty(parentPath))
                        continue;
                    if (folderMap.containsKey(parentPath)) {
                        PhotoFolder folder = folderMap.get(parentPath);
                        folder.addPhoto(photo);
                    } else {
                        // A parent path of "/" gives an empty last segment, so the name falls back
                        // to "/".
                        String folderName = parentPath.substring(parentPath.lastIndexOf(File.separator) + 1);
                        if (TextUtils.isEmpty(folderName)) {
                            folderName = "/";
                        }
                        PhotoFolder photoFolder = new PhotoFolder(folderName);
                        // The first image seen in a directory is its newest and becomes the cover;
                        // later ones are appended in date-descending order.
                        photoFolder.coverPath = imagePath;
                        photoFolder.addPhoto(photo);
                        folderMap.put(parentPath, photoFolder);
                    }
                }


            }

            // If an exception is thrown before this line, the per-directory folders are lost and
            // only "All" is returned, holding the photos added so far.
            photoFolderList.addAll(folderMap.values());
            return photoFolderList;
        } catch (Exception e) {
            Log.e("PhotoLoadTask", String.valueOf(e.getMessage()));
        } finally {
            // The cursor is closed on both the normal and the exception path.
            if (cursor != null) {
                cursor.close();
            }
        }
        return photoFolderList;
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
        // AsyncTask calls this instead of onPostExecute after cancellation, so the callback learns
        // that no result will come.
        if (callback != null) {
            callback.onTaskCancelled();
        }
    }

    @Override
    public void onPostExecute(ArrayList<PhotoFolder> folderList) {
        super.onPostExecute(folderList);
        if (callback != null) {
            callback.onPostExecute(folderList);
        }
    }

    @Override
    public void onProgressUpdate(ArrayList<PhotoFolder>... values) {
        super.onProgressUpdate(values);
        if (callback != null) {
            // Only the first list of the varargs is forwarded.
            callback.onProgressUpdate(values[0]);
        }
    }

    public interface PhotoLoaderCallback {
        void onPostExecute(ArrayList<PhotoFolder> folderList);

        void onProgressUpdate(ArrayList<PhotoFolder> folderList);

        void onTaskCancelled();
    }
}
