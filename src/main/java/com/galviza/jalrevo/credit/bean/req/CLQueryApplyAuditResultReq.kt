/*
 * Wraps a single nullable applyId string and nothing else.
 */
package com.galviza.jalrevo.credit.bean.req

class CLQueryApplyAuditResultReq(val applyId: String?)
