/*
 * Stand-in for the account / membership / order service (host account-api.app.example, and
 * accountapi.vendor.example, the SDK's fallback) that app.account.api.AccountApi2 calls. Accounts
 * live in memory: email sign-up and password login (passwords arrive md5-hashed and are kept as
 * sent), verification codes (kept here; the test reads them with [lastCode]), password reset,
 * Google sign-in (its id token checked against its email; a new email gets an account, one that has
 * an email account first waits for it to be linked with bind-email), member info, names,
 * permissions (VIP state), the SKU list from stub-data.json (buy_url = the iCart checkout stand-in,
 * which never sells), orders, feedback/report upload and account deletion. The user is known by
 * the Token header.
 */
package stubs.server

import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import stubs.server.StubServer.Companion.json
import stubs.server.StubServer.Companion.ok
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.UUID
import kotlin.random.Random

class AccountService(private val server: StubServer) {
    class Account(val id: String, var email: String, var password: String) {
        var firstName = ""
        var lastName = ""
        val tokens = HashSet<String>()
        val permissions = ArrayList<Map<String, Any?>>()
        val orders = ArrayList<Map<String, Any?>>()
        val providers = HashSet<String>()
    }

    private val accounts = LinkedHashMap<String, Account>()
    private val codes = HashMap<Pair<String, Int>, String>()
    private val pendingSignIns = HashMap<String, String>()

    /** Feedback and reports received: email, title, content, source, type. */
    val events = ArrayList<Map<String, String>>()

    init {
        server.serve("account-api.app.example", "accountapi.vendor.example") { c -> synchronized(this) { handle(c) } }
    }

    fun account(email: String): Account? = synchronized(this) { accounts[email.lowercase()] }

    /** The last verification code sent to the account for the purpose (1 forgotten password, 2 account deletion). */
    fun lastCode(email: String, type: Int): String? = synchronized(this) { codes[email.lowercase() to type] }

    private fun handle(c: Call): MockResponse? {
        if (!c.path.startsWith("api/v2/")) return null
        val user = (c.header("Token") ?: c.param("token"))?.let { t -> accounts.values.firstOrNull { t in it.tokens } }
        return when (c.path.removePrefix("api/v2/")) {
            "member/register" -> register(c)
            "member/login", "member/verify-password" -> login(c)
            "member/send-code" -> sendCode(c, user)
            "member/reset-password" -> resetPassword(c)
            "member/check-email" -> checkEmail(c)
            "member/oauth" -> oauth(c)
            "member/bind-email" -> bindEmail(c)
            "sku/list" -> ok(skus())
            "feedback/upload" -> feedback(c)
            else -> {
                val acc = user ?: return answer(401, "login invalid")
                when (c.path.removePrefix("api/v2/")) {
                    "member/info" -> ok(member(acc))
                    "member/update-name" -> {
                        c.param("first_name")?.let { acc.firstName = it }
                        c.param("last_name")?.let { acc.lastName = it }
                        ok("ok")
                    }
                    "member/cancel" -> cancel(c, acc)
                    "member/permission-status" -> ok(mapOf(
                        "permission_status" to acc.permissions.isNotEmpty(),
                        "subscribe_status" to acc.permissions.any { it["automatically_subscribe"] == 1 }
                    ))
                    "member/permissions" -> ok(acc.permissions)
                    "order/list" -> orders(c, acc)
                    else -> null
                }
            }
        }
    }

    private fun register(c: Call): MockResponse {
        val email = (c.param("email") ?: c.param("account")).orEmpty().lowercase()
        if (!EMAIL.matches(email)) return answer(412, "email format error")
        if (email in accounts) return answer(406, "account already registered")
        val acc = Account("${10000 + accounts.size + 1}", email, c.param("password").orEmpty())
        accounts[email] = acc
        return ok(user(acc, 2))
    }

    /** 410: no such account, 409: wrong password. */
    private fun login(c: Call): MockResponse {
        val acc = accounts[c.param("account").orEmpty().lowercase()] ?: return answer(410, "account does not exist")
        if (acc.password != c.param("password")) return answer(409, "password error")
        return ok(user(acc, 2))
    }

