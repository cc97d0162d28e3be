// Stand-in for react-native-code-push's CodePushUpdateManager (npm react-native-code-push): reads the
// metadata of the update installed under the app's files folder. No update server is reached here,
// so only an update already on disk is ever reported.
package com.microsoft.codepush.react;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class CodePushUpdateManager {

    private final File codePushFolder;

    public CodePushUpdateManager(String documentsDirectory) {
        this.codePushFolder = new File(documentsDirectory, "CodePush");
    }

    /** The installed package's metadata (label, bundle path, ...), or null when none is installed. */
    public JSONObject getCurrentPackage() {
        File metadata = new File(codePushFolder, "current.json");
        if (!metadata.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(metadata)) {
            byte[] bytes = new byte[(int) metadata.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new JSONObject(new String(bytes, 0, read, StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    /** The JS bundle of the installed package, or null when there is none on disk. */
    public String getCurrentPackageBundlePath() {
        JSONObject current = getCurrentPackage();
        String path = current == null ? null : current.optString("bundlePath", null);
        if (path == null) {
            return null;
        }
        File bundle = new File(path);
        if (!bundle.isAbsolute()) {
            bundle = new File(codePushFolder, path);
        }
        return bundle.isFile() ? bundle.getAbsolutePath() : null;
    }
}
