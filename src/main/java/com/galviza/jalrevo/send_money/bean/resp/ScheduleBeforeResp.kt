/*
 * Single-field bean holding a nullable list of note strings.
 */
package com.galviza.jalrevo.send_money.bean.resp

class ScheduleBeforeResp  {

    /**
     * 提示文案，没有就是null
     */
    var notes: List<String>? = null
}
