package uploadchannel;

/**
 * Where a document capture is sent; UploadChannelByPB hands it to the bio upload service.
 */
public abstract class UploadChannel {
    public abstract void uploadPaperInfo(PaperInfo paperInfo, String category, String extra);
}
