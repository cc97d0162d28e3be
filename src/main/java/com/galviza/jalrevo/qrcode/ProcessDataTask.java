/*
 * Decodes one camera preview frame off the main thread through a Delegate. It reads the current
 * preview size from the camera. When rotationDegrees is 0, it rotates the luminance plane 90°
 * clockwise and swaps width and height. It then calls the delegate, retrying once with isRetry
 * true if the first call throws.
 */
package com.galviza.jalrevo.qrcode;

import android.hardware.Camera;
import android.os.AsyncTask;

public class ProcessDataTask extends AsyncTask<Void, Void, String> {

    public ProcessDataTask(Camera camera, byte[] data, Delegate delegate, int rotationDegrees) {
        this.camera = camera;
        this.data = data;
        this.delegate = delegate;
        this.rotationDegrees = rotationDegrees;
    }

    public Camera camera;

    public byte[] data;

    public Delegate delegate;

    public int rotationDegrees;

    @Override
    public String doInBackground(Void... params) {
        String result = null;
        Camera.Parameters parameters = camera.getParameters();
        if (parameters != null) {
            Camera.Size size = parameters.getPreviewSize();
            int width = size.width;
            int height = size.height;

            byte[] rotatedData = data;
            // Only a value of 0 triggers rotation; other values pass the frame unchanged. With
            // width 4 and height 2, pixel x=1, y=0 (data[1]) moves to rotatedData[1*2+2-0-1] = 3.
            // Bytes past width*height are not copied and stay zero in the new array.
            if (rotationDegrees == 0) {
                rotatedData = new byte[data.length];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++)
                        rotatedData[x * height + height - y - 1] = data[x + y * width];
                }
                int tmp = width;
                width = height;
                height = tmp;
            }

            try {
                if (delegate != null)
                    result = delegate.processData(rotatedData, width, height, false);
            } catch (Exception e) {
                try {
                    result = delegate.processData(rotatedData, width, height, true);
                } catch (Exception e2) {
                }
            }
        }
        return result;
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
        // Drops the delegate reference when the task is cancelled.
        delegate = null;
    }

    public static interface Delegate {

        public String processData(byte[] data, int width, int height, boolean isRetry);
    }
}
