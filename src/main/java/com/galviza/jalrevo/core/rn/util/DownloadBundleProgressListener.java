package com.galviza.jalrevo.core.rn.util;

/**
 * <p>
 *   RN databundle 更新进度回调
 */
public interface DownloadBundleProgressListener {

    void updateProgressChange(int progress);
    /**
     * Ends the update; isSuccess is false when the update failed.
     */
    void complete(boolean isSuccess);
}
