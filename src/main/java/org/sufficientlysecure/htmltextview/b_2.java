package org.sufficientlysecure.htmltextview;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URI;

/**
 * Downloads an image and swaps it into a placeholder drawable. Every target is held weakly, so a
 * pending load never keeps the view or getter alive.
 */
public final class b_2 extends AsyncTask<String, Void, Drawable> {
    public final WeakReference a;
    public final WeakReference b;
    public final WeakReference c;
    public final WeakReference d;
    public final boolean f;
    public float g;
    public String e;
    public boolean h = false;
    public int i = 50;

    public b_2(HtmlHttpImageGetter.UrlDrawable drawable, HtmlHttpImageGetter getter, View view, boolean fitWidth, boolean fitToView, int quality) {
        a = new WeakReference(drawable);
        b = new WeakReference(getter);
        c = new WeakReference(view);
        d = new WeakReference(view.getResources());
        this.f = fitWidth;
        this.h = fitToView;
        this.i = quality;
    }

    /**
     * Resolves the source against the getter's base URI when one is set; otherwise the source must
     * be absolute. Returns null once the getter has been collected.
     */
    public final InputStream a(String source) throws IOException {
        HtmlHttpImageGetter imageGetter = (HtmlHttpImageGetter) b.get();
        if (imageGetter == null) {
            return null;
        }
        if (imageGetter.b == null) {
            return (InputStream) FirebasePerfUrlConnection.getContent(URI.create(source).toURL());
        } else {
            URI uri = imageGetter.b.resolve(source);
            return (InputStream) FirebasePerfUrlConnection.getContent(uri.toURL());
        }
    }

    @Override
    public final Drawable doInBackground(String... params) {
        e = params[0];
        BitmapDrawable drawable = null;
        // Once the Resources have been collected, nothing is loaded and the result is null.
        if (d.get() != null) {
            if (this.h) {
                final Resources res = (Resources) d.get();
                String url2 = this.e;
                try {
                    InputStream is = a(url2);
                    BitmapDrawable bd = new BitmapDrawable(res, is);
                    Bitmap sourceBmp = bd.getBitmap();

                    // Re-encode as JPEG at the configured quality before scaling to the view width
                    ByteArrayOutputStream outstr = new ByteArrayOutputStream();
                    // The quality i must be 0–100, as Bitmap.compress expects. JPEG keeps no alpha
                    // channel.
                    sourceBmp.compress(Bitmap.CompressFormat.JPEG, i, outstr);
                    sourceBmp.recycle();
                    is.close();
                    final Bitmap dstBmp = BitmapFactory.decodeStream(new ByteArrayInputStream(outstr.toByteArray()));
                    outstr.close();
                    View container = (View) c.get();
                    g = 1.0f;
                    if (container != null) {
                        // Scales to the container width: a 1080 px view over a 540 px bitmap gives
                        // g = 2. A view that hasn't been laid out yet has width 0, which gives
                        // empty bounds.
                        g = container.getWidth() / (float) dstBmp.getWidth();
                    }
                    BitmapDrawable drawable2 = new BitmapDrawable(res, dstBmp);
                    drawable2.setBounds(0, 0, (int) (drawable2.getIntrinsicWidth() * g), (int) (drawable2.getIntrinsicHeight() * g));
                    drawable = drawable2;
                } catch (Exception e) {
                    /* do nothing */
                }
                // Any exception, including a null stream, leaves this null, and onPostExecute
                // ignores null.
                return drawable;

            } else {
                final Resources res = (Resources) d.get();
                String url2 = this.e;
                try (InputStream is = a(url2)) {
                    BitmapDrawable drawable2 = new BitmapDrawable(res, is);
                    View container = (View) c.get();
                    g = 1;
                    // Without fitWidth the image keeps its intrinsic size, g = 1.
                    if (f && container != null) {
                        g = (float) container.getWidth() / drawable2.getIntrinsicWidth();
                    }
                    drawable2.setBounds(0, 0, (int) (drawable2.getIntrinsicWidth() * g), (int) (drawable2.getIntrinsicHeight() * g));
                    drawable = drawable2;

                } catch (Exception e) {
                    /* do nothing */
                }
            }
        }

        return drawable;
    }

    @Override
    public final void onPostExecute(Drawable result) {
        // Runs on the UI thread, so the view can be touched here.
        if (result != null) {
            HtmlHttpImageGetter.UrlDrawable urlDrawable = (HtmlHttpImageGetter.UrlDrawable) a.get();
            if (urlDrawable != null) {
                // Uses the same factor g as doInBackground, so the placeholder reserves the scaled
                // size.
                urlDrawable.setBounds(0, 0, (int) (result.getIntrinsicWidth() * g), (int) (result.getIntrinsicHeight() * g));
                urlDrawable.a = result;
                HtmlHttpImageGetter imageGetter = (HtmlHttpImageGetter) b.get();
                if (imageGetter != null) {
                    // Setting the same text again makes the view measure the spans again, so the
                    // new placeholder bounds take effect.
                    imageGetter.a.invalidate();
                    CharSequence text = imageGetter.a.getText();
                    imageGetter.a.setText(text);
                }
            }
        }

    }
}
