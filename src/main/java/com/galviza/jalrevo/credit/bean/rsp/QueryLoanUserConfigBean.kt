/*
 * Holds the loan user config, which carries only a nullable integer languageType.
 */
package com.galviza.jalrevo.credit.bean.rsp

class QueryLoanUserConfigBean(
        val languageType: Int?
)
