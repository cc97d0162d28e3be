/*
 * Maps requested classes to ModelLoader instances through a LoaderRegistryStore that holds an
 * ordered list of factory entries and a cache of built loaders. register drops the entries the new
 * pair covers, appends the new entry and empties the cache. getLoader serves a loader from the
 * cache, or builds one from the first matching entry and caches it. Both methods lock on the
 * store.
 */
package app.modelloader;

import registry.LoaderRegistryStore;

import com.growingio.android.sdk.track.modelloader.ModelLoader;
import com.growingio.android.sdk.track.modelloader.ModelLoaderFactory;

import java.util.ArrayList;
import java.util.Iterator;

public final class ModelLoaderRegistry {
    public final LoaderRegistryStore registry = new LoaderRegistryStore(2);

    public final ModelLoader getLoader(Class cls) {
        Object obj;
        LoaderRegistryStore loaderRegistryStore = this.registry;
        synchronized (loaderRegistryStore) {
            ModelLoader modelLoader = (ModelLoader) loaderRegistryStore.loaderCache.get(cls);
            if (modelLoader == null) {
                // Not cached: build one from the first factory whose data class matches
                synchronized (loaderRegistryStore) {
                    Iterator it = loaderRegistryStore.factoryEntries.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            obj = null;
                            break;
                        }
                        LoaderFactoryEntry loaderFactoryEntry = (LoaderFactoryEntry) it.next();
                        Class cls2 = loaderFactoryEntry.dataClass;
                        // Only the data class is checked, and list order decides the match. For
                        // example, an entry with data class Object matches any object class, so it
                        // wins if it comes first.
                        if (cls2.isAssignableFrom(cls)) {
                            ModelLoaderFactory modelLoaderFactory = loaderFactoryEntry.factory;
                            obj = modelLoaderFactory.build();
                            break;
                        }
                    }
                    modelLoader = (ModelLoader) obj;
                }
            }
            // When no entry matches, null is returned and nothing is cached, so the next call
            // scans the entries again.
            if (modelLoader == null) {
                return null;
            }
            loaderRegistryStore.loaderCache.put(cls, modelLoader);
            return modelLoader;
        }
    }

    public final void register(Class cls, Class cls2, ModelLoaderFactory modelLoaderFactory) {
        LoaderRegistryStore loaderRegistryStore = this.registry;
        synchronized (loaderRegistryStore) {
            ArrayList arrayList = loaderRegistryStore.factoryEntries;
            // Drop entries already covering this pair before adding the new one
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                LoaderFactoryEntry loaderFactoryEntry = (LoaderFactoryEntry) it.next();
                Class cls3 = loaderFactoryEntry.dataClass;
                // For example, registering (String, String) after (Object, String) removes the
                // older entry, because Object is assignable from String and String is assignable
                // from String.
                if (cls3.isAssignableFrom(cls)) {
                    Class cls4 = loaderFactoryEntry.modelClass;
                    if (cls4.isAssignableFrom(cls2)) {
                        it.remove();
                    }
                }
            }
            arrayList.add(new LoaderFactoryEntry(cls, cls2, modelLoaderFactory));
            // Cached loaders may come from entries that were just removed, so the cache is emptied
            // and rebuilt on demand.
            loaderRegistryStore.loaderCache.clear();
        }
    }
}
