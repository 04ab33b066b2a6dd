/*
 * Stand-in for the media files the real servers host (role pictures, generated images, TTS audio,
 * the update APK): each is generated in code from its name, so every URL the stand-in hands out
 * can be fetched. Served under the chat host at media/...
 */
package stubs.server

import okhttp3.mockwebserver.MockResponse
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.math.PI
import kotlin.math.sin

class Media(private val server: StubServer) {
    val host = "chat-api.service.example"

    init {
        server.serve(host) { call -> if (call.path.startsWith("media/")) serveFile(call) else null }
    }

    fun imageUrl(name: String) = server.link(host, "media/image/${slug(name)}.png")
    fun audioUrl(name: String, text: String) = server.link(host, "media/audio/${slug(name)}.wav?chars=${text.length}")
    fun apkUrl(version: String) = server.link(host, "media/apk/app-${slug(version)}.apk")

    private fun slug(s: String) = s.lowercase().replace(Regex("[^a-z0-9.]+"), "-").trim('-').take(60).ifEmpty { "x" }

    private fun serveFile(call: Call): MockResponse? {
        val name = call.path.substringAfterLast('/').substringBeforeLast('.')
        return when {
            call.path.startsWith("media/image/") -> StubServer.bytes("image/png", png(name, call.int("w", 64), call.int("h", 96)))
            call.path.startsWith("media/audio/") -> StubServer.bytes("audio/wav", wav(call.int("chars", 10), 1f))
            call.path.startsWith("media/apk/") -> StubServer.bytes("application/vnd.android.package-archive", apk(name))
            else -> null
        }
    }

    companion object {
        /** A solid-colour PNG whose colour follows the name, so different pictures look different. */
        fun png(name: String, w: Int, h: Int): ByteArray {
            val rgb = (name.hashCode() and 0xFFFFFF) or 0x404040
            val raw = ByteArrayOutputStream()
            repeat(h) {
                raw.write(0)
                repeat(w) { raw.write(rgb shr 16); raw.write(rgb shr 8 and 0xFF); raw.write(rgb and 0xFF) }
            }
            val idat = ByteArrayOutputStream().also { DeflaterOutputStream(it).use { d -> d.write(raw.toByteArray()) } }
            val out = ByteArrayOutputStream()
            out.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
            fun chunk(type: String, body: ByteArray) = DataOutputStream(out).run {
                writeInt(body.size); val t = type.toByteArray(); write(t); write(body)
                writeInt(CRC32().apply { update(t); update(body) }.value.toInt())
            }
            chunk("IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(8).put(2).put(0).put(0).put(0).array())
            chunk("IDAT", idat.toByteArray())
            chunk("IEND", ByteArray(0))
            return out.toByteArray()
        }

        /** A 16-bit mono 8 kHz WAV tone lasting 0.3 s plus 60 ms per character (divided by the rate), at most 20 s. */
        fun wav(chars: Int, rate: Float): ByteArray {
            val sampleRate = 8000
            val seconds = ((0.3 + chars * 0.06) / rate.coerceIn(0.25f, 4f)).coerceAtMost(20.0)
            val n = (sampleRate * seconds).toInt()
            val buf = ByteBuffer.allocate(44 + n * 2).order(ByteOrder.LITTLE_ENDIAN)
            buf.put("RIFF".toByteArray()).putInt(36 + n * 2).put("WAVEfmt ".toByteArray()).putInt(16)
                .putShort(1).putShort(1).putInt(sampleRate).putInt(sampleRate * 2).putShort(2).putShort(16)
                .put("data".toByteArray()).putInt(n * 2)
            for (i in 0 until n) buf.putShort((sin(2 * PI * 440 * i / sampleRate) * 8000).toInt().toShort())
            return buf.array()
        }

        /** The update download: a small zip archive naming the version. */
        fun apk(name: String): ByteArray = ByteArrayOutputStream().also { bytes ->
            ZipOutputStream(bytes).use { it.putNextEntry(ZipEntry("version.txt")); it.write(name.toByteArray()) }
        }.toByteArray()
    }
}
