/*
 * Pairs nullable SignedProtocolRes and MoveCashAppResp objects for an installment withdraw query.
 */
package com.galviza.jalrevo.credit.bean.resp

class QueryInstallmentWithdrawData(val signedProtocolRes: SignedProtocolRes?, val moveCashApp: MoveCashAppResp?)
