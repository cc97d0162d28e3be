/*
 * Immutable record of a data class, a model class and the ModelLoaderFactory registered for that
 * pair, as kept in the registry's factory list.
 */
package app.modelloader;

import com.growingio.android.sdk.track.modelloader.ModelLoaderFactory;

public final class LoaderFactoryEntry {
    public final Class dataClass;
    public final ModelLoaderFactory factory;
    public final Class modelClass;

    public LoaderFactoryEntry(Class cls, Class cls2, ModelLoaderFactory modelLoaderFactory) {
        this.dataClass = cls;
        this.modelClass = cls2;
        this.factory = modelLoaderFactory;
    }
}
