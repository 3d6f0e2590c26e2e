/*
 * Declares Retrofit suspend endpoints for user messages. Each endpoint posts form-encoded fields
 * from a map and decodes the body into its own response type.
 */
package app.message.api

import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.dao.model.response.user.NotReadCountBean
import com.dravator.basic.dao.model.response.user.PushMessageResponse
import com.dravator.basic.dao.model.response.user.SysMessageResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MessageApi {

    /**
     * The two list endpoints accept a nullable map, while readSingleMsg and countNotReadMsg
     * require one.
     */
    @FormUrlEncoded
    @POST("memberapi/api/msg/getUserMsgList")
    suspend fun getUserMsgList(
        @FieldMap params: HashMap<String, String?>?,
    ): SysMessageResponse


    @FormUrlEncoded
    @POST("operationapi/api/operation/push/pushContentList")
    suspend fun getPushContentList(
        @FieldMap params: HashMap<String, String?>?,
    ): PushMessageResponse

    /**
     * The reply is only a generic CommonResponse, with no message data.
     */
    @FormUrlEncoded
    @POST("memberapi/api/msg/readSingleMsg")
    suspend fun readSingleMsg(
        @FieldMap params: HashMap<String, String?>,
    ): CommonResponse


    /**
     * The unread total comes back as a NotReadCountBean.
     */
    @FormUrlEncoded
    @POST("memberapi/api/msg/countNotReadMsg")
    suspend fun countNotReadMsg(
        @FieldMap params: HashMap<String, String?>,
    ): NotReadCountBean

}
