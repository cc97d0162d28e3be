/*
 * Exposes one shared FileNameSerializer instance as a static constant.
 */
package app.network2;

public abstract class Serializers {

    public static final FileNameSerializer fileNameSerializer = new FileNameSerializer();
}
