@file:JvmName("AIRoleKt")

package com.zalralio.main.db.table

/**
 * Description: 是否热门
 */
fun AIRole?.isHot(): Boolean {
    // A null receiver yields false here and in the checks below.
    return this?.isHot == 1
}
/**
 * Description: 是否用户创建
 */
fun AIRole?.isUserCreated(): Boolean {
    return this?.type == 2
}
/**
 * Description: 是否显示模型
 */
fun AIRole?.isShowModel(): Boolean {
    return this?.isShowModel == 1
}
