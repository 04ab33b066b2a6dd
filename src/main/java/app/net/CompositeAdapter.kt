/*
 * Lets one object implement many single-method interfaces from Retrofit, Compose, ConstraintLayout
 * and Media3. Each override hands its arguments straight to a static helper of the library that
 * owns the interface. The constructor's kind is fixed for the instance and is read only by the
 * overrides that have more than one candidate helper; the rest ignore it. The class holds no field
 * besides kind.
 */
package app.net

import app.error.ErrorResult2
import app.json.JsonContent
import retrofit2.Converter

import android.graphics.Bitmap
import android.view.SurfaceView

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.media3.common.DebugViewProvider
import androidx.media3.common.FlagSet
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheKeyFactory
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.image.BitmapFactoryImageDecoder
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.metadata.id3.Id3Decoder
import androidx.media3.extractor.mp3.Mp3Extractor

import com.alibaba.fastjson.JSON

import java.lang.reflect.Constructor

import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

/**
 * Implements many single-method interfaces at once; [kind] selects the behaviour where it varies.
 */
class CompositeAdapter(
    val kind : Int
) : RequestTransformer,
    Converter<Any, Any>,
    DoubleFunction,
    TextInclusionStrategy,
    VisualTransformation,
    Interpolator,
    DebugViewProvider,
    ListenerSet.Event<Player.Listener>,
    CacheKeyFactory,
    ListenerSet.IterationFinishedEvent<AnalyticsListener>,
    BitmapFactoryImageDecoder.BitmapDecoder,
    DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier,
    Id3Decoder.FramePredicate {

    /**
     * Kinds 3 to 8 each pick one ColorSpaces helper. Any other kind, including those meant for the
     * converter or interpolator, falls through to the Rgb helper, so a mismatched kind still
     * returns a number rather than failing.
     */
    override fun invoke(double: Double): Double = when (kind) {
        3 -> ColorSpaces.b(double)
        4 -> ColorSpaces.e(double)
        5 -> ColorSpaces.c(double)
        6 -> ColorSpaces.f(double)
        7 -> ColorSpaces.d(double)
        8 -> ColorSpaces.a(double)
        else -> Rgb.e(double)
    }

    /**
     * ListenerSet calls this once for each registered Player.Listener, so each of them receives
     * onRenderedFirstFrame. Kind is not read.
     */
    override fun invoke(listener: Player.Listener) {
        listener.onRenderedFirstFrame()
    }

    /**
     * Passes the listener and the event flags gathered during the iteration to
     * DefaultAnalyticsCollector's helper, whatever the kind.
     */
    override fun invoke(listener: AnalyticsListener, eventFlags: FlagSet) {
        DefaultAnalyticsCollector.p0(listener, eventFlags)
    }

    /**
     * The key comes from the DataSpec alone, so every kind gives the same key for the same spec.
     */
    override fun buildCacheKey(dataSpec: DataSpec): String = CacheKeyFactory.b(dataSpec)

    /**
     * Kind 1 turns any value into a JSON request body. Every other kind treats the value as a
     * ResponseBody and reads it whole into a String. In that case a value of another type throws
     * ClassCastException, and the body cannot be read a second time afterwards.
     */
    override fun convert(value: Any): Any = when (kind) {
        1 -> {
            // Serialising to text first and then encoding it with JsonContent's charset keeps the
            // bytes consistent with the charset given by the media type.
            val json = JSON.toJSONString(value)
            val bytes = json.toByteArray(JsonContent.CHARSET)
            bytes.toRequestBody(JsonContent.MEDIA_TYPE)
        }
        else -> (value as ResponseBody).string()
    }

    /**
     * Passes the buffer and its count of valid bytes unchanged. Kind is not read.
     */
    override fun decode(data: ByteArray, length: Int): Bitmap = BitmapFactoryImageDecoder.Factory.a(data, length)

    /**
     * Kind 28 uses the Id3Decoder helper and every other kind the Mp3Extractor helper. Both
     * receive the ID3 major version and the four frame-ID values in the same order.
     */
    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean = when (kind) {
        28 -> Id3Decoder.a(majorVersion, id0, id1, id2, id3)
        else -> Mp3Extractor.b(majorVersion, id0, id1, id2, id3)
    }

    /**
     * Kind is not read; every instance transforms text the same way.
     */
    override fun filter(text: AnnotatedString): TransformedText = VisualTransformation.Companion.a(text)

    /**
     * The request is ignored, and every call returns the same DirectEndpoint.INSTANCE.
     */
    override fun transform(request: ErrorResult2): Endpoint = DirectEndpoint.INSTANCE

    /**
     * Kind 26 takes DefaultExtractorsFactory.b and any other kind DefaultExtractorsFactory.c. The
     * declared result is nullable, so callers must handle null.
     */
    override fun getConstructor(): Constructor<out Extractor>? = when (kind) {
        26 -> DefaultExtractorsFactory.b()
        else -> DefaultExtractorsFactory.c()
    }

    override fun getDebugPreviewSurfaceView(width: Int, height: Int): SurfaceView? = DebugViewProvider.a(width, height)

    /**
     * Kinds 14 to 19 each map to their own Transition helper, and every other kind falls back to
     * Transition.b. An instance built for another interface therefore still interpolates without
     * error.
     */
    override fun getInterpolation(v: Float): Float = when (kind) {
        14 -> Transition.a(v)
        15 -> Transition.h(v)
        16 -> Transition.f(v)
        17 -> Transition.e(v)
        18 -> Transition.c(v)
        19 -> Transition.g(v)
        else -> Transition.b(v)
    }

    /**
     * Kinds 10 and 11 select different companion helpers, and all other kinds use a third.
     * textBounds and rect are always passed in the order they were received.
     */
    override fun isIncluded(textBounds: Rect, rect: Rect): Boolean = when (kind) {
        10 -> TextInclusionStrategy.Companion.c(textBounds, rect)
        11 -> TextInclusionStrategy.Companion.a(textBounds, rect)
        else -> TextInclusionStrategy.Companion.b(textBounds, rect)
    }
}
