/*
 * Shows a screen that edits either the first or last name of the current member, with the field
 * chosen by a tag string. The route composes the screen and an event listener, both on the same
 * view model. The screen seeds an editable text state from the view model's member flow. Its save
 * button passes that text to the view model method that matches the tag. Success events go back
 * through onBack, failure events show a network-error toast, and the view model's loading state
 * drives a DTLoading overlay.
 */
package com.zalralio.main.compose.ui.page.main.mine

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.zalralio.main.R
import com.zalralio.main.compose.theme.socialBlue
import com.zalralio.main.compose.theme.white
import com.zalralio.main.compose.ui.components.DTLoading
import com.zalralio.main.compose.ui.modifier.click
import com.zalralio.main.ext.showToast
import com.ellerix.membership.api.bean.MemberBean

import kotlinx.coroutines.flow.SharedFlow

/**
 * These tag values are compared in the save handler, rememberTitle and rememberValue. Any other
 * tag shows the last-name title and value, but pressing save then calls nothing.
 */
internal const val Type_First_Name = "First_Name"
internal const val Type_Last_Name = "Last_Name"

@Composable
fun ChangeUserInfoRoute(
    tag: String,
    model: SvChangeUserInfoViewModel = viewModel(),
    onBack: () -> Unit
) {
    // The same model instance goes to both calls, so events caused by the screen's save calls
    // reach HandleEvent's collector.
    ChangeUserInfoScreen(tag, model, onBack)
    HandleEvent(event = model.event, onChangeSuccess = onBack)
}

@Composable
fun ChangeUserInfoScreen(
    tag: String,
    model: SvChangeUserInfoViewModel = viewModel(),
    onBack: () -> Unit
) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val dtLoadingState by model.state.collectAsState()
    // The member flow is collected with an initial null. Until it emits, rememberValue sees no
    // user and the field starts as an empty string.
    val currentUser by model.member.collectAsState(null)
    // The text state is keyed on the tag and the member. When a member that is not equal to the
    // previous one arrives, the state is rebuilt and any unsaved typing is replaced by the stored
    // name.
    val valueState = tag.rememberValue(currentUser)
    Box(
        modifier = Modifier
            .click {
                keyboardController?.hide()
                focusManager.clearFocus()
            }
            .background(colorResource(R.color.color_13111B))
            .fillMaxSize(),
    ) {
        Column(modifier = Modifier
            .statusBarsPadding()
            .fillMaxSize()) {
            Spacer(modifier = Modifier.height(10.dp))
            TitleTopBar(
                title = tag.rememberTitle().value,
                onBack = onBack,
                onSave = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                    if (tag == Type_First_Name) {
                        model.changeFirstName(valueState.value)
                    } else if (tag == Type_Last_Name) {
                        model.changeLastName(valueState.value)
                    }
                }
            )
            Spacer(modifier = Modifier.height(30.dp))
            UserInfoTextField(
                value = valueState.value,
                onValueChange = { valueState.value = it },
                onClear = { valueState.value = "" }
            )
        }
        // DTLoading is declared after the Column inside the Box, so it is drawn above the form.
        // Its lambda parameter is given an empty body.
        DTLoading(dtLoadingState) {}
    }
}

@Composable
private fun HandleEvent(
    event: SharedFlow<ChangeValueEvent>,
    onChangeSuccess: () -> Unit,
) {
    val context = LocalContext.current
    // Keying on the flow restarts collection only when a different flow instance is passed.
    // Collection is cancelled when this composable leaves composition.
    LaunchedEffect(event) {
        event.collect {
            when (it) {
                ChangeValueEvent.ChangeSuccess -> {
                    // A successful change leaves the screen through the route's onBack.
                    onChangeSuccess()
                }

                ChangeValueEvent.ChangeFail -> {
                    // Every failure event shows the same network_error message, whatever caused
                    // it.
                    showToast(context.getString(R.string.network_error))
                }

            }

        }
    }
}

@Composable
private fun TitleTopBar(
    title: String,
    onBack: () -> Unit,
    onSave: () -> Unit
) {
    // The title has weight 1f, so it takes all width left between the back icon and the save
    // button, which keeps the button at the right edge.
    Row(modifier = Modifier
        .padding(horizontal = 18.dp)
        .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_top_bar_back),
            contentDescription = "BackIcon",
            modifier = Modifier
                .click(onBack)
                .size(24.dp)
        )
        Spacer(modifier = Modifier.width(5.dp))
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            style = TextStyle(
                color = white,
                fontSize = 16.sp,
                fontWeight = FontWeight.W600,
                textAlign = TextAlign.Center
            )
        )
        Spacer(modifier = Modifier.width(5.dp))
        Text(
            modifier = Modifier.clickable { onSave() }.background(socialBlue, RoundedCornerShape(8.dp))
                .wrapContentSize().padding(horizontal = 12.dp, vertical = 6.dp),
            text = stringResource(R.string.save),
            style = TextStyle(
                color = white,
                fontSize = 14.sp,
                fontWeight = FontWeight.W500,
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * The field holds no state of its own: the caller owns the text and must apply onValueChange and
 * onClear, or the field will not change.
 */
@Composable
fun UserInfoTextField(
    value: String,
    onValueChange: (String) -> Unit,
    onClear: () -> Unit
) {
    Box(
        Modifier
            .padding(horizontal = 18.dp)
            .background(colorResource(R.color.color_2B2B30), RoundedCornerShape(12.dp))
            .fillMaxWidth()
    ) {
        // A fixed 52dp height with singleLine keeps the field one row tall. Horizontal padding
        // here adds to the 10dp padding inside the decoration row.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .height(52.dp)
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            textStyle = TextStyle(
                color = white,
                fontSize = 15.sp,
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text
            ),
            singleLine = true,
            decorationBox = { innerTextField ->
                Row(
                    modifier = Modifier.padding(horizontal = 10.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weighted box keeps the text left-aligned and pushes the clear icon to
                    // the end of the row.
                    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {

                        innerTextField()
                    }
                    // show a button to clear the text when it is not empty
                    if (value.isNotEmpty()) {
                        // onClear sets the value to "", which removes this button on the next
                        // recomposition because the emptiness check fails.
                        IconButton(onClick = onClear) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_item_remove),
                                contentDescription = "closeIcon",
                            )
                        }
                    }

                }
            }

        )

    }
}

@Composable
private fun String.rememberTitle(): MutableState<String> {
    val context = LocalContext.current
    // Keyed only on the tag, so the string resource is looked up once per tag value. Example: tag
    // "First_Name" gives first_name, and any other value gives last_name.
    val rememberValueState = remember(this) {
        val title = if (this == Type_First_Name) {
            context.getString(R.string.first_name)

        }else {
            context.getString(R.string.last_name)
        }
        // This prints only when the remember block runs, that is, on first composition or when the
        // tag changes, not on every recomposition.
        println("rememberValueState = $title")
        mutableStateOf(title)
    }
    return rememberValueState
}


@Composable
private fun String.rememberValue(currentUser: MemberBean?): MutableState<String> {
    // orEmpty turns both a null member and a null name into "". Example: with tag "Last_Name" and
    // currentUser null, the field starts as "".
    val rememberValueState = remember(this, currentUser) {
        val value = if (this == Type_First_Name) {
            currentUser?.firstName
        } else {
            currentUser?.lastName
        }.orEmpty()
        println("rememberValueState = $value")
        mutableStateOf(value)
    }
    return rememberValueState
}
