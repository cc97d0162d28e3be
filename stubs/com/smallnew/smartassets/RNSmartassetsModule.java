// Stand-in for react-native-smartassets' module (npm react-native-smartassets): lists the drawable
// images that lie beside a JS bundle on the file system, so JS loads those images from there.
package com.smallnew.smartassets;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;

import java.io.File;

public class RNSmartassetsModule extends ReactContextBaseJavaModule {

    public RNSmartassetsModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "Smartassets";
    }

    /** Answers the "drawable-*\/name" paths found in the bundle's folder (none for an asset bundle). */
    @ReactMethod
    public void travelDrawable(String bundleUrl, Callback callback) {
        WritableArray paths = Arguments.createArray();
        if (bundleUrl != null && !bundleUrl.startsWith("assets://")) {
            String path = bundleUrl.startsWith("file://") ? bundleUrl.substring("file://".length()) : bundleUrl;
            File folder = new File(path).getParentFile();
            File[] children = folder == null ? null : folder.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (!child.isDirectory() || !child.getName().startsWith("drawable")) {
                        continue;
                    }
                    String[] images = child.list();
                    if (images == null) {
                        continue;
                    }
                    for (String image : images) {
                        paths.pushString(child.getName() + "/" + image);
                    }
                }
            }
        }
        callback.invoke(paths);
    }
}
