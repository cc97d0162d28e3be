package com.jalrevo.lib.apm.network.bean

// 单次网络请求的 NQE 指标
class NQEMetrics {
    // 0:okhttp, 其他:cronet
    var type: Int = 0
    // 网络请求的状态(成功，失败)
    var isSuccessed: Boolean = false
    // HttpRTT estimate时间
    var httpRTT: Long? = null
    // TransportRTT estimate时间
    var transportRTT: Long? = null
    // DnsRTT estimate时间
    var dnsRTT: Long? = null
    // TlsRTT estimate时间
    var tlsRTT: Long? = null
    // 协议
    var protocol: String? = null
    // 消耗时间
    var elapsedTime: Long = 0
    // 是否是正常网络请求（非 web socket、IM、下载等）
    var isNormalRequest : Boolean = false

    // DNS 开始时间
    var dnsStartTime: Long = 0L
    // DNS 结束时间
    var dnsEndTime: Long = 0L
    // 链接开始时间
    var connectStartTime: Long = 0L
    // 链接结束时间
    var connectEndTime: Long = 0L
    // SecureConnectStart时间
    var secureConnectStartTime: Long = 0L
    // SecureConnectEnd 时间
    var secureConnectEndTime: Long = 0L
    // 请求 Headers 开始时间
    var requestHeadersStartTime: Long = 0L
    // 请求 Body 开始时间
    var requestBodyStartTime: Long = 0L
    // 请求 Body 结束时间
    var requestBodyEndTime: Long = 0L
    // 响应 Headers 开始时间
    var responseHeadersStartTime: Long = 0L
    // 响应 Headers 结束时间
    var responseHeadersEndTime: Long = 0L
    // 响应 Body 开始时间
    var responseBodyStartTime: Long = 0L
    // 响应 Body 结束时间
    var responseBodyEndTime: Long = 0L

    // 请求在数据传输阶段是否结束
    var responseBodyEnd: Boolean = false


    /**
     * Records one request's outcome. Null RTT values stay null rather than becoming zero. Type,
     * protocol and the phase timestamps are not touched here, so they must be set separately.
     */
    fun setCalculateData(
        networkSuccessStatus : Boolean,
        httpRTT: Long?,
        transportRTT: Long?,
        dnsRTT: Long?,
        tlsRTT : Long?,
        elapsedTime : Long,
    ) {
        this.isSuccessed = networkSuccessStatus
        this.httpRTT = httpRTT
        this.transportRTT = transportRTT
        this.dnsRTT = dnsRTT
        this.tlsRTT = tlsRTT
        this.elapsedTime = elapsedTime
    }


    override fun toString(): String {
        // Any type other than 0 prints as cronet, following the type field's rule.
        val typeS = if (type == 0) {
            "okhttp"
        } else {
            "cronet"
        }
        // Only summary fields are printed. The phase timestamps, isNormalRequest and
        // responseBodyEnd are left out.
        return "NQEMetrics(" +
                "type=$typeS, " +
                "isSuccessed=$isSuccessed, " +
                "httpRTT=$httpRTT, " +
                "transportRTT=$transportRTT, " +
                "dnsRTT=$dnsRTT, " +
                "tlsRTT=$tlsRTT, " +
                "protocol=$protocol, " +
                "elapsedTime=$elapsedTime" +
                ")"
    }
}
