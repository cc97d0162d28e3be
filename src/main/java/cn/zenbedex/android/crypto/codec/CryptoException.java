package cn.zenbedex.android.crypto.codec;

public final class CryptoException extends Exception {

    public CryptoException() {
    }

    public CryptoException(String detailMessage) {
        super(detailMessage);
    }
}
