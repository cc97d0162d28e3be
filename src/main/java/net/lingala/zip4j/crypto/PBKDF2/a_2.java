/*
 * Pseudo-random function for PBKDF2 built on a javax.crypto Mac chosen by algorithm name. The
 * constructor obtains the Mac and records its output length. init keys it with the raw bytes under
 * the same algorithm name. doFinal first feeds any bytes held in the buffer d into the Mac, then
 * returns the MAC of the given bytes. Mac.doFinal throws IllegalStateException if called before
 * init.
 */
package net.lingala.zip4j.crypto.PBKDF2;

import java.io.ByteArrayOutputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class a_2 implements PRF {
    public final String c;
    public final ByteArrayOutputStream d;
    public final int b;
    public final Mac a;

    public a_2(String algorithm) {
        this.c = algorithm;
        this.d = new ByteArrayOutputStream(4096);
        try {
            Mac mac = Mac.getInstance(algorithm);
            this.a = mac;
            // getHLen reports this length, which is the byte count of every doFinal result; for
            // example, HmacSHA1 gives 20.
            this.b = mac.getMacLength();
        } catch (NoSuchAlgorithmException e) {
            // An unknown algorithm name turns into an unchecked RuntimeException, so construction
            // fails immediately.
            throw new RuntimeException(e);
        }
    }

    /* Feeds the buffered bytes to the MAC in chunks of 16 bytes, then clears the buffer. */
    public final void a() {
        // For example, 40 buffered bytes are fed as chunks of 16, 16 and 8. The last chunk is
        // trimmed so that offset plus length never passes the end.
        int chunkLength;
        byte[] byteArray = this.d.toByteArray();
        int length = byteArray.length;
        int offset = 0;
        while (offset < length) {
            int next = offset + 16;
            if (next > length) {
                chunkLength = length - offset;
            } else {
                chunkLength = 16;
            }
            this.a.update(byteArray, offset, chunkLength);
            offset = next;
        }
        // Resetting the buffer keeps already fed bytes from reaching the Mac twice.
        this.d.reset();
    }

    @Override // net.lingala.zip4j.crypto.PBKDF2.PRF
    public final byte[] doFinal(byte[] bytes) {
        // Buffered bytes go into the Mac before the argument, so the result covers the buffer
        // contents followed by bytes.
        if (this.d.size() > 0) {
            a();
        }
        return this.a.doFinal(bytes);
    }

    @Override // net.lingala.zip4j.crypto.PBKDF2.PRF
    public final int getHLen() {
        return this.b;
    }

    @Override // net.lingala.zip4j.crypto.PBKDF2.PRF
    public final void init(byte[] bytes) {
        try {
            this.a.init(new SecretKeySpec(bytes, this.c));
        } catch (InvalidKeyException e) {
            // A key the Mac rejects is rethrown unchecked; the Mac stays unusable for doFinal
            // until a later init succeeds.
            throw new RuntimeException(e);
        }
    }
}
