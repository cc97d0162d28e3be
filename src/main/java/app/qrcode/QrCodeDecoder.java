/*
 * Decodes QR text from an image file: the file is loaded downsampled and binarized with a hybrid
 * method, then with a global histogram if reading fails. The decoded text is returned, or an empty
 * string when nothing is found.
 */
package app.qrcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;

public abstract class QrCodeDecoder {
    /**
     * Static and shared by every call: QR codes only, a harder search and UTF-8 text.
     */
    public static final EnumMap<DecodeHintType, Object> decodeHints = new EnumMap<>(DecodeHintType.class);
    
    static {
        ArrayList arrayList = new ArrayList();
        arrayList.add(BarcodeFormat.QR_CODE);
        decodeHints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        decodeHints.put(DecodeHintType.POSSIBLE_FORMATS, arrayList);
        decodeHints.put(DecodeHintType.CHARACTER_SET, "utf-8");
    }
    
    public static String decodeQrCode(String imagePath) {
        Bitmap bgRBMap = null;
        String resultStr = "";
        try {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            // This pass only reads the image size, without allocating pixels.
            opt.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, opt);
            int width = opt.outHeight;
            // Height divided by 400, at least 1: 1600 pixels gives 4, and 300 gives 0, which
            // becomes 1. BitmapFactory rounds the value down to a power of two, so 1200 gives 3
            // but decodes at 2.
            int height = width / 400;
            opt.inSampleSize = (height > 0)?height:1;
            opt.inJustDecodeBounds = false;
            bgRBMap = BitmapFactory.decodeFile(imagePath, opt);
        } catch (Exception e) {}
        
        Map<DecodeHintType,Object> tmpHints = QrCodeDecoder.decodeHints;
        RGBLuminanceSource source = null;
        try {
            // An undecodable file leaves the bitmap null, so this throws, source stays null and an
            // empty string is returned.
            int bgWidth = bgRBMap.getWidth();
            int bgHeight = bgRBMap.getHeight();
            int[] pix = new int[bgWidth * bgHeight];
            bgRBMap.getPixels(pix, 0, bgWidth, 0, 0, bgWidth, bgHeight);
            source = new RGBLuminanceSource(bgWidth,bgHeight,pix);
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            Result rawResult = new MultiFormatReader().decode(bitmap,tmpHints);
            resultStr = rawResult.getText();
        } catch (Exception e2) {
            Log.e("QRCodeDecoder", String.valueOf(e2.getMessage()));
            if (source != null) {
                try {
                    // Retries the same luminance source with a global-histogram binarizer.
                    BinaryBitmap binaryBitmap = new BinaryBitmap(new GlobalHistogramBinarizer(source));
                    Result rawResult = new MultiFormatReader().decode(binaryBitmap, tmpHints);
                    resultStr = rawResult.getText();
                } catch (Exception e22) {
                    Log.e("QRCodeDecoder", String.valueOf(e22.getMessage()));
                    resultStr = "";
                }
            }
            else {
                resultStr = "";
            }
        }
        return resultStr;
    }
}
