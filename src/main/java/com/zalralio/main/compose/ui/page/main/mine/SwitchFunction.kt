/*
 * Dispatches on an integer fixed at construction: each kind casts the argument to the type its
 * branch expects, then forwards it to a database query, an image-request block or a character
 * helper, filters a coroutine context element, or returns a fixed value. An argument of the wrong
 * type fails at the cast with a ClassCastException.
 */
package com.zalralio.main.compose.ui.page.main.mine

import androidx.sqlite.SQLiteConnection
import chars.CharDefaults
import coil3.request.ImageRequest
import com.zalralio.main.db.dao.AIRoleTagDao_Impl
import com.zalralio.main.db.dao.VoiceDao_Impl
import com.zalralio.main.ext.noOpImageRequestBlock
import coroutine.DispatcherElement
import coroutine.ExecutorDispatcherElement
import entries.Entry
import entries.EntryKind
import entryutil.EntryFactory
import textfmt.TextPatterns
import kotlin.coroutines.CoroutineContext
import kotlin.time.InstantKt

/**
 * Shared single-argument function; [kind] selects which body runs.
 */
class SwitchFunction(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> return onUserInfoInput(o as String)
            1 -> return AIRoleTagDao_Impl.queryTags(o as SQLiteConnection)
            2 -> return AIRoleTagDao_Impl.queryTagRows(o as SQLiteConnection)
            3 -> return VoiceDao_Impl.queryVoices(o as SQLiteConnection)
            4 -> return VoiceDao_Impl.queryVoiceList(o as SQLiteConnection)
            5 -> return VoiceDao_Impl.queryVoiceRows(o as SQLiteConnection)
            6 -> return VoiceDao_Impl.queryVoiceItems(o as SQLiteConnection)
            7 -> return noOpImageRequestBlock(o as ImageRequest.Builder)
            // The safe cast returns null when the element is not a DispatcherElement, and the same
            // holds for ExecutorDispatcherElement in the next branch.
            8 -> return (o as CoroutineContext.Element) as? DispatcherElement
            9 -> return (o as CoroutineContext.Element) as? ExecutorDispatcherElement
            // A null argument becomes 0; any other value is returned as is.
            10 -> return o ?: 0
            11 -> {
                o as Char
                CharDefaults.value
                return 0
            }
            12 -> {
                o as String
                return 0
            }
            // Only '-' gives -1 and every other character gives 1.
            13 -> return if ((o as Char) == '-') -1 else 1
            14 -> return 1L
            // The empty branch falls through to the final return, so kind 15 hands back its
            // argument unchanged.
            15 -> {}
            16 -> return Unit
            17 -> return Unit
            18 -> return Unit
            19 -> return InstantKt.b(o as Char)
            20 -> return InstantKt.e(o as Char)
            21 -> return InstantKt.c(o as Char)
            22 -> return InstantKt.a(o as Char)
            23 -> return InstantKt.f(o as Char)
            24 -> return InstantKt.d(o as Char)
            25 -> {
                o as String
                return true
            }
            26 -> {
                val existing = o as Entry
                // Builds a fresh DEFAULT-kind entry that keeps only the key of the given entry.
                return EntryFactory.create(EntryKind.DEFAULT, existing.key)
            }
            27 -> return o as Entry
            // Each match of TextPatterns.whitespace becomes a single space, then both ends are
            // trimmed.
            28 -> return TextPatterns.whitespace.replace(o as String, " ").trim()
            else -> return (o as String).trim()
        }
        // Only kind 15 reaches this line.
        return o
    }
}
