package aidetail

import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.main.export.api.AIService
import com.galviza.jalrevo.main.export.bean.rsp.AIGenerateImageDetailBean
import kotlin.coroutines.Continuation

/**
 * The request for one AI picture's detail by its record id. [completion] is the suspend lambda's
 * caller slot; a request handed to a launcher starts with none.
 */
class ImageDetailRequest(
    private val id: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> CommonBeanResult<AIGenerateImageDetailBean> {

    override suspend fun invoke(): CommonBeanResult<AIGenerateImageDetailBean> =
        AIService.queryImageDetail(id)
}
