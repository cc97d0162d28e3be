package upload;

import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.security.bio.service.BioUploadItem;
import com.alipay.mobile.security.bio.workspace.Env;
import com.alipay.zoloz.toyger.blob.model.Meta;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Packs one behaviour collection for the bio upload service. The data is encrypted with a fresh
 * random AES key per uploader; that key goes with the upload wrapped by the server's RSA public
 * key (the item's contentSig). Content that cannot be encrypted is not packed (null).
 */
public class DataUploader {
    private final int protocolFormat;
    private final String publicKey;
    private final byte[] key = new byte[16];

    public DataUploader(int protocolFormat, String publicKey) {
        this.protocolFormat = protocolFormat;
        this.publicKey = publicKey;
        new SecureRandom().nextBytes(key);
    }

    public BioUploadItem buildPayload(byte[] data, Meta meta, String type) {
        if (data == null || publicKey == null) {
            return null;
        }
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            byte[] encrypted = aes.doFinal(data);

            PublicKey rsaKey = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.NO_WRAP)));
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.ENCRYPT_MODE, rsaKey);

            Map<String, Object> envelope = new HashMap<>();
            envelope.put("type", type);
            envelope.put("format", protocolFormat == Env.PROTOCOL_FORMAT_PB ? "pb" : "json");
            if (meta != null) {
                envelope.put("invtpType", meta.invtpType);
                envelope.put("bisToken", meta.bisToken);
                envelope.put("extInfo", meta.extInfo);
            }
            envelope.put("iv", Base64.encodeToString(iv, Base64.NO_WRAP));
            envelope.put("data", Base64.encodeToString(encrypted, Base64.NO_WRAP));

            BioUploadItem item = new BioUploadItem();
            item.content = JSON.toJSONString(envelope).getBytes(StandardCharsets.UTF_8);
            item.contentSig = rsa.doFinal(key);
            item.bisToken = meta == null ? null : meta.bisToken;
            item.isNeedSendResponse = true;
            return item;
        } catch (Exception e) {
            return null;
        }
    }

    /** The content key of this uploader's packs. */
    public byte[] getKey() {
        return key.clone();
    }
}
