package com.galviza.jalrevo.core.bean.rsp

/**
 * 服务端初始化返回参数由以下字段组成
 */
class ALiFaceInitData(
    val blockMsg: String?,//异常排查提示
    val clientCfg: String?,//	客户端配置，需透传给客户端
    val enable: Boolean?,//	是否开启人脸识别。true 为开启，false 为兜底模式
    val existsHistory: Boolean?,//	设备是否存在黑历史
    val lastS3Url: String?,
    val lastTime: Long?,
    val needBlock: Boolean?,//是否需要阻拦
    val transactionId: String?//唯一标识码
)
