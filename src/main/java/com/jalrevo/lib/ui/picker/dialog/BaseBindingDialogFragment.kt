/*
 * Builds the dialog's view binding by reflection and passes it to onBindingReady before returning
 * its root as the dialog's view.
 */
package com.jalrevo.lib.ui.picker.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

abstract class BaseBindingDialogFragment<VB : ViewBinding> : DialogFragment() {
    var binding: VB? = null
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Cleared first so that a failed inflate on a recreated view leaves null instead of the
        // previous binding.
        binding = null
        try {
            val type = javaClass.genericSuperclass
            if (type != null) {
                // Takes the first type argument of the direct superclass and calls its static
                // inflate(LayoutInflater); a subclass must extend this class directly with a
                // concrete binding type, or the casts throw ClassCastException, which is not
                // caught here.
                val cls =
                    (type as ParameterizedType).actualTypeArguments[0] as Class<*>
                val method = cls.getDeclaredMethod("inflate", LayoutInflater::class.java)
                binding = method.invoke(null, layoutInflater) as VB
            }
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (invocationTargetException: InvocationTargetException) {
            invocationTargetException.printStackTrace()
        }
        // Reflection failures are only printed, so binding stays null, onBindingReady is skipped
        // and the dialog gets no view.
        binding?.let{
            onBindingReady(it)
        }
        return binding?.root
    }
    abstract fun onBindingReady(binding: VB)

}
