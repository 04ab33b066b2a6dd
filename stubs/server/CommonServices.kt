/*
 * Stand-in for the smaller services the app calls: lac-api (moderation, TTS, voices), the update
 * host (apipdm), the region check (ut-api), guest creation (accountapi report-data), S3 uploads,
 * the legal web pages and the iCart web checkout.
 */
package stubs.server

class CommonServices(private val server: StubServer)
