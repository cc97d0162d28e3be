/*
 * Gives a new ZXing MultiFormatReader on each call rather than one shared instance.
 */
package app.obtero.task

import com.google.zxing.MultiFormatReader

internal val reader: () -> MultiFormatReader = { MultiFormatReader() }
