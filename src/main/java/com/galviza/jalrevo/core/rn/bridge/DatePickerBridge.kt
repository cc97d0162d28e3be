package com.galviza.jalrevo.core.rn.bridge

import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.IBridge

/**
 * The React Native pages' /datePicker/open: the same date picker and answer as the library's
 * /picker/date bridge.
 */
@Service(alias = ["/datePicker/open"], function = [IBridge::class])
class DatePickerBridge : com.jalrevo.lib.bridgewrapper.picker.DatePickerBridge()
