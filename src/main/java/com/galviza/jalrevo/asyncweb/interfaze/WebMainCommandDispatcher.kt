/*
 * ARouter provider that runs named web commands with JSON parameters, synchronously or not, and
 * offers reset.
 */
package com.galviza.jalrevo.asyncweb.interfaze

import com.alibaba.android.arouter.facade.template.IProvider

interface WebMainCommandDispatcher: IProvider {

    fun handleSyncWebCommand(commandName: String?, jsonParams: String?): String

    fun handleWebCommand(commandName: String?, jsonParams: String?)

    fun reset()
}
