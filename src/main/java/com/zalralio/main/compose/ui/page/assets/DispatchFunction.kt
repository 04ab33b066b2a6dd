/*
 * Builds a single-argument function object that carries six captured values and routes each call
 * by kind. The first constructor stores a state, two callbacks, a flag and a no-argument action
 * under a caller-chosen kind. For that form, invoke treats its argument as a
 * LazyStaggeredGridScope and passes everything to populateFavoriteGrid for kind 0 or to
 * populateAssetGrid for kind 1. The second constructor always sets kind to 2, which reaches the
 * else branch. There, two boolean refs, the NavControllerImpl, the flag, the deque and the
 * argument cast to NavBackStackEntry go to NavControllerImpl.o.
 */
package com.zalralio.main.compose.ui.page.assets

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.internal.NavControllerImpl
import kotlin.jvm.internal.Ref

// 共用的单参数回调：kind 为 0、1 时向瀑布流网格添加内容，其余情况处理导航返回栈条目。
class DispatchFunction : (Any?) -> Any? {
    /**
     * Selects the branch in invoke. The value fields are typed Any? so both constructors can fill
     * the same slots, and invoke casts them back to the types each constructor took.
     */
    @JvmField
    val kind: Int
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val flag: Boolean
    @JvmField
    val third: Any?
    @JvmField
    val fourth: Any?

    constructor(
        state: State<*>,
        callback: Function1<*, *>,
        flag: Boolean,
        otherCallback: Function1<*, *>,
        action: Function0<*>,
        kind: Int
    ) {
        this.kind = kind
        first = state
        second = callback
        this.flag = flag
        third = otherCallback
        fourth = action
    }

    constructor(
        first: Ref.BooleanRef,
        second: Ref.BooleanRef,
        third: NavControllerImpl,
        flag: Boolean,
        fourth: ArrayDeque<*>
    ) {
        kind = 2
        this.first = first
        this.second = second
        this.third = third
        this.flag = flag
        this.fourth = fourth
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Each branch casts the fields to what the matching constructor stored; an argument of any
        // other type makes the cast throw ClassCastException.
        return when (this.kind) {
            0 -> {
                val item = p1 as LazyStaggeredGridScope
                populateFavoriteGrid(
                    this.first as State<Nothing>,
                    this.second as (Any?) -> Nothing,
                    this.flag,
                    this.third as (Any?) -> Nothing,
                    this.fourth as () -> Nothing,
                    item
                )
            }
            1 -> {
                val item = p1 as LazyStaggeredGridScope
                populateAssetGrid(
                    this.first as State<Nothing>,
                    this.second as (Any?) -> Nothing,
                    this.flag,
                    this.third as (Any?) -> Nothing,
                    this.fourth as () -> Nothing,
                    item
                )
            }
            else -> NavControllerImpl.o(
                this.first as Ref.BooleanRef,
                this.second as Ref.BooleanRef,
                this.third as NavControllerImpl,
                this.flag,
                this.fourth as ArrayDeque<*>,
                p1 as NavBackStackEntry
            )
        }
    }
}
