package com.galviza.jalrevo.custom_view.interfac

import com.galviza.jalrevo.custom_view.bean.OrderDetailItemBean

fun interface OnOrderDetailItemClickListener {
    fun onClick(detailItemBean: OrderDetailItemBean?)
}
