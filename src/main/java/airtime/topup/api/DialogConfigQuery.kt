/*
 * Queries dialog configuration settings from the airtime service with the given request.
 */
package airtime.topup.api

import app.airtime.AirtimeServiceHolder
import com.galviza.jalrevo.common.export.bean.req.DialogConfigSettingsReq

suspend fun queryDialogConfig(req: DialogConfigSettingsReq): Any? = AirtimeServiceHolder.getService().queryDialogConfig(req)
