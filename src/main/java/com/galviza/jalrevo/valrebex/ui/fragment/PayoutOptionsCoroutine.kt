package com.galviza.jalrevo.valrebex.ui.fragment

import manageapi.ManageApiHolder

suspend fun payoutOptions() = ManageApiHolder.instance.manageApiService.getPayoutOptions()
