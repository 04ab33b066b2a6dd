/*
 * Stand-in for the media files the real servers host (role pictures, generated images, the roles'
 * videos, TTS audio, the update APK): each is generated in code from its name, so every URL the stand-in hands out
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
    fun videoUrl(name: String) = server.link(host, "media/video/${slug(name)}.mp4")
    /**
     * Only the length of the text reaches the server, as chars, so the audio at this URL cannot
     * depend on the words themselves, unlike real text-to-speech output.
     */
    fun audioUrl(name: String, text: String) = server.link(host, "media/audio/${slug(name)}.wav?chars=${text.length}")
    fun apkUrl(version: String) = server.link(host, "media/apk/app-${slug(version)}.apk")

    private fun slug(s: String) = s.lowercase().replace(Regex("[^a-z0-9.]+"), "-").trim('-').take(60).ifEmpty { "x" }

    private fun serveFile(call: Call): MockResponse? {
        val name = call.path.substringAfterLast('/').substringBeforeLast('.')
        return when {
            call.path.startsWith("media/image/") -> StubServer.bytes("image/png", png(name, call.int("w", 64), call.int("h", 96)))
            call.path.startsWith("media/video/") -> StubServer.bytes("video/mp4", mp4(name, 64, 96, 5))
            // The speaking rate is fixed at 1f here, so the clip always lasts 0.3 s plus 60 ms per
            // character, up to 20 s. With the default of 10 characters that is 0.9 s, or 7200
            // samples at 8 kHz. It holds a steady 440 Hz tone rather than speech.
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

        /**
         * An MP4 holding one H.264 picture (baseline profile, uncoded I_PCM macroblocks, so no encoder
         * is needed) in the name's colour, shown for the given seconds.
         */
        fun mp4(name: String, w: Int, h: Int, seconds: Int): ByteArray {
            val rgb = (name.hashCode() and 0xFFFFFF) or 0x404040
            val (r, g, b) = Triple(rgb shr 16, rgb shr 8 and 0xFF, rgb and 0xFF)
            val y = (16 + (66 * r + 129 * g + 25 * b) / 256).toByte()
            val cb = (128 + (-38 * r - 74 * g + 112 * b) / 256).toByte()
            val cr = (128 + (112 * r - 94 * g - 18 * b) / 256).toByte()
            val sps = Bits().apply {
                u(8, 66); u(8, 0); u(8, 30); ue(0); ue(0); ue(2); ue(1); u(1, 0)
                ue(w / 16 - 1); ue(h / 16 - 1); u(1, 1); u(1, 1); u(1, 0); u(1, 0)
            }.nal(0x67)
            val pps = Bits().apply { ue(0); ue(0); u(1, 0); u(1, 0); ue(0); ue(0); ue(0); u(1, 0); u(2, 0); se(); se(); se(); u(1, 0); u(1, 0); u(1, 0) }.nal(0x68)
            val idr = Bits().apply {
                ue(0); ue(7); ue(0); u(4, 0); ue(0); u(1, 0); u(1, 0); se()
                repeat(w / 16 * (h / 16)) {
                    ue(25); align()
                    repeat(256) { u(8, y.toInt() and 0xFF) }
                    repeat(64) { u(8, cb.toInt() and 0xFF) }
                    repeat(64) { u(8, cr.toInt() and 0xFF) }
                }
            }.nal(0x65)
            val ms = seconds * 1000
            val matrix = intArrayOf(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000)
            fun box(type: String, vararg parts: ByteArray): ByteArray {
                val body = parts.fold(ByteArray(0)) { a, p -> a + p }
                return ByteBuffer.allocate(8 + body.size).putInt(8 + body.size).put(type.toByteArray()).put(body).array()
            }
            fun ints(vararg v: Int) = ByteBuffer.allocate(4 * v.size).apply { v.forEach { putInt(it) } }.array()
            fun shorts(vararg v: Int) = ByteBuffer.allocate(2 * v.size).apply { v.forEach { putShort(it.toShort()) } }.array()
            val avcC = box("avcC", byteArrayOf(1, 66, 0, 30, -1, -31), shorts(sps.size), sps, byteArrayOf(1), shorts(pps.size), pps)
            val avc1 = box("avc1", ByteArray(6), shorts(1, 0, 0), ints(0, 0, 0), shorts(w, h), ints(0x480000, 0x480000, 0),
                shorts(1), ByteArray(32), shorts(0x18, -1), avcC)
            val ftyp = box("ftyp", "isom".toByteArray(), ints(512), "isomiso2avc1mp41".toByteArray())
            fun moov(offset: Int) = box("moov",
                box("mvhd", ints(0, 0, 0, 1000, ms, 0x10000), shorts(0x100, 0), ints(0, 0), ints(*matrix), ints(0, 0, 0, 0, 0, 0, 2)),
                box("trak",
                    box("tkhd", ints(3, 0, 0, 1, 0, ms, 0, 0), shorts(0, 0, 0, 0), ints(*matrix), ints(w shl 16, h shl 16)),
                    box("mdia",
                        box("mdhd", ints(0, 0, 0, 1000, ms), shorts(0x55C4, 0)),
                        box("hdlr", ints(0, 0), "vide".toByteArray(), ints(0, 0, 0), "VideoHandler\u0000".toByteArray()),
                        box("minf",
                            box("vmhd", ints(1), shorts(0, 0, 0, 0)),
                            box("dinf", box("dref", ints(0, 1), box("url ", ints(1)))),
                            box("stbl",
                                box("stsd", ints(0, 1), avc1),
                                box("stts", ints(0, 1, 1, ms)),
                                box("stsc", ints(0, 1, 1, 1, 1)),
                                box("stsz", ints(0, 0, 1, 4 + idr.size)),
                                box("stco", ints(0, 1, offset)))))))
            val offset = ftyp.size + moov(0).size + 8
            return ftyp + moov(offset) + box("mdat", ints(idr.size), idr)
        }

        /** An H.264 bit writer: fixed-width and Exp-Golomb fields, packed into a NAL unit with emulation prevention. */
        private class Bits {
            private val bits = ArrayList<Boolean>()
            fun u(n: Int, v: Int) { for (i in n - 1 downTo 0) bits += (v shr i and 1) == 1 }
            fun ue(v: Int) { val n = 32 - Integer.numberOfLeadingZeros(v + 1); u(n - 1, 0); u(n, v + 1) }
            fun se() = ue(0)
            fun align() { while (bits.size % 8 != 0) bits += false }
            fun nal(header: Int): ByteArray {
                bits += true; align()
                val out = ByteArrayOutputStream().apply { write(header) }
                var zeros = 0
                for (i in bits.indices step 8) {
                    val byte = (0 until 8).fold(0) { a, j -> a shl 1 or if (bits[i + j]) 1 else 0 }
                    if (zeros >= 2 && byte <= 3) { out.write(3); zeros = 0 }
                    out.write(byte)
                    zeros = if (byte == 0) zeros + 1 else 0
                }
                return out.toByteArray()
            }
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
