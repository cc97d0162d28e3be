/*
 * Holds two reassignable static int ids in a class that cannot be instantiated.
 */
package app.texture;

public final class TextureResources {

    public static int texture_fragment = 2131951654;

    public static int texture_vertex = 2131951655;

    private TextureResources() {}
}
