/*
 * Carries a single flag telling whether an entrance should be shown.
 */
package com.galviza.jalrevo.jara_packet.bean.resp

class OkCardEntranceResp(@JvmField
                         val showEntrance: Boolean)
