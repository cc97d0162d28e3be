/*
 * Response extending CommonResult that wraps a nullable ArrayList of TopUpRecordItem.
 */
package com.galviza.jalrevo.core.bean

import java.util.ArrayList

class TopUpHistoryDataResp (val data: ArrayList<TopUpRecordItem>?): CommonResult()
