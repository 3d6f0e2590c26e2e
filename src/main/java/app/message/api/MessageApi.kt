package app.message.api

import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.dao.model.response.user.NotReadCountBean
import com.dravator.basic.dao.model.response.user.PushMessageResponse
import com.dravator.basic.dao.model.response.user.SysMessageResponse
import z80.d_2
import z80.e_2
import z80.o_2

interface MessageApi {

    /**
     * The list calls accept a null map, while the read and count calls require one.
     */
    @e_2
    @o_2("memberapi/api/msg/getUserMsgList")
    suspend fun getUserMsgList(
        @d_2 params: HashMap<String, String?>?,
    ): SysMessageResponse


    @e_2
    @o_2("operationapi/api/operation/push/pushContentList")
    suspend fun getPushContentList(
        @d_2 params: HashMap<String, String?>?,
    ): PushMessageResponse

    @e_2
    @o_2("memberapi/api/msg/readSingleMsg")
    suspend fun readSingleMsg(
        @d_2 params: HashMap<String, String?>,
    ): CommonResponse


    @e_2
    @o_2("memberapi/api/msg/countNotReadMsg")
    suspend fun countNotReadMsg(
        @d_2 params: HashMap<String, String?>,
    ): NotReadCountBean

}
