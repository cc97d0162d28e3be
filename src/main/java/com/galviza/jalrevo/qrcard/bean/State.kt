package com.galviza.jalrevo.qrcard.bean

data class State(
    val id: String?,
    val fullName: String?
) {
    /**
     * A null fullName yields an empty string, never the text "null".
     */
    override fun toString(): String {
        return fullName ?: "";
    }
}
