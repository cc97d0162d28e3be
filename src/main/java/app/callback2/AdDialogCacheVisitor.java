package app.callback2;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.load.engine.Resource;
import com.facebook.common.file.FileTreeVisitor;
import com.galviza.adsdk.widgets.interfaces.AdShowCallback;
import com.galviza.jalrevo.cash_in.ui.activity.WithdrawAgentPaymentResultActivity;
import com.galviza.jalrevo.core.base.BaseMvvmActivity;
import com.galviza.jalrevo.credit.ui.activity.PayShopPaymentResultActivity;

import java.io.File;

/**
 * The constructor picks one of three roles: ad-dialog callback for a result activity, resource
 * recycler posting to the main looper, or directory walker over storage. target's type depends on
 * the role.
 */
public final class AdDialogCacheVisitor implements AdShowCallback, FileTreeVisitor {
    public final int mode;
    public final Object target;
    public boolean active;

    /**
     * While a recycle runs, active is true. A recycle triggered from inside it, or any cacheable
     * resource, is posted as message 1 instead of being handled nested.
     */
    public synchronized void recycleOrDeliver(Resource resource, boolean isCacheable) {
        if (this.active || isCacheable) {
            Handler handler = (Handler) this.target;
            handler.obtainMessage(1, resource).sendToTarget();
        } else {
            this.active = true;
            resource.recycle();
            this.active = false;
        }
    }

    @Override
    public void postVisitDirectory(File file) {
        com.facebook.cache.disk.d_2 storage = (com.facebook.cache.disk.d_2) this.target;
        // Outside the active subtree, every directory except storage.a is deleted. File.delete
        // only removes empty directories, so ones still holding files remain.
        if (!storage.a.equals(file) && !this.active) {
            file.delete();
        }
        if (this.active && file.equals(storage.c)) {
            this.active = false;
        }
    }

    @Override
    public void preVisitDirectory(File file) {
        // The walk is active only between entering and leaving storage.c.
        if (!this.active && file.equals(((com.facebook.cache.disk.d_2) this.target).c)) {
            this.active = true;
        }
    }

    @Override
    public void showCallback(Dialog dialog) {
        switch (this.mode) {
            case 0:
                AdShowCallback.super.showCallback(dialog);
                // The dialog is shown only when active was set at construction. adShown is set
                // even when dialog is null.
                if (this.active) {
                    ((WithdrawAgentPaymentResultActivity) this.target).adShown = true;
                    if (dialog != null) {
                        dialog.show();
                        break;
                    }
                }
                break;
            default:
                AdShowCallback.super.showCallback(dialog);
                if (this.active) {
                    ((PayShopPaymentResultActivity) this.target).cashBackPopupShown = true;
                    if (dialog != null) {
                        dialog.show();
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public void visitFile(File file) {
        // Files outside the active subtree, or for which com.facebook.cache.disk.d_2.a returns
        // null, are deleted.
        if (this.active) {
            com.facebook.cache.disk.d_2 storage = (com.facebook.cache.disk.d_2) this.target;
            Y5.b_2 fileInfo = com.facebook.cache.disk.d_2.a(storage, file);
            if (fileInfo != null) {
                String type = fileInfo.b;
                if (type != ".tmp") {
                    m2.e_2.f(type == ".cnt");
                    return;
                }
                long lastModified = file.lastModified();
                storage.e.getClass();
                // Temp files that are still recent enough are kept
                if (lastModified > System.currentTimeMillis() - com.facebook.cache.disk.d_2.f) {
                    return;
                }
            }
        }
        file.delete();
    }

    public AdDialogCacheVisitor(boolean isCacheable, BaseMvvmActivity files, int mode) {
        this.mode = mode;
        this.active = isCacheable;
        this.target = files;
    }

    /**
     * Mode 1 with a main-looper Handler, used by recycleOrDeliver.
     */
    public AdDialogCacheVisitor() {
        this.mode = 1;
        this.target = new Handler(Looper.getMainLooper(), new F1.i(1));
    }

    /**
     * Mode 2 over storage, used for the directory walk. active starts false.
     */
    public AdDialogCacheVisitor(com.facebook.cache.disk.d_2 storage) {
        this.mode = 2;
        this.target = storage;
    }
}
