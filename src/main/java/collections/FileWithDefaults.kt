package collections

import kotlin.io.FileSystemException as FileCopyException
import java.io.File

/**
 * A [FileCopyException] whose second file and message default to null.
 */
class FileWithDefaults(
    file: File,
    sep: File? = null,
    message: String? = null

) : FileCopyException(
    file,
    sep,
    message
)
