package model;

/**
 * Settings of one captcha, read from the fragment arguments: the image and the Base64 instruction
 * text, the press / shake duration, the orientation bands of the flip captcha (degrees), how many
 * stable orientation updates pass it, and the shake threshold.
 */
public class CaptchaConfig {
    private String captchaImage;
    private String captchaContent;
    private int stopTime = 1000;
    private double yawLow;
    private double yawHigh;
    private double pitchLow;
    private double pitchHigh;
    private double rollLow;
    private double rollHigh;
    private int stackTimes = 2;
    private float shakeThreshold = 0.08f;

    public String getCaptchaImage() {
        return captchaImage;
    }

    public void setCaptchaImage(String captchaImage) {
        this.captchaImage = captchaImage;
    }

    public String getCaptchaContent() {
        return captchaContent;
    }

    public void setCaptchaContent(String captchaContent) {
        this.captchaContent = captchaContent;
    }

    public int getStopTime() {
        return stopTime;
    }

    public void setStopTime(int stopTime) {
        this.stopTime = stopTime;
    }

    public double getYawLow() {
        return yawLow;
    }

    public void setYawLow(double yawLow) {
        this.yawLow = yawLow;
    }

    public double getYawHigh() {
        return yawHigh;
    }

    public void setYawHigh(double yawHigh) {
        this.yawHigh = yawHigh;
    }

    public double getPitchLow() {
        return pitchLow;
    }

    public void setPitchLow(double pitchLow) {
        this.pitchLow = pitchLow;
    }

    public double getPitchHigh() {
        return pitchHigh;
    }

    public void setPitchHigh(double pitchHigh) {
        this.pitchHigh = pitchHigh;
    }

    public double getRollLow() {
        return rollLow;
    }

    public void setRollLow(double rollLow) {
        this.rollLow = rollLow;
    }

    public double getRollHigh() {
        return rollHigh;
    }

    public void setRollHigh(double rollHigh) {
        this.rollHigh = rollHigh;
    }

    public int getStackTimes() {
        return stackTimes;
    }

    public void setStackTimes(int stackTimes) {
        this.stackTimes = stackTimes;
    }

    public float getShakeThreshold() {
        return shakeThreshold;
    }

    public void setShakeThreshold(float shakeThreshold) {
        this.shakeThreshold = shakeThreshold;
    }
}
