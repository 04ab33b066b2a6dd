/*
 * Builds the Compose screen for creating an AI role: the page composable plus the stateless form
 * cells (image, name, personality tags, description, opening remarks, introduction, voice) it is
 * made of. CreateAIRoleViewModel owns all state. The page reads its flags, such as
 * showRemainDialog and showCreateRoleBottomSheet, to decide which overlays to draw, and forwards
 * user actions back to it. Cells get plain values and error-word lists, and they report edits only
 * through callbacks. Each cell derives a VerifiedState from its own value (empty, filled, or over
 * its length limit) and hands it to CreateAIRoleCellTitle, which draws the matching indicator next
 * to the field's title.
 */
@file:JvmName("CreateAIRolePageKt")

package com.zalralio.main.compose.ui.page.main.createrole

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import com.zalralio.main.R
import com.zalralio.main.compose.navigation.MainRoute
import com.zalralio.main.compose.theme.black20
import com.zalralio.main.compose.theme.black40
import com.zalralio.main.compose.theme.white6
import com.zalralio.main.compose.theme.white70
import com.zalralio.main.compose.ui.components.DTButton
import com.zalralio.main.compose.ui.components.DTButtonDefaults
import com.zalralio.main.compose.ui.components.DTHorizontalSpacer
import com.zalralio.main.compose.ui.components.DTIconButton
import com.zalralio.main.compose.ui.components.DTPage
import com.zalralio.main.compose.ui.components.DTTextFieldColumnGroup
import com.zalralio.main.compose.ui.components.DTTextFieldRowGroup
import com.zalralio.main.compose.ui.components.DTVerticalSpacer
import com.zalralio.main.compose.ui.components.ThreeDotsLoading
import com.zalralio.main.compose.ui.dialog.BottomInputDialog
import com.zalralio.main.compose.ui.dialog.CreateRoleBottomSheet
import com.zalralio.main.compose.ui.dialog.DTWarnDialog
import com.zalralio.main.compose.ui.dialog.SelectTagBottomSheet
import com.zalralio.main.compose.ui.modifier.click
import com.zalralio.main.compose.ui.page.main.createrole.CreateAIRoleViewModel.VerifiedState
import com.zalralio.main.compose.utils.InfringingWordVisualTransformation
import com.zalralio.main.db.table.AIRoleTag
import com.zalralio.main.db.table.Voice
import com.zalralio.main.ext.showToast
import com.zalralio.main.s3.AwsS3
import com.zalralio.main.utils.getString
import com.velvivio.compose.placeholder.PlaceholderHighlight
import com.velvivio.compose.placeholder.material3.shimmer
import com.velvivio.compose.placeholder.placeholder
import kotlinx.coroutines.launch
import app.layout.AppLogger

/**
 * Root of the create-role screen. It wires the system image picker, back handling and the loading
 * overlay to the view model, and delegates the form body to CreateAIRolePageScope. It also draws
 * up to four overlays, each gated by its own view-model flag. Because the flags are independent,
 * the tag-creation dialog can appear on top of the still-open tag selector. Async actions
 * (creating a tag, creating the role) run in the composition-bound scope.
 */
