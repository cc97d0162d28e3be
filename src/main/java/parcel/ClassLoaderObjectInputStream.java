/*
 * Deserializes Java objects from a stream and resolves each class through the loader that loaded
 * ClassLoaderObjectInputStream.
 */
package parcel;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

public final class ClassLoaderObjectInputStream extends ObjectInputStream {

    public ClassLoaderObjectInputStream(InputStream in) throws IOException {
        super(in);
    }

    //设置ClassLoader加载class
    @Override
    public final Class<?> resolveClass(ObjectStreamClass desc)
            throws IOException, ClassNotFoundException {
        // Passing false loads the class without running its static initializers. An unknown name
        // makes forName throw ClassNotFoundException to the caller.
        Class<?> clazz = Class.forName(desc.getName(), false,
                ClassLoaderObjectInputStream.class.getClassLoader());
        if (clazz != null) {
            return clazz;
        }
        return super.resolveClass(desc);
    }
}
