/*
 * Exposes PushSubService.instance through a getter synchronized on this object.
 */
package app.push

import com.galviza.jalrevo.service.PushSubService

object SubServiceHolder {

    @get:Synchronized
    val instance: PushSubService?
        get() = PushSubService.instance
}