@Composable
fun CreateAIRolePage(
	onBack: () -> Unit,
	navigate: (MainRoute) -> Unit,
	onCreateComplete: (Long) -> Unit,
	viewModel: CreateAIRoleViewModel,
) {
	val context = LocalContext.current
	val focusManager = LocalFocusManager.current
	val keyboardController = LocalSoftwareKeyboardController.current
	// PickVisualMedia hands back the chosen image's Uri, or null when the user leaves the picker
	// without choosing.
	val selectImageLauncher =
		rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
			if (uri == null) {
				// A cancelled pick changes nothing; the previously selected image stays.
				return@rememberLauncherForActivityResult
			}
			// The extension is checked with a substring match, so any extension text containing
			// "gif" is refused.
			val extension = AwsS3.getUriExtension(uri)
			AppLogger.d("选择图片类型:$extension")
			// GIF images are not accepted as role images
			if (extension.contains("gif")) {
				showToast(getString(R.string.unsupported_image_format))
				return@rememberLauncherForActivityResult
			}
			// Only images that pass both checks reach the view model.
			viewModel.onSelectedImage(uri)
		}
	// Kept as a State object rather than unwrapped with "by", so the page scope receives the
	// holder and reads the voice only where it is used.
	val currentVoice = viewModel.voiceStateFlow.collectAsStateWithLifecycle()
	val allTags by viewModel.allTagsFlow.collectAsStateWithLifecycle()
	// Coroutines launched from the overlay callbacks below run here and are cancelled when the
	// page leaves composition.
	val scope = rememberCoroutineScope()
	// Built once without keys. It still reads pageContentChanged on every call, so unsaved edits
	// open the exit warning instead of leaving, and an untouched form exits at once.
	val onBackClick = remember {
		{
			if (viewModel.pageContentChanged) {
				viewModel.showRemainDialog(true)
			} else {
				onBack()
			}
		}
	}

	// Routes the system back gesture through the same check as the on-screen back button, so both
	// paths guard unsaved edits alike.
	BackHandler {
		onBackClick()
	}
	// Tapping outside the loading overlay hides it, except while a role is being created. In that
	// case the dismiss is ignored and the overlay stays until the view model clears it.
	DTPage(
		loading = viewModel.loading,
		onDismiss = {
			if (viewModel.creatingRole) {
				return@DTPage
			}
			viewModel.showLoading(false)
		},
	) {
		// CreateAIRolePageScope returns content that is invoked immediately with DTPage's receiver
		// as its scope.
		CreateAIRolePageScope(focusManager, keyboardController, onBackClick, navigate, viewModel, selectImageLauncher, context, currentVoice, scope)(this)
	}

	// Cancel only hides the warning and keeps the user on the page. Exit hides it first and then
	// leaves through onBack.
	if (viewModel.showRemainDialog) {
		DTWarnDialog(
			title = R.string.reminder,
			content = R.string.create_ai_role_page_remain_dialog_content,
			cancelText = R.string.cancel,
			confirmText = R.string.exit,
			onDismiss = {
				viewModel.showRemainDialog(false)
			},
			onConfirm = {
				viewModel.showRemainDialog(false)
				onBack()
			}
		)
	}

	// The sheet lists every tag from allTagsFlow and marks those in the view model's selectedTags.
	// Taps go straight to onSelectTag, and the sheet is not closed when the create-tag dialog
	// opens.
	if (viewModel.showSelectTagBottomSheet) {
		SelectTagBottomSheet(
			tags = allTags,
			selectedTags = viewModel.selectedTags,
			onTagClick = viewModel::onSelectTag,
			onClickCreateTag = {
				viewModel.showCreateTagDialog(true)
			},
			onDismiss = {
				viewModel.showSelectTagBottomSheet(false)
			}
		)
	}

	if (viewModel.showCreateTagDialog) {
		BottomInputDialog(
			onDismiss = {
				viewModel.showCreateTagDialog(false)
			},
			onSubmit = {
				scope.launch {
					// A suspend call, so it is launched in the page scope. Hiding the dialog is
					// left to the view model once the tag is created.
					viewModel.createTagAndHideDialog(it)
				}
			}
		)
	}

	if (viewModel.showCreateRoleBottomSheet) {
		CreateRoleBottomSheet(
			onDismiss = {
				viewModel.showCreateRoleBottomSheet(false)
			},
			onCreate = { pin ->
				scope.launch {
					// The PIN chosen in the sheet is passed on with the navigation and completion
					// callbacks. The sheet is not dismissed here.
					createRoleAndComplete(pin, navigate, viewModel, onCreateComplete)
				}
			}
		)
	}
}

/**
 * A 56dp title row: back icon, centred title, cart icon. Both icons are 36dp and both gaps are
 * 10dp, so each side takes 46dp. The weighted title is therefore centred on the screen and not
 * just in the leftover space.
 */
@Composable
fun CreateAIRoleTitleBar(
	@StringRes title: Int,
	onBack: () -> Unit,
	onCart: () -> Unit,
) {
	Row(
		modifier = Modifier
			.padding(horizontal = 16.dp)
			.fillMaxWidth()
			.height(56.dp),
		verticalAlignment = Alignment.CenterVertically,
		horizontalArrangement = Arrangement.Start,
	) {
		Image(
			painter = painterResource(R.drawable.ic_create_ai_role_back),
			contentDescription = null,
			modifier = Modifier
				.size(size = 36.dp)
				.clip(CircleShape)
				.clickable(onClick = onBack)
		)
		DTHorizontalSpacer(10.dp)
		Text(
			text = stringResource(title),
			modifier = Modifier
				.weight(1f),
			style = MaterialTheme.typography.headlineMedium.copy(
				color = MaterialTheme.colorScheme.onPrimary,
				textAlign = TextAlign.Center,
				lineHeight = 24.sp
			)
		)
		DTHorizontalSpacer(10.dp)
		// Padding is applied after clickable. The touch target stays 36dp while the cart drawable
		// is drawn in the inner 24dp (36 - 2*6).
		Image(
			painter = painterResource(R.drawable.ic_create_ai_role_cart),
			contentDescription = null,
			modifier = Modifier
				.size(size = 36.dp)
				.clip(CircleShape)
				.clickable(onClick = onCart)
				.padding(6.dp)
		)
	}
}

