/*
 * Single accessor that returns HomeTabConfig.homeConfig, read afresh on every call rather than
 * cached here.
 */
package com.galviza.jalrevo.main.export

object MainExportHolder {

    fun getInstance() = HomeTabConfig.homeConfig

}
