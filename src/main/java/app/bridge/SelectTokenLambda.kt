/*
 * Packs many unrelated one-argument callbacks into a single Function1 class. Each instance stores
 * a numeric kind and two captured values, and invoke casts those values and the call argument to
 * the types that kind expects. Most kinds forward all three to a static helper and return its
 * result, while a few run inline code and return Unit. The casts are checked only when invoke
 * runs, so an instance built with a kind and values that do not match throws ClassCastException at
 * call time, not at construction.
 */
package app.bridge

import android.content.Context
import android.os.Bundle
import android.view.Surface
import androidx.collection.LongSparseArray
import androidx.compose.foundation.AndroidExternalSurfaceScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.NavHostKt
import androidx.sqlite.SQLiteConnection
import com.zalralio.base.icart.ICartClient
import com.zalralio.base.icart.base.ConnectionState
import com.zalralio.main.compose.effect.ReactiveEffectKt
import com.zalralio.main.compose.ui.page.main.chats.ChatDialogItemType
import com.zalralio.main.compose.ui.page.main.chats.ChatsListViewKt
import com.zalralio.main.compose.ui.page.main.chats.ChatsViewModel
import com.zalralio.main.compose.ui.page.main.chats.DTExoPlayerKt
import com.zalralio.main.compose.ui.page.main.video.ExoPlayerController
import com.zalralio.main.db.dao.AIRoleSessionDao_Impl
import com.zalralio.main.db.dao.AIRoleTagDao_Impl
import com.zalralio.main.db.dao.AIRoleTagRelationDao_Impl
import com.zalralio.main.db.dao.MsgRecordDao_Impl
import com.zalralio.main.db.dao.VoiceDao_Impl
import com.zalralio.main.db.result.AIRoleSessionInfo
import com.zalralio.main.db.table.AIRoleTag
import kotlin.jvm.internal.Ref
import kotlin.sequences.`SequencesKt___SequencesKt$minus$1`
import okhttp3.Response
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.mp.KoinPlatform
import app.s3.model2.ClientSettings
import app.config.ConfigBuilder
import coroutine.runtime.RuntimeServices

// Shared single-argument callback; [kind] selects which body runs with the captured values.
internal class SelectTokenLambda(private val kind: Int, private val ctx: Any?, private val token: Any?) : kotlin.jvm.functions.Function1<Any?, Any?> {
    /**
     * The branches are out of numeric order, which is harmless because each kind matches exactly
     * one branch. Kinds 0 to 20 each have their own branch.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Copies the settings' value to the builder, registers the settings' connection in the
            // builder's registry, then attaches the runtime services. Inside apply, this is the
            // connection, not the builder.
            20 -> {
                val scope = ctx as ClientSettings
                val reg = token as RuntimeServices
                val owner = p1 as ConfigBuilder
                owner.value = scope.value
                scope.connection.apply { owner.registry.register(this) }
                owner.services = reg
                Unit
            }
            // The argument is cast to a nullable Throwable, and only a non-null one triggers
            // cancelCall on the exchange.
            0 -> {
                val httpExchange = ctx as HttpExchange
                val bodyIterator = token as Response
                if ((p1 as Throwable?) != null) {
                    httpExchange.cancelCall()
                }
                // The response body is closed whether or not the call was cancelled, and always
                // after any cancel. A null body is skipped.
                bodyIterator.body?.close()
                Unit
            }
            4 -> NavHostKt.x(ctx as NavHostController, token as LifecycleOwner, p1 as DisposableEffectScope)
            // Each database helper in kinds 11 to 17 takes the SQLiteConnection from either token
            // or p1, depending on the kind, so check each cast before reusing an argument order.
            16 -> MsgRecordDao_Impl.fetchRecords(ctx as MsgRecordDao_Impl, token as SQLiteConnection, p1 as LongSparseArray<*>)
            9 -> DTExoPlayerKt.onSurfaceInitialized(ctx as (Surface?) -> Unit, token as () -> Unit, p1 as AndroidExternalSurfaceScope)
            17 -> VoiceDao_Impl.executeUpsertAll(ctx as VoiceDao_Impl, token as List<*>, p1 as SQLiteConnection)
            10 -> ExoPlayerController.create(ctx as Context, token as String, p1 as Bundle?)
            3 -> NavHostKt.r(ctx as State<*>, token as ComposeNavigator, p1 as DisposableEffectScope)
            7 -> ReactiveEffectKt.reactiveEffectPauseHandler(ctx as () -> Unit, token as MutableState<Boolean>, p1 as LifecycleResumePauseEffectScope)
            // Token and p1 are passed uncast, so the called helper decides their types.
            19 -> `SequencesKt___SequencesKt$minus$1`.a(ctx as Ref.BooleanRef, token, p1)
            11 -> AIRoleSessionDao_Impl.querySessionInfoList(ctx as String, token as AIRoleSessionDao_Impl, p1 as SQLiteConnection)
            14 -> AIRoleTagDao_Impl.insertTag(ctx as AIRoleTagDao_Impl, token as AIRoleTag, p1 as SQLiteConnection)
            15 -> AIRoleTagRelationDao_Impl.insertRelations(ctx as AIRoleTagRelationDao_Impl, token as List<*>, p1 as SQLiteConnection)
            5 -> ICartClient.onConnectionStateChanged(ctx as ICartClient, token as (String) -> Unit, p1 as ConnectionState)
            12 -> AIRoleSessionDao_Impl.fetchRoleRelation(ctx as AIRoleSessionDao_Impl, token as SQLiteConnection, p1 as LongSparseArray<*>)
            18 -> {
                val handlerContext = ctx as h2.c
                val block = token as Runnable
                // Removes the captured Runnable through removeCallbacks on the context's a field.
                // Nothing is posted or run here.
                handlerContext.a.removeCallbacks(block)
                Unit
            }
            2 -> NavController.c(ctx as NavDestination, token as NavController, p1 as NavOptionsBuilder)
            6 -> ReactiveEffectKt.resumeEffectPauseHandler(ctx as () -> Unit, token as () -> Unit, p1 as LifecycleResumePauseEffectScope)
            8 -> ChatsListViewKt.onChatDialogItemSelected(ctx as ChatsViewModel, token as AIRoleSessionInfo, p1 as ChatDialogItemType)
            13 -> AIRoleTagDao_Impl.fetchTags(ctx as AIRoleTagDao_Impl, token as SQLiteConnection, p1 as LongSparseArray<ArrayList<AIRoleTag>>)
            1 -> KoinPlatform.a(ctx as Level, token as List<*>, p1 as KoinApplication)
            else -> {
                // This branch is reached by any kind outside 0 to 20, negatives included. It calls
                // unlock on the first captured value with the second value's b field and returns
                // Unit.
                val mutex = ctx as p2.f
                val waiter = token as p2.b
                mutex.unlock(waiter.b)
                Unit
            }
        }
    }
}
