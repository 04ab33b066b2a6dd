/*
 * Adapts one object to many single-method callback interfaces from media playback, storage, image
 * loading, event transport, crash reporting, billing, input and networking. Each override casts
 * delegate to the type that callback needs and forwards the call, with its arguments, to a static
 * helper or a member of that type, returning its result. The mode matters only in methods that
 * serve several targets, where it picks the branch; the other overrides ignore it. An instance
 * works only through interfaces that match its delegate, because calling any other override fails
 * the cast with ClassCastException.
 */
package app.animation

import android.content.Context
import android.graphics.Canvas
import android.os.Bundle
import android.view.View

import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt
import androidx.media3.common.FlagSet
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.TrackGroup
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.container.ReorderingSeiMessageQueue
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.preload.BasePreloadManager
import androidx.media3.exoplayer.source.preload.PreloadException
import androidx.media3.exoplayer.source.preload.PreloadManagerListener
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.RandomTrackSelection
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.mp4.FragmentedMp4Extractor
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleExtractor
import androidx.media3.extractor.ts.SeiReader
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.work.impl.WorkDatabase

import app.membership.GooglePurchaseManager

import coil3.EventListener
import coil3.ImageLoader
import coil3.request.ImageRequest

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.common.collect.ImmutableList
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import java.util.concurrent.CountDownLatch

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources

/**
 * Shared callback adapter: [mode] selects which target a multi-purpose callback
 * forwards to, and [delegate] is the object the callback was bound to.
 */
