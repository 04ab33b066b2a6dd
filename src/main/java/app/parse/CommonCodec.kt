package app.parse

import android.util.Base64
import java.security.MessageDigest

/*
 * The app's digests and its XOR-Base64 text encoding (uc_signal, guest params, sign-in info), moved
 * out of CommonUtils so that they build apart from the library pieces gathered there.
 */

fun ByteArray.toHex(): String {
    val result = StringBuilder(size * 2)
    forEach {
        result.append("%02x".format(it.toInt() and 0xff))
    }
    return result.toString()
}

fun String.md5(): ByteArray {
    val bytes = this.toByteArray()
    val messageDigest = MessageDigest.getInstance("MD5")
    messageDigest.update(bytes)
    return messageDigest.digest()
}

fun String.sha1(): ByteArray {
    val bytes = this.toByteArray()
    val messageDigest = MessageDigest.getInstance("SHA-1")
    messageDigest.update(bytes)
    return messageDigest.digest()
}

/**
 * Reverses [xorBase64Encode]: Base64-decodes the text (spaces read as '+')
 * and XORs it with the hex MD5 digest of the key.
 */
fun String.xorBase64Decode(): String {
    val key = "xor-key-placeholder"
    if (this.isEmpty()) {
        return ""
    }
    val keyBytes = key.md5().toHex().toByteArray()
    val data = Base64.decode(this.replace(' ', '+'), Base64.NO_WRAP)
    val result = ByteArray(data.size)
    for (i in data.indices) {
        result[i] = (data[i].toInt() xor keyBytes[i % keyBytes.size].toInt()).toByte()
    }
    return result.decodeToString()
}

/** XORs the UTF-8 bytes with the hex MD5 digest of the key and Base64-encodes the result. */
fun String.xorBase64Encode(): String {
    val key = "xor-key-placeholder"
    val bytes = this.toByteArray(Charsets.UTF_8)
    val keyBytes = key.md5().toHex().toByteArray(Charsets.UTF_8)
    val result = ByteArray(bytes.size)
    for (i in bytes.indices) {
        result[i] = (bytes[i].toInt() xor keyBytes[i % keyBytes.size].toInt()).toByte()
    }
    return Base64.encodeToString(result, Base64.NO_WRAP)
}
