/*
 * Applies Glide decode options to a platform ImageDecoder once the image header is known. The
 * constructor reads the decode format, downsample strategy, hardware permission and preferred
 * color space from the Options up front. onHeaderDecoded then picks hardware or software
 * allocation, optionally a low-memory policy, and rejects partial images. It also sets a target
 * size scaled by the strategy and, when a color space was requested, picks sRGB or Display P3.
 */
package app.image;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.graphics.ImageDecoder.ImageInfo;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.compat2.SliceCompatHelper;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;

// 解码头信息后配置解码器的内存分配、目标尺寸和色彩空间
public final class DecoderHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
        public final int targetWidth;
        public final int targetHeight;
        public final DecodeFormat decodeFormat;
        public final DownsampleStrategy sizeStrategy;
        public final boolean isHardwareConfigSafe;
        public final HardwareConfigState downsampler;
        @Nullable
        public final PreferredColorSpace colorSpace;

        public DecoderHeaderListener(int targetWidth, int targetHeight, Options options) {
            downsampler = HardwareConfigState.getInstance();
            this.targetWidth = targetWidth;
            this.targetHeight = targetHeight;
            decodeFormat = options.get(Downsampler.DECODE_FORMAT);
            sizeStrategy = options.get(DownsampleStrategy.OPTION);
            // The option may be absent, so a null value is treated as false instead of being
            // unboxed.
            isHardwareConfigSafe = options.get(Downsampler.ALLOW_HARDWARE_CONFIG) != null && options.get(Downsampler.ALLOW_HARDWARE_CONFIG);
            colorSpace = options.get(Downsampler.PREFERRED_COLOR_SPACE);
        }

        @Override
        public void onHeaderDecoded(@NonNull ImageDecoder decoder, @NonNull ImageInfo info,
                                    @NonNull ImageDecoder.Source source) {
            // Asks HardwareConfigState whether a hardware bitmap is allowed for this request size
            // and option; otherwise decoding falls back to software allocation.
            if (downsampler.isHardwareConfigAllowed(targetWidth, targetHeight,
                    isHardwareConfigSafe, false)) {
                SliceCompatHelper.useHardwareAllocator(decoder);
            } else {
                SliceCompatHelper.useSoftwareAllocator(decoder);
            }

            // Only PREFER_RGB_565 opts into the decoder's low-memory policy; other formats keep
            // the default.
            if (decodeFormat == DecodeFormat.PREFER_RGB_565) {
                SliceCompatHelper.useLowMemoryPolicy(decoder);
            }

            // Returning false: an incomplete image fails the decode instead of being shown.
            decoder.setOnPartialImageListener(e -> false);

            final Size size = info.getSize();
            // Integer.MIN_VALUE means no requested size, so the source dimension is used instead.
            final int targetWidth = this.targetWidth == Integer.MIN_VALUE ? size.getWidth() : this.targetWidth;
            final int targetHeight = this.targetHeight == Integer.MIN_VALUE ? size.getHeight() : this.targetHeight;
            // Example: a 4000x3000 source, a 1000x1000 target and a strategy returning 0.25 give
            // round(1000.0) by round(750.0), so the decoder targets 1000x750.
            float densityMultiplier = sizeStrategy.getScaleFactor(size.getWidth(), size.getHeight(), targetWidth, targetHeight);
            int resizeWidth = Math.round(densityMultiplier * size.getWidth());
            int resizeHeight = Math.round(densityMultiplier * size.getHeight());

            if (Log.isLoggable("ImageDecoder", Log.VERBOSE)) {
                size.getWidth();
                size.getHeight();
            }
            decoder.setTargetSize(resizeWidth, resizeHeight);

            // Without a preferred color space, the decoder keeps its own color space choice.
            if (null == colorSpace) {
                return;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // P3 is chosen only when Display P3 is preferred and the source's color space is
                // known and wide gamut; anything else becomes sRGB.
                final boolean isP3Eligible =
                        colorSpace == PreferredColorSpace.DISPLAY_P3
                                && info.getColorSpace() != null
                                && info.getColorSpace().isWideGamut();
                decoder.setTargetColorSpace(
                        ColorSpace.get(
                                isP3Eligible ? ColorSpace.Named.DISPLAY_P3 : ColorSpace.Named.SRGB));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
            }
        }
    }
