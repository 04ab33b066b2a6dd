/*
 * Enumerates the two classifications that an AI role row can carry in storage.
 */
package com.zalralio.main.db.converters

enum class AiRoleClassify {
    /**
     * 每日推荐
     * */
    DAILY,

    /**
     * 用户创建的
     * */
    USER_CREATED,
}