/**
 * Full-width create button with 14dp above and below. navigationBarsPadding lifts the whole block
 * above the system navigation bar. When enable is false the button shows the fixed grey
 * background.
 */
@Composable
internal fun CreateBtn(
	enable: Boolean,
	onClick: () -> Unit,
) {
	Column(
		modifier = Modifier.navigationBarsPadding(),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
	) {
		DTVerticalSpacer(14.dp)
		DTButton(
			R.string.create_ai_role_page_btn_create,
			modifier = Modifier
				.padding(horizontal = 16.dp)
				.fillMaxWidth()
				.height(height = 46.dp),
			enabled = enable,
			backgroundColor = MaterialTheme.colorScheme.primary,
			disabledBackgroundColor = Color(0xFF636364),
			onClick = onClick,
		)
		DTVerticalSpacer(14.dp)
	}
}

/**
 * Title row shared by every cell: the title text, a state indicator, and an optional right-aligned
 * action button. label defaults to the AI-generation text, and onAIGenerationClick defaults to a
 * no-op, so callers passing aiGeneration = false need neither.
 */
@Composable
fun CreateAIRoleCellTitle(
	@StringRes title: Int,
	required: Boolean,
	verifiedState: VerifiedState,
	aiGeneration: Boolean,
	@StringRes label: Int = R.string.create_ai_role_page_btn_ai_generation,
	onAIGenerationClick: () -> Unit = {}
) {
	Row(
		modifier = Modifier
			.padding(horizontal = 16.dp)
			.fillMaxWidth()
			.heightIn(min = 18.dp),
		verticalAlignment = Alignment.CenterVertically,
		horizontalArrangement = Arrangement.Start,
	) {
		CellText(
			title = title,
			required = required,
			state = verifiedState
		)
		// NotVerified draws nothing. Verified and VerifyFail draw an 18dp icon after a 6dp gap.
		// Verifying draws the 18dp dots animation with no gap.
		when (verifiedState) {
			VerifiedState.NotVerified -> {}

			VerifiedState.Verified -> {
				DTHorizontalSpacer(6.dp)
				Image(
					painter = painterResource(R.drawable.ic_create_ai_role_verified),
					contentDescription = null,
					modifier = Modifier
						.size(18.dp)
				)
			}

			VerifiedState.VerifyFail -> {
				DTHorizontalSpacer(6.dp)
				Image(
					painter = painterResource(R.drawable.ic_create_ai_role_verified_fail),
					contentDescription = null,
					modifier = Modifier
						.size(18.dp)
				)
			}

			VerifiedState.Verifying -> {
				ThreeDotsLoading(
					modifier = Modifier.size(18.dp)
				)
			}
		}
		// The weighted spacer takes all free width, which pushes the optional button to the row's
		// end even when it is absent.
		Spacer(modifier = Modifier.weight(1f))
		if (aiGeneration) {
			DTButton(
				text = stringResource(label),
				modifier = Modifier
					.width(104.dp)
					.height(30.dp),
				textStyle = MaterialTheme.typography.headlineMedium.copy(
					fontSize = 12.sp,
					color = MaterialTheme.colorScheme.onPrimary
				),
				backgroundColor = MaterialTheme.colorScheme.primary,
				onClick = onAIGenerationClick,
			)
		}
	}
}

/**
 * Prefixes "* " for required fields, so a required title "Name" renders as "* Name". The text
 * turns red only in the VerifyFail state.
 */
@Composable
private fun CellText(@StringRes title: Int, required: Boolean, state: VerifiedState, modifier: Modifier = Modifier) {
	Text(
		text = "${if (required) "* " else ""}${stringResource(title)}",
		modifier = modifier,
		style = MaterialTheme.typography.bodyMedium.copy(
			fontSize = 14.sp,
			color = if (state is VerifiedState.VerifyFail) Color(0xFFF74040) else MaterialTheme.colorScheme.onPrimary
		)
	)
}

/**
 * Unlike the other cells, the image cell takes its VerifiedState from the caller instead of
 * deriving it. It is always marked required and never shows the title-row AI button, because its
 * own card carries the upload and AI buttons.
 */
@Composable
internal fun UploadImageCell(
	uri: Uri? = null,
	state: VerifiedState,
	onRemove: () -> Unit,
	onUploadClick: () -> Unit,
	onAiGenerationClick: () -> Unit,
) {
	CreateAIRoleCellTitle(
		title = R.string.create_ai_role_page_cell_character_image,
		required = true,
		verifiedState = state,
		aiGeneration = false
	)
	DTVerticalSpacer(8.dp)
	UploadImageCard(
		selectedImage = uri,
		onRemoveImage = onRemove,
		onUploadImage = onUploadClick,
		onAiGeneration = onAiGenerationClick
	)
}

