/*
 * Stand-in for the chat backend (ZalraLioApi at chat-api.service.example, also named
 * chat-api.vendor.example in BuildConfig) and its websocket, which pushes the roles' replies.
 */
package stubs.server

class ChatBackend(private val server: StubServer) {
    val hosts = arrayOf("chat-api.service.example", "chat-api.vendor.example")
}
