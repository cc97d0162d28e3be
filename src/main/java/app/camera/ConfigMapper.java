/*
 * Maps one input to one output, using a kind fixed at construction, behind the arch Function
 * interface. Each kind casts the input to its own type, so a mismatched input throws
 * ClassCastException. Kinds 0 and 1 return null, and every kind other than 0 to 5 falls to the
 * default branch.
 */
package app.camera;

import androidx.arch.core.util.Function;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Logger;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.internal.encoder.InvalidConfigException;
import androidx.camera.video.internal.encoder.VideoEncoderConfig;
import androidx.camera.video.internal.encoder.VideoEncoderInfo;
import androidx.camera.video.internal.encoder.VideoEncoderInfoImpl;
import androidx.camera.video.internal.workaround.VideoEncoderInfoWrapper;
import androidx.camera.view.u;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.PreferenceUtils;

import java.util.List;

public final class ConfigMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                int i = ImageCapture.ERROR_UNKNOWN;
                return null;
            case 1:
                List list2 = (List) obj;
                return null;
            case 2:
                DynamicRange ran = (DynamicRange) obj;
                // Kind 2 builds a new surface processor for the given dynamic range on each call;
                // nothing is cached.
                return new DefaultSurfaceProcessor(ran);
            case 3:
                VideoEncoderConfig encoderConfig = (VideoEncoderConfig) obj;
                VideoEncoderInfo encoderInfo = null;
                try {
                    // Kind 3 resolves encoder info for the config and wraps it. An
                    // InvalidConfigException is logged, and the method then returns null instead
                    // of throwing.
                    encoderInfo = VideoEncoderInfoWrapper.from(VideoEncoderInfoImpl.from(encoderConfig), null);
                } catch (InvalidConfigException e) {
                    Logger.w("VideoEncoderInfoImpl", "Unable to find a VideoEncoderInfoImpl", e);
                }
                return encoderInfo;
            case 4:
                ProcessCameraProvider processCameraProvider = (ProcessCameraProvider) obj;
                return new u(processCameraProvider);
            case 5:
                List list3 = (List) obj;
                return WorkSpec.a(list3);
            default:
                // A non-Long input, such as an Integer, fails this cast rather than being
                // converted.
                Long l = (Long) obj;
                return PreferenceUtils.a(l);
        }
    }

    public final int kind;

    public ConfigMapper(int i) {
        this.kind = i;
    }
}