/**
 * A 110dp card with a 90dp thumbnail on the left, vertically centred, and a column of tips and two
 * buttons to its right. The thumbnail shows the picked image cropped to fill, or an upload icon
 * when nothing is selected.
 */
@Composable
private fun UploadImageCard(
	selectedImage: Uri?,
	onRemoveImage: () -> Unit,
	onUploadImage: () -> Unit,
	onAiGeneration: () -> Unit,
) {
	ConstraintLayout(
		modifier = Modifier
			.padding(horizontal = 16.dp)
			.fillMaxWidth()
			.height(110.dp)
			.clip(RoundedCornerShape(8.dp))
			.background(white6)
	) {
		// Constraint references for the thumbnail, the remove badge and the text/button column.
		val (box, remove, column) = createRefs()
		Box(
			modifier = Modifier
				.size(90.dp)
				.clip(RoundedCornerShape(8.dp))
				.clickable(enabled = selectedImage == null, onClick = onUploadImage)
				.background(black40)
				.constrainAs(ref = box) {
					start.linkTo(parent.start, 10.dp)
					top.linkTo(parent.top)
					bottom.linkTo(parent.bottom)
				},
			contentAlignment = Alignment.Center
		) {
			if (selectedImage != null) {
				AsyncImage(
					model = selectedImage,
					contentDescription = null,
					modifier = Modifier.fillMaxSize(),
					contentScale = ContentScale.Crop
				)
			} else {
				Image(
					painter = painterResource(R.drawable.ic_upload_image),
					contentDescription = null,
					modifier = Modifier
						.size(24.dp),
				)
			}
		}
		// The remove badge exists only with an image. It is anchored to the thumbnail's top-end
		// corner, and the (-5dp, 5dp) offset pulls it inside the thumbnail's edge.
		if (selectedImage != null) {
			Image(
				painter = painterResource(R.drawable.ic_ai_role_image_remove),
				contentDescription = null,
				modifier = Modifier
					.size(17.dp)
					.offset(x = -5.dp, y = 5.dp)
					.constrainAs(ref = remove) {
						top.linkTo(box.top)
						end.linkTo(box.end)
					}
					.clip(CircleShape)
					.clickable(onClick = onRemoveImage)
			)
		}
		// Spans from 10dp after the thumbnail to 10dp before the card's end. fillToConstraints
		// also gives it the thumbnail's 90dp height, which keeps the buttons level with the
		// thumbnail's bottom.
		Column(
			modifier = Modifier.constrainAs(ref = column) {
				start.linkTo(box.end, 10.dp)
				end.linkTo(parent.end, 10.dp)
				top.linkTo(box.top)
				bottom.linkTo(box.bottom)
				width = Dimension.fillToConstraints
				height = Dimension.fillToConstraints
			},
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			// Weight 1f lets the tips take whatever height the 90dp column has left, which pins
			// the button row to the bottom.
			Text(
				text = stringResource(R.string.create_ai_role_page_cell_character_image_tips),
				modifier = Modifier
					.padding(horizontal = 4.dp)
					.fillMaxWidth()
					.weight(1f),
				style = MaterialTheme.typography.bodyMedium.copy(
					fontSize = 12.sp,
					color = MaterialTheme.colorScheme.onTertiary
				)
			)
			// Both buttons have weight 1f, so they split the width left after the 13dp gap
			// equally.
			Row(
				modifier = Modifier
					.fillMaxWidth(),
				horizontalArrangement = Arrangement.Start,
				verticalAlignment = Alignment.Top
			) {
				DTButton(
					text = stringResource(R.string.create_ai_role_page_btn_upload),
					modifier = Modifier
						.weight(1f)
						.height(30.dp),
					textStyle = MaterialTheme.typography.headlineMedium.copy(
						fontSize = 12.sp,
						color = MaterialTheme.colorScheme.onPrimary
					),
					backgroundColor = MaterialTheme.colorScheme.primary,
					onClick = onUploadImage
				)
				DTHorizontalSpacer(13.dp)
				DTButton(
					text = stringResource(R.string.create_ai_role_page_btn_ai_generation),
					modifier = Modifier
						.weight(1f)
						.height(30.dp),
					textStyle = MaterialTheme.typography.headlineMedium.copy(
						fontSize = 12.sp,
						color = MaterialTheme.colorScheme.onPrimary
					),
					backgroundColor = MaterialTheme.colorScheme.primary,
					onClick = onAiGeneration
				)
			}
		}
	}
}

/**
 * Required name field limited to 40 characters by display only. This cell does not cut longer
 * text; it marks it as failed and shows the count in red.
 */
