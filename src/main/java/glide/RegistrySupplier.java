package glide;

import androidx.tracing.Trace;

import com.bumptech.glide.util.GlideSuppliers;

import diskcache.CacheEntry;
import diskcache.DiskCache;

import java.io.File;
import java.io.IOException;
import java.util.List;

// Fields hold either disk cache edit state or the inputs for building the Glide registry,
// depending on how the instance was created.
public final class RegistrySupplier implements GlideSuppliers.GlideSupplier {
    public Object cache;
    public Object entry;
    public Object written;
    public boolean registering;

    public RegistrySupplier(DiskCache cache, CacheEntry entry) {
        this.cache = cache;
        this.entry = entry;
        // Per-value written flags exist only for entries that are not yet readable; otherwise the
        // array is null.
        this.written = entry.readable ? null : new boolean[cache.valueCount];
    }

    public void commit() throws IOException {
        DiskCache.finishEdit((DiskCache) this.cache, this, false);
    }

    public File getFile() {
        synchronized (((DiskCache) this.cache)) {
            CacheEntry cacheEntry = (CacheEntry) this.entry;
            // Only the editor that currently owns the entry may get its file.
            if (cacheEntry.currentEditor != this) {
                throw new IllegalStateException();
            }
            // Marks value 0 as written so that finishing the edit can tell the value was supplied.
            if (!cacheEntry.readable) {
                ((boolean[]) this.written)[0] = true;
            }
            File file0 = cacheEntry.files[0];
            ((DiskCache) this.cache).directory.mkdirs();
            return file0;
        }
    }

    @Override
    public Object get() {
        // Guards against re-entry while the registry is being built.
        if (this.registering) {
            throw new IllegalStateException(
                    "Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you\'re using the provided Registry rather calling glide.getRegistry()!");
        }
        Trace.beginSection("Glide registry");
        this.registering = true;
        try {
            return com.bumptech.glide.k_2.a((com.bumptech.glide.b_2) this.entry, (List) this.written, (com.bumptech.glide.module.a_2) this.cache);
        }
        finally {
            // Reset in finally so a failed build does not leave later calls reporting recursion.
            this.registering = false;
            Trace.endSection();
        }
    }

    public RegistrySupplier() {}
}
