package app.sendmoney.bankaccount

import android.graphics.Bitmap
import com.bumptech.glide.request.target.CustomTarget

/**
 * Glide target for a bitmap loaded at its original size; subclasses place the bitmap. [kind] is
 * the selector of the compiled target class, 0 for both targets of the add-account pages.
 */
abstract class BitmapTarget(val kind: Int) : CustomTarget<Bitmap>()
