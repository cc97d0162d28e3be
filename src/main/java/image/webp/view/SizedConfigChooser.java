/*
 * An EGL config chooser that asks for 8 bits each of red, green and blue, the caller's alpha and
 * depth sizes, and no stencil buffer. The attribute list goes to BaseConfigChooser, and the sizes
 * are also kept as fields. getConfigAttrib reads single attributes of a candidate config.
 */
package image.webp.view;

import com.jalrevo.image.webp.BaseConfigChooser;
import com.jalrevo.image.webp.XGLTextureView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

public class SizedConfigChooser extends BaseConfigChooser {

    /**
     * One-element output buffer reused by every getConfigAttrib call; each call overwrites the
     * value left by the previous one.
     */
    public final int[] attribValue = new int[1];
    public final int redSize;
    public final int greenSize;
    public final int blueSize;
    public final int alphaSize;
    public final int depthSize;

    public final XGLTextureView view;

    public SizedConfigChooser(final XGLTextureView view, final int alphaSize,
                              final int depthSize) {
        // The attribute list is laid out as key-value pairs and must end with EGL_NONE so EGL
        // knows where it stops.
        super(view, new int[]{
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, alphaSize,
                EGL10.EGL_DEPTH_SIZE, depthSize,
                EGL10.EGL_STENCIL_SIZE, 0,
                EGL10.EGL_NONE
        });
        this.view = view;
        redSize = 8;
        greenSize = 8;
        blueSize = 8;
        this.alphaSize = alphaSize;
        this.depthSize = depthSize;
    }

    public final int getConfigAttrib(EGL10 egl, EGLDisplay display,
                                     EGLConfig config, int attrib) {
        // Returns 0 when the query fails, so a config whose attribute cannot be read looks the
        // same as one whose attribute really is 0.
        return egl.eglGetConfigAttrib(display, config, attrib, attribValue) ? attribValue[0] : 0;
    }
}
