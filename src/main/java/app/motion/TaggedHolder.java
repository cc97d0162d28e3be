/*
 * Kind 0 keeps up to 101 float frames plus a sorted list of occupied slots. Kind 3 reports camera
 * exposure compensation from characteristics. toString prints file:line only for kind 6, and
 * attachLayoutListener uses kind 1 to hold the content view. Most methods cast ref1 or ref2 for
 * their own kind, so calling one on a holder of another kind throws ClassCastException.
 */
package app.motion;

import app.dialog2.DialogLayoutListener;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;
import android.util.Rational;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.ExposureState;

import java.util.Arrays;

import org.aspectj.lang.reflect.SourceLocation;

// Holder whose meaning of ref1, ref2 and index depends on kind.
public final class TaggedHolder implements ExposureState, SourceLocation {
    public final int kind;
    public Object ref1;
    public Object ref2;
    public int index;

    public TaggedHolder(int kind) {
    	this.kind = kind;
    }

    /**
     * ref1 is a fresh object serving as the lock for index reads, and ref2 holds the
     * characteristics that the exposure queries read.
     */
    public TaggedHolder(CameraCharacteristicsCompat cameraCharacteristicsCompat) {
    	this.kind = 3;
        ref1 = new Object();
        ref2 = cameraCharacteristicsCompat;
        index = 0;
    }
    
    public TaggedHolder() {
        this.kind = 0;
        // Slots are 0 to 100; unused list entries hold 999, so sorting keeps real slot numbers
        // ahead of the filler.
        int[] buffer0 = new int[101];
        ref1 = buffer0;
        float[][] buffer = new float[101][];
        ref2 = buffer;
        Arrays.fill(buffer0, 999);
        Arrays.fill(buffer, null);
        index = 0;
    }

    public static void attachLayoutListener(AppCompatActivity activity) {
        final View view = activity.findViewById(android.R.id.content);
		TaggedHolder result = new TaggedHolder(1);
		// Without a content view nothing is registered and the holder is dropped; otherwise the
		// listener receives the holder before ref2 is filled with the view's layout params.
		if (view != null) {
			result.ref1 = view;
			view.getViewTreeObserver().addOnGlobalLayoutListener(new DialogLayoutListener(result, 2));
			result.ref2 = view.getLayoutParams();
		}
    }

    @Override
    public int getColumn() {
        return -1;
    }

    @Override
    public int getExposureCompensationIndex() {
        synchronized (ref1) {
            return index;
        }
    }

    @Override
    public Range getExposureCompensationRange() {
        return ((CameraCharacteristicsCompat)ref2).get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
    }

    @Override
    public Rational getExposureCompensationStep() {
        if (!isExposureCompensationSupported()) {
            return Rational.ZERO;
        }
        return ((CameraCharacteristicsCompat)ref2).get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP);
    }

    @Override
    public boolean isExposureCompensationSupported() {
        Range range = ((CameraCharacteristicsCompat)ref2).get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
        if (range == null) {
            return false;
        }
        
        // Compensation counts as supported only when neither bound is zero: a range of -12 to 12
        // qualifies, while 0 to 0 does not, and a null range counts as unsupported.
        return ((Integer) range.getLower()).intValue() != 0 && ((Integer) range.getUpper()).intValue() != 0;
    }

	@Override
	public int getLine() {
		return this.index;
	}

	@Override
	public Class getWithinType() {
		return (Class) this.ref1;
	}

	@Override
	public String getFileName() {
		return (String) this.ref2;
	}

    @Override
    public String toString() {
        switch (kind) {
         case 6: {
        	StringBuffer buffer = new StringBuffer();
        	return buffer.append((String) ref2).append(":").append(index).toString();
         }
        }
        return super.toString();
        
    }

    public void storeFrame(int index, float[] feature) {
    	float[][] array = (float[][]) ref2;
        int[] array1 = (int[])ref1;
        // An occupied slot is cleared and its list entry dropped, and the count lowered, before
        // the new frame is stored.
        if (array[index] != null) {
        	array[index] = null;
        
	        // remove the old entry from the sorted index list
	        int count = 0;
	        for (int i = 0; i < this.index; i++) {
	        	if (index == array1[i]) {
	                array1[i] = 999;
	                count++;
	            }
	            if (i != count) {
	            	array1[i] = array1[count];
	            }
	            count++;
	        }
	        this.index--;
        }
        // index must be 0 to 100; after appending, the whole 101-entry list is sorted, which moves
        // the 999 fillers behind real slot numbers.
        array[index] = feature;
        array1[this.index++] = index;
        Arrays.sort(array1);
    }
}
