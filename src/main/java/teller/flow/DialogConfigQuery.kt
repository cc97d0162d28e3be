/*
 * Queries dialog configuration by passing the settings request to the airtime service rather than
 * the teller service.
 */
package teller.flow

import com.galviza.jalrevo.airtime.network.IAirtimeService
import com.galviza.jalrevo.common.export.bean.req.DialogConfigSettingsReq
import app.airtime.AirtimeServiceHolder

suspend fun DialogConfigQuery(req: DialogConfigSettingsReq) = (AirtimeServiceHolder.airtimeService.service as IAirtimeService).queryDialogConfig(req)
