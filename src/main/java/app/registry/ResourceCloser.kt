package app.registry

/** What a ThreadLocalElement hands back on entering a thread and closes on leaving it. */
interface ResourceCloser {
    fun close()
}
