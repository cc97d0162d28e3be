package model;

/**
 * Limits of a screen-swipe trace, read from the fragment arguments: traces under noiseData points
 * are dropped, traces outside [tooShort, tooLong] are rejected, enroll traces must score at least
 * patternScore, and stepCount traces make one upload.
 */
public class BehaviorConfig {
    private int noiseData;
    private int tooShort;
    private int tooLong = Integer.MAX_VALUE;
    private float patternScore;
    private int stepCount = 1;

    public int getNoiseData() {
        return noiseData;
    }

    public void setNoiseData(int noiseData) {
        this.noiseData = noiseData;
    }

    public int getTooShort() {
        return tooShort;
    }

    public void setTooShort(int tooShort) {
        this.tooShort = tooShort;
    }

    public int getTooLong() {
        return tooLong;
    }

    public void setTooLong(int tooLong) {
        this.tooLong = tooLong;
    }

    public float getPatternScore() {
        return patternScore;
    }

    public void setPatternScore(float patternScore) {
        this.patternScore = patternScore;
    }

    public int getStepCount() {
        return stepCount;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }
}
