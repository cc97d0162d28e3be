// Stand-in for react-native-code-push's CodePush (npm react-native-code-push): tells React Native
// which JS bundle to load. There is no update server here: it never reports a new update; it names
// an update's bundle only when one is installed on disk, and otherwise null, so the bundle the app
// ships in its assets is loaded.
package com.microsoft.codepush.react;

public class CodePush {

    private static String documentsDirectory;

    public static String getJSBundleFile() {
        if (documentsDirectory == null) {
            return null;
        }
        return new CodePushUpdateManager(documentsDirectory).getCurrentPackageBundlePath();
    }
}
