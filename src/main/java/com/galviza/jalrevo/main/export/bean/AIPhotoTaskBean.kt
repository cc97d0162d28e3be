package com.galviza.jalrevo.main.export.bean

/**
 * One task of the AI photo task list. status 0 is to do (go to taskJumpPath), 1 finished and
 * claimable by memberTaskNo, 2 claimed.
 */
data class AIPhotoTaskBean(
    val memberTaskNo: String? = null,
    val taskTitle: String? = null,
    val taskPicture: String? = null,
    val subtaskName: String? = null,
    val cornerContent: String? = null,
    val status: Int = 0,
    val taskJumpPath: String? = null,
    val taskJumpType: String? = null,
    val taskJumpParam: String? = null
)
