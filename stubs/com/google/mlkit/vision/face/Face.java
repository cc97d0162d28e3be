// Stand-in for ML Kit face detection (com.google.mlkit:face-detection): one face found in a frame.
// Values that the detector could not compute stay null (probabilities, landmarks).
package com.google.mlkit.vision.face;

import android.graphics.Rect;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.Map;

public final class Face {
    private final Rect boundingBox;
    private final float headEulerAngleX;
    private final float headEulerAngleY;
    private final float headEulerAngleZ;
    @Nullable private final Float leftEyeOpenProbability;
    @Nullable private final Float rightEyeOpenProbability;
    @Nullable private final Float smilingProbability;
    private final Map<Integer, FaceLandmark> landmarks;

    public Face(Rect boundingBox, float headEulerAngleX, float headEulerAngleY, float headEulerAngleZ,
                @Nullable Float leftEyeOpenProbability, @Nullable Float rightEyeOpenProbability,
                @Nullable Float smilingProbability, Map<Integer, FaceLandmark> landmarks) {
        this.boundingBox = boundingBox;
        this.headEulerAngleX = headEulerAngleX;
        this.headEulerAngleY = headEulerAngleY;
        this.headEulerAngleZ = headEulerAngleZ;
        this.leftEyeOpenProbability = leftEyeOpenProbability;
        this.rightEyeOpenProbability = rightEyeOpenProbability;
        this.smilingProbability = smilingProbability;
        this.landmarks = Collections.unmodifiableMap(landmarks);
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public float getHeadEulerAngleX() {
        return headEulerAngleX;
    }

    public float getHeadEulerAngleY() {
        return headEulerAngleY;
    }

    public float getHeadEulerAngleZ() {
        return headEulerAngleZ;
    }

    @Nullable
    public Float getLeftEyeOpenProbability() {
        return leftEyeOpenProbability;
    }

    @Nullable
    public Float getRightEyeOpenProbability() {
        return rightEyeOpenProbability;
    }

    @Nullable
    public Float getSmilingProbability() {
        return smilingProbability;
    }

    @Nullable
    public FaceLandmark getLandmark(int landmarkType) {
        return landmarks.get(landmarkType);
    }
}
