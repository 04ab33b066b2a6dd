package app.core

/** A key an IndexedKey stands for. */
interface Key
