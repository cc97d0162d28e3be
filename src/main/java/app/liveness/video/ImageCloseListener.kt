/*
 * Closes the wrapped camera ImageProxy when the attached Task completes, whether it succeeded or
 * not; every type value leads to the same close call.
 */
package app.liveness.video

import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class ImageCloseListener<T>(private val proxy: ImageProxy, private val type: Int): OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        when (type) {
            0 -> proxy.close()
            1 -> proxy.close()
            else -> proxy.close()
        }
    }
}
