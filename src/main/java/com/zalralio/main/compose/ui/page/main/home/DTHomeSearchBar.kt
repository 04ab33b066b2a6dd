/*
 * Builds the home header as one row: a search text field that takes up the free width, then a
 * circular avatar image, with 16dp margins at both ends. The composable keeps no text of its own,
 * so the caller passes searchText in and gets each edit through onSearchTextChange. The search
 * icon, the keyboard's Search key and the avatar tap all hide the soft keyboard and clear focus
 * before they call the caller's callback.
 */
package com.zalralio.main.compose.ui.page.main.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalralio.main.R
import com.zalralio.main.compose.ui.components.DTHorizontalSpacer
import com.zalralio.main.compose.ui.components.DTTextField
import com.zalralio.main.compose.ui.components.DTTextFieldIcon
import com.zalralio.main.compose.ui.components.DTTextFieldTextStyle

/**
 * The field shows searchText as it is passed in, so typing only shows up if the caller feeds
 * onSearchTextChange's value back into searchText.
 */
@Composable
fun DTHomeSearchBar(
    searchText: String,
    onSearchTextChange: (String) -> Unit,
    placeholder: String,
    onSearch: () -> Unit,
    avatar: Painter,
    onAvatarClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // 获取键盘控制器 获取当前可用的焦点管理器
    val keyboardController = LocalSoftwareKeyboardController.current
    // The keyboard controller can be null, which is why every use below goes through a safe call,
    // while the focus manager is used directly.
    val focusManager = LocalFocusManager.current

    // Padding comes before height in the chain, so it sits outside the 42dp row, and the bar takes
    // 12 + 42 + 12 = 66dp of vertical space.
    Row(
        modifier = modifier.padding(horizontal = 0.dp, vertical = 12.dp)
            .fillMaxWidth()
            .height(42.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start

    ) {
        // This leading 16dp margin is matched by the trailing spacer at the end of the row.
        DTHorizontalSpacer(16.dp)
        // weight(1f) gives the field whatever width the fixed items leave; on a 360dp-wide row
        // that is 360 - 16 - 12 - 42 - 16 = 274dp.
        DTTextField(
            // Swallows taps on the field area without a ripple
            modifier = Modifier.weight(1f).fillMaxHeight().clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {},
            text = searchText,
            onTextChange = onSearchTextChange,
            textStyle = DTTextFieldTextStyle.copy(fontSize = 12.sp),
            placeholder = placeholder,
            trailingIcon = DTTextFieldIcon(
                painter = painterResource(R.drawable.ic_search),
                onClick = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                    onSearch.invoke()
                }
            ),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(
                onSearch = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                    onSearch.invoke()
                }
            )
        )
        DTHorizontalSpacer(12.dp)
        // The 42dp size equals the row height, so the clipped circle fills the bar vertically.
        Image(
            painter = avatar,
            contentDescription = null,
            modifier = Modifier
                .size(42.dp)
                .clip(CircleShape)
                .clickable {
                    // This runs in the same order as both search paths, so onAvatarClick always
                    // runs after the field has lost focus.
                    keyboardController?.hide()
                    focusManager.clearFocus()
                    onAvatarClick.invoke()
                }
        )
        DTHorizontalSpacer(16.dp)
    }
}
