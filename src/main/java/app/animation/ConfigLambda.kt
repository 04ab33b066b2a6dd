/*
 * A no-argument callback that returns one of three values chosen by mode. Mode 0 reports whether
 * the ClickHandler's zoom factor is above 1. Mode 1 reads the device's Android ID through the
 * delegate's context. Every other mode returns an AccountApi2 that is created once and then served
 * from the ApiClient's instance cache. The delegate must be of the type its mode expects, or the
 * cast throws ClassCastException.
 */
package app.animation

import android.content.Context
import android.provider.Settings

import app.account.api.AccountApi2
import app.order.ApiClient
import app.http.request.HttpRequestData
import app.zoom.ZoomStateImpl

class ConfigLambda(
    val delegate: Any?,
    val mode: Int

) : () -> Any? {

    override  fun invoke(): Any? {

        when(mode)
        {
            0 ->{

                val that=delegate as ClickHandler;
                // A factor of exactly 1f counts as not zoomed; 1.5f gives true and 0.8f gives
                // false.
                val isZoomed = ((that.zoomState as ZoomStateImpl).contentTransformation() as ZoomTransform).zoom.factor > 1f

                return isZoomed
            }

            1 ->{
        var      getAndroidId2=delegate as HttpRequestData
               // The key literal equals Settings.Secure.ANDROID_ID, and the lookup goes through
               // the content resolver of the context held by HttpRequestData.
               val androidId: String = Settings.Secure.getString(
                    (getAndroidId2.context as Context).getContentResolver(),
                    "android_id")
               return androidId
            }
            else -> {
                    // Lazily creates the API instance once and caches it by its class.
                    val services = (delegate as ApiClient).services
                    val instances = services.instances
                    if (!instances.containsKey(AccountApi2::class.java)) {
                        val created = services.factory.create(AccountApi2::class.java)
                        instances.put(AccountApi2::class.java, created as Any)
                    }
                    return instances.get(AccountApi2::class.java) as AccountApi2
            }
        }



    }
}