@Composable
internal fun NameCell(
	name: String,
	errorWords: List<String>,
	onNameChange: (String) -> Unit,
) {
	CreateAIRoleCellTitle(
		title = R.string.create_ai_role_page_cell_name,
		required = true,
		verifiedState = when {
			// The limit is checked before emptiness, so order matters. 41 characters gives
			// VerifyFail, 12 gives Verified, and 0 gives NotVerified. Length counts UTF-16 chars.
			name.length > 40 -> {
				VerifiedState.VerifyFail
			}

			name.isNotEmpty() -> {
				VerifiedState.Verified
			}

			else -> {
				VerifiedState.NotVerified
			}
		},
		aiGeneration = false
	)
	DTVerticalSpacer(8.dp)
	// Rebuilt only when the text or the error-word list changes, so the same transformation is
	// reused across other recompositions.
	val visualTransformation = remember(name, errorWords) {
		InfringingWordVisualTransformation(name, errorWords)
	}
	DTTextFieldRowGroup(
		value = name,
		onValueChange = onNameChange,
		modifier = Modifier
			.padding(horizontal = 16.dp)
			.fillMaxWidth()
			.height(42.dp)
			.clip(RoundedCornerShape(8.dp))
			.background(white6)
			.padding(
				horizontal = 10.dp
			),
		textStyle = MaterialTheme.typography.bodyMedium.copy(
			fontSize = 12.sp,
			color = MaterialTheme.colorScheme.onPrimary,
		),
		singleLine = true,
		visualTransformation = visualTransformation,
		contentPadding = PaddingValues(
			end = 16.dp
		),
		placeholder = {
			Text(
				text = stringResource(R.string.create_ai_role_page_cell_name_placeholder),
				style = MaterialTheme.typography.bodyMedium.copy(
					fontSize = 12.sp,
					color = MaterialTheme.colorScheme.onTertiary
				)
			)
		},
	) {
		// Trailing counter. With 41 characters it reads "41/40" with "41" in red; at 40 or fewer
		// the number uses the muted colour.
		Text(
			text = buildAnnotatedString {
				withStyle(
					style = SpanStyle(
						color = if (name.length > 40) {
							Color(0xFFF74040)
						} else {
							MaterialTheme.colorScheme.onTertiary
						}
					)
				) {
					append("${name.length}")
				}
				append("/40")
			},
			style = MaterialTheme.typography.labelMedium.copy(
				fontSize = 11.sp,
				color = MaterialTheme.colorScheme.onTertiary
			)
		)
	}
}

/**
 * Optional personality field. It shows Verified as soon as one tag is chosen and NotVerified when
 * the list is empty. The add icon at the end is always present and opens the tag selector.
 */
@Composable
internal fun PersonalityCell(
	tags: List<AIRoleTag>,
	onSelectTagClick: () -> Unit,
	onRemoveTag: (AIRoleTag) -> Unit,
) {
	CreateAIRoleCellTitle(
		title = R.string.create_ai_role_page_cell_personality,
		required = false,
		verifiedState = if (tags.isNotEmpty()) {
			VerifiedState.Verified
		} else {
			VerifiedState.NotVerified
		},
		aiGeneration = false
	)
	DTVerticalSpacer(8.dp)
	Row(
		modifier = Modifier
			.padding(horizontal = 16.dp)
			.fillMaxWidth()
			.height(42.dp)
			.clip(RoundedCornerShape(8.dp))
			.background(white6),
		verticalAlignment = Alignment.CenterVertically,
		horizontalArrangement = Arrangement.Start,
	) {
		DTHorizontalSpacer(10.dp)
		// With no tags a placeholder fills the weighted space; otherwise a horizontally scrolling
		// row of tag chips takes it.
		if (tags.isEmpty()) {
			Text(
				text = stringResource(R.string.create_ai_role_page_cell_personality_placeholder),
				modifier = Modifier
					.weight(1f),
				style = MaterialTheme.typography.bodyMedium.copy(
					fontSize = 12.sp,
					color = MaterialTheme.colorScheme.onTertiary,
					)
			)
		} else {
			LazyRow(
				modifier = Modifier
					.weight(1f),
				horizontalArrangement = Arrangement.spacedBy(8.dp)
			) {
				// Chips are keyed by tag id. Ids must be unique within tags, because LazyRow
				// rejects duplicate keys.
				items(
					items = tags,
					key = { it.id }
				) { tag ->
					Row(
						modifier = Modifier
							.clip(RoundedCornerShape(4.dp))
							.background(
								brush = Brush.linearGradient(
									colors = listOf(
										Color(0xFF7466FF),
										Color(0xff824FFF)
									)
								)
							)
							.padding(
								vertical = 4.dp,
								horizontal = 8.dp
							),
						verticalAlignment = Alignment.CenterVertically,
						horizontalArrangement = Arrangement.Start
					) {
						Text(
							text = tag.name,
							style = MaterialTheme.typography.bodyMedium.copy(
								fontSize = 12.sp,
								color = MaterialTheme.colorScheme.onPrimary,
								lineHeight = 14.sp
							)
						)
						DTHorizontalSpacer(5.dp)
						// The 10dp remove icon is clickable with no ripple. It reports the tag to
						// onRemoveTag and leaves the list change to the caller.
						Icon(
							painter = painterResource(R.drawable.ic_press),
							contentDescription = null,
							modifier = Modifier
								.size(10.dp)
								.clickable(indication = null, interactionSource = null) {
									onRemoveTag(tag)
								},
							tint = Color(0xFFFFFFFF)
						)
					}
				}
			}
		}
		DTHorizontalSpacer(5.dp)
		Icon(
			painter = painterResource(R.drawable.ic_add_ai_role_tag),
			contentDescription = null,
			modifier = Modifier
				.size(34.dp)
				.clip(CircleShape)
				.clickable(onClick = onSelectTagClick)
				.padding(5.dp),
			tint = white70
		)
		DTHorizontalSpacer(7.dp)
	}
}