    private fun sendCode(c: Call, user: Account?): MockResponse {
        val type = c.int("type")
        if (type == 1 && !EMAIL.matches(c.param("reset_account").orEmpty())) return answer(412, "email format error")
        val acc = if (type == 1) accounts[c.param("reset_account").orEmpty().lowercase()] else user
        if (acc == null) return answer(if (type == 1) 410 else 401, "account does not exist")
        val code = "%06d".format(Random.nextInt(1_000_000))
        codes[acc.email to type] = code
        return ok(mapOf("notice_email" to acc.email))
    }

    /** 410: no such account, 421: wrong code. Sessions signed in with the old password end. */
    private fun resetPassword(c: Call): MockResponse {
        val acc = accounts[c.param("account").orEmpty().lowercase()] ?: return answer(410, "account does not exist")
        if (codes[acc.email to 1] == null || codes[acc.email to 1] != c.param("code")) return answer(421, "code error")
        codes.remove(acc.email to 1)
        acc.password = c.param("password").orEmpty()
        acc.tokens.clear()
        return ok(null)
    }

    /** 412: bad format, 410: not registered, 406: registered (data says whether a sign-in provider is bound). */
    private fun checkEmail(c: Call): MockResponse {
        val email = c.param("email").orEmpty().lowercase()
        if (!EMAIL.matches(email)) return answer(412, "email format error")
        val acc = accounts[email] ?: return answer(410, "account does not exist")
        return answer(406, "account already registered",
            mapOf("account" to acc.email, "notice_email" to acc.email, "has_bind_provider" to acc.providers.isNotEmpty()))
    }

    /**
     * A provider's account already bound signs in (is_bind 2), as does a new email, which gets an
     * account; an email that has an account without this provider waits to be linked (is_bind 1).
     * 401: the id token does not name the email.
     */
    private fun oauth(c: Call): MockResponse {
        val info = runCatching { JsonParser.parseString(xorDecode(c.param("info").orEmpty())).asJsonObject }.getOrNull()
            ?: return answer(400, "info error")
        fun field(name: String) = info[name]?.takeUnless { it.isJsonNull }?.asString.orEmpty()
        val email = field("email").lowercase()
        val claims = runCatching { String(Base64.getUrlDecoder().decode(field("id_token").split('.')[1])) }.getOrNull()
        if (email.isEmpty() || claims == null || JsonParser.parseString(claims).asJsonObject["email"]?.asString?.lowercase() != email) {
            return answer(401, "id token invalid")
        }
        val key = "${c.param("provider")}:$email"
        accounts.values.firstOrNull { key in it.providers }?.let { return ok(user(it, 2)) }
        if (email !in accounts) {
            val acc = Account("${10000 + accounts.size + 1}", email, "").also { accounts[email] = it }
            acc.providers += key
            return ok(user(acc, 2))
        }
        pendingSignIns[field("state")] = key
        return ok(mapOf("member_id" to null, "email" to email, "token" to "", "sources_brand_id" to null, "is_bind" to 1))
    }

    /** Binds the waiting sign-in to the email account, made here when new (409: wrong password). */
    private fun bindEmail(c: Call): MockResponse {
        val key = pendingSignIns[c.param("state").orEmpty()] ?: return answer(400, "no sign-in waits for this state")
        val email = c.param("email").orEmpty().lowercase()
        if (!EMAIL.matches(email)) return answer(412, "email format error")
        val acc = accounts[email]?.also { if (it.password != c.param("password")) return answer(409, "password error") }
            ?: Account("${10000 + accounts.size + 1}", email, c.param("password").orEmpty()).also { accounts[email] = it }
        acc.providers += key
        pendingSignIns.remove(c.param("state").orEmpty())
        return ok(user(acc, 4))
    }

    /** 421: wrong code. */
    private fun cancel(c: Call, acc: Account): MockResponse {
        if (codes[acc.email to 2] == null || codes[acc.email to 2] != c.param("code")) return answer(421, "code error")
        accounts.remove(acc.email)
        codes.remove(acc.email to 2)
        return ok(true)
    }

