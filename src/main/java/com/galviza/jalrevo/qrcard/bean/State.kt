package com.galviza.jalrevo.qrcard.bean

data class State(
    val id: String?,
    val fullName: String?,
    /** 1 when the area no longer takes deliveries. */
    val isDeregistered: Int? = null
) {
    /** Marks the current choice when the list is shown in a picker. */
    var isSelected: Boolean = false

    /**
     * A null fullName yields an empty string, never the text "null".
     */
    override fun toString(): String {
        return fullName ?: "";
    }
}
