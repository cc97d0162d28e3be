/*
 * Wraps one nullable card bill record in a CommonResult subclass.
 */
package com.galviza.jalrevo.credit.bean.rsp

import com.galviza.jalrevo.core.bean.CommonResult

class JalreVoCardBillDetailResp(val data:JalreVoCardBillData?):CommonResult()
