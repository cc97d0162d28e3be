// Stand-in for the frame meta data of the vendor face-liveness SDK (com.alipay.zoloz), which no registry serves.
// It holds the light reading of a frame and the camera's view angles and EXIF values.
package com.alipay.zoloz.toyger.photinus;

public class FrameMetadata {
    public float lightSensorValue;
    public Double cameraHorizontalViewAngle;
    public Double cameraVerticalViewAngle;
    public Double exifFocalLength;
    public Double exifFNumber;
    public Double exifISOSpeed;
    public Double exifExposureTime;
}
