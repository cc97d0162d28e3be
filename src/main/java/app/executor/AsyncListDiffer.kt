package app.executor

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.diff.BrvahListUpdateCallback
import com.chad.library.adapter.base.diff.DifferImp
import com.chad.library.adapter.base.diff.ListChangeListener
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

/**
 * Keeps the list change listeners of a [BaseQuickAdapter] and notifies them.
 */
class AsyncListDiffer(
  val adapter: BaseQuickAdapter<*, *>,
  val config: AsyncDifferConfig,
) : DifferImp<Any> {

  /**
   * List update callback bound to [adapter].
   */
  val listUpdateCallback = BrvahListUpdateCallback(adapter)

  var version: Int = 0

  /**
   * Executor that posts to the main thread.
   */
  val backgroundExecutor: Executor = DispatchingExecutor(0)

  /**
   * Copy-on-write lets listeners be added during dispatch, and each loop iterates over a snapshot.
   */
  val listeners = CopyOnWriteArrayList<ListChangeListener<Any>>()

  /**
   * Adds listener to the list.
   */
  override fun addListListener(listener: ListChangeListener<Any>) {
    this.listeners += listener
  }

  /**
   * Notifies every listener with [newList] and the adapter's current data, then runs [runnable].
   */
  fun dispatchCurrentList(newList: List<Any>, runnable: Runnable?) {
    for (listener in listeners) {
      listener.onCurrentListChanged(
        newList,
        adapter.data as List<Any>
      )
    }

    // This runs after every listener, on the calling thread; a null runnable is skipped.
    runnable?.run()
  }
}
