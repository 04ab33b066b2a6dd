package app.logging

import com.dravorix.utils.BaseApplication

/**
 * 获取Application实例
 */
object ApplicationHolder {
    @JvmStatic
    val application: BaseApplication get() = BaseApplication.mInstance

}
