package app.media

import java.io.File

/**
 * What an image insert wrote to besides its media store row: the file, before Android 10 (from
 * Android 10 the store holds the bytes itself and this stays null).
 */
class ImageOutput {
    var file: File? = null
}
