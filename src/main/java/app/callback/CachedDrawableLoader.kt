package app.callback

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope

/**
 * Probes Glide's caches for the image at [url] without touching the network; null when it is not
 * cached or cannot be decoded. Blocks while it waits, so it runs on an IO dispatcher.
 */
class CachedDrawableLoader(
    private val context: Context,
    private val url: String
) : suspend (CoroutineScope) -> Drawable? {

    override suspend fun invoke(scope: CoroutineScope): Drawable? {
        val target = Glide.with(context).load(url).onlyRetrieveFromCache(true).submit()
        return try {
            target.get()
        } catch (e: Exception) {
            null
        } finally {
            Glide.with(context).clear(target)
        }
    }
}
