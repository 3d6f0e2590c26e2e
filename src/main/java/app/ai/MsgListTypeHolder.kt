/*
 * Holds one process-wide list of message list types; reading it before any assignment throws
 * UninitializedPropertyAccessException.
 */
package app.ai

import com.dravator.basic.dao.model.response.msg.MsgListType

object MsgListTypeHolder {
    private lateinit var types: List<MsgListType>

    var msgListTypes: List<MsgListType>
        get() {
            return types
        }
        set(value) {
            types = value
        }
}