class SwitchDelegate<T : DefaultTrackSelector.TrackInfo<T>>(
    val delegate: Any?,
    val mode: Int,
) : 
    EventSource.Factory,
    PurchasesUpdatedListener,
    InputConnectionCompat.OnCommitContentListener,
    ReadOnlyProperty<Any?, Any?>,
    ListenerSet.IterationFinishedEvent<Any>,
    ListenerSet.Event<Any>,
    DefaultTrackSelector.TrackInfo.Factory<T>,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    BinarySearchSeeker.SeekTimestampConverter,
    ReorderingSeiMessageQueue.SeiConsumer,
    Consumer<Any>,
    SupportSQLiteOpenHelper.Factory,
    EventListener.Factory,
    SynchronizationGuard.CriticalSection<Any>,
    AccessibilityViewCommand,
    CanvasCompat.CanvasOperation,
    Deferred.DeferredHandler<Any>,
    Continuation<Any, Any>
{
    /**
     * Passes the delegate as a Context, together with the configuration, to the WorkDatabase
     * companion to obtain the open helper.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        return WorkDatabase.Companion.a(this.delegate as Context, configuration)
    }

    /**
     * Runs after a ListenerSet iteration for one listener: the delegate player, the listener and
     * the event flags all go to a static SimpleBasePlayer helper.
     */
    override operator fun invoke(item: Any,p1: FlagSet) {
        SimpleBasePlayer.s(this.delegate as SimpleBasePlayer, item as Player.Listener, p1)
    }

    /**
     * The helper's list is cast to List<T>; because of erasure, element types are checked only
     * when the caller reads them.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(rendererIndex: Int, trackGroup: TrackGroup, formatSupports: IntArray): List<T> {
        return DefaultTrackSelector.b(this.delegate as DefaultTrackSelector.Parameters, rendererIndex, trackGroup, formatSupports) as List<T>
    }

    override fun createAdaptiveTrackSelection(item: ExoTrackSelection.Definition): ExoTrackSelection {
        return RandomTrackSelection.Factory.a(this.delegate as RandomTrackSelection.Factory, item)
    }

    /**
     * The seek runs in FLAC sample numbers, so the stream metadata maps a time in microseconds to
     * a sample index.
     */
    override fun timeUsToTargetTime(p0: Long): Long {
        return  (this.delegate as FlacStreamMetadata).getSampleNumber(p0)
    }

    /**
     * Mode 11 routes the SEI payload to the MP4 extractor, and every other mode sends it to the
     * SeiReader, so the delegate type must follow the mode.
     */
    override fun consume(item: Long, p1: ParsableByteArray) {
        if (this.mode == 11)
        {
            return  FragmentedMp4Extractor.a(this.delegate as FragmentedMp4Extractor, item, p1)
        }
        return SeiReader.a(this.delegate as SeiReader, item, p1)
    }

    /**
     * Hands the delegate listener and the request to a static ImageLoader.Builder helper to get
     * the listener for that request.
     */
    override fun create(item: ImageRequest): EventListener {
        return ImageLoader.Builder.e(this.delegate as EventListener, item)
    }

    /**
     * Mode 6 treats the delegate as a MediaSource and any other mode treats it as a
     * PreloadException. Both branches forward it with the PreloadManagerListener to a
     * BasePreloadManager helper.
     */
    override operator fun invoke(item: Any) {
        if (this.mode == 6)
        {
            return  BasePreloadManager.e(this.delegate as MediaSource, item as PreloadManagerListener)
        }
        return  BasePreloadManager.d(this.delegate as PreloadException, item as PreloadManagerListener)
    }

    /**
     * Chooses the guarded work by mode: 17 cleans up the event store, 18 loads client metrics, 19
     * calls an Uploader helper and any other mode calls a WorkInitializer helper. The branch's
     * value becomes the section's result.
     */
    override fun execute(): Any? {
        return when (mode) {
            17 ->  {
                (delegate as EventStore).cleanUp()
            }
            18 ->  {
                (delegate as ClientHealthMetricsStore).loadClientMetrics()
            }
            19 ->  {
                Uploader.c(delegate as Uploader)
            }
            else -> {
                WorkInitializer.a(delegate as WorkInitializer)
            }
        }
    }

    /**
     * Modes 25 to 28 go to session reporting, a CountDownLatch utility and two CrashlyticsWorker
     * helpers. Any other mode treats the delegate as a Task and calls a FirebaseRemoteConfig
     * helper.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(item: Task<Any>): Any? {
        return when (mode) {
            25 ->  {
                SessionReportingCoordinator.b(delegate as SessionReportingCoordinator, item)
            }
            26 ->  {
                Utils.a(delegate as CountDownLatch, item)
            }
            27 ->  {
                CrashlyticsWorker.d(delegate as Runnable, item)
            }
            28 ->  {
                CrashlyticsWorker.e(delegate as SuccessContinuation<Any, Any>, item)
            }
            else -> {
                FirebaseRemoteConfig.e(delegate as Task<Any>, item)
            }
        }
    }

    /**
     * The Boolean from the BottomSheetDragHandleView helper is returned as the command's handled
     * flag.
     */
    override fun perform(b: View, v: AccessibilityViewCommand.CommandArguments?): Boolean {
        return BottomSheetDragHandleView.a(this.delegate as BottomSheetDragHandleView, b, v)
    }

    /**
     * Mode 23 gives the provider to the native component proxy, and any other mode gives it to the
     * remote config listener through RemoteConfigDeferredProxy.
     */
    override fun handle(item: Provider<Any>) {
        if (this.mode == 23)
        {
            return CrashlyticsNativeComponentDeferredProxy.b(this.delegate as CrashlyticsNativeComponentDeferredProxy, item)
        }
        return RemoteConfigDeferredProxy.a(this.delegate as CrashlyticsRemoteConfigListener, item)
    }

    override fun run(item: Canvas) {
        MaskableFrameLayout.b(this.delegate as MaskableFrameLayout, item)
    }

    /**
     * This is the only override that passes the delegate without a cast, so a delegate of any type
     * reaches the saver helper together with the receiver and the property.
     */
    override operator fun getValue(item: Any?,p1: KProperty<*>): Any? {
        return SavedStateHandleSaverKt.e(this.delegate, item, p1)
    }

    /**
     * Mode 12 hands each cue batch to the SubtitleExtractor. Otherwise the delegate is an
     * ImmutableList.Builder and each CuesWithTiming is appended, so cues keep their arrival order.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(item: Any) {
        if (this.mode == 12)
        {
            return SubtitleExtractor.a(this.delegate as SubtitleExtractor, item as CuesWithTiming)
        }
        (this.delegate as ImmutableList.Builder<CuesWithTiming>).add(item as CuesWithTiming)
    }

    override fun newEventSource(item: Request, p1: EventSourceListener): EventSource {
        return EventSources.a( this.delegate as OkHttpClient,item, p1)
    }

    /**
     * Content committed from the keyboard goes through an InputConnectionCompat helper with the
     * delegate View, and the Boolean tells the caller whether it was accepted.
     */
    override fun onCommitContent(info: InputContentInfoCompat, p1: Int, opts: Bundle?): Boolean {
        return InputConnectionCompat.a(this.delegate as View, info, p1, opts)
    }


    /**
     * The billing result is paired with the purchase list and handed to the manager's
     * purchaseChannel. A null list stays null inside the Pair.
     */
    override fun onPurchasesUpdated(p0: BillingResult, p1: MutableList<Purchase>?) {
        val b=this.delegate as GooglePurchaseManager
        b.purchaseChannel.a(Pair(p0,p1))
    }
}
