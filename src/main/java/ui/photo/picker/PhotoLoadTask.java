/*
 * Scans the device's MediaStore images in the background and groups them into folders for the
 * picker activity. doInBackground queries JPEG and PNG rows newest first. It skips rows whose path
 * is empty, missing or zero-length. It adds each kept image's content Uri to a leading "All"
 * folder and to a folder keyed by its directory path. The result and cancellation are passed to
 * loaderCallback on the main thread, so loaderCallback and context must be set before execute.
 */
package ui.photo.picker;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.galviza.jalrevo.photograph.PhotoPickerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public final class PhotoLoadTask extends AsyncTask {


    public PhotoPickerActivity loaderCallback;
    public Context context;

    @Override
    public final Object doInBackground(Object[] params) {
        // "All" is always the first entry, even when the query fails or finds nothing; directory
        // folders follow in HashMap order, which is unsorted.
        ArrayList folders = new ArrayList();

        PhotoFolder allPhotoFolder = new PhotoFolder("All");
        folders.add(allPhotoFolder);

        HashMap folderHashMap = new HashMap();

        // Declared outside the try so the finally block can close it whether the loop ends
        // normally or by an exception.
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver()
                    .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID},
                            "mime_type= ? or mime_type= ? or mime_type= ?", new String[]{"image/jpeg", "image/png", "image/jpg"},
                            MediaStore.Images.Media.DATE_ADDED + " DESC");
            // A null cursor or zero rows leaves only the empty "All" folder.
            if (cursor != null && cursor.getCount() > 0) {
                // The first kept row becomes the "All" cover; because rows come newest first, that
                // is the most recently added image.
                boolean setAllFolderCover = true;
                int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);

                while (cursor.moveToNext()) {
                    String path = cursor.getString(dataIndex);
                    // Built from the row id, for example id 42 gives the external images content
                    // Uri with /42 appended.
                    Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            cursor.getLong(idColumn));
                    File file;
                    // The file is created inside the condition; short-circuiting means exists and
                    // length are checked only for a non-empty path.
                    if (TextUtils.isEmpty(path) || !(file = new File(path)).exists() || file.length() == 0L) {
                        continue;
                    }
                    if (setAllFolderCover) {
                        allPhotoFolder.coverPath = path;
                        setAllFolderCover = false;
                    }

                    if (allPhotoFolder.uris != null) {
                        allPhotoFolder.uris.add(uri);
                    }

                    // The key is the parent directory's absolute path. When there is no parent,
                    // the path is cut at its last separator; a bare "a.jpg" has none, so it
                    // appears only in "All".
                    File fileFolder = new File(path).getParentFile();
                    String folderPath = fileFolder != null ? fileFolder.getAbsolutePath() : "";

                    if (TextUtils.isEmpty(folderPath)) {
                        int lastSeparator = path.lastIndexOf(File.separator);
                        if (lastSeparator != -1) {
                            folderPath = path.substring(0, lastSeparator);
                        }
                    }

                    if (!TextUtils.isEmpty(folderPath)) {
                        if (folderHashMap.containsKey(folderPath)) {
                            PhotoFolder tempFolder = (PhotoFolder) folderHashMap.get(folderPath);
                            if (tempFolder.uris != null) {
                                tempFolder.uris.add(uri);
                            }
                        } else {
                            // The name is the last path segment, for example /sdcard/DCIM/Camera
                            // gives Camera; for an image directly under "/" the segment is empty,
                            // so the name becomes "/".
                            int separatorIndex = folderPath.lastIndexOf(File.separator);
                            String folderName = folderPath.substring(separatorIndex + 1);
                            if (TextUtils.isEmpty(folderName)) {
                                folderName = "/";
                            }
                            PhotoFolder photoFolder = new PhotoFolder(folderName);
                            // The first image met in a directory, its newest, becomes that
                            // folder's cover.
                            photoFolder.coverPath = path;
                            if (photoFolder.uris != null) {
                                photoFolder.uris.add(uri);
                            }
                            folderHashMap.put(folderPath, photoFolder);
                        }
                    }
                }
            }
            // Runs only when no exception occurred. After an exception the error is logged and
            // only "All" is returned, holding the images added before the failure.
            folders.addAll(folderHashMap.values());
        } catch (Exception e) {
            Log.e("PhotoLoadTask", String.valueOf(e.getMessage()));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return folders;
    }

    @Override
    public final void onCancelled() {
        super.onCancelled();
        if (loaderCallback != null) {
            loaderCallback.onTaskCancelled();
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        ArrayList folders = (ArrayList) result;
        super.onPostExecute(folders);
        if (loaderCallback != null) {
            loaderCallback.onPostExecute(folders);
        }

    }

    @Override
    public final void onProgressUpdate(Object[] values) {
        // The first progress value must be an ArrayList; only data[0] is forwarded to the
        // activity.
        ArrayList[] data = (ArrayList[]) values;
        super.onProgressUpdate(data);
        if (loaderCallback != null) {
            loaderCallback.onProgressUpdate(data[0]);
        }
    }
}
