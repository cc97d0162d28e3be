/*
 * Runs a resumable byte-level state machine over a JPEG stream to count start-of-scan and
 * end-of-image markers, so that a partly downloaded image can be checked for a newly completed
 * scan. scanImage reopens the encoded image's stream, skips the bytesRead already consumed and
 * hands the stream to scanStream. state, lastByte and the counters carry over between calls, so
 * each call continues where the previous one stopped. Once state reaches the finished value, every
 * later call returns false without reading.
 */
package encodedimage;

import com.facebook.common.util.StreamUtil;

import com.facebook.common.memory.ByteArrayPool;

import com.facebook.imagepipeline.image.EncodedImage;

import java.io.IOException;
import java.util.Objects;

import com.facebook.common.memory.PooledByteArrayBufferedInputStream;
import util.Closeables;
import util.Preconditions2;

/**
 * Processes data from a JPEG encoded stream to discover the number of scans in the stream.
 *  JpegStreamScanner是用来统计Jpeg编码的图片的扫描帧数量的类
 */
public final class JpegStreamScanner {
    /** JPEG-start-of-image marker segment identifier. */
    private static final int JPEG_MARKER_START_OF_IMAGE = 0xD8; //开始标记段
    /** JPEG-end-of-image marker segment identifier. */
    private static final int JPEG_MARKER_END_OF_IMAGE = 0xD9; //结束标记段
    /** JPEG-start-of-scan marker segment identifier. */
    private static final int JPEG_MARKER_START_OF_SCAN = 0xDA; //扫描开始标记段

    /** 扫描状态 */
    private static final int STATE_READ_FIRST_BYTE = 0; //等待第一个字节0xFF
    private static final int STATE_READ_SECOND_BYTE = 1; //等待开始标记段
    private static final int STATE_LOOKING_FOR_SCAN = 2; //查找下一个标记段
    private static final int STATE_READ_MARKER_BYTE = 3; //读取标记段字节
    private static final int STATE_READ_LENGTH_HIGH_BYTE = 4; //读取标记段长度的高位字节
    private static final int STATE_SKIP_VARIABLE_LENGTH = 5; //跳过可变长度的标记段
    private static final int STATE_FINISHED_IGNORING_STREAM = 6; //数据流检测结束

    public final ByteArrayPool bytePool; //字节池的引用
    public int bytesRead;         //当前已经读取了多少字节
    public int markerCount;       //当前已经读取到了多少个标记段
    public int frameIndex;        //当前标记段的位置(第几个标记段)
    public int frameOffset;       //当前标记段的偏移量
    /**
     * Holds one of the STATE_ values and persists between calls, so a marker or length split
     * across two downloads is still parsed.
     */
    public int state;
    /**
     * Previous byte; in the skip state it holds the high byte of the segment length.
     */
    public int lastByte;
    /**
     * Set when the end-of-image marker is seen; the next byte read after it ends scanning.
     */
    public boolean reachedEoi;

    /**
     * JpegStreamScanner的构造函数，初始化一些变量
     * @param bytePool 字节池的引用
     */
    public JpegStreamScanner(final ByteArrayPool bytePool) {
        this.bytePool = Objects.requireNonNull(bytePool);
        bytesRead = 0;
        lastByte = 0;
        markerCount = 0;
        frameOffset = 0;
        frameIndex = 0;
        state = 0;
    }

