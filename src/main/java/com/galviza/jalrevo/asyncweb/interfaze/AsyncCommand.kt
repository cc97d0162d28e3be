/*
 * A named command, run either asynchronously with a callback or synchronously returning text.
 */
package com.galviza.jalrevo.asyncweb.interfaze

import com.galviza.jalrevo.IMainToWebCallback

interface AsyncCommand {

    fun operateName() : String

    fun execute(parameters: Map<*, *>?, callBack: IMainToWebCallback?)

    fun executeSync(parameters: Map<*, *>?): String
}
