/*
 * Requires implementers to expose an ActivityLauncher instance named startActivityLauncher.
 */
package com.galviza.jalrevo.core.activityresult

import activityresult.ActivityLauncher

interface IActivityResult {
    val startActivityLauncher: ActivityLauncher
}
