/*
 * Two nullable fields, so ifSingleOpenPage may be null as well as true or false.
 */
package com.galviza.jalrevo.core.bean.req

class DoubleOpenStaySendCouponReq(

  //signedProductCode
  @JvmField var loanProduct:String?,

  //true是单页面，false是不是单页面
  @JvmField var ifSingleOpenPage: Boolean?
){


}
