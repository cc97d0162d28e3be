package app.liveness.webview;

import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.b_2;
import androidx.appcompat.view.menu.c_2;

import app.remoteconfig.ImageTransitionOptions;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.reactnativecommunity.webview.RNCWebView;
import com.reactnativecommunity.webview.RNCWebViewWrapper;

import dalvik.system.DexFile;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.concurrent.CountDownLatch;

import webviewevents.MessageEvent2;

/**
 * Runs one of three tasks, chosen by {@link #kind}: 0 delivers a web message,
 * 1 switches the open sub menu, 2 collects dex entries with a given prefix.
 */
public final class BackgroundTask implements Runnable {
    /**
     * kind is fixed by the constructor, and first to fourth hold different types per kind. The
     * casts in run() hold only for the constructor that set them.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public BackgroundTask(ImageTransitionOptions imageTransitionOptions, b_2 menuInfo, MenuItem menuItem, MenuBuilder menuBuilder) {
        this.kind = 1;
        this.first = imageTransitionOptions;
        this.second = menuInfo;
        this.third = menuItem;
        this.fourth = menuBuilder;
    }

    /**
     * Field order differs from the parameter order: data goes in first, the source view in second,
     * the owner in third and the url in fourth.
     */
    public BackgroundTask(RNCWebView owner, RNCWebView webView, String url, String data) {
        this.kind = 0;
        this.third = owner;
        this.second = webView;
        this.fourth = url;
        this.first = data;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                RNCWebView owner = (RNCWebView) this.third;
                // Without client j nothing is delivered.
                CashDialogCallback client = owner.j;
                if (client != null) {
                    RNCWebView sourceView = (RNCWebView) this.second;
                    WritableMap event = client.createEvent(sourceView, (String) this.fourth);
                    event.putString("data", (String) this.first);
                    // Exactly one path is taken. If i is set, the event goes to i.onMessage under
                    // "nativeEvent" with module name g; otherwise it is dispatched on the source
                    // view's react tag.
                    if (owner.i != null) {
                        WritableNativeMap writableNativeMap = new WritableNativeMap();
                        writableNativeMap.putMap("nativeEvent", event);
                        writableNativeMap.putString("messagingModuleName", owner.g);
                        owner.i.onMessage(writableNativeMap);
                        return;
                    }
                    owner.a(sourceView, new MessageEvent2(event, RNCWebViewWrapper.c.getReactTagFromWebView(sourceView)));
                    return;
                }
                return;
            case 1:
                ImageTransitionOptions imageTransitionOptions = (ImageTransitionOptions) this.first;
                b_2 menuInfo = (b_2) this.second;
                if (menuInfo != null) {
                    ((c_2) imageTransitionOptions.owner).G = true;
                    menuInfo.b.close(false);
                    ((c_2) imageTransitionOptions.owner).G = false;
                }
                MenuItem menuItem = (MenuItem) this.third;
                // Only an enabled item that has a sub menu is performed.
                if (menuItem.isEnabled() && menuItem.hasSubMenu()) {
                    ((MenuBuilder) this.fourth).performItemAction(menuItem, 4);
                    return;
                }
                return;
            default:
                DexFile dexFile = null;
                CountDownLatch countDownLatch = (CountDownLatch) this.third;
                HashSet hashSet = (HashSet) this.second;
                String path = (String) this.fourth;
                try {
                    // A .zip path is loaded with an output file beside it, e.g. "a.zip" writes
                    // "a.zip.tmp". Any other path is opened directly.
                    if (path.endsWith(".zip")) {
                        dexFile = DexFile.loadDex(path, path + ".tmp", 0);
                    } else {
                        dexFile = new DexFile(path);
                    }
                    Enumeration<String> entries = dexFile.entries();
                    while (entries.hasMoreElements()) {
                        String nextElement = entries.nextElement();
                        if (nextElement.startsWith((String) this.first)) {
                            hashSet.add(nextElement);
                        }
                    }
                } catch (Throwable th) {
                    // Any failure is logged. Entries added before the failure stay in the set.
                    Log.e("ARouter", "Scan map file in dex files made error.", th);
                } finally {
                    if (dexFile != null) {
                        try {
                            dexFile.close();
                        } catch (Throwable ignored) {
                        }
                    }
                    // countDown runs in finally, so a waiter is released once per task even when
                    // opening or scanning fails.
                    countDownLatch.countDown();
                }
                return;
        }
    }

    /**
     * Stores path in fourth, prefix in first, the result set in second and the latch in third, the
     * layout run() reads for kind 2.
     */
    public BackgroundTask(String path, String prefix, HashSet classNames, CountDownLatch countDownLatch) {
        this.kind = 2;
        this.fourth = path;
        this.first = prefix;
        this.second = classNames;
        this.third = countDownLatch;
    }
}