/**
 * Required description field with three mutually exclusive bodies. A failed AI request shows the
 * failure content in place of everything, including the optimise button. While loading, shimmer
 * bars replace the text field. Otherwise the editable field is shown. The title row's AI button
 * triggers onAiInspirationClick.
 */
@Composable
internal fun DescriptionCell(
	description: String,
	aiDescReqFailState: AIDescReqFailState,
	errorDescWords: List<String>,
	loadingDesc: Boolean,
	onDescriptionChange: (String) -> Unit,
	onAiInspirationClick: () -> Unit,
	onOptimizeClick: () -> Unit,
	onAIHeat: () -> Unit,
) {
	CreateAIRoleCellTitle(
		title = R.string.create_ai_role_page_cell_desc,
		required = true,
		verifiedState = if (description.isNotEmpty()) {
			VerifiedState.Verified
		} else {
			VerifiedState.NotVerified
		},
		aiGeneration = true,
		label = R.string.create_ai_role_page_btn_ai_inspiration,
		onAIGenerationClick = onAiInspirationClick
	)
	DTVerticalSpacer(8.dp)
	Column(
		modifier = Modifier
			.padding(horizontal = 16.dp)
			.fillMaxWidth()
			.clip(RoundedCornerShape(8.dp))
			.background(white6)
			.padding(
				bottom = 10.dp
			),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		// Any fail state other than NotFail wins over loadingDesc, so a failure is shown even if
		// loading is still set.
		if (aiDescReqFailState != AIDescReqFailState.NotFail) {
			AIDescFailedContent(onAIHeat)
		} else {
			if (loadingDesc) {
				DescPlaceholder()
			} else {
				val visualTransformation = remember(description, errorDescWords) {
					InfringingWordVisualTransformation(description, errorDescWords)
				}
				DTTextFieldRowGroup(
					value = description,
					onValueChange = onDescriptionChange,
					modifier = Modifier
						.fillMaxWidth()
						.heightIn(min = 117.dp, max = 234.dp),
					textStyle = MaterialTheme.typography.bodyMedium.copy(
						fontSize = 12.sp,
						color = MaterialTheme.colorScheme.onPrimary,
					),
					visualTransformation = visualTransformation,
					verticalAlignment = Alignment.Top,
					contentPadding = PaddingValues(horizontal = 10.dp, vertical = 12.dp),
					placeholder = {
						Text(
							text = stringResource(R.string.create_ai_role_page_cell_desc_placeholder),
							style = MaterialTheme.typography.bodyMedium.copy(
								fontSize = 12.sp,
								color = MaterialTheme.colorScheme.onTertiary
							)
						)
					}
				)
			}
			// Shown in both the loading and editable states. It is enabled only with non-empty
			// text, and its icon tint and text gradient switch to grey together with it.
			DTIconButton(
				onClick = onOptimizeClick,
				modifier = Modifier
					.padding(start = 10.dp)
					.height(23.dp),
				enabled = description.isNotEmpty(),
				colors = DTButtonDefaults.buttonColors(
					containerColor = black20,
					disabledContainerColor = Color(0xFF4E4E4E)
				),
			) {
				Icon(
					painter = painterResource(R.drawable.ic_optimize),
					contentDescription = null,
					modifier = Modifier.size(14.dp),
					tint = if (description.isNotEmpty()) Color.Unspecified else Color(
						0xFF9E9E9E
					)
				)
				DTHorizontalSpacer(5.dp)
				Text(
					text = stringResource(R.string.create_ai_role_page_cell_desc_optimize),
					style = MaterialTheme.typography.bodyMedium.copy(
						fontSize = 10.sp,
						lineHeight = 14.sp,
						brush = Brush.horizontalGradient(
							colors = if (description.isNotEmpty()) {
								listOf(
									Color(0xFF995BFF),
									Color(0xFF5258F6)
								)
							} else {
								// Two identical stops turn the gradient brush into flat grey,
								// which reuses the same brush-based style for the disabled look.
								listOf(
									Color(0xFF9E9E9E),
									Color(0xFF9E9E9E)
								)
							}
						)
					)
				)
			}
		}
	}
}

