/*
 * Stand-in for the chat backend (ZalraLioApi at chat-api.service.example, also named
 * chat-api.vendor.example in BuildConfig) and its websocket, which pushes the roles' replies.
 * Roles and tags come from stub-data.json; sessions, messages, favourites, coins, created roles
 * and image jobs are kept in memory per user (the request's Token header). Replies are made up
 * from the user's words and the role, and pushed as {"type":"message","data":{...}}; asked for a
 * video, the role sends one (type 3).
 */
package stubs.server

import com.google.gson.JsonObject
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import stubs.server.StubServer.Companion.fail
import stubs.server.StubServer.Companion.ok
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ChatBackend(private val server: StubServer) {
    val hosts = arrayOf("chat-api.service.example", "chat-api.vendor.example")

    class Role(
        val id: Long, val name: String, val description: String, val module: String?, val classify: String,
        val tags: List<Long>, val gender: Int, val voiceId: Int, val occupation: String, val age: Int,
        val body: String, val hello: String, val mood: String, var messageCount: Long, val hot: Int,
        private val imageList: () -> List<String>, val owner: String? = null, val isPublic: Int = 1, val flagged: Boolean = false,
        val createdAt: Long = System.currentTimeMillis(),
    ) {
        /** Computed on use: the server's URL is known only once it has started. */
        val images get() = imageList()
    }

    class Msg(val id: Long, val speaker: Int, val type: Int, val content: String, val time: Long, val replyId: Long, val prompt: String?)
    class Session(val id: Long, val role: Role, var pinnedAt: Long? = null, val messages: MutableList<Msg> = mutableListOf())
    class Job(val id: Long, val prompt: String, val url: String, val failed: Boolean, var polls: Int = 0)
    class User(var coins: Int) {
        val sessions = LinkedHashMap<Long, Session>()
        val favorites = LinkedHashSet<Long>()
        val info = HashMap<String, String>()
    }

    private val data = server.data
    private var nextId = 1000L

    /** While set, send-message answers that the service is busy, as an overloaded backend does. */
    @Volatile var busy = false
    private val roles = LinkedHashMap<Long, Role>()
    private val tags = LinkedHashMap<Long, String>()
    private val users = HashMap<String, User>()
    private val jobs = HashMap<Long, Job>()
    private val sockets = CopyOnWriteArrayList<Pair<String, WebSocket>>()
    private val later = ScheduledThreadPoolExecutor(1) { Thread(it, "stub-replies").apply { isDaemon = true } }

    /** Whether replies are still to be pushed over the websocket. */
    val pushing get() = later.queue.isNotEmpty() || later.activeCount > 0
    private val imageCost = data["imageCost"].asInt
    private val started = System.currentTimeMillis()

    init {
        data.getAsJsonArray("tags").map { it.asJsonObject }.forEach { tags[it["id"].asLong] = it["name"].asString }
        data.getAsJsonArray("roles").map { it.asJsonObject }.forEach { r ->
            val id = r["id"].asLong
            roles[id] = Role(
                id, r.s("name"), r.s("description"), r.s("module"), r.s("classify"), r.getAsJsonArray("tags").map { it.asLong },
                r["gender"].asInt, r["voice_id"].asInt, r.s("occupation"), r["age"].asInt, r.s("body"), r.s("hello"),
                r.s("mood"), r["messages"].asLong, r["hot"].asInt,
                { listOf(server.media.imageUrl("role-${r.s("name")}"), server.media.imageUrl("role-${r.s("name")}-2")) },
                createdAt = started - id * 86_400_000L,
            )
        }
        server.serve(*hosts) { call -> synchronized(this) { handle(call) } }
    }

    private fun JsonObject.s(key: String) = this[key].asString

    /** The user behind a request: one per Token header (the membership token), with the seeded coins. */
    fun user(token: String): User = synchronized(this) { users.getOrPut(token) { User(data["coins"].asInt) } }

    private fun handle(c: Call): MockResponse? {
        if (c.header("Upgrade").equals("websocket", true)) return openSocket(c.query["token"] ?: c.header("Token") ?: "")
        val token = c.header("Token") ?: ""
        val u = user(token)
        return when (c.path) {
            "home" -> ok(mapOf("daily_recommend" to visible(token).filter { it.classify == "daily" }.map { roleInfo(it, u) },
                "user_created" to visible(token).filter { it.classify == "user" }.map { roleInfo(it, u) }))
            "search" -> {
                val word = c.param("word").orEmpty().trim().lowercase()
                ok(if (word.isEmpty()) emptyList() else visible(token).filter { r ->
                    (listOf(r.name, r.description, r.occupation) + r.tags.mapNotNull { tags[it] }).any { word in it.lowercase() }
                }.map { roleInfo(it, u) })
            }
            "explore" -> ok(page(visible(token).filter { it.module == c.param("module") }, c).map { roleInfo(it, u) })
            "roles-for-tag" -> ok(page(visible(token).filter { r ->
                r.module == c.param("module") && (c.long("id") == 0L || c.long("id") in r.tags)
            }, c).map { roleInfo(it, u) + withTags(it) })
            "tags" -> {
                val used = visible(token).filter { c.param("module") == null || it.module == c.param("module") }.flatMap { it.tags }.toSet()
                ok(mapOf("list" to tags.filter { c.int("including_not_used") == 1 || it.key in used }.map { (id, name) ->
                    mapOf("id" to id, "name" to name, "status" to 1, "created_at" to date(started), "updated_at" to date(started))
                }))
            }
            "create-tag" -> {
                val name = c.param("name").orEmpty().trim()
                if (name.isEmpty()) return fail(400, "The tag name is empty")
                ok(mapOf("id" to (tags.entries.firstOrNull { it.value.equals(name, true) }?.key ?: (++nextId).also { tags[it] = name })))
            }
            "role" -> roles[c.long("id")]?.let { r ->
                ok(roleInfo(r, u) + withTags(r) + mapOf("videos" to emptyList<String>(), "body" to r.body, "age" to r.age,
                    "language" to "en", "occupation" to r.occupation, "is_public" to r.isPublic, "approval_status" to approval(r)))
            } ?: fail(404, "Role not found")
            "talk-suggestion" -> roles[c.long("id")]?.let { r ->
                ok(mapOf("list" to listOf("Hi ${r.name}, how is your day going?", "What does a ${r.occupation} do all day?") +
                    r.tags.mapNotNull { tags[it] }.map { "Tell me a story about ${it.lowercase()}." }))
            } ?: fail(404, "Role not found")
            "is-favorite" -> ok(mapOf("is_favorite" to if (c.long("id") in u.favorites) 1 else 0))
            "favorite" -> roles[c.long("id")]?.let { r ->
                if (c.int("favorite") == 1) u.favorites += r.id else u.favorites -= r.id
                ok("ok")
            } ?: fail(404, "Role not found")
            "my-favorite" -> ok(mapOf("list" to page(u.favorites.mapNotNull { roles[it] }, c).map { roleInfo(it, u) }))
            "my-assets" -> ok(mapOf("list" to page(roles.values.filter { it.owner == token }.reversed(), c).map {
                roleInfo(it, u) + mapOf("base_message_count" to 0, "approval_status" to approval(it), "is_public" to it.isPublic)
            }))
            "chat" -> roles[c.long("id")]?.let { r ->
                val s = session(u, r)
                ok(mapOf("session_id" to s.id, "role_name" to r.name, "images" to r.images))
            } ?: fail(404, "Role not found")
            "random" -> {
                val pool = visible(token).filter { r -> u.sessions.values.none { it.role == r } }.ifEmpty { visible(token) }
                val r = pool.random()
                val s = session(u, r)
                ok(mapOf("role_id" to r.id, "session_id" to s.id, "role_name" to r.name, "images" to r.images,
                    "voice_id" to r.voiceId, "is_favorite" to if (r.id in u.favorites) 1 else 0))
            }
            "sessions" -> ok(u.sessions.values.sortedWith(compareByDescending<Session> { it.pinnedAt ?: 0L }
                .thenByDescending { it.messages.lastOrNull()?.time ?: 0L }).map { s ->
                val last = s.messages.lastOrNull()
                mapOf("role_id" to s.role.id, "session_id" to s.id, "role_name" to s.role.name, "images" to s.role.images,
                    "last_message_at" to (last?.time ?: 0), "last_message" to (last?.content ?: ""), "last_message_id" to (last?.id ?: 0),
                    "pin_to_top_time" to (s.pinnedAt ?: 0), "voice_id" to s.role.voiceId, "approval_status" to approval(s.role))
            })
            "messages" -> u.sessions[c.long("session_id")]?.let { s ->
                val lastId = c.param("last_id")?.toLongOrNull()
                ok(s.messages.filter { lastId == null || it.id < lastId }.sortedByDescending { it.id }
                    .take(c.int("page_size", 20)).map { msgJson(it, s) })
            } ?: fail(404, "Session not found")
            "send-message" -> sendMessage(c, u, token)
            "delete-message" -> {
                u.sessions.values.forEach { s -> s.messages.removeIf { it.id == c.long("id") } }
                ok("ok")
            }
            "delete-session" -> if (u.sessions.remove(c.long("id")) != null) ok("ok") else fail(404, "Session not found")
            "pin-to-top" -> u.sessions[c.long("session_id")]?.let {
                it.pinnedAt = if (c.int("pin_to_top") == 1) System.currentTimeMillis() / 1000 else null
                ok("ok")
            } ?: fail(404, "Session not found")
            "inspiration" -> u.sessions[c.long("session_id")]?.let { s ->
                val topic = topic(c.param("content").orEmpty()) ?: s.role.occupation
                ok(mapOf("messages" to listOf("Tell me more about $topic, ${s.role.name}.",
                    "What would a ${s.role.occupation} say about $topic?", "Why do you feel ${s.role.mood} today?")))
            } ?: fail(404, "Session not found")
            "account" -> ok(mapOf("integral" to u.coins))
            "member-info" -> {
                listOf("name", "email", "age", "gender").forEach { k -> c.param(k)?.let { u.info[k] = it } }
                ok("ok")
            }
            "create-role" -> createRole(c, token)
            "ai-role-description" -> ok(mapOf("description" to "${trait(c)}, with ${look()}, who loves ${look()}."))
            "ai-role-description-optimize" ->
                ok(mapOf("description" to "${c.param("prompt").orEmpty().trim().trimEnd('.')}; ${trait(c)} with ${look()}."))
            "ai-role-image-description" -> ok(mapOf("description" to "Portrait of ${trait(c)} with ${look()} and ${look()}, soft light"))
            "ai-role-image-description-optimize" ->
                ok(mapOf("description" to "Portrait of ${gender(c)}, ${c.param("prompt").orEmpty().trim()}, ${look()}, soft light"))
            "image-styles" -> ok(mapOf("list" to data.getAsJsonArray("imageStyles").map { it.asJsonObject }.map { st ->
                mapOf("name" to st.s("name"), "prompt" to st.s("prompt"), "style_prompt" to st.s("prompt"),
                    "path" to server.media.imageUrl("style-${st.s("name")}-guy"), "girlPath" to server.media.imageUrl("style-${st.s("name")}-girl"))
            }))
            "generate-image" -> {
                if (u.coins < imageCost) return fail(GEN_IMAGE_ERROR_COINS_NOT_ENOUGH, "Not enough coins")
                val prompt = "${c.param("style_prompt").orEmpty()} ${gender(c)} ${c.param("prompt").orEmpty()}".trim()
                val job = newJob(prompt)
                if (!job.failed) u.coins -= imageCost
                ok(mapOf("id" to job.id))
            }
            "job" -> jobs[c.long("id")]?.let { j ->
                j.polls++
                val done = j.polls >= 3
                ok(mapOf("status" to if (!done) 1 else if (j.failed) 3 else 2, "progress" to if (done) 100 else j.polls * 33,
                    "result" to if (done && !j.failed) listOf(j.url) else null,
                    "reason" to if (done && j.failed) "The description contains words that are not allowed" else ""))
            } ?: fail(404, "Job not found")
            "sts-config" -> ok(mapOf("data" to StubServer.gson.toJson(data.getAsJsonObject("s3").deepCopy().apply {
                addProperty("security_token", "standin-${System.currentTimeMillis()}")
                addProperty("expiration", System.currentTimeMillis() / 1000 + 3600)
            })))
            "activity" -> ok(data.getAsJsonObject("activities")[c.param("key") ?: ""]?.takeIf { server.showActivity }?.asJsonObject?.let {
                mapOf("key" to c.param("key"), "content" to it.s("content"), "button_text" to it.s("button_text"), "content_url" to it.s("content_url"))
            })
            else -> null
        }
    }

    /** Roles this user may see: the seeded ones, public roles that passed review, and the user's own. */
    private fun visible(token: String) = roles.values.filter { it.owner == null || it.owner == token || (it.isPublic == 1 && approval(it) == 1) }

    private fun <T> page(list: List<T>, c: Call): List<T> {
        val size = c.int("page_size", 20).coerceAtLeast(1)
        return list.drop((c.int("page", 1) - 1).coerceAtLeast(0) * size).take(size)
    }

    private fun date(ms: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(ms))

    private fun roleInfo(r: Role, u: User) = mapOf(
        "id" to r.id, "name" to r.name, "images" to r.images, "description" to r.description, "message_count" to r.messageCount,
        "created_at" to date(r.createdAt), "updated_at" to date(r.createdAt), "width" to 512, "height" to 768,
        "voice_id" to r.voiceId, "is_hot" to r.hot, "is_favorite" to if (r.id in u.favorites) 1 else 0,
    )

    private fun withTags(r: Role) = mapOf("is_show_model" to 0, "modelName" to "", "type" to 1,
        "tags" to r.tags.mapNotNull { id -> tags[id]?.let { mapOf("id" to id, "name" to it) } })

    /** Review of a created role: under review (0) for its first second, then passed (1), or failed (2) if it holds a moderated word. */
    private fun approval(r: Role) = when {
        r.owner == null -> 1
        System.currentTimeMillis() - r.createdAt < 1000 -> 0
        r.flagged -> 2
        else -> 1
    }

    private fun session(u: User, r: Role): Session = u.sessions.values.firstOrNull { it.role == r }
        ?: Session(++nextId, r).also { s ->
            s.messages += Msg(++nextId, 1, 1, r.hello, System.currentTimeMillis() / 1000, 0, null)
            u.sessions[s.id] = s
        }

    private fun msgJson(m: Msg, s: Session): Map<String, Any?> = mapOf(
        "id" to m.id, "speaker_type" to m.speaker, "type" to m.type, "content" to m.content, "created_at" to m.time,
        "reply_id" to m.replyId, "is_lock" to 0, "prompt" to m.prompt,
        "reply" to s.messages.firstOrNull { it.id == m.replyId && m.replyId != 0L }?.let { msgJson(it, s) },
    )

    private fun sendMessage(c: Call, u: User, token: String): MockResponse {
        val s = u.sessions[c.long("session_id")] ?: return fail(404, "Session not found")
        if (busy) return fail(503, "The service is busy, try again later")
        val content = c.param("content").orEmpty()
        if (content.isBlank()) return fail(400, "The message is empty")
        val type = c.int("type", 1)
        val mine = Msg(++nextId, 2, type, content, c.long("time", System.currentTimeMillis() / 1000), c.long("reply_id"), null)
        s.messages += mine
        s.role.messageCount++
        if (type == 2) {
            if (u.coins < imageCost) {
                later.schedule({ push(token, "error", mapOf("code" to GEN_IMAGE_ERROR_COINS_NOT_ENOUGH, "session_id" to s.id, "type" to 2,
                    "content" to "", "time" to mine.time, "is_lock" to 0)) }, 200, TimeUnit.MILLISECONDS)
                return ok(mapOf("id" to mine.id))
            }
            val job = newJob("${s.role.name} ${s.role.occupation} $content")
            if (!job.failed) u.coins -= imageCost
            reply(token, s, Msg(++nextId, 1, 2, job.url, replyTime(mine), 0, content), 600)
        } else if (Regex("\\bvideos?\\b", RegexOption.IGNORE_CASE).containsMatchIn(content)) {
            val video = server.media.videoUrl("video-${s.role.name}-${nextId + 1}")
            reply(token, s, Msg(++nextId, 1, 3, video, replyTime(mine), 0, null), 200)
        } else {
            reply(token, s, Msg(++nextId, 1, 1, answer(s.role, content), replyTime(mine), 0, null), 200)
        }
        return ok(mapOf("id" to mine.id))
    }

    /** A reply's time (seconds): at least a second after the message it answers, as a model takes seconds to answer. */
    private fun replyTime(answered: Msg) = maxOf(System.currentTimeMillis() / 1000, answered.time + 1)

    /** Stores the role's message now and pushes it over the websocket a moment later, as the real backend does. */
    private fun reply(token: String, s: Session, m: Msg, delayMs: Long) {
        s.messages += m
        later.schedule({
            push(token, "message", mapOf("id" to m.id, "session_id" to s.id, "role_id" to s.role.id, "type" to m.type,
                "content" to m.content, "time" to m.time, "is_lock" to 0, "reply_id" to 0, "reply" to null, "prompt" to m.prompt))
        }, delayMs, TimeUnit.MILLISECONDS)
    }

    /** A reply made from the user's words and the role's name, job and mood. */
    private fun answer(r: Role, text: String): String {
        val topic = topic(text)
        val t = text.trim().lowercase()
        return when {
            Regex("^(hi|hello|hey)\\b").containsMatchIn(t) -> "Hello! I'm ${r.name}, ${r.description.replaceFirstChar { it.lowercase() }}"
            topic == null -> "${r.name} smiles. \"Tell me more, I'm listening.\""
            t.endsWith("?") -> "Good question about $topic! As a ${r.occupation}, I'd say it depends on the day, and today I feel ${r.mood}."
            else -> "${topic.replaceFirstChar { it.uppercase() }}? That sounds interesting. As a ${r.occupation}, I'd love to hear more about it."
        }
    }

    private fun topic(text: String) = text.split(Regex("[^\\p{L}\\p{N}]+")).filter { it.length > 2 }.maxByOrNull { it.length }

    private fun newJob(prompt: String): Job {
        val id = ++nextId
        return Job(id, prompt, server.media.imageUrl("gen-$id-$prompt"), server.services.flagged(prompt).isNotEmpty()).also { jobs[id] = it }
    }

    private fun gender(c: Call) = if (c.int("gender") == 1) "a guy" else "a girl"
    private fun trait(c: Call) = data.getAsJsonObject("traits").getAsJsonArray(if (c.int("gender") == 1) "1" else "2").toList().random().asString
    private fun look() = data.getAsJsonArray("looks").toList().random().asString

    private fun createRole(c: Call, token: String): MockResponse {
        val name = c.param("name").orEmpty().trim()
        if (name.isEmpty()) return fail(400, "The role needs a name")
        val text = listOf("name", "description", "prompt", "hello_word").joinToString(" ") { c.param(it).orEmpty() }
        val tagIds = c.param("tag_ids").orEmpty().split(',').mapNotNull { it.trim().toLongOrNull() }.filter { it in tags }
        val voice = c.int("voice_id", 1)
        val r = Role(++nextId, name, c.param("description").orEmpty(), null, "user", tagIds, if (voice % 2 == 0) 2 else 1, voice,
            c.param("prompt").orEmpty().take(40), 0, "", c.param("hello_word").orEmpty().ifBlank { "Hi, I'm $name." }, "happy", 0, 0,
            c.param("image").orEmpty().let { image -> { listOf(image.ifBlank { server.media.imageUrl("role-$name") }) } }, token, c.int("is_public"),
            server.services.flagged(text).isNotEmpty())
        roles[r.id] = r
        return ok(mapOf("id" to r.id))
    }

    private fun openSocket(token: String) = MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) { sockets += token to webSocket }
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { webSocket.close(1000, null) }
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) { sockets.removeIf { it.second == webSocket } }
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) { sockets.removeIf { it.second == webSocket } }
    })

    /** Sends to the sockets opened with this user's token (and to those opened without one). */
    private fun push(token: String, type: String, body: Map<String, Any?>) {
        val text = StubServer.gson.toJson(mapOf("type" to type, "data" to body))
        sockets.filter { it.first == token || it.first.isEmpty() }.forEach { it.second.send(text) }
    }

    companion object {
        /** The websocket error code for a picture the user can't pay for (WSManager's GEN_IMAGE_ERROR_COINS_NOT_ENOUGH). */
        const val GEN_IMAGE_ERROR_COINS_NOT_ENOUGH = 3
    }
}
