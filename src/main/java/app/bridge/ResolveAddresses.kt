/*
 * Resolves one host name through the adapter's lookup client and turns each result into an
 * InetAddress that carries the host name and the raw address bytes.
 */
package app.bridge

import app.net.SdkAdapter
import app.net.lookup.LookupClient
import java.net.InetAddress

internal class ResolveAddresses(
    val client: SdkAdapter,
    val hostName: String
) {
    suspend fun run(): List<InetAddress> {
        // This throws ClassCastException if the adapter's delegate is not a LookupClient.
        val client = client.delegate as LookupClient
        return client.lookup(hostName).map { addr ->
            InetAddress.getByAddress(
                addr.host,
                addr.address.bytes
            )
        }
    }
}
