package com.galviza.jalrevo.ui.activity.test

import app.debug.CaltaBexRecord
import com.google.gson.reflect.TypeToken

/**
 * 辅助：GSON 泛型类型标记，用于"反序列化 List<CaltaBexRecord>"。
 */
internal class CaltaBexRecordListType : TypeToken<List<CaltaBexRecord>>()
