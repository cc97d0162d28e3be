package app.image.format

import com.facebook.imageformat.ImageFormat
import com.facebook.imageformat.ImageFormatChecker
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import util.Closeables
import util.Preconditions2

/**
 * Detects an image format from the leading bytes of a stream or file, through Fresco's shared
 * ImageFormatChecker.
 */
class ImageFormatDetector {
	companion object {
		/**
		 * Fails with IllegalStateException if headerBytes is shorter than i. With mark support the
		 * stream is rewound afterwards; without it, the header bytes stay consumed.
		 */
		private fun readHeaderFromStream(i: Int, inputStream: InputStream, headerBytes: ByteArray): Int =
			if (headerBytes.size >= i) {
				if (inputStream.markSupported()) {
					try {
						inputStream.mark(i)
						Preconditions2.readUpTo(i, inputStream, headerBytes)
					} finally {
						// Runs in finally so the position is restored even when the read throws.
						inputStream.reset()
					}
				} else {
					Preconditions2.readUpTo(i, inputStream, headerBytes)
				}
			} else {
				throw IllegalStateException("Check failed.".toString())
			}

		@Throws(IOException::class)
		@JvmStatic
		fun getImageFormat(inputStream: InputStream): NetworkType =
			// The shared checker reads the header (rewinding a stream that supports mark) and names
			// the format; Fresco's UNKNOWN maps to this UNKNOWN.
			getInstance().determineImageFormat(inputStream).let {
				if (it == ImageFormat.UNKNOWN) NetworkType.UNKNOWN else NetworkType(it.name, it.fileExtension)
			}

		@JvmStatic
		fun getImageFormat_WrapIOException(inputStream: InputStream): NetworkType =
			try {
				getImageFormat(inputStream)
			} catch (e: IOException) {
				// What Preconditions2.propagate does with a checked exception: wrap it.
				throw RuntimeException(e)
			}

		@JvmStatic
		fun getInstance(): ImageFormatChecker = ImageFormatChecker.instance

		@JvmStatic
		fun getImageFormat(str: String?): NetworkType {
			var stream: FileInputStream? = null
			return try {
				// Any IOException, including a missing file, yields UNKNOWN. The stream is still
				// null here if the constructor threw.
				stream = FileInputStream(str)
				getImageFormat(stream)
			} catch (e: IOException) {
				NetworkType.UNKNOWN
			} finally {
				Closeables.closeQuietlyUnchecked(stream)
			}
		}
	}
}
