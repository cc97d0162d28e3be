package resource

/**
 * 请求状态：加载中、成功（带数据）、失败（带错误信息）
 */
sealed class Resource<out T> {

    data class Success<out T>(val data: T) : Resource<T>()

    data class Error<out T>(val message: String?) : Resource<T>()

    class Loading<out T> : Resource<T>() {
        override fun toString(): String = "Loading"
    }
}
