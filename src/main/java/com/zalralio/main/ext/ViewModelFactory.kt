/*
 * Adapts a lambda into a ViewModelProvider factory. create returns the lambda's result for any
 * requested class, cast unchecked.
 */
package com.zalralio.main.ext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(private val createViewModel: () -> ViewModel) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return createViewModel() as T
    }
}