    /**
     * Scans stream for JPEG scans. This is not thread safe.
     *
     * @param pooledInputStream JPEG data stream to be read, which may be incomplete
     * @return true if a new scan was found and the stream is still considered a JPEG
     */
    public boolean scanStream(final PooledByteArrayBufferedInputStream pooledInputStream) {
        // frameIndex is saved here so the return value reflects only markers found during this
        // call.
        final int prevFrameIndex = this.frameIndex;
        try {
            while (this.state != STATE_FINISHED_IGNORING_STREAM) {
                // -1 means the data available so far is used up; the loop exits and keeps its
                // state for the next call.
                final int curByte = pooledInputStream.read();
                if (curByte == -1) {
                    break;
                }
                bytesRead++;
                // A byte after end-of-image is trailing data: scanning stops for good and false is
                // returned at once, even if this call found a new marker.
                if (reachedEoi) {
                    this.state = STATE_FINISHED_IGNORING_STREAM;
                    reachedEoi = false;
                    return false;
                }

                int count;
                switch (state) {
                    case 0:
                        // The stream must begin with 0xFF 0xD8; any other first two bytes end
                        // scanning permanently.
                        if (curByte == 255) {
                            state = STATE_READ_SECOND_BYTE;
                        } else {
                            state = STATE_FINISHED_IGNORING_STREAM;
                        }
                        break;
                    case 1:
                        if (curByte == JPEG_MARKER_START_OF_IMAGE) {
                            state = STATE_LOOKING_FOR_SCAN;
                        } else {
                            state = STATE_FINISHED_IGNORING_STREAM;
                        }
                        break;
                    case 2:
                        // Entropy-coded data is passed over byte by byte until a 0xFF appears.
                        if (curByte == 255) {
                            state = STATE_READ_MARKER_BYTE;
                        }
                        break;
                    case 3:
                        // A further 0xFF is fill padding and keeps this state; 0x00 after 0xFF is
                        // a stuffed data byte, not a marker.
                        if(curByte != 255) {
                            if(curByte == 0) {
                                state = STATE_LOOKING_FOR_SCAN;
                            } else {
                                if (curByte == JPEG_MARKER_END_OF_IMAGE) {
                                    // End-of-image also counts as a marker, so reaching it in this
                                    // call raises frameIndex and yields true if the stream then
                                    // runs out.
                                    reachedEoi = true;
                                    // 标记段的0xFF字节所在位置
                                    count = bytesRead - 2;
                                    // Example: for FF D8 FF DA, bytesRead is 4 at 0xDA, so count
                                    // is 2, but markerCount is 0 and only markerCount becomes 1
                                    // while frameIndex stays 0. The first scan marker therefore
                                    // doesn't change frameIndex; true comes from the second one
                                    // on.
                                    if (markerCount > 0) {
                                        frameOffset = count;
                                    }
                                    markerCount++;
                                    frameIndex = markerCount - 1;
                                    state = STATE_LOOKING_FOR_SCAN;
                                    break;
                                }
                                if (curByte == JPEG_MARKER_START_OF_SCAN) {
                                    count = bytesRead - 2;
                                    if (markerCount > 0) {
                                        frameOffset = count;
                                    }
                                    markerCount++;
                                    frameIndex = markerCount - 1;
                                }
                                // Standalone markers (0x01, the restart markers 0xD0 to 0xD7, SOI
                                // and EOI) have no length field. Every other marker, including
                                // start-of-scan, is followed by a two-byte length whose segment is
                                // skipped.
                                if (curByte != 1 && (curByte < 208 || curByte > 215) && curByte != JPEG_MARKER_END_OF_IMAGE && curByte != JPEG_MARKER_START_OF_IMAGE) {
                                    state = STATE_READ_LENGTH_HIGH_BYTE;
                                } else {
                                    state = STATE_LOOKING_FOR_SCAN;
                                }
                            }
                        }
                        break;
                    case 4:
                        // The high length byte is kept only through lastByte at the end of the
                        // loop.
                        state = STATE_SKIP_VARIABLE_LENGTH;
                        break;
                    case 5:
                        // The length counts its own two bytes, so for 0x00 0x0C the remaining 12 -
                        // 2 = 10 bytes are skipped and added to bytesRead.
                        count = (lastByte << 8) + curByte - 2;
                        StreamUtil.skip(pooledInputStream, count);
                        bytesRead += count;
                        state = STATE_LOOKING_FOR_SCAN;
                        break;
                    default:
                        // Only states 0 to 5 reach the switch, since the finished state exits the
                        // loop.
                        Preconditions2.checkState(false);
                }

                lastByte = curByte;
            }
        } catch (IOException e) {
            Preconditions2.propagate(e);
        }

        // Returns true only if scanning is still active and frameIndex moved during this call.
        if (this.state == STATE_FINISHED_IGNORING_STREAM) {
            return false;
        } else if (this.frameIndex == prevFrameIndex) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Scans image stream for JPEG scans and determines if it finds any.
     */
    public boolean scanImage(final EncodedImage encodedImage) {
        // Nothing is read when scanning has ended or the image holds no bytes beyond those already
        // consumed.
        if (this.state == STATE_FINISHED_IGNORING_STREAM ||
                encodedImage.getSize() <= this.bytesRead) {
            return false;
        }
        // A fresh stream starts at byte 0, so the consumed prefix is skipped below to resume the
        // state machine at the first unread byte. The 16384-byte buffer comes from bytePool.
        final PooledByteArrayBufferedInputStream is = new PooledByteArrayBufferedInputStream(Objects.requireNonNull(encodedImage.getInputStream()),
                this.bytePool.get(16384), this.bytePool);
        try {
            StreamUtil.skip(is, this.bytesRead);
            return scanStream(is);
        } catch (IOException e) {
            Preconditions2.propagate(e);
            return false;   // we'll never get here
        } finally {
            // The stream is closed on every path, including when scanning throws.
            Closeables.closeQuietlyUnchecked(is);
        }
    }
}
