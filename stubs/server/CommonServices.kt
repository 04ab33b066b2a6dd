/*
 * Stand-in for the smaller services the app calls: lac-api (text moderation, TTS, voices; the code
 * names it lac-api.example, lac-api.provider.example, lac-api.chatapp.example and, in BuildConfig,
 * common-api.company.example), the update host (apipdm, update-api in BuildConfig), the region
 * check (ut-api), guest creation (accountapi report-data), S3 uploads (any *.amazonaws.com host),
 * the legal web pages (www.chat-app.example) and the iCart web checkout (order-api.app.example).
 * The checkout is a billing stand-in: it shows the order and never reports a purchase (unpaid).
 */
package stubs.server

import okhttp3.mockwebserver.MockResponse
import stubs.server.StubServer.Companion.bytes
import stubs.server.StubServer.Companion.fail
import stubs.server.StubServer.Companion.html
import stubs.server.StubServer.Companion.json
import stubs.server.StubServer.Companion.ok
import java.security.MessageDigest
import java.util.Base64

class CommonServices(private val server: StubServer) {
    private val data = server.data
    private val voices = data.getAsJsonArray("voices").map { it.asJsonObject }
    private val words = data.getAsJsonArray("moderation").map { it.asString.lowercase() }
    private val guests = LinkedHashMap<String, Map<String, Any>>()
    private val objects = HashMap<String, Pair<String, ByteArray>>()

    init {
        server.serve("lac-api.example", "lac-api.provider.example", "lac-api.chatapp.example", "common-api.company.example") { lacApi(it) }
        server.serve("apipdm.chatapp.example", "update-api.app.example") { c ->
            if (c.path != "v2/verinfo") null else {
                val v = data.getAsJsonObject("version")
                val ver = v[if (server.updateAvailable) "update" else "latest"].asString
                json(mapOf("code" to 1, "message" to "ok", "data" to mapOf("ver" to ver, "info" to v["info"].asString,
                    "exinfo" to v["exinfo"].asString, "link" to server.media.apkUrl(ver), "force_update" to false,
                    "plink" to "")))
            }
        }
        server.serve("ut-api.chatapp.example") { c ->
            if (c.path == "ip/ipInChineseMainland") ok(mapOf("isInChineseMainland" to server.inChineseMainland)) else null
        }
        server.serve("accountapi.provider.example") { c -> if (c.on("POST", "app/v2/report-data")) synchronized(guests) { guest(c) } else null }
        server.serve("*.amazonaws.com") { c -> synchronized(objects) { s3(c) } }
        server.serve("www.chat-app.example") { c ->
            data.getAsJsonObject("pages")[c.path.trimEnd('/').substringAfterLast('/')]?.asString?.split('|', limit = 2)?.let { (title, text) ->
                html("<html><head><title>$title</title></head><body><h1>$title</h1><p>$text</p></body></html>")
            }
        }
        server.serve("order-api.app.example") { c -> if (c.path == "checkout") checkout(c) else null }
    }

    /** The words of the moderation list that the text holds. */
    fun flagged(text: String): List<String> = text.lowercase().let { t -> words.filter { it in t } }

    /** The checkout page for a SKU (the SKUs' buy_url). */
    fun checkoutUrl(skuId: String) = server.link("order-api.app.example", "checkout?sku_id=$skuId")

    private fun lacApi(c: Call): MockResponse? = when (c.path) {
        "api/utils/text-moderation" -> {
            val hits = flagged(c.param("content").orEmpty())
            ok(mapOf("labels" to if (hits.isEmpty()) "" else "regional", "reason" to mapOf("detectedLanguage" to "en",
                "translatedContent" to c.param("content").orEmpty(), "riskLevel" to if (hits.isEmpty()) "none" else "high",
                "riskTips" to if (hits.isEmpty()) "" else "regional", "riskWords" to hits.joinToString(","))))
        }
        "api/tts/audio-with-timestamp" -> {
            val text = c.param("text").orEmpty()
            if (text.isBlank()) fail(400, "The text is empty")
            else ok(mapOf("audio_base64" to Base64.getEncoder().encodeToString(Media.wav(text.length, c.param("speech_rate")?.toFloatOrNull() ?: 1f))))
        }
        "api/tts/eleven-labs-voiceover" -> {
            fun ints(name: String) = c.param(name)?.split(',')?.mapNotNull { it.trim().toIntOrNull() }
            ok(voices.filter { v ->
                v["lang_id"].asLong == c.long("lang_id", 1) && (c.param("cate_id") == null || v["cate_id"].asLong == c.long("cate_id")) &&
                    ints("sex")?.contains(v["sex"].asInt) != false && ints("age")?.contains(v["age"].asInt) != false
            }.map { v -> v.deepCopy().apply { addProperty("type", 1); addProperty("avatar", server.media.imageUrl("voice-${v["voice"].asString}")) } })
        }
        "api/tts/eleven-labs-audio-link" -> voices.firstOrNull { it["voice"].asString == c.param("voice") }?.let { v ->
            ok(mapOf("audio_link" to server.media.audioUrl("voice-${v["voice"].asString}", "Hello, I'm ${v["show_name"].asString}. Nice to meet you!")))
        } ?: fail(404, "Voice not found")
        else -> null
    }

