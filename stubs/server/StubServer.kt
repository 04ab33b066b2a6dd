/*
 * Stand-in for every server the app talks to (chat backend, lac-api, update/region/guest hosts, S3,
 * web pages, iCart checkout, account/membership service). The real servers can't be had here, so
 * one MockWebServer on loopback answers them all, keeping state in memory seeded from
 * stub-data.json beside this file. The app sends `https://HOST/PATH?Q` to `${url}/HOST/PATH?Q`
 * (system property `zalralio.server`), so requests are routed on the first path segment (the
 * original host), then on the path, to the handlers registered for that host.
 */
package stubs.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import java.io.File
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList

/** One request as a handler sees it: the original host, the path after it, and its parameters. */
class Call(val server: StubServer, val request: RecordedRequest, val host: String, val path: String) {
    val method: String = request.method ?: "GET"
    val body: ByteArray = request.body.readByteArray()
    val query: Map<String, String> = request.requestUrl!!.let { u ->
        u.queryParameterNames.associateWith { u.queryParameter(it) ?: "" }
    }
    val form: Map<String, String> =
        if (request.getHeader("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true)
            ("http://x/?" + String(body)).toHttpUrl().let { u ->
                u.queryParameterNames.associateWith { u.queryParameter(it) ?: "" }
            }
        else emptyMap()

    /** A form field, else a query parameter. */
    fun param(name: String): String? = form[name] ?: query[name]
    fun int(name: String, default: Int = 0) = param(name)?.toIntOrNull() ?: default
    fun long(name: String, default: Long = 0) = param(name)?.toLongOrNull() ?: default
    fun header(name: String): String? = request.getHeader(name)
    fun on(method: String, path: String) = this.method == method && this.path == path
}

/** Answers a call for one host, or null when the path is not its own (the next handler is tried). */
fun interface HostHandler {
    fun handle(call: Call): MockResponse?
}

class StubServer(dataFile: File = defaultDataFile()) {
    /** The seed data (roles, tags, voices, SKUs, version info, moderation words, pages...). */
    val data: JsonObject = JsonParser.parseString(dataFile.readText()).asJsonObject

    /** Settings a test (or the start command) may change. */
    @Volatile var updateAvailable = false
    @Volatile var inChineseMainland = false
    @Volatile var showActivity = false

    /** The requests answered so far, as "METHOD host/path". */
    val served = CopyOnWriteArrayList<String>()

    private val hosts = LinkedHashMap<String, MutableList<HostHandler>>()
    private val web = MockWebServer()

    /** Registers a handler for each host name; "*.suffix" matches any host ending in ".suffix". */
    fun serve(vararg hostNames: String, handler: HostHandler) = synchronized(hosts) {
        hostNames.forEach { hosts.getOrPut(it) { CopyOnWriteArrayList() }.add(handler) }
    }

    // The modules: each registers its hosts. Add a module here with one line.
    val media = Media(this)
    val chat = ChatBackend(this)
    val services = CommonServices(this)
    val account = AccountService(this)

    init {
        web.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = route(request)
            // Answers "Expect: 100-continue" (large S3 uploads) with 100 Continue before the body.
            override fun peek() = MockResponse().apply { socketPolicy = SocketPolicy.EXPECT_CONTINUE }
        }
    }

    fun start(port: Int = 0): StubServer = apply { web.start(InetAddress.getLoopbackAddress(), port) }
    fun shutdown() = web.shutdown()

    /** The base URL to put into the system property `zalralio.server`, e.g. http://127.0.0.1:PORT. */
    val url: String get() = "http://${InetAddress.getLoopbackAddress().hostAddress}:${web.port}"

    /** The address at which this server answers `https://host/path`. */
    fun link(host: String, path: String) = "$url/$host/${path.trimStart('/')}"

    private fun handlersFor(host: String): List<HostHandler> = synchronized(hosts) {
        hosts[host] ?: hosts.entries.firstOrNull { (k, _) -> k.startsWith("*.") && host.endsWith(k.substring(1)) }?.value
        ?: emptyList()
    }

    private fun route(request: RecordedRequest): MockResponse {
        val parts = (request.requestUrl?.encodedPath ?: "/").trimStart('/').split('/', limit = 2)
        val call = Call(this, request, parts[0], parts.getOrElse(1) { "" })
        return try {
            handlersFor(call.host).firstNotNullOfOrNull { it.handle(call) }?.also { served += "${call.method} ${call.host}/${call.path}" }
                ?: MockResponse().setResponseCode(404).setBody("no stand-in for ${call.method} ${call.host}/${call.path}")
        } catch (e: Exception) {
            MockResponse().setResponseCode(500).setBody(e.toString())
        }
    }

    companion object {
        val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

        /** The data file: system property `zalralio.stubData`, else stubs/server/stub-data.json. */
        fun defaultDataFile() = File(System.getProperty("zalralio.stubData") ?: "stubs/server/stub-data.json")

        fun json(value: Any?): MockResponse =
            MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(value))

        /** The success envelope every client reads (Response/ListResponse: code 200 + msg; API: message too). */
        fun ok(data: Any?) = json(mapOf("code" to 200, "msg" to "ok", "message" to "ok", "data" to data))

        fun fail(code: Int, msg: String) = json(mapOf("code" to code, "msg" to msg, "message" to msg, "data" to null))

        fun html(body: String): MockResponse =
            MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(body)

        fun bytes(type: String, content: ByteArray): MockResponse =
            MockResponse().setHeader("Content-Type", type).setBody(okio.Buffer().write(content))
    }
}

/** Starts the stand-in on the given port (default 8080) and prints its URL. Flags: --update-available, --in-china, --activity. */
fun main(args: Array<String>) {
    val server = StubServer()
    server.updateAvailable = "--update-available" in args
    server.inChineseMainland = "--in-china" in args
    server.showActivity = "--activity" in args
    server.start(args.firstOrNull { it.toIntOrNull() != null }?.toInt() ?: 8080)
    println(server.url)
    Thread.sleep(Long.MAX_VALUE)
}
