/*
 * Captures the full generic type CommonListResultV2<CommonBillerTipsBean> so Gson can parse that
 * result despite type erasure.
 */
package com.galviza.jalrevo.teller.ui.view

import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.teller.bean.CommonBillerTipsBean

class BillerTipsInfoTypeToken : TypeToken<CommonListResultV2<CommonBillerTipsBean>>()
