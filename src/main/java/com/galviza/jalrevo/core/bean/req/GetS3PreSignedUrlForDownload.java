/*
 * Bucket, object path and expiry for requesting a pre-signed S3 download URL.
 */
package com.galviza.jalrevo.core.bean.req;

public class GetS3PreSignedUrlForDownload {

    public String bucketName;
    public String filePath;
    public long expiration;
}
