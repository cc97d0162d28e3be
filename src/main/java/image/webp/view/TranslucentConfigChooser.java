package image.webp.view;

import com.jalrevo.image.webp.XGLTextureView;

/**
 * This class will choose a RGB_888 surface with
 * or without a depth buffer.
 *
 */
public final class TranslucentConfigChooser extends SizedConfigChooser {

    public final XGLTextureView ownerView;

    public TranslucentConfigChooser(final XGLTextureView view,
                                    final boolean useDepth) {
        // Alpha size is always 0. Depth is 16 bits when requested, otherwise 0.
        super(view, 0, useDepth ? 16 : 0);
        this.ownerView = view;
    }
}