@Composable
private fun DescPlaceholder() {
	Column(
		modifier = Modifier
			.padding(
				top = 12.dp
			)
			.fillMaxWidth()
			.height(105.dp),
		verticalArrangement = Arrangement.spacedBy(5.dp),
		horizontalAlignment = Alignment.Start
	) {
		repeat(2) {
			Box(
				modifier = Modifier
					.padding(
						horizontal = 10.dp
					)
					.fillMaxWidth()
					.height(20.dp)
					.placeholder(
						visible = true,
						color = Color(0xFF3A3A3E),
						shape = RoundedCornerShape(4.dp),
						highlight = PlaceholderHighlight.shimmer()
					)
			)
		}
		Box(
			modifier = Modifier
				.padding(
					start = 10.dp
				)
				.width(194.dp)
				.height(20.dp)
				.placeholder(
					visible = true,
					color = Color(0xFF3A3A3E),
					shape = RoundedCornerShape(4.dp),
					highlight = PlaceholderHighlight.shimmer()
				)
		)
	}
}

/**
 * Declared on ColumnScope so it can centre itself horizontally with align. It must be called from
 * inside a Column.
 */
@Composable
internal fun ColumnScope.MoreSetting(onClick: () -> Unit) {
	Text(
		text = stringResource(R.string.create_ai_role_page_btn_more_setting),
		modifier = Modifier
			.align(Alignment.CenterHorizontally)
			.click(onClick),
		style = MaterialTheme.typography.bodyMedium.copy(
			fontSize = 14.sp,
			color = white70
		)
	)
}

/**
 * Optional opening-remarks field limited to 600 characters by display only. Text over the limit is
 * kept, marked VerifyFail, and counted in red. The counter sits under the text field, aligned to
 * the end.
 */
@Composable
internal fun OpeningRemarksCell(
	remarks: String,
	errorPrologueWords: List<String>,
	onRemarksChange: (String) -> Unit,
) {
	CreateAIRoleCellTitle(
		title = R.string.create_ai_role_page_cell_opening_remarks,
		required = false,
		verifiedState = when {
			// As in NameCell, the limit check comes first. 601 characters gives VerifyFail even
			// though the text is non-empty.
			remarks.length > 600 -> {
				VerifiedState.VerifyFail
			}

			remarks.isNotEmpty() -> {
				VerifiedState.Verified
			}

			else -> {
				VerifiedState.NotVerified
			}
		},
		aiGeneration = false
	)
	DTVerticalSpacer(8.dp)
	val visualTransformation = remember(remarks, errorPrologueWords) {
		InfringingWordVisualTransformation(remarks, errorPrologueWords)
	}
	DTTextFieldColumnGroup(
		value = remarks,
		onValueChange = onRemarksChange,
		modifier = Modifier
			.padding(horizontal = 16.dp)
			.clip(RoundedCornerShape(8.dp))
			.background(white6),
		textFieldModifier = Modifier
			.fillMaxWidth()
			.heightIn(min = 80.dp, max = 160.dp)
			.padding(horizontal = 10.dp, vertical = 12.dp),
		textStyle = MaterialTheme.typography.bodyMedium.copy(
			fontSize = 12.sp,
			color = MaterialTheme.colorScheme.onPrimary,
		),
		visualTransformation = visualTransformation,
		placeholder = {
			Text(
				text = stringResource(R.string.create_ai_role_page_cell_opening_remarks_placeholder),
				style = MaterialTheme.typography.bodyMedium.copy(
					fontSize = 12.sp,
					color = MaterialTheme.colorScheme.onTertiary
				)
			)
		},
		outerContent = {
			Text(
				text = buildAnnotatedString {
					withStyle(
						style = SpanStyle(
							color = if (remarks.length > 600) {
								Color(0xFFF74040)
							} else {
								MaterialTheme.colorScheme.onTertiary
							}
						)
					) {
						append("${remarks.length}")
					}
					append("/600")
				},
				modifier = Modifier
					.padding(end = 10.dp, bottom = 12.dp)
					.align(Alignment.End),
				style = MaterialTheme.typography.labelMedium.copy(
					fontSize = 11.sp,
					color = MaterialTheme.colorScheme.onTertiary
				)
			)
		}
	)
}

