/*
 * Fills the product list in a fixed order: a first fixed item, an extra item for VIP users, one
 * row per SKU, an optional benefits section, and a last fixed item. ConstrainCenter keeps the list
 * between the parent's top and the bottom bar.
 */
package com.zalralio.main.compose.ui.page.product

import androidx.compose.foundation.lazy.LazyListScope
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Spans the parent's width, from its top edge down to the top of the given reference.
 */
internal class ConstrainCenter(private val center: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(center.top)
    }
}

internal class ProductListContent(
    private val viewModel: ProductViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item(
            content = ComposableSingletonsProductScreenKt.lambda1
        )
        if (viewModel.isVip) {
            //已经是订阅用户
            lazyColumn.item(content = ComposableSingletonsProductScreenKt.lambda2)
        }
        val skus = viewModel.skus
        val skuKey = SkuIdKey
        // Rows get keys from SkuIdKey only when it is non-null; otherwise they fall back to
        // position-based keys. Content type and row content are both looked up by index in the
        // same skus list.
        lazyColumn.items(
            skus.size,
            skuKey.takeIf { it != null }
                ?.let { SkuItemsKey(it, skus) },
            SkuItemsType(skus),
            { index -> with(SkuItemContent(skus, viewModel)) { invoke(index) } }
        )
        // The benefit heading and rows appear only while a subscription plan is selected.
        if (viewModel.isSelectSubPlan) {
            lazyColumn.item(
                content = ComposableSingletonsProductScreenKt.lambda3
            )
            val benefits = viewModel.benefits
            val benefitKey = BenefitKey
            lazyColumn.items(
                benefits.size,
                benefitKey.takeIf { it != null }
                    ?.let { BenefitItemsKey(it, benefits) },
                BenefitItemsType(benefits),
                { index -> with(BenefitItemContent(benefits, viewModel)) { invoke(index) } }
            )
        }

        lazyColumn.item(
            content = ComposableSingletonsProductScreenKt.lambda4
        )
    }

}
