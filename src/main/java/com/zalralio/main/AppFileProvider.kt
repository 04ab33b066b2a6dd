/*
 * Subclasses androidx FileProvider unchanged, giving the app its own content-URI provider class.
 */
package com.zalralio.main

import androidx.core.content.FileProvider

class AppFileProvider : FileProvider()
