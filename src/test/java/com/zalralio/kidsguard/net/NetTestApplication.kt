package com.zalralio.kidsguard.net

import com.dravorix.utils.BaseApplication

/** The BaseApplication the network tests run under: a fixed token, device id and language; counts logouts. */
class NetTestApplication : BaseApplication() {
    var logouts = 0

    override fun getToken() = TOKEN
    override fun deviceId() = "net-test-device"
    override fun dealLogout() {
        logouts++
    }

    override fun language() = "1"

    companion object {
        const val TOKEN = "net-test-token"
    }
}
