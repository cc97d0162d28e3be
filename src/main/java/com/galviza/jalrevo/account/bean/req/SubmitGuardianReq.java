/*
 * Collects a guardian submission: tokens, relationship type, guardian phone and uploaded file URLs
 * keyed by file type. The list stays null until the first addUrl. addUrl overwrites any entry of
 * the same type, so entries added through it are unique per type.
 */
package com.galviza.jalrevo.account.bean.req;

import java.util.ArrayList;
import java.util.List;

public class SubmitGuardianReq {
    public String otpToken;
    public String authToken;
    //监护人的关系
    public Integer relationType;
    //监护人手机号
    public String guardianPhone;

    public List<FileAddress> fileAddress;

    /**
     * For example addUrl(1, "a") then addUrl(1, "b") leaves one entry whose address is "b".
     */
    public void addUrl(int fileType, String url) {
        if (fileAddress == null) {
            fileAddress = new ArrayList<>();
        }
        for (FileAddress file : fileAddress) {
            if (file.fileType == fileType) {
                file.fileAddress = url;
                return;
            }
        }
        fileAddress.add(new FileAddress(fileType, url));
    }

    public void clearFiles() {
        if (fileAddress != null) {
            fileAddress.clear();
        }
    }

    /**
     * Returns null both when no list exists yet and when no entry has the type.
     */
    public String getFileUrl(int fileType) {
        if (fileAddress != null) {
            for (FileAddress file : fileAddress) {
                if (file.fileType == fileType) {
                    return file.fileAddress;
                }
            }
        }
        return null;
    }

    public static final int FILE_TYPE_BIRTH = 1;
    public static final int FILE_TYPE_DEATH = 2;

    public class FileAddress {
        public int fileType;
        public String fileAddress;

        public FileAddress(int fileType, String fileAddress) {
            this.fileType = fileType;
            this.fileAddress = fileAddress;
        }
    }
}
