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
    // An empty flow gives a null initial state. The flow is collected once here and again when
    // sharing starts, so a cold upstream runs twice.
    return stateInApp(runBlocking(EmptyCoroutineContext) { firstOrNull() }, started)
}

// Blocks the caller until the flow's first value is read and uses it as the initial state.
context(ViewModel)
fun <T> Flow<T>.stateInViewModel(
    started: SharingStarted = SharingStarted.WhileSubscribed(5000)
): StateFlow<T?> {
    return stateInViewModel(runBlocking(EmptyCoroutineContext) { firstOrNull() }, started)
}

fun <T> Flow<T>.stateInApp(initialValue: T, started: SharingStarted = SharingStarted.WhileSubscribed(5000)): StateFlow<T> {
    // App.scope outlives any ViewModel; with WhileSubscribed(5000) upstream stops 5 s after the
    // last subscriber leaves.
    return stateIn(App.scope, started, initialValue)
}

context(ViewModel)
fun <T> Flow<T>.stateInViewModel(
    initialValue: T, started: SharingStarted = SharingStarted.WhileSubscribed(5000)
): StateFlow<T> {
    return stateIn(viewModelScope, started, initialValue)
}

fun <T> Flow<T>.stateInAppDefault(
    defaultValue: T, started: SharingStarted = SharingStarted.WhileSubscribed(5000)
): StateFlow<T> {
    // The default replaces both an empty flow and a first value that is null.
    return stateInApp(runBlocking(EmptyCoroutineContext) { firstOrNull() ?: defaultValue }, started)
}

context(ViewModel)
fun <T> Flow<T>.stateInViewModelDefault(
    defaultValue: T, started: SharingStarted = SharingStarted.WhileSubscribed(5000)
): StateFlow<T> {
    return stateInViewModel(runBlocking(EmptyCoroutineContext) { firstOrNull() ?: defaultValue }, started)
}

fun viewModelFactory(createViewModel: () -> ViewModel): ViewModelFactory = ViewModelFactory(createViewModel)
