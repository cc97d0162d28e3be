package uploadchannel;

/**
 * One document upload: the packed content and its signature.
 */
public class PaperInfo {
    public byte[] content;
    public byte[] signature;
}
