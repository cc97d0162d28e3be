package com.galviza.jalrevo.send_money.viewmodel

import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.send_money.bean.RecipientListResp

class TransferToBankHomeViewModelHomeBankRecentlyTypeToken : TypeToken<RecipientListResp>()
