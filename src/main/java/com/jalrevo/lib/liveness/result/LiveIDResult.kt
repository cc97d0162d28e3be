/*
 * Sealed result type: Success holds a Parcelable payload, and Error holds a Throwable.
 */
package com.jalrevo.lib.liveness.result

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface LiveIDResult<T : Parcelable> : Parcelable {


    @Parcelize
    data class Success<T : Parcelable>(val data: T) : LiveIDResult<T>

    @Parcelize
    data class Error(val throwable: Throwable) : LiveIDResult<Nothing>
}
