package com.galviza.jalrevo.credit.ui.activity.okcard

import java.util.Locale
import kotlin.random.Random

/**
 * Four random digits (leading zeros kept), for the debug contact draft numbers.
 */
fun getRandomNumber(): String = String.format(Locale.US, "%04d", Random.nextInt(10000))
