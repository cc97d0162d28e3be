/*
 * Output stream wrapper that passes every write through and adds the number of bytes written to
 * count.
 */
package util;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class CountingOutputStream extends FilterOutputStream {
    public long count;

    public CountingOutputStream(OutputStream outputStream) {
        super(outputStream);
    }

    @Override
    public final void close() throws IOException {
        // Closes the wrapped stream directly, without the flush that FilterOutputStream's own
        // close does first.
        this.out.close();
    }

    @Override
    public final void write(byte[] bArr, int i2, int i3) throws IOException {
        this.out.write(bArr, i2, i3);
        // Counted only after the write returns, so a write that throws adds nothing.
        this.count += i3;
    }

    @Override
    public final void write(int i2) throws IOException {
        this.out.write(i2);
        this.count++;
    }
}
