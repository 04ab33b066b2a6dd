/*
 * Shows a fixed-size modal dialog announcing a new version, with the version string, a scrollable
 * release-notes area and an update button drawn over a background image. Closing is left to the
 * caller through the two callbacks. The cancel button is shown only when the update is not forced.
 */
package com.zalralio.main.compose.ui.page.about

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.zalralio.main.R
import com.zalralio.main.bean.VersionBean
import com.zalralio.main.compose.theme.socialBlue
import com.zalralio.main.compose.ui.components.DTButton
import com.zalralio.main.compose.ui.components.DTButtonTextStyle
import com.zalralio.main.compose.ui.components.DTVerticalSpacer

/**
 * The dialog never hides itself. Clicking a button only invokes onUpdate or onDismiss, so the
 * caller must stop composing this function to close it.
 */
@Composable
fun UpdateDialog(
  versionBean: VersionBean,
  onDismiss: () -> Unit,
  onUpdate: () -> Unit
) {
  // The dialog is only closed through its buttons
  Dialog(
    onDismissRequest = {},
    properties = DialogProperties(
      usePlatformDefaultWidth = false
    )
  ) {
    // Because usePlatformDefaultWidth is false, this explicit 300 by 444 dp size is used instead
    // of the platform's dialog width.
    ConstraintLayout(modifier = Modifier.width(300.dp).height(444.dp)) {
      val (bgImageRef, contentRef) = createRefs()
      // The artwork fills the top 252 dp of the 444 dp layout.
      Image(
        painterResource(R.drawable.bg_update_dialog),
        null,
        modifier = Modifier.fillMaxWidth().height(252.dp).constrainAs(bgImageRef) {
          top.linkTo(parent.top)
        }
      )

      // Stretches from the image's bottom to the parent's bottom, so it is 444 − 252 = 192 dp
      // tall. It gives the lower part a solid panel with rounded bottom corners.
      Box(
        modifier = Modifier.constrainAs(contentRef) {
          top.linkTo(bgImageRef.bottom)
          bottom.linkTo(parent.bottom)
          start.linkTo(parent.start)
          end.linkTo(parent.end)
          width = Dimension.fillToConstraints
          height = Dimension.fillToConstraints
        }.background(
          MaterialTheme.colorScheme.onPrimary,
          shape = RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp)
        )
      )

      // The column is not constrained, so it covers the whole layout and draws over both the image
      // and the panel. Its content is positioned only by the spacers.
      Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        // Pushes the version text 108 dp down, which places it inside the image area.
        DTVerticalSpacer(108.dp)
        Text(
          modifier = Modifier.padding(start = 20.dp),
          text = versionBean.ver,
          style = MaterialTheme.typography.bodySmall.copy(
            color = Color(0xFF1E173D),
            lineHeight = 20.sp
          )
        )

        DTVerticalSpacer(10.dp)
        Text(
          modifier = Modifier.padding(start = 20.dp),
          text = stringResource(R.string.update_available),
          style = MaterialTheme.typography.headlineLarge.copy(
            color = Color(0xFF1E173D),
            fontSize = 16.sp
          )
        )
        DTVerticalSpacer(36.dp)
        // weight(1f) gives the notes whatever height is left after the fixed spacers, texts and
        // buttons. With forced updates those spacers and buttons take 262 dp, and the cancel row
        // adds another 58 dp. Scrolling keeps long notes from pushing the buttons out of the 444
        // dp box.
        Text(
          modifier = Modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth()
            .weight(1f)
            .verticalScroll(rememberScrollState()),
          text = versionBean.info,
          style = MaterialTheme.typography.bodySmall.copy(
            color = Color(0xFF1E173D),
            lineHeight = 20.sp
          )
        )
        DTVerticalSpacer(30.dp)
        DTButton(
          R.string.update,
          modifier = Modifier.padding(horizontal = 40.dp).fillMaxWidth().height(46.dp),
          backgroundColor = socialBlue,
          onClick = onUpdate
        )
        // A forced update cannot be cancelled
        if (!versionBean.isForce_update) {
          DTVerticalSpacer(12.dp)
          DTButton(
            stringResource(R.string.cancel),
            modifier = Modifier.padding(horizontal = 40.dp).fillMaxWidth().height(46.dp),
            border = BorderStroke(1.5.dp, socialBlue),
            textStyle = DTButtonTextStyle.copy(color = socialBlue),
            onClick = onDismiss
          )
        }
        // Fixed bottom margin below the last button, whichever button that is.
        DTVerticalSpacer(32.dp)
      }
    }
  }
}
