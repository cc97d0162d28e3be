/*
 * Logs each FileUploadManager upload callback at level 3 under a fixed tag and does nothing else.
 * Start, progress, completion and errors are only written to Logger2, so upload results are not
 * passed on to any caller.
 */
package com.galviza.jalrevo.core.ui.activity;

import com.galviza.jalrevo.core.manager.FileUploadManager;

import logging.Logger2;

import java.io.File;

public final class FileUploadLogListener implements FileUploadManager.UploadListener {
    @Override // com.galviza.jalrevo.core.manager.FileUploadManager.UploadListener
    public final void onComplete(String url, File originFile) {
        Logger2.log("janedoe", 3, "onComplete: url " + url + "   originFile " + originFile);
    }

    @Override // com.galviza.jalrevo.core.manager.FileUploadManager.UploadListener
    public final void onError(Exception e) {
        Logger2.log("janedoe", 3, "onError: ex " + e);
    }

    @Override // com.galviza.jalrevo.core.manager.FileUploadManager.UploadListener
    public final void onProgressChanged(long bytesCurrent, long bytesTotal) {
        // Both byte counts are logged raw; no percentage is computed, so a bytesTotal of 0 causes
        // no division.
        Logger2.log("janedoe", 3,
                "onProgressChanged: bytesCurrent " + bytesCurrent + "   bytesTotal " + bytesTotal);
    }

    @Override // com.galviza.jalrevo.core.manager.FileUploadManager.UploadListener
    public final void onStartSync(String url, File originFile) {
        Logger2.log("janedoe", 3, "onComplete: url " + url + "   originFile " + originFile);
    }
}
