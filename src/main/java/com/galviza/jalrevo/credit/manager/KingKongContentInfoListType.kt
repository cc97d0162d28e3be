/*
 * Gson type token capturing ArrayList<KingKongContentInfo?> so generic lists deserialize with
 * their element type.
 */
package com.galviza.jalrevo.credit.manager

import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.credit.bean.KingKongContentInfo
import java.util.ArrayList

class KingKongContentInfoListType : TypeToken<ArrayList<KingKongContentInfo?>?>()
