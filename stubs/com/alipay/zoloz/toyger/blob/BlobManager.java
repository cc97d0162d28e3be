// Stand-in for the blob builder of the vendor face-liveness SDK (com.alipay.zoloz), which no registry serves.
// It packs the capture (face frames, ext info, video and meta elements) into one JSON blob for upload, with a
// fresh random key per manager for the upload's encryption.
package com.alipay.zoloz.toyger.blob;

import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alipay.zoloz.toyger.blob.model.BlobElem;
import com.alipay.zoloz.toyger.face.ToygerFaceInfo;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlobManager {

    private final byte[] key = new byte[16];

    public BlobManager() {
        new SecureRandom().nextBytes(key);
    }

    public byte[] generateBlob(List<ToygerFaceInfo> faces, Map<String, Object> extInfo, BlobElem[] elements) {
        Map<String, Object> blob = new HashMap<>();
        List<Map<String, Object>> parts = new ArrayList<>();
        if (faces != null) {
            for (ToygerFaceInfo face : faces) {
                if (face != null && face.frame != null && face.frame.data != null) {
                    Map<String, Object> part = new HashMap<>();
                    part.put("type", "face");
                    part.put("content", Base64.encodeToString(face.frame.data, Base64.NO_WRAP));
                    parts.add(part);
                }
            }
        }
        if (elements != null) {
            for (BlobElem element : elements) {
                if (element != null) {
                    Map<String, Object> part = new HashMap<>();
                    part.put("type", element.type);
                    part.put("subType", element.subType);
                    part.put("content", element.content == null ? null : Base64.encodeToString(element.content, Base64.NO_WRAP));
                    parts.add(part);
                }
            }
        }
        blob.put("extInfo", extInfo);
        blob.put("elements", parts);
        return JSON.toJSONString(blob).getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    public byte[] getKey() {
        return key.clone();
    }

    public boolean isUTF8() {
        return true;
    }
}
