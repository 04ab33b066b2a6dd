/*
 * Returns the shared application instance; throws NullPointerException when it has not been set.
 */
package app.logging

import com.dravorix.utils.BaseApplication

/**
 * 获取Application实例
 */
object ApplicationHolder {
    @JvmStatic
    fun getApplication(): BaseApplication = BaseApplication.mInstance!!

    @JvmStatic
    fun getContext(): BaseApplication = getApplication()
}
