/*
 * Decrypts Base64-encoded AES ciphertext with a UTF-8 string key and returns the plaintext as
 * text, or null. decrypt turns the Base64 input and the key into bytes and passes them to
 * decryptBytes. decryptBytes checks the key length, runs the cipher in ECB mode with PKCS5
 * padding, and rethrows any JCA failure as an Exception whose message names the category. Every
 * failure ends in decrypt's catch, which logs it and yields null.
 */
package com.zalralio.main.utils

import android.annotation.SuppressLint
import android.util.Base64
import app.layout.AppLogger
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec

object AESECBDecryptor {

      private const val ALGORITHM = "AES"
      private const val MODE_AND_PADDING = "AES/ECB/PKCS5Padding"

      /**
       * Returns null on any exception, including malformed Base64 from Base64.decode and a wrong
       * key length. Key length is counted in UTF-8 bytes, so a 16-character key that has a
       * non-ASCII character is longer than 16 bytes and is rejected.
       */
      fun decrypt(encryptedDataString: String, key: String): String? {
            return try {
                  val keyBytes = key.toByteArray(Charsets.UTF_8)
                  val encryptedDataBytes = Base64.decode(encryptedDataString, Base64.DEFAULT)
                  val decryptedBytes = decryptBytes(encryptedDataBytes, keyBytes)
                  String(decryptedBytes, Charsets.UTF_8)
            } catch (e: Exception) {
                  // stackTraceToString prints the whole cause chain, so the original JCA exception
                  // wrapped by decryptBytes shows up in the log too.
                  AppLogger.e(14, "解密失败:${e.stackTraceToString()}", null)
                  null
            }
      }

      @SuppressLint("GetInstance")
      @Throws(Exception::class) // 仍然抛出异常，以便上面的 try-catch 能够捕获
      fun decryptBytes(encryptedDataBytes: ByteArray, keyBytes: ByteArray): ByteArray {
            // 1. 验证密钥长度 (只接受 AES-128 的 16 字节密钥)
            if (keyBytes.size != 16) { // AES-128
                  // This is thrown before the try block, so it leaves as a plain
                  // IllegalArgumentException and skips the wrapping below.
                  throw IllegalArgumentException("AES-128 密钥必须是16字节 (128位)")
            }

            // Every exception from here on is rethrown as a generic Exception that keeps the
            // original as its cause. Callers can only tell the kinds apart by the message prefix.
            try {
                  // 2. 创建密钥
                  val secretKey = SecretKeySpec(keyBytes, ALGORITHM)

                  // 3. 初始化 Cipher
                  val cipher = Cipher.getInstance(MODE_AND_PADDING)
                  // ECB mode uses no IV, so the cipher is initialised with the key alone.
                  cipher.init(Cipher.DECRYPT_MODE, secretKey)

                  // 4. 执行解密
                  val decryptedBytes = cipher.doFinal(encryptedDataBytes)

                  // 返回原始解密后的字节
                  return decryptedBytes
            } catch (e: Exception) {
                  // 5. 捕获并包装原始异常
                  throw when (e) {
                        is NoSuchAlgorithmException, is NoSuchPaddingException ->
                              Exception("加密算法或填充模式不支持: ${e.message}", e)

                        is InvalidKeyException -> Exception("无效的密钥: ${e.message}", e)
                        is BadPaddingException -> Exception("填充无效或密文损坏: ${e.message}", e) // 通常是密钥错误
                        is IllegalBlockSizeException -> Exception("密文块大小不合法: ${e.message}", e) // 输入长度问题
                        else -> Exception("解密过程中发生未知错误: ${e.message}", e)
                  }
            }
      }
}
