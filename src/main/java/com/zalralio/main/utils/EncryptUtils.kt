/*
 * Hash helpers that return MD5 and SHA-1 digests as lowercase hex, plus methods built on them.
 * These are password hashing with a key prefix, a string from a timestamp and a random value, a
 * sign built from the user token, and an 8-character random nonce. md5 and sha1 each return an
 * empty string if the platform lacks the algorithm.
 */
package com.zalralio.main.utils

import com.zalralio.main.bean.UserManager
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.Locale

/**
 * 加解密工具类
 */
object EncryptUtils {
	fun encryptPassWord(passWord: String, passWordKey: String): String {
		// The key comes first: encryptPassWord("pw", "k") hashes "kpw".
		return md5(passWordKey + passWord)
	}

	fun getEncryptedStr(timeStamp: String, randomStr: String?): String {
		// SHA-1 of timestamp + randomStr + fixed suffix, then MD5 of that 40-character hex, then
		// uppercased to 32 characters. A null randomStr is joined as the text "null".
		return md5(sha1(timeStamp + randomStr + "uN3lu01bFtumul8W")).uppercase(Locale.getDefault())//加密字符串转换大写英文
	}

	fun getSign(time:String):String{
		// SHA-1 of token + time + "member_sign", uppercased to 40 hex characters.
		return sha1(UserManager.getToken()+time+"member_sign").uppercase(Locale.ROOT)
	}

	// 随机生成8位数的字符串，包含a-zA-Z0-9
	fun createNonceStr(): String {
        val str = StringBuilder()
        val random = SecureRandom()
        val e: String = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
        // 0..7 is inclusive, so the loop runs eight times. nextInt(62) matches the alphabet length
        // (26 + 26 + 10), so each substring index is valid.
        for (i in 0..7) {
            val value: Int = random.nextInt(62)
            str.append(e.substring(value, value + 1))
        }
        return str.toString()
	}

    /**
     * 使用 MD5 算法加密字符串
     * string: 要加密的字符串
     * @return 加密后的 16 进制字符串
     */
	fun md5(string: String): String {
		// 1. 获取 MD5 MessageDigest 实例
        try {
            // toByteArray below uses Kotlin's default UTF-8, so non-ASCII input hashes as its
            // UTF-8 bytes.
            val digest: MessageDigest = MessageDigest.getInstance("MD5")

            // 2. 更新 digest 内容。需要将字符串转换为字节数组。
            digest.update(string.toByteArray())

            // 3. 完成计算并获取结果 (16字节的哈希值)
            val result: ByteArray = digest.digest()

            // 4. 将字节数组转换为 16 进制字符串
            var sb = ""
            for (i in result.indices) {
                // 将字节转换为 16 进制字符串，只有一位时补零
                val temp: String = Integer.toHexString(result.get(i).toInt() and 0xFF)
                // Pads single digits, so 0x0a gives "0a" rather than "a". The 16 MD5 bytes then
                // always give 32 characters.
                sb += if (temp.length == 1) {
                    "0" + temp
                } else {
                    temp
                }
            }
            return sb
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        // Reached only when MD5 is unavailable, so callers get "" instead of an exception.
        return ""
	}

    // SHA1
    fun sha1(decript: String): String {
        try {
            val digest: MessageDigest = MessageDigest.getInstance("SHA-1")
            digest.update(decript.toByteArray())
            val messageDigest: ByteArray = digest.digest()
            // Create Hex String
            val hexString: StringBuffer = StringBuffer()
            // 字节数组转换为 十六进制 数

            for (b in messageDigest) {
                // Same masking as md5. SHA-1's 20 bytes give 40 hex characters after padding.
                val shaHex: String = Integer.toHexString(b.toInt() and 0xFF)
                if (shaHex.length < 2) {
                    // append(0) adds the character '0', padding a lone digit such as "7" to "07".
                    hexString.append(0)
                }
                hexString.append(shaHex)
            }
            return hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return ""
    }
}
