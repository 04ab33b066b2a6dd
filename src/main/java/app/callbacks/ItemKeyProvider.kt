package app.callbacks

/** The callback type whose default Defaults.DEFAULT_CALLBACK holds. */
interface ItemKeyProvider
