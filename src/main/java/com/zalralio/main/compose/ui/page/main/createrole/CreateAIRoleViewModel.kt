/*
 * Holds the state of a create-character form and runs its async steps: image upload, text
 * moderation, AI-written descriptions, tag creation and the final create request. Compose reads
 * the mutable-state fields. The voice and AI-image choices arrive through SavedStateHandle keys,
 * and init collects the AI-image flow to fill the image fields. The loading state delegated from
 * loadingState() is switched on at the start of each network step and off before its normal
 * returns. createRole force-unwraps the voice and selectedImage, so it relies on canCreate holding
 * when it is called.
 */
package com.zalralio.main.compose.ui.page.main.createrole

import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.layout.AppLogger
import com.zalralio.main.AppResources
import com.zalralio.main.bean.UserManager
import com.zalralio.main.compose.navigation.MainRoute
import com.zalralio.main.compose.utils.ILoadingState
import com.zalralio.main.compose.utils.loadingState
import com.zalralio.main.config.ReportEventUtils
import com.zalralio.main.db.table.AIRoleTag
import com.zalralio.main.db.table.Voice
import com.zalralio.main.ext.lengthIn
import com.zalralio.main.ext.showToast
import com.zalralio.main.ext.stateInViewModel
import com.zalralio.main.s3.AwsS3
import com.zalralio.main.utils.PromptUtils
import com.zalralio.main.utils.getString
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class CreateAIRoleViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel(), ILoadingState by loadingState() {
    /**
     * True only while createRole is suspended in the repository call. It is a plain field, so
     * changing it does not trigger recomposition.
     */
    var creatingRole = false
        private set

    /**
     * NotVerified means no image, Verifying means an upload is running, Verified means
     * selectedImage holds a usable URL, and VerifyFail means the upload returned null.
     */
    sealed interface VerifiedState {
        object NotVerified : VerifiedState
        object Verified : VerifiedState
        object VerifyFail : VerifiedState
        object Verifying : VerifiedState
    }

    /**
     * Decoded from the navigation arguments; only aiRoleSex is read, and it is passed to both
     * description requests.
     */
    val route = savedStateHandle.toRoute<MainRoute.CreateAIRole>()
    private val createAIRoleRepo = CreateAIRoleRepo()

    /**
     * Null until a Voice is stored on the handle under this key. Both canCreate and
     * pageContentChanged read its current value.
     */
    val voiceStateFlow =
        savedStateHandle.getStateFlow<Voice?>("SELECT_VOICE_KEY", null)

    /**
     * Collected in init; a non-blank value becomes the selected image without any upload.
     */
    val aiImageResultFlow =
        savedStateHandle.getStateFlow<String?>("AI_IMAGE_RESULT_KEY", null)


    /**
     * selectedImageUri is the local choice and is also used to detect uploads that a newer choice
     * has replaced. selectedImage is the remote URL and stays null while an upload runs, so
     * canCreate fails until the upload succeeds.
     */
    var selectedImageUri by mutableStateOf<Uri?>(null)
        internal set
    var selectedImage by mutableStateOf<String?>(null)
        internal set

    // 所选图片上传到s3的状态
    var imageVerifiedState: VerifiedState by mutableStateOf(VerifiedState.NotVerified)
        internal set
    var name by mutableStateOf("")
        private set
    /**
     * Each infringing-word list is filled by checkContent for its own field and cleared at the
     * start of each completed check.
     */
    var nameInfringingWord by mutableStateOf(listOf<String>())
        private set
    var description by mutableStateOf("")
        private set
    var descriptionInfringingWord by mutableStateOf(listOf<String>())
        private set

    /**
     * Records which request failed, so onRetryGenDesc repeats that same request.
     */
    var aiDescReqFailState by mutableStateOf<AIDescReqFailState>(AIDescReqFailState.NotFail)
        private set

    var showMoreSetting by mutableStateOf(false)
        private set

    /**
     * Capped at four entries by onSelectTag; only its read-only view is exposed.
     */
    private val _selectedTags = mutableStateListOf<AIRoleTag>()
    val selectedTags: List<AIRoleTag> get() = _selectedTags

    // 开场白
    var openingRemarks by mutableStateOf("")
        private set
    var openingRemarksInfringingWord by mutableStateOf(listOf<String>())
        private set

    // 角色介绍
    var characterIntroduction by mutableStateOf("")
        private set
    var characterIntroductionInfringingWord by mutableStateOf(listOf<String>())
        private set

    var aiDescriptionLoading by mutableStateOf(false)
        private set

    /**
     * Emits an empty list until the repository flow emits. loadTags, called from init, fills the
     * database behind that flow.
     */
    val allTagsFlow = stateInViewModel(createAIRoleRepo.allTagsFlow, emptyList())

    // Whether the user has entered anything on the page
    val pageContentChanged: Boolean
        get() = selectedImageUri != null || name.isNotEmpty() || description.isNotEmpty() ||
                voiceStateFlow.value != null || selectedTags.isNotEmpty() ||
                openingRemarks.isNotEmpty() || characterIntroduction.isNotEmpty()

    /**
     * The collector runs for the ViewModel's whole lifetime. Null or blank emissions are ignored,
     * so clearing the key does not clear an image that is already shown.
     */
    init {
        loadTags()

        viewModelScope.launch {
            aiImageResultFlow.collect {
                AppLogger.log(14, "选择ai生成图片:$it", null)
                if (it != null && it.isNotBlank()) {
                    selectedImageUri = Uri.parse(it)
                    selectedImage = it
                    imageVerifiedState = VerifiedState.Verified
                }
            }
        }
        ReportEventUtils.reportEvent("Create_character", "View_page", "Create_character")
    }

    private fun loadTags() {
        viewModelScope.launch {
            createAIRoleRepo.loadAllTagsToDb()
        }
    }

    /**
     * The optional text fields use ranges that start at 0, so they may be empty. The description
     * only has to be non-empty, with no upper bound checked here.
     */
    fun canCreate(): Boolean {
        return selectedImage != null &&
                name.lengthIn(1..40) &&
                description.isNotEmpty() && voiceStateFlow.value != null &&
                openingRemarks.lengthIn(0..600) &&
                characterIntroduction.lengthIn(0..600)
    }

    /**
     * Runs in viewModelScope and is awaited. Returns true only when no call failed and no field
     * was flagged. If every field is blank, nothing is sent: results is empty, no result is null,
     * and all() on an empty list gives true.
     */
    suspend fun checkContent() = viewModelScope.async {
        showLoading(true)

        // Each field keeps its own index (0 name, 1 description, 2 opening remarks, 3 introduction),
        // so a flagged field gets its own words whichever fields are blank.
        val textToCheck = buildList {
            if (name.isNotBlank()) {
                add(0 to name)
            }
            if (description.isNotBlank()) {
                add(1 to description)
            }
            if (openingRemarks.isNotBlank()) {
                add(2 to openingRemarks)
            }
            if (characterIntroduction.isNotBlank()) {
                add(3 to characterIntroduction)
            }
        }

        // Each non-blank field is checked concurrently. Blank fields are not sent at all.
        val results =
            textToCheck.map { (index, text) -> async { index to PromptUtils.checkSensitive(text) } }
                .map { it.await() }

        // A null result means a failed call. The earlier infringing words stay in place because
        // clearing happens only after this point.
        if (results.any { it.second == null }) {
            showLoading(false)
            showToast(getString(AppResources.string.network_error))
            return@async false
        }
        // Cleared before refilling, so a field fixed since the last check loses its old words.
        nameInfringingWord = emptyList()
        descriptionInfringingWord = emptyList()
        openingRemarksInfringingWord = emptyList()
        characterIntroductionInfringingWord = emptyList()

        // The label must equal "regional" exactly. For example, a flagged description whose
        // riskWords is "a,b" sets descriptionInfringingWord to [a, b] and makes ret false.
        val ret = results.map { (index, bean) ->
            if (bean?.labels == "regional") {
                val inTring = bean.reason?.riskWords ?: ""
                val riskWords = inTring.split(",")
                AppLogger.log(14, "检查到违禁词:$riskWords", null)
                when (index) {
                    0 -> nameInfringingWord = riskWords
                    1 -> descriptionInfringingWord = riskWords
                    2 -> openingRemarksInfringingWord = riskWords
                    3 -> characterIntroductionInfringingWord = riskWords
                }
                false
            } else {
                true
            }
        }.all { it }
        showLoading(false)
        if (!ret) {
            showToast(getString(AppResources.string.create_ai_role_page_check_content_tips))
        }
        ret
    }.await()

    /**
     * The create count is incremented before the request, whatever its result. The public flag is
     * sent as 1 or 0, and tags go as joined ids, for example "3,7". A null voice or selectedImage
     * throws here.
     */
    suspend fun createRole(isPublic: Boolean) = viewModelScope.async {
        showLoading(true)
        creatingRole = true
        UserManager.plusCreateAIRoleCount()
        val voice = voiceStateFlow.value!!
        val ret = createAIRoleRepo.createRole(
            name,
            characterIntroduction,
            description,
            openingRemarks,
            selectedImage!!,
            voice.id,
            if (isPublic) 1 else 0,
            selectedTags.joinToString(",") { it.id.toString() }
        )
        creatingRole = false
        showLoading(false)
        ret
    }.await()

    /**
     * Uses contains, so a label string that includes "regional" among other text also rejects the
     * tag. Returns true only when the repository returns a non-null tag.
     */
    suspend fun createTag(tag: String): Boolean {
        showLoading(true)
        val moderationBean = PromptUtils.checkSensitive(tag)
        if (moderationBean?.labels?.contains("regional") == true) {
            AppLogger.log(14, "检查到违禁词:$tag", null)
            showLoading(false)
            showToast(getString(AppResources.string.create_ai_role_page_check_content_tips))
            return false
        }
        val createTag = createAIRoleRepo.createTag(tag)
        if (createTag == null) {
            showLoading(false)
            showToast(getString(AppResources.string.network_error))
            return false
        }
        showLoading(false)
        return true
    }

    fun onCharacterIntroductionChange(introduction: String) {
        this.characterIntroduction = introduction
    }

    fun onDescriptionChange(description: String) {
        this.description = description
    }

    fun onNameChange(name: String) {
        this.name = name
    }

    fun onOpeningRemarksChange(remarks: String) {
        this.openingRemarks = remarks
    }

    /**
     * Clearing the URI also makes a running upload finish in the selectedImageUri == null branch,
     * which leaves the state NotVerified.
     */
    fun onRemoveImage() {
        selectedImageUri = null
        selectedImage = null
        imageVerifiedState = VerifiedState.NotVerified
    }

    fun onRetryGenDesc() {
        when (aiDescReqFailState) {
            AIDescReqFailState.GenFail -> requestAIDescription()
            AIDescReqFailState.OptimizeFail -> requestAIDescriptionOptimize()
            AIDescReqFailState.NotFail -> {}
        }
    }

    /**
     * Selecting a fifth tag is silently ignored. Selection does not check for duplicates, and
     * remove drops the first equal entry.
     */
    fun onSelectTag(tag: AIRoleTag, isSelected: Boolean) {
        if (isSelected) {
            if (selectedTags.size >= 4) {
                return
            }
            _selectedTags.add(tag)
        } else {
            _selectedTags.remove(tag)
        }
    }

    /**
     * selectedImage is cleared first, so the previous URL cannot be submitted while the new upload
     * runs. For example, if A is picked and then B, A's upload finishes with the URI equal to B
     * and is dropped; B's upload sets the final state.
     */
    fun onSelectedImage(uri: Uri) {
        viewModelScope.launch {
            selectedImage = null
            selectedImageUri = uri
            imageVerifiedState = VerifiedState.Verifying
            val s3Url = AwsS3.uploadFileByUri(uri)
            // A newer selection took over while this upload ran, so its result is dropped.
            if (selectedImageUri != null && selectedImageUri != uri) {
                AppLogger.log(14, "上传已取消", null)
                return@launch
            }
            // selectedImageUri is null here only when onRemoveImage ran during the upload.
            imageVerifiedState = when {
                selectedImageUri == null -> {
                    AppLogger.log(14, "上传已取消", null)
                    VerifiedState.NotVerified
                }

                s3Url == null -> {
                    AppLogger.log(14, "上传失败", null)
                    showToast(getString(AppResources.string.upload_image_failed))
                    VerifiedState.VerifyFail
                }

                else -> {
                    AppLogger.log(14, "上传成功", null)
                    ReportEventUtils.reportEvent("Upload_Image", "Upload_succeed", "Upload_Image")
                    // The uploaded URL is stored only on success; after a failure selectedImage
                    // stays null and canCreate stays false.
                    selectedImage = s3Url
                    VerifiedState.Verified
                }
            }
        }
    }


    /**
     * A null bean or an empty description counts as GenFail and leaves the current description
     * unchanged.
     */
    fun requestAIDescription() {
        viewModelScope.launch {
            aiDescReqFailState = AIDescReqFailState.NotFail
            aiDescriptionLoading = true
            val bean = createAIRoleRepo.requestAIRoleDesc(route.aiRoleSex)
            val newDescription = bean?.description ?: ""
            if (newDescription.isEmpty()) {
                aiDescReqFailState = AIDescReqFailState.GenFail
            } else {
                description = newDescription
            }
            aiDescriptionLoading = false
        }
    }

    /**
     * Sends the current description for rewriting. On an empty result it sets OptimizeFail and
     * keeps the text the user had.
     */
    fun requestAIDescriptionOptimize() {
        viewModelScope.launch {
            aiDescReqFailState = AIDescReqFailState.NotFail

            aiDescriptionLoading = true
            val bean = createAIRoleRepo.requestAIRoleDescOptimize(description, route.aiRoleSex)
            val newDescription = bean?.description ?: ""

            if (newDescription.isEmpty()) {
                aiDescReqFailState = AIDescReqFailState.OptimizeFail
            } else {
                description = newDescription
            }

            aiDescriptionLoading = false
        }
    }


    /**
     * Each visibility flag is private-set and changed only through the function of the same name
     * below it.
     */
    var showSelectTagBottomSheet by mutableStateOf(false)
        private set

    var showCreateTagDialog by mutableStateOf(false)
        private set

    fun showSelectTagBottomSheet(show: Boolean) {
        showSelectTagBottomSheet = show
    }

    fun showCreateTagDialog(show: Boolean) {
        showCreateTagDialog = show
    }

    var showCreateRoleBottomSheet by mutableStateOf(false)
        private set

    fun showCreateRoleBottomSheet(show: Boolean) {
        showCreateRoleBottomSheet = show
    }

    /**
     * One-way: nothing in this class sets showMoreSetting back to false.
     */
    fun showMoreSetting() {
        showMoreSetting = true
    }

    var showRemainDialog by mutableStateOf(false)
        private set

    fun showRemainDialog(show: Boolean) {
        showRemainDialog = show
    }
}
