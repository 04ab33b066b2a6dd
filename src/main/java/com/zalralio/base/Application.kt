/*
 * Concrete application class that passes onCreate straight through to App.
 */
package com.zalralio.base

import com.zalralio.main.App

class Application : App() {
    override fun onCreate() {
        super.onCreate()
    }
}
