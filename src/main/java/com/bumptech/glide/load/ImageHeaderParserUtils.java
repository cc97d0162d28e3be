/*
 * Asks a list of image header parsers, one after another, for an image's orientation or type. It
 * returns the first answer that is not the unknown value, which is -1 for orientation and
 * ImageType.UNKNOWN for type. The two stream methods make the stream markable, mark it, and reset
 * it after every parser, so each parser reads from the same start. The ByteBuffer method instead
 * rewinds the buffer to position 0 between parsers. Parsers are tried in list order, so an earlier
 * parser's answer wins over later ones.
 */
package com.bumptech.glide.load;

import buffers.ByteBufferUtil;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ImageHeaderParserUtils {
    public static int getOrientation(ArrayList parsers, InputStream stream, ArrayPool arrayPool) throws IOException {
        if(stream == null) {
            return -1;
        }
        // Parsers read ahead and the stream is reset afterwards, so a stream without mark support
        // is wrapped in a buffered stream built with the array pool, which does support it.
        if(!stream.markSupported()) {
            stream = new RecyclableBufferedInputStream(stream, arrayPool);
        }
        // every parser may read up to 5 MB before the stream is reset
        stream.mark(0x500000);
        int size = parsers.size();
        for(int i = 0; i < size; ++i) {
            try {
                int orientation = ((ImageHeaderParser)parsers.get(i)).getOrientation(stream, arrayPool);
                if(orientation != -1) {
                    return orientation;
                }
            }
            finally {
                // This runs even when a parser throws, so the stream is back at the mark before
                // the next parser runs or before the exception leaves; reading past the mark limit
                // can invalidate the mark.
                stream.reset();
            }
        }
        return -1;
    }

    public static ImageType getType(ArrayList parsers, InputStream stream, ArrayPool arrayPool) throws IOException {
        if(stream == null) {
            return ImageType.UNKNOWN;
        }
        if(!stream.markSupported()) {
            stream = new RecyclableBufferedInputStream(stream, arrayPool);
        }
        // every parser may read up to 5 MB before the stream is reset
        stream.mark(0x500000);
        int size = parsers.size();
        for(int i = 0; i < size; ++i) {
            try {
                ImageType type = ((ImageHeaderParser)parsers.get(i)).getType(stream);
                if(type != ImageType.UNKNOWN) {
                    return type;
                }
            }
            finally {
                stream.reset();
            }
        }
        return ImageType.UNKNOWN;
    }

    /**
     * Same search as getType, but over a ByteBuffer; a null buffer or an empty parser list gives
     * UNKNOWN.
     */
    public static ImageType c(ArrayList parsers, ByteBuffer buffer) throws IOException {
        if(buffer == null) {
            return ImageType.UNKNOWN;
        }
        int size = parsers.size();
        for(int i = 0; i < size; ++i) {
            try {
                ImageType type = ((ImageHeaderParser)parsers.get(i)).getType(buffer);
                if(type != ImageType.UNKNOWN) {
                    return type;
                }
            }
            finally {
                AtomicReference bufferRef = ByteBufferUtil.BUFFER_REF;
                // Rewinds to 0 after each parser, whether it found a type, returned UNKNOWN or
                // threw, so every parser sees the buffer from its start whatever position it had
                // on entry.
                buffer.position(0);
            }
        }
        return ImageType.UNKNOWN;
    }
}
