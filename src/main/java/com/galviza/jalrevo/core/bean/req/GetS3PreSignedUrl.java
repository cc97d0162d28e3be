/*
 * Public fields naming an S3 bucket, object path, expiry, permission and content type for a
 * pre-signed URL.
 */
package com.galviza.jalrevo.core.bean.req;

public class GetS3PreSignedUrl {

    public String bucketName;
    public String filePath;
    public long expiration;
    public int permission;
    public String contentType;
}
