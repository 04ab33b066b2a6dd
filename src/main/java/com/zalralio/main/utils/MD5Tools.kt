/*
 * Digest helper: getEncryptBytes runs a MessageDigest for the named algorithm over the bytes, with
 * MD5 by default. getEncryptDigest hex-encodes that result through toHexString. An unknown
 * algorithm name reaches the caller as NoSuchAlgorithmException.
 */
package com.zalralio.main.utils

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object MD5Tools {

	/**
	 * 将原始字节数组转换为16进制字符串
	 *
	 * @param rawData 原始字节数组
	 * @return String 16进制字符串
	 */
	private fun toHexString(rawData: ByteArray): String {
		// Capacity is two characters per byte, so 16 MD5 bytes fill exactly 32.
		val hexString: StringBuilder = StringBuilder(2 * rawData.size)
		for (i in rawData.indices) {
			// Masks to 0..255 and formats in base 16. For example, 0x05 gives "5", which the next
			// step pads to "05".
			var hex: String? = Integer.toString((rawData[i].toInt() and 0xff), 16)
			if (hex!!.length == 1) {
				hex = "0$hex"
			}
			hexString.append(hex)
		}
		return hexString.toString()
	}

	/** 根据 指定的加密方式 加密字节数组，并返回加密后的 字节数组形式的 译码码
	 */
	@Throws(NoSuchAlgorithmException::class)
	fun getEncryptBytes(rawData: ByteArray, algorithm: String = "MD5"): ByteArray {
		// 例:由消息摘要对象来调用digest进行加密
		val digest: MessageDigest = MessageDigest.getInstance(algorithm)
		// 更新摘要对象所,即其内部用于加密的数组
		digest.update(rawData)
		// 用digest来进行摘要操作
		return digest.digest()
	}

	/**
	 * 根据 指定的加密方式 加密字节数组，并返回加密后的 16进制译码码
	 */
	@Throws(NoSuchAlgorithmException::class)
	fun getEncryptDigest(paramArrayOfByte: ByteArray, algorithm: String = "MD5"): String {
		return toHexString(getEncryptBytes(paramArrayOfByte, algorithm))
	}
}
