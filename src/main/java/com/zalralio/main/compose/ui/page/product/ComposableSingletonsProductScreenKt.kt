/*
 * Stores reusable composable pieces of the product screen as lambdas: four lazy-list item bodies
 * (header image with plan text, SKU switcher, comparison-table header, bottom spacer) and a
 * fixed-size icon. Keeping them as values lets every use share one instance.
 */
package com.zalralio.main.compose.ui.page.product

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zalralio.main.R
import com.zalralio.main.compose.ui.components.DTVerticalSpacer

internal object ComposableSingletonsProductScreenKt {
  val lambda1: @Composable LazyItemScope.() -> Unit = @Composable {
    // The Box stacks its children at the top-start corner, so the column is drawn over the image.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
      // The width-to-height ratio is 1.1029412, so a 360dp-wide image is about 326dp tall.
      Image(
        painter = painterResource(id = R.drawable.ic_bg_buy),
        contentDescription = "image",
        modifier = Modifier.fillMaxWidth()
          .aspectRatio(1.1029412f)
      )
      // Status-bar padding keeps the overlaid text clear of the system bar.
      Column(
        modifier = Modifier.statusBarsPadding()
          .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        // The 240dp gap pushes the plan text down onto the lower part of the background image.
        DTVerticalSpacer(240.0.dp)
        PlanDescText()
      }
    }
  }

  val lambda2: @Composable LazyItemScope.() -> Unit = @Composable {
    SwitchSku()
  }

  val lambda3: @Composable LazyItemScope.() -> Unit = @Composable {
    DTVerticalSpacer(5.0.dp)
    BenefitCompareTableHeader()
  }

  val lambda4: @Composable LazyItemScope.() -> Unit = @Composable {
    DTVerticalSpacer(16.0.dp)
  }

  /**
   * The String argument is ignored, and an unspecified tint keeps the drawable's own colours.
   */
  val lambda5: @Composable ((String) -> Unit) = @Composable {
    Icon(
      painter = painterResource(id = R.drawable.ic_buy_hot),
      contentDescription = null,
      modifier = Modifier.size(48.0.dp, 36.0.dp),
      tint = Color.Unspecified
    )
  }
}
