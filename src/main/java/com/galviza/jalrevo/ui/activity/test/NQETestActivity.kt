/*
 * Displays network-quality test results: the activity registers as an NQECallback, wires four
 * buttons to one listener class told apart by codes 0 to 3, and looks up a text view. Each
 * callback maps the quality code to a label and hands type, label and bean to a runner executed on
 * the UI thread.
 */
package com.galviza.jalrevo.ui.activity.test

import app.camera.DeferredActionRunner
import app.debug.NqeTestClickListener
import app.resources12.LayoutIds
import app.resources12.ViewIds

import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.jalrevo.lib.apm.network.bean.NQEQualityBean
import com.jalrevo.lib.apm.network.impl.NQECallback

class NQETestActivity : AppCompatActivity(), NQECallback {
    @JvmField var readLogView: TextView? = null
    var running = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.main_activity_bandwidth_test)
        readLogView = findViewById(ViewIds.tvReadLog)
        findViewById<Button>(ViewIds.goPay).setOnClickListener(
            NqeTestClickListener(this, 0)
        )
        findViewById<Button>(ViewIds.btn4).setOnClickListener(
            NqeTestClickListener(this, 1)
        )
        findViewById<Button>(ViewIds.btn3).setOnClickListener(
            NqeTestClickListener(this, 2)
        )
        findViewById<Button>(ViewIds.clear).setOnClickListener(
            NqeTestClickListener(this, 3)
        )
    }

    override fun onNetworkStateChanged(type: Int?, nqeBean: NQEQualityBean?) {
        // Quality codes: 3 good, 1 offline, 2 bad
        val state = when (type) {
            3 -> "Good"
            1 -> "Offline"
            2 -> "Bad"
            else -> "Unknown"
        }
        // runOnUiThread runs the runner at once when already on the UI thread and posts it
        // otherwise, so the runner never touches views from another thread; the final argument 19
        // is passed through unchanged.
        this.runOnUiThread(
            DeferredActionRunner(
                this,
                type,
                state,
                nqeBean,
                19
            )
        )
    }

    companion object {

    }
}
