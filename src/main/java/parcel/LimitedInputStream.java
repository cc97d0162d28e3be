/*
 * Wraps an input stream and adds each byte read or skipped to source.j. It refuses further reads
 * with an IOException once j has reached source.l, and an l of -1 turns that check off.
 */
package parcel;

import androidx.versionedparcelable.a_2;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {
   public final a_2 source;

   public LimitedInputStream(a_2 source, InputStream in) {
      super(in);
      this.source = source;
   }

   @Override
   public final int read() throws IOException {
      // The check looks only at what was consumed before this call, so a call that starts below l
      // can carry j past it.
      if (this.source.l != -1 && this.source.j >= this.source.l) {
         throw new IOException();
      } else {
         int i = super.read();
         ++this.source.j;
         return i;
      }
   }

   @Override
   public final int read(byte[] buffer, int offset, int count) throws IOException {
      if (this.source.l != -1 && this.source.j >= this.source.l) {
         throw new IOException();
      } else {
         int c = super.read(buffer, offset, count);
         // Only positive counts are added, so an end-of-stream result of -1 leaves j unchanged.
         if (c > 0) {
            this.source.j += c;
         }

         return c;
      }
   }

   @Override
   public final long skip(long n) throws IOException {
      if (this.source.l != -1 && this.source.j >= this.source.l) {
         throw new IOException();
      } else {
         long skipped = super.skip(n);
         if (skipped > 0L) {
            this.source.j += (int)skipped;
         }

         return skipped;
      }
   }
}