    private fun orders(c: Call, acc: Account): MockResponse {
        val size = c.int("page_size", 20).coerceAtLeast(1)
        val page = c.int("page", 1).coerceAtLeast(1)
        // Orders keep their time in seconds; the list shows it as a date text.
        val list = acc.orders.reversed().map { o -> o + ("created_at" to date(o["created_at"].toString().toLong() * 1000)) }
        val last = ((list.size + size - 1) / size).coerceAtLeast(1)
        return ok(mapOf("data" to list.drop((page - 1) * size).take(size), "current_page" to page, "last_page" to last, "total" to list.size))
    }

    private fun feedback(c: Call): MockResponse {
        val content = c.param("content").orEmpty()
        if (content.isBlank()) return answer(400, "content is empty")
        if (!EMAIL.matches(c.param("email").orEmpty())) return answer(0, "email format error")
        events += listOf("email", "title", "content", "source", "type").associateWith { c.param(it).orEmpty() }
        return ok(null)
    }

    private fun user(acc: Account, bind: Int): Map<String, Any?> {
        val token = UUID.randomUUID().toString()
        acc.tokens += token
        return mapOf("member_id" to acc.id, "email" to acc.email, "token" to token, "sources_brand_id" to null, "is_bind" to bind)
    }

    private fun member(acc: Account): Map<String, Any?> {
        val p = acc.permissions.firstOrNull()
        return mapOf(
            "id" to acc.id, "email" to acc.email, "notice_email" to acc.email, "last_name" to acc.lastName,
            "first_name" to acc.firstName, "vip_type" to if (p == null) 1 else 2, "vip_type_of_product" to if (p == null) 1 else 2,
            "permission" to p?.let {
                mapOf("permission_id" to it["id"], "sku_id" to it["sku_id"], "buy_url" to it["buy_url"], "pay_channel" to it["pay_channel"],
                    "permission_composite_status" to if (it["automatically_subscribe"] == 1) 2 else 3,
                    "failure_time" to "${it["failure_time"]}", "failure_time_text" to it["failure_time_text"])
            },
            "address" to null, "gender_value" to null, "gender" to null, "birthday_value" to null, "country_value" to null,
            "country_code" to null, "modified_notice_email" to 0, "email_verification" to "1",
            "google_account" to acc.providers.firstOrNull { it.startsWith("google:") }?.substringAfter(':'),
            "facebook_account" to null, "head_photo" to null, "member_code" to "M${acc.id}"
        )
    }

    /** The SKUs of stub-data.json in the shape the product page reads; buy_url is the iCart checkout. */
    private fun skus(): List<Map<String, Any?>> = server.data.getAsJsonArray("skus").map { it.asJsonObject }.map { s ->
        val id = s["sku_id"].asString
        val url = "https://order-api.app.example/checkout?sku_id=$id"
        mapOf(
            "sku_id" to id, "name" to s["name"].asString, "content" to s["content"].asString, "feature_id" to id,
            "product_name" to s["name"].asString, "automatically_subscribe" to s["automatically_subscribe"].asInt, "buy_url" to url,
            "is_hot" to s["is_hot"].asInt, "license_id" to s["license_id"].asString, "license" to s["license_id"].asString,
            "all_child_sku" to emptyList<Any>(), "price" to s["price"].asString,
            "buy_list" to listOf(mapOf(
                "skuId" to id, "actual_price" to s["price"].asString, "actual_price_text" to "$${s["price"].asString}",
                "virtual_price" to s["virtual_price"].asString, "virtual_price_text" to "$${s["virtual_price"].asString}",
                "buy_url" to url, "func_name" to s["name"].asString, "average_price" to null, "average_price_text" to null
            ))
        )
    }

    /** The app's XOR-Base64 encoding of the sign-in info: Base64 of the text XOR the hex MD5 of its key. */
    private fun xorDecode(s: String): String {
        val key = MessageDigest.getInstance("MD5").digest("xor-key-placeholder".toByteArray())
            .joinToString("") { "%02x".format(it) }.toByteArray()
        val d = Base64.getDecoder().decode(s.replace(' ', '+'))
        return String(ByteArray(d.size) { (d[it].toInt() xor key[it % key.size].toInt()).toByte() })
    }

    private fun date(ms: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(ms))

    private fun answer(code: Int, msg: String, data: Any? = null) =
        json(mapOf("code" to code, "msg" to msg, "message" to msg, "data" to data))

    private companion object {
        val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
    }
}
