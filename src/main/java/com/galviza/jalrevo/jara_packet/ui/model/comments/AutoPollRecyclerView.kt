package com.galviza.jalrevo.jara_packet.ui.model.comments

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.ui.verify.CountdownTask

/**
 * Comment list that scrolls itself: while [running] and [canRun] are set, [autoPollTask] moves it
 * a little each frame and posts itself again. Clearing [running] and removing the task stops it.
 */
class AutoPollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var running = false

    var canRun = true

    val autoPollTask: CountdownTask = CountdownTask(this)
}
