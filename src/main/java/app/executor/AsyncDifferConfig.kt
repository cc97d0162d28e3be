package app.executor

import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.ExecutorService

/**
 * Holds the background executor and the item callback used for diffing.
 *
 * @property backgroundExecutor Executor for background work.
 * @property diffCallback The [DiffUtil.ItemCallback] used to compare items of two lists.
 */
class AsyncDifferConfig(
  val backgroundExecutor: ExecutorService,
  val diffCallback: DiffUtil.ItemCallback<Any>,
)
