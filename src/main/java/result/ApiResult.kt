package result

/**
 * 请求状态：加载中、成功（带返回数据）、失败（带提示文案）
 */
sealed class ApiResult<out T> {

    object Loading : ApiResult<Nothing>()

    data class Success<out T>(val data: T) : ApiResult<T>()

    data class Failure(val message: String?) : ApiResult<Nothing>()
}
