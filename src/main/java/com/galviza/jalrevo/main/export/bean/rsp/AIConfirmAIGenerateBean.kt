/*
 * Holds two nullable, read-only strings: an id and processing tips.
 */
package com.galviza.jalrevo.main.export.bean.rsp

class AIConfirmAIGenerateBean(
    val id: String?,
    val processingTips: String?,
)
