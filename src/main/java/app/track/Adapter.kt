package app.track

import app.order.ApiClient

/** Sends the app's feedback and reports to the account service. */
class Adapter(private val client: ApiClient) {
    /** type names the kind of event ("feedback"); source is the app's name and platform. */
    suspend fun uploadEvents(email: String, title: String, content: String, source: String, type: String) =
        client.cachedSettings.uploadEvents(email, title, content, source, type, client.appId)
}
