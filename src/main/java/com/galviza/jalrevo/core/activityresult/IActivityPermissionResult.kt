/*
 * Requires implementers to expose a FaceScanLogic instance named permissionLauncher.
 */
package com.galviza.jalrevo.core.activityresult

import activityresult.FaceScanLogic

interface IActivityPermissionResult {
    val permissionLauncher: FaceScanLogic
}
