/*
 * Turns a WebView PermissionRequest into Android runtime permission prompts made through
 * PermissionX, and reports the outcome to a PermissionCallback. requestByMostEffort is the entry
 * point. A request that includes video capture asks for CAMERA and RECORD_AUDIO together. One with
 * audio capture alone asks only for RECORD_AUDIO. Anything else is denied at once, with no prompt.
 * Each PermissionX result lambda goes through onAudioPermissionResult or onVideoPermissionResult
 * to a handler that calls one callback method. No state is kept between calls.
 */
package com.jalrevo.lib.webview.util;

import android.Manifest;
import android.webkit.PermissionRequest;

import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;
import java.util.List;

import com.permissionx.guolindev.PermissionX;

public class PermissionUtil {

    /**
     * For each result a handler receives, it calls exactly one of these two methods.
     */
    public interface PermissionCallback {

        void onPermissionGranted();

        void onPermissionDenied();

    }

    public static void onAudioPermissionResult(PermissionCallback permissionCallback, boolean allGranted, List grantedList, List deniedList) {
        handleAudioPermissionResult(permissionCallback, allGranted, grantedList, deniedList);
    }

    public static void onVideoPermissionResult(PermissionCallback permissionCallback, boolean allGranted, List grantedList, List deniedList) {
        handleVideoPermissionResult(permissionCallback, allGranted, grantedList, deniedList);
    }

    /**
     * True only when audio capture is requested and video capture is not. For example, [AUDIO]
     * gives true, while [AUDIO, VIDEO] gives false; that second case is taken earlier by isVideo.
     */
    private static boolean isOnlyAudio(String[] resources) {
        List asList = Arrays.asList(resources);
        return !asList.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE) && asList.contains(PermissionRequest.RESOURCE_AUDIO_CAPTURE);
    }

    private static boolean isVideo(String[] resources) {
        return Arrays.asList(resources).contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE);
    }

    /**
     * A partial grant counts as a denial, because allGranted must be true for onPermissionGranted
     * to be called.
     */
    private static void handleAudioPermissionResult(PermissionCallback permissionCallback, boolean allGranted, List grantedList, List deniedList) {
        if (allGranted) {
            permissionCallback.onPermissionGranted();
        } else {
            permissionCallback.onPermissionDenied();
        }
    }

    private static void handleVideoPermissionResult(PermissionCallback permissionCallback, boolean allGranted, List grantedList, List deniedList) {
        if (allGranted) {
            permissionCallback.onPermissionGranted();
        } else {
            permissionCallback.onPermissionDenied();
        }
    }

    private static void requestAudioPermission(FragmentActivity activity, PermissionCallback permissionCallback) {
        PermissionX.init(activity).permissions(Manifest.permission.RECORD_AUDIO).request(
                (allGranted, grantedList, deniedList) -> onAudioPermissionResult(permissionCallback, allGranted, grantedList, deniedList));
    }

    public static void requestByMostEffort(FragmentActivity activity, PermissionRequest permissionRequest, PermissionCallback permissionCallback) {
        String[] resources = permissionRequest.getResources();
        // Video is tested first, so a request naming both camera and microphone gets both
        // permissions asked for.
        if (isVideo(resources)) {
            requestVideoPermission(activity, permissionCallback);
        } else if (isOnlyAudio(resources)) {
            requestAudioPermission(activity, permissionCallback);
        } else {
            // A request naming neither capture resource, such as one for protected media alone, is
            // refused without prompting the user.
            permissionCallback.onPermissionDenied();
        }
    }

    private static void requestVideoPermission(FragmentActivity activity, PermissionCallback permissionCallback) {
        // allGranted is true only if the user grants both permissions. Granting the camera alone
        // still leads to onPermissionDenied.
        PermissionX.init(activity).permissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).request(
                (allGranted, grantedList, deniedList) -> onVideoPermissionResult(permissionCallback, allGranted, grantedList, deniedList));
    }
}
