package app.support

import android.provider.Settings
import app.builder.MembershipClientBuilder

/**
 * The builder's default device id provider: the device's ANDROID_ID, read through the builder's
 * context. Kind 1 is the one kind the builder uses.
 */
class BuilderLambda(private val builder: MembershipClientBuilder, val kind: Int) : () -> String {
    override fun invoke(): String =
        Settings.Secure.getString(builder.context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
