package model;

/**
 * Upload settings from the fragment arguments: the server's RSA public key (Base64 X.509) that
 * wraps each upload's content key.
 */
public class UploadConfig {
    public String publicKey;
}
