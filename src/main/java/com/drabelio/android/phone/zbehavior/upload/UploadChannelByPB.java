/*
 * Bridges the UploadChannel contract to the BioUploadService that the service manager supplies at
 * construction. Each non-null PaperInfo is repackaged as a BioUploadItem carrying its content and
 * signature, flagged so that a response is expected, and handed to the upload service. A null
 * PaperInfo sends nothing.
 */
package com.drabelio.android.phone.zbehavior.upload;

import com.alipay.biometrics.common.proguard.INotProguard;
import com.alipay.mobile.security.bio.service.BioServiceManager;
import com.alipay.mobile.security.bio.service.BioUploadItem;
import com.alipay.mobile.security.bio.service.BioUploadService;

import uploadchannel.UploadChannel;
import uploadchannel.PaperInfo;

public class UploadChannelByPB extends UploadChannel implements INotProguard {
    public BioUploadService uploadService;

    public UploadChannelByPB(BioServiceManager bioServiceManager) {
        // Looked up once, so every upload goes through this single service instance.
        this.uploadService = bioServiceManager.getBioService(BioUploadService.class);
    }

    @Override // uploadchannel.UploadChannel
    public void uploadPaperInfo(PaperInfo paperInfo, String category, String extra) {
        if (paperInfo != null) {
            BioUploadItem bioUploadItem = new BioUploadItem();
            bioUploadItem.content = paperInfo.content;
            bioUploadItem.bisToken = "";
            bioUploadItem.contentSig = paperInfo.signature;
            bioUploadItem.isNeedSendResponse = true;
            this.uploadService.upload(bioUploadItem);
        }
    }
}
