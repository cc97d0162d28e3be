/*
 * Builds a debug list screen from a fixed array of transaction-type codes. processLogic runs the
 * whole path in order: it sets a vertical layout manager, then turns each code into a
 * TransTypeItem that carries the icon URI returned for that code, and only then attaches a
 * TransTypeAdapter over the finished list.
 */
package com.galviza.jalrevo.core.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.bill.BillDetailHelper
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.databinding.CoreActivityPayTransferIconTestBinding
import model.TransTypeItem

/**
 * Lists one row per transaction-type code with the icon BillDetailHelper.getBillIconUri gives it, so the
 * icons can be checked by eye.
 */
class PayTransferIconTestActivity : BaseMvvmVBActivity<BaseViewModel, CoreActivityPayTransferIconTestBinding>() {
    /**
     * The array order is the row order on screen. Each entry is passed to getBillIconUri exactly
     * as written, with no trimming or splitting, and a repeated code would just add a second row.
     */
    val transTypeCodes = arrayOf(
        "02", "97",
        "89", "63", "c6", "b6", "b8","g7",
        "l4","j6", "j7",
        "03", "u3", "u4",
        "13", "21", "t2",
        "04",
        "01", "28", "41", "54",
        "15", "16", "17",
        "11", "12", "22", "47", "23", "48", "24", "36", "35",
        "29", "34", "50", "99", "53", "f7", "40", "b7",
        "26",
        "09", "44", "96", "p2", "r8", "60", "86", "87", "u1", "b5", "c0",
        "c3",
        "h4",
        "c9",
        "d1",
        "e6",
        "f1", "f4",
        "g9", "h0", "h1",
        "i2", "i3", "i4", "i5", "i6", "i7", "i8", "j4",
        "k2",
        "l2",
        "n8",
        "o1",
        "t3",
        "p5", "p6"
        , "p7", "p8", "p9",
        "q0",
        "p4",
        "r1", "r2",
        "r7",
        "k6", "k7",
        "k4", "k5",
        "q7", "q8",
        "l0",
        "s9",
        "t1", "t5", "t6", "t8",
        "u8", "u2",
        // 最后一项是一个含逗号的整体字符串
        "v2", "v3", "v4", "v6", "v8,v9,w0,w1,w8,w9,x0,x3,ae,ag,ak,y1,z0",
        "x5",
        "x4",
        "x9",
        "x7",
        "x6",
        "z6",
        "aa"

    )

    override fun inflateBinding(): CoreActivityPayTransferIconTestBinding {
        return CoreActivityPayTransferIconTestBinding.inflate(
            layoutInflater
        )
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // binding is nullable. Without a binding, the layout manager and adapter are both skipped
        // silently.
        binding?.recyclerList?.layoutManager =
            LinearLayoutManager(this@PayTransferIconTestActivity)
        // The capacity is presized to the number of codes because exactly one item is added per
        // code.
        val data = ArrayList<TransTypeItem>(
            transTypeCodes.size
        )
        for (itemStr in transTypeCodes) {
            data.add(TransTypeItem().apply {
                this.payNetTypeCode = itemStr
                // The lookup reads back the code that was just assigned, so each item's code and
                // image always come from the same string.
                this.pageImg = BillDetailHelper.getBillIconUri(this.payNetTypeCode)
            })
        }
        // The adapter is set only after the list is complete, so it receives every row at once.
        binding?.recyclerList?.adapter = TransTypeAdapter(
            this@PayTransferIconTestActivity, data
        )

    }
}
