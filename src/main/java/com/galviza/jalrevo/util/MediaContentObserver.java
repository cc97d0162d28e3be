/*
 * Listens for changes to a media content URI and reports a likely screenshot. Each change
 * notification runs a query for the most recently added image row, reading its file path and date
 * taken. If the lowercased path contains any of the screenshot keywords, the callback set through
 * setCallBack is invoked. The Handler given to the constructor sets which thread onChange and
 * therefore the callback run on, and the observer only receives changes once registered on a
 * ContentResolver.
 */
package com.galviza.jalrevo.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;

/**
 * 监听系统多媒体数据库变化
 */
public class MediaContentObserver extends ContentObserver {

    /**
     * The URI given at construction, queried again on every change.
     */
    private Uri mContentUri;
    private final Context mContext;
    /**
     * Null until setCallBack is called; detections made before that are dropped silently.
     */
    private CallBack mCallBack;

    public final static String TAG = "MediaContentObserver";

    /**
     * 监控截屏的标志
     *
     * @param contentUri uri
     * @param mHandler   hander
     */
    public MediaContentObserver(Context context, Uri contentUri, Handler mHandler) {
        super(mHandler);
        mContentUri = contentUri;
        mContext = context;
    }

    /**
     * @param selfChange selfChange
     */
    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // The changed row is not used; each notification re-queries the newest row, so several
        // notifications for the same image each invoke the callback again.
        handleMediaContentChange(mContentUri);
    }

    /**
     * All entries are lowercase and matched as substrings of the lowercased path, e.g.
     * "/DCIM/Screenshots/Screenshot_01.png" matches "screenshot".
     */
    private static final String[] KEYWORDS = {
            "screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture",
            "screencap", "screen_cap", "screen-cap", "screen cap"};
    /**
     * DATA holds the image's file path, the value the keyword check runs on.
     */
    private static final String[] MEDIA_PROJECTIONS = {
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_TAKEN,
    };

    private void handleMediaContentChange(Uri contentUri) {
        Cursor cursor = null;
        try {
            // From API 30 the sort and limit go through query-argument Bundle keys; on older
            // versions the limit is appended to the sort-order clause instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Bundle queryArgs = new Bundle();
                queryArgs.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS,
                        new String[]{MediaStore.Images.ImageColumns.DATE_ADDED});
                queryArgs.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION,
                        ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);
                queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, 1);
                cursor = mContext.getContentResolver().query(
                        contentUri, MEDIA_PROJECTIONS, queryArgs, null);
            } else {
                cursor = mContext.getContentResolver().query(
                        contentUri, MEDIA_PROJECTIONS, null, null,
                        MediaStore.Images.ImageColumns.DATE_ADDED + " desc limit 1");
            }
            if (cursor == null) {
                return;
            }
            // An empty result, such as no images at the URI, ends here without a callback.
            if (!cursor.moveToFirst()) {
                return;
            }
            // getColumnIndex returns -1 for a missing column, and reading at -1 throws, which
            // lands in the catch below.
            int dataIndex = cursor
                    .getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            int dateTakenIndex = cursor
                    .getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN);

            String data = cursor.getString(dataIndex);
            long dateTaken = cursor.getLong(dateTakenIndex);

            handleMediaRowData(data, dateTaken);

        } catch (Exception e) {
            // Any failure, such as a SecurityException when storage read permission is missing, is
            // printed and swallowed so onChange never throws.
            e.printStackTrace();
        } finally {
            // The finally block closes the cursor on every path, including the early returns
            // above.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    private void handleMediaRowData(String data, long dateTaken) {
        if (checkScreenShot(data, dateTaken)) {
            if (mCallBack != null) {
                mCallBack.screenShotStart();
            }
        }
    }

    /**
     * 判断当前内容是否是屏幕截图，即文件路径中是否包含截屏关键字
     *
     * @param data
     * @param dateTaken
     * @return 是否是屏幕截图
     */
    private boolean checkScreenShot(String data, long dateTaken) {
        // A null path throws here, and the exception is caught in handleMediaContentChange.
        String lowerData = data.toLowerCase();
        for (String keyWork : KEYWORDS) {
            if (lowerData.contains(keyWork)) {
                return true;
            }
        }
        return false;
    }

    public interface CallBack {
        void screenShotStart();
    }

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

}
