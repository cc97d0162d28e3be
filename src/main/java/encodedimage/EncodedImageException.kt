/*
 * Unchecked exception that carries the EncodedImage involved, along with its message.
 */
package encodedimage

import com.facebook.imagepipeline.image.EncodedImage

class EncodedImageException(
    message: String?,
    val encodedImage: EncodedImage
) : RuntimeException(message)