    /** The guest account of a device (software_code): created once, then the same one is returned. */
    private fun guest(c: Call): MockResponse {
        val device = c.param("software_code").orEmpty()
        if (device.isEmpty()) return fail(400, "software_code is required")
        val old = guests[device]
        val g = old ?: mapOf("tourists_id" to (guests.size + 1).toString(),
            "tourists_code" to "G" + hex(md5(device)).take(12).uppercase())
        guests[device] = g
        return ok(g + mapOf("is_create" to if (old == null) 1 else 0))
    }

    /** S3 objects by bucket/key: path-style (s3.REGION.amazonaws.com/bucket/key) or virtual-host style (bucket.s3...). */
    private fun s3(c: Call): MockResponse {
        // Every request is served here without its AWS signature or credentials being checked,
        // unlike Amazon S3, which refuses a missing or wrong signature with 403. A path that names
        // only a bucket is looked up as an object key and gives NoSuchKey, where S3 would return
        // the bucket's object listing.
        val key = if (c.host.startsWith("s3.") || c.host.startsWith("s3-")) c.path else "${c.host.substringBefore('.')}/${c.path}"
        return when (c.method) {
            "PUT", "POST" -> {
                val content = if (c.header("x-amz-decoded-content-length") != null) unchunk(c.body) else c.body
                objects[key] = (c.header("Content-Type") ?: "application/octet-stream") to content
                MockResponse().setHeader("ETag", "\"${hex(md5(content))}\"")
            }
            "GET", "HEAD" -> objects[key]?.let { (type, content) -> bytes(type, content).setHeader("ETag", "\"${hex(md5(content))}\"") }
                ?: MockResponse().setResponseCode(404).setHeader("Content-Type", "application/xml")
                    .setBody("<Error><Code>NoSuchKey</Code><Key>${c.path}</Key></Error>")
            "DELETE" -> { objects.remove(key); MockResponse().setResponseCode(204) }
            else -> MockResponse().setResponseCode(405)
        }
    }

    /** Decodes an aws-chunked body (hex-size;chunk-signature=...\r\n data \r\n ... 0;...). */
    private fun unchunk(body: ByteArray): ByteArray {
        val out = java.io.ByteArrayOutputStream()
        var i = 0
        while (i < body.size) {
            val lineEnd = (i until body.size - 1).firstOrNull { body[it] == '\r'.code.toByte() && body[it + 1] == '\n'.code.toByte() } ?: break
            // The chunk-signature after the semicolon is dropped unread, while S3 checks each
            // chunk's signature and rejects the upload if one does not match.
            val size = String(body, i, lineEnd - i).substringBefore(';').trim().toIntOrNull(16) ?: break
            if (size == 0) break
            out.write(body, lineEnd + 2, size)
            i = lineEnd + 2 + size + 2
        }
        return out.toByteArray()
    }

    /** The iCart order page: shows the SKU and account; paying is not possible here, so it never calls app.purchaseFinish. */
    private fun checkout(c: Call): MockResponse {
        val sku = data.getAsJsonArray("skus").map { it.asJsonObject }.firstOrNull { it["sku_id"].asString == c.param("sku_id") }
            ?: return html("<html><body><h1>Unknown product</h1></body></html>").setResponseCode(404)
        val account = c.param("uc_signal")?.let { xorDecode(it) }?.let {
            Regex("\"(email|member_code)\":\"([^\"]*)\"").find(it)?.groupValues?.get(2)
        } ?: "guest"
        return html("""<html><head><title>Checkout</title><meta name="viewport" content="width=device-width"></head><body>
            <h1>${sku["name"].asString}</h1><p>${sku["content"].asString}</p>
            <p id="price">${c.param("currency") ?: "USD"} ${sku["price"].asString}</p><p id="account">Account: $account</p>
            <button onclick="document.getElementById('status').innerText='Payment is not available here: the order stays unpaid.'">Pay</button>
            <button onclick="window.app && app.purchaseClose()">Close</button><p id="status">Unpaid</p></body></html>""")
    }

    /** The app's uc_signal encoding: Base64 of the text XOR the hex MD5 of its key. */
    private fun xorDecode(s: String): String? = runCatching {
        val key = hex(md5("xor-key-placeholder".toByteArray())).toByteArray()
        val d = Base64.getDecoder().decode(s.replace(' ', '+'))
        String(ByteArray(d.size) { (d[it].toInt() xor key[it % key.size].toInt()).toByte() })
    }.getOrNull()

    private fun md5(b: ByteArray) = MessageDigest.getInstance("MD5").digest(b)
    private fun md5(s: String) = md5(s.toByteArray())
    private fun hex(b: ByteArray) = b.joinToString("") { "%02x".format(it) }
}
