/*
 * Holds four composable lambdas, each drawing a DTPlaceholder with one placeholder string (name,
 * description, opening remarks or character introduction) in bodyMedium text at 12 sp, tinted with
 * the theme's onTertiary colour. Because they are vals on an object, each lambda is built once and
 * the same instance is reused by every caller; the lambdas share no state.
 */
package com.zalralio.main.compose.ui.page.main.createrole

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.zalralio.main.AppResources
import com.zalralio.main.compose.ui.components.DTPlaceholder

internal object ComposableSingletonsCreateAIRolePage {

  /**
   * The name placeholder is the only one held to a single line.
   */
  internal val `lambda-1`: @Composable () -> Unit = @Composable {
    DTPlaceholder(
      stringResource(AppResources.string.create_ai_role_page_cell_name_placeholder),
      maxLines = 1,
      style = MaterialTheme.typography.bodyMedium.copy(fontSize = 12.sp,
          color = MaterialTheme.colorScheme.onTertiary)
    )
  }

  /**
   * With maxLines set to Int.MAX_VALUE there is no line cap, so long text wraps; lambda-3 and
   * lambda-4 do the same.
   */
  internal val `lambda-2`: @Composable () -> Unit = @Composable {
    DTPlaceholder(
      stringResource(AppResources.string.create_ai_role_page_cell_desc_placeholder),
      maxLines = Int.MAX_VALUE,
      style = MaterialTheme.typography.bodyMedium.copy(fontSize = 12.sp,
          color = MaterialTheme.colorScheme.onTertiary)
    )
  }

  internal val `lambda-3`: @Composable () -> Unit = @Composable {
    DTPlaceholder(
      stringResource(AppResources.string.create_ai_role_page_cell_opening_remarks_placeholder),
      maxLines = Int.MAX_VALUE,
      style = MaterialTheme.typography.bodyMedium.copy(fontSize = 12.sp,
          color = MaterialTheme.colorScheme.onTertiary)
    )
  }

  internal val `lambda-4`: @Composable () -> Unit = @Composable {
    DTPlaceholder(
      stringResource(AppResources.string.create_ai_role_page_cell_character_introduction_placeholder),
      maxLines = Int.MAX_VALUE,
      style = MaterialTheme.typography.bodyMedium.copy(fontSize = 12.sp,
          color = MaterialTheme.colorScheme.onTertiary)
    )
  }
}
