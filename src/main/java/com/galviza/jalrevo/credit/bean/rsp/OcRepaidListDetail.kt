package com.galviza.jalrevo.credit.bean.rsp

/**
 * Times are in seconds. operationType 0, 1, 2 mean withdrawal, deposit, repayment; status -1, 0, 1
 * mean failed, pending, succeeded.
 */
class OcRepaidListDetail(
    val amount: Long?,//账单总金额
    val billId: Long?,//账单ID
    val bizDesc: String?,//业务描述
    val cardNo: String?,//卡号
    val createTime: Long?,//创建时间(秒级)
    val currency: String?,//币种
    val merchantName: String?,//商户名
    val merchantNo: String?,//商户编号
    val msg: String?,//处理信息
    val operationType: Int?,//账户操作类型 0: 取现   1: 存现   2: 还款
    val pageNum: Int?,//页码
    val pageSize: Int?,//每页条数
    val payId: String?,//内部流水
    val reference: String?,//终端RRN
    val status: Int?,//交易状态 -1: 失败    0: 待处理 1: 成功
    val updateTime: Long?,//更新时间(秒级)
    val installmentOrderNo: String?,
    val repaymentDateStamp: Long?,  //还款日期 秒级
    val installmentType: Int?, //1 信用卡分期 2 断直分期
)
