/*
 * Signs a user in as a guest: loginByGuest first makes sure a guest code is stored for the device,
 * then logs into the stored guest account or signs up a new one. Code, email and plain password
 * live in UserManager, and success ends in Membership.loginSuccess.
 */
package com.zalralio.main.repo

import com.zalralio.kidsguard.net.runHttp
import com.zalralio.kidsguard.net.util.EncryptedUtil
import com.zalralio.main.Membership
import com.zalralio.main.api.accountApi
import com.zalralio.main.bean.UserManager
import com.zalralio.main.config.Constant
import app.layout.AppLogger as Logger
import java.util.UUID

class GuestRepo : BaseZalraLioRepo() {

    private suspend fun createGuest() {

        val guestCode = UserManager.guestCode
        // A stored code skips the report; otherwise the code is saved only when the response data
        // is non-null.
        if (guestCode != null) {
            Logger.log("游客Code已存在:${guestCode}")
            return

        }
        runHttp {
            accountApi.reportAndCreateGuest(
                UserManager.deviceId,
                Constant.language,
                Constant.fromSite,
                "200553"
            )
                .data
                ?.let {
                    Logger.log("上报游客成功:${it}")
                    UserManager.setGuestCode(it.tourists_code)
                }


        }

    }

    private val account
        get() = Membership.account

    private suspend fun guestLogin(email: String) {
        runHttp {

            val guestAccount = account
            // The stored password is plain, so hashing it here gives the same MD5 that signUp
            // received; the !! throws if md5 returns null.
            val password = EncryptedUtil.md5(UserManager.guestPassword)!!
            val deviceId = guestAccount.client.deviceIdProvider() as String
            val response = guestAccount.login(
                email, password,
                deviceId
            )
            if (response.isSuccess) {
                Logger.log("游客登录成功")
                Membership.loginSuccess()
            } else
                Logger.log("游客登录失败:${response.code}")
        }
    }

    private suspend fun registerGuestAccount() {
        // A stored email means sign-up already succeeded, so only a login is tried and no new
        // account is made.
        UserManager.guestEmail?.let {
            guestLogin(it)
            return
        }
        val email =
            "zalralio" + System.currentTimeMillis() + "@gmail.com"
        // Each guest account gets a random password of its own, kept on this device; 16 letters
        // and digits, as the login page takes.
        val password = UUID.randomUUID().toString().replace("-", "").take(16)
        val pwdMD5 =
            EncryptedUtil.md5(password)!!
        runHttp {
            val res = account
                .signUp(
                    email,
                    pwdMD5,
                    "ZalraLio Guest",
                    Constant.fromSite
                )
            if (res.isSuccess) {
                Logger.log("注册游客账号成功")
                Membership.loginSuccess()
                // Email and password are saved only after a successful sign-up, so a failed one
                // stores nothing and the next call signs up with a fresh email.
                UserManager.setGuestEmail(email)
                UserManager.setGuestPassword(password)
            } else {
                Logger.log("注册游客账号失败:${res.code}")
            }
        }
    }

    suspend fun loginByGuest() {
        createGuest()
        registerGuestAccount()
    }

}
