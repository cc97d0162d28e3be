// Stand-in for react-native-vector-icons' module (npm react-native-vector-icons): draws one glyph of an
// icon font from the app's assets/fonts into a PNG in the cache folder and answers its file URI.
package com.oblador.vectoricons;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class VectorIconsModule extends ReactContextBaseJavaModule {

    private final Map<String, Typeface> typefaces = new HashMap<>();

    public VectorIconsModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNVectorIcons";
    }

    private Typeface typeface(String fontFamily) {
        Typeface typeface = typefaces.get(fontFamily);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(getReactApplicationContext().getAssets(),
                    "fonts/" + fontFamily + ".ttf");
            typefaces.put(fontFamily, typeface);
        }
        return typeface;
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String getImageForFontSync(String fontFamily, String glyph, double fontSize, double color) {
        float scale = getReactApplicationContext().getResources().getDisplayMetrics().density;
        int size = Math.round((float) fontSize * scale);
        String name = fontFamily + ":" + glyph + ":" + size + ":" + (long) color;
        File cacheFile = new File(getReactApplicationContext().getCacheDir(),
                Integer.toHexString(name.hashCode()) + "_" + size + ".png");
        String uri = "file://" + cacheFile.getAbsolutePath();
        if (cacheFile.isFile()) {
            return uri;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface(fontFamily));
        paint.setColor((int) (long) color);
        paint.setTextSize(size);
        paint.setTextAlign(Paint.Align.LEFT);
        Rect bounds = new Rect();
        paint.getTextBounds(glyph, 0, glyph.length(), bounds);
        int offsetX = 0;
        int offsetY = size - (int) paint.getFontMetrics().bottom;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(glyph, offsetX, offsetY, paint);
        try (FileOutputStream out = new FileOutputStream(cacheFile)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return null;
        } finally {
            bitmap.recycle();
        }
        return uri;
    }

    @ReactMethod
    public void getImageForFont(String fontFamily, String glyph, double fontSize, double color, Promise promise) {
        try {
            String uri = getImageForFontSync(fontFamily, glyph, fontSize, color);
            if (uri == null) {
                promise.reject("E_IMAGE", "The glyph image could not be written");
            } else {
                promise.resolve(uri);
            }
        } catch (RuntimeException e) {
            promise.reject("E_FONT", e.getMessage(), e);
        }
    }
}
