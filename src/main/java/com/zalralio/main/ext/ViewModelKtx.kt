/*
 * Turns flows into StateFlows shared in either the app-wide App.scope or the ViewModel's
 * viewModelScope, by default with WhileSubscribed(5000), which stops the upstream five seconds
 * after its last collector leaves. The overloads differ only in how the initial value is obtained:
 * passed in, read synchronously via runBlocking as a nullable first value, or read with a fallback
 * default. The blocking read and the later sharing are separate collections, so the upstream is
 * collected twice.
 */
package com.zalralio.main.ext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalralio.main.App

import kotlinx.coroutines.runBlocking

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.stateIn

import kotlin.coroutines.EmptyCoroutineContext

// Blocks the caller until the flow's first value is read and uses it as the initial state.
fun <T> Flow<T>.stateInApp(started: SharingStarted = SharingStarted.WhileSubscribed(5000)): StateFlow<T?> {
    // An empty flow yields null here, so the resulting StateFlow starts at null until a value is
    // emitted.
    return stateInApp(runBlocking(EmptyCoroutineContext) { firstOrNull() }, started)
}

// Blocks the caller until the flow's first value is read and uses it as the initial state.
fun <T> ViewModel.stateInViewModel(
    flow: Flow<T>, started: SharingStarted = SharingStarted.WhileSubscribed(5000)
): StateFlow<T?> {
    return stateInViewModel(flow, runBlocking(EmptyCoroutineContext) { flow.firstOrNull() }, started)
}

fun <T> Flow<T>.stateInApp(initialValue: T, started: SharingStarted = SharingStarted.WhileSubscribed(5000)): StateFlow<T> {
    return stateIn(App.scope, started, initialValue)
}

fun <T> ViewModel.stateInViewModel(
    flow: Flow<T>, initialValue: T, started: SharingStarted = SharingStarted.WhileSubscribed(5000)
): StateFlow<T> {
    return flow.stateIn(viewModelScope, started, initialValue)
}

fun <T> Flow<T>.stateInAppDefault(
    defaultValue: T, started: SharingStarted = SharingStarted.WhileSubscribed(5000)
): StateFlow<T> {
    // The default is used both when the flow completes empty and when its first value is null.
    return stateInApp(runBlocking(EmptyCoroutineContext) { firstOrNull() ?: defaultValue }, started)
}

fun <T> ViewModel.stateInViewModelDefault(
    flow: Flow<T>, defaultValue: T, started: SharingStarted = SharingStarted.WhileSubscribed(5000)
): StateFlow<T> {
    return stateInViewModel(flow, runBlocking(EmptyCoroutineContext) { flow.firstOrNull() ?: defaultValue }, started)
}

fun viewModelFactory(createViewModel: () -> ViewModel): ViewModelFactory = ViewModelFactory(createViewModel)
