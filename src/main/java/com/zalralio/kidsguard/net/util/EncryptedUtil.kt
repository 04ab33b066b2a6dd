package com.zalralio.kidsguard.net.util

import com.zalralio.main.utils.MD5Tools
import java.security.NoSuchAlgorithmException

/**
 * Digests for passwords sent to the account service.
 */
object EncryptedUtil {
    /** Lowercase hex MD5 of the text's bytes; null when the platform has no MD5. */
    @JvmStatic
    fun md5(text: String): String? = try {
        MD5Tools.getEncryptDigest(text.toByteArray())
    } catch (e: NoSuchAlgorithmException) {
        null
    }
}
