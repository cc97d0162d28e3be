/*
 * Suspends while fetching cash box newcomer status from the shared manage API service.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import app.manage.api.ManageApiHolder

suspend fun cashBoxNewcomer() = ManageApiHolder.instance.manageApiService.getCashBoxNewcomer()