/**
 * Optional introduction field with the same 600-character display limit and counter as the opening
 * remarks. It is highlighted with its own error-word list.
 */
@Composable
internal fun CharacterIntroductionCell(
	introduction: String,
	errorAuthorSayWords: List<String>,
	onIntroductionChange: (String) -> Unit,
) {
	CreateAIRoleCellTitle(
		title = R.string.create_ai_role_page_cell_character_introduction,
		required = false,
		verifiedState = when {
			// 601 characters or more gives VerifyFail; 1 to 600 gives Verified; empty gives
			// NotVerified.
			introduction.length > 600 -> {
				VerifiedState.VerifyFail
			}

			introduction.isNotEmpty() -> {
				VerifiedState.Verified
			}

			else -> {
				VerifiedState.NotVerified
			}
		},
		aiGeneration = false
	)
	DTVerticalSpacer(8.dp)
	val visualTransformation = remember(introduction, errorAuthorSayWords) {
		InfringingWordVisualTransformation(introduction, errorAuthorSayWords)
	}
	DTTextFieldColumnGroup(
		value = introduction,
		onValueChange = onIntroductionChange,
		modifier = Modifier
			.padding(horizontal = 16.dp)
			.clip(RoundedCornerShape(8.dp))
			.background(white6),
		textFieldModifier = Modifier
			.fillMaxWidth()
			.heightIn(min = 80.dp, max = 160.dp)
			.padding(horizontal = 10.dp, vertical = 12.dp),
		textStyle = MaterialTheme.typography.bodyMedium.copy(
			fontSize = 12.sp,
			color = MaterialTheme.colorScheme.onPrimary,
		),
		visualTransformation = visualTransformation,
		placeholder = {
			Text(
				text = stringResource(R.string.create_ai_role_page_cell_character_introduction_placeholder),
				style = MaterialTheme.typography.bodyMedium.copy(
					fontSize = 12.sp,
					color = MaterialTheme.colorScheme.onTertiary
				)
			)
		},
		outerContent = {
			Text(
				text = buildAnnotatedString {
					withStyle(
						style = SpanStyle(
							color = if (introduction.length > 600) {
								Color(0xFFF74040)
							} else {
								MaterialTheme.colorScheme.onTertiary
							}
						)
					) {
						append("${introduction.length}")
					}
					append("/600")
				},
				modifier = Modifier
					.padding(end = 10.dp, bottom = 12.dp)
					.align(Alignment.End),
				style = MaterialTheme.typography.labelMedium.copy(
					fontSize = 11.sp,
					color = MaterialTheme.colorScheme.onTertiary
				)
			)
		}
	)
}

/**
 * Required voice selector. The whole row is a button that calls onConfigVoiceClick. It shows the
 * chosen voice's showName in the primary colour, or the cell title in the muted colour while no
 * voice is set.
 */
@Composable
internal fun VoiceCell(
	voice: Voice?,
	onConfigVoiceClick: () -> Unit,
) {
	CreateAIRoleCellTitle(
		title = R.string.create_ai_role_page_cell_voice,
		required = true,
		verifiedState = if (voice != null) {
			VerifiedState.Verified
		} else {
			VerifiedState.NotVerified
		},
		aiGeneration = false
	)
	DTVerticalSpacer(8.dp)
	Row(
		modifier = Modifier
			.padding(horizontal = 16.dp)
			.fillMaxWidth()
			.height(42.dp)
			.clip(RoundedCornerShape(8.dp))
			.clickable(onClick = onConfigVoiceClick)
			.background(white6),
		verticalAlignment = Alignment.CenterVertically,
		horizontalArrangement = Arrangement.Start,
	) {
		Text(
			text = (voice?.showName ?: stringResource(R.string.create_ai_role_page_cell_voice)),
			modifier = Modifier
				.padding(
					horizontal = 10.dp
				)
				.weight(1f),
			style = MaterialTheme.typography.bodyMedium.copy(
				fontSize = 12.sp,
				color = if (voice == null) {
					MaterialTheme.colorScheme.onTertiary
				} else {
					MaterialTheme.colorScheme.onPrimary
				},
			)
		)
		Icon(
			painter = painterResource(R.drawable.ic_config_voice),
			contentDescription = null,
			modifier = Modifier
				.size(22.dp),
			tint = white70
		)
		DTHorizontalSpacer(12.dp)
	}
}
