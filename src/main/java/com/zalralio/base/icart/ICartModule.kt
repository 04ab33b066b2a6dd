/*
 * Koin module that registers one shared ICartClient, built with the Android context, for
 * injection.
 */
package com.zalralio.base.icart

import com.zalralio.base.icart.base.PayPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val icartModule = module {
     single<ICartClient> {
        PayPreferences(androidContext()).let {
            ICartClient(androidContext())
        }
    }
}
