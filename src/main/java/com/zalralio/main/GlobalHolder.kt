package com.zalralio.main

import com.zalralio.main.db.table.AIRole
import com.zalralio.main.db.table.MsgRecord

/** App-wide state shared between screens for the whole process. */
object GlobalHolder {
    val apiDataModel = ApiDataModel()
}

/**
 * What the chat screen leaves for the next one: the role being chatted with, its message list,
 * and how many title-generation calls were made.
 */
class ApiDataModel {
    var role: AIRole? = null
        private set
    val msgVOList = mutableListOf<MsgRecord>()
    var titleGenerateApiCallCount = 0
        private set

    fun updateRole(role: AIRole?) {
        this.role = role
    }

    fun clearMsgVOList() {
        msgVOList.clear()
    }

    fun resetTitleGenerateApiCallCount() {
        titleGenerateApiCallCount = 0
    }
}
