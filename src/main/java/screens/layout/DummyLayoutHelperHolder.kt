/*
 * Returns the helper from ScreenDummyLayoutHelper.o, or null. @DoNotStrip keeps getInstance from
 * being removed during shrinking.
 */
package screens.layout

import com.facebook.jni.annotations.DoNotStrip
import com.swmansion.rnscreens.utils.ScreenDummyLayoutHelper

class DummyLayoutHelperHolder {
    @DoNotStrip
    public fun getInstance(): ScreenDummyLayoutHelper? {
        return ScreenDummyLayoutHelper.o.get() as ScreenDummyLayoutHelper?
    }
}
