/*
 * Wraps the remote calls used to create an AI role, such as tag loading, role and tag creation,
 * image generation and polling, and description requests, and keeps a local tag table in step.
 * Each request runs inside runHttp and yields a nullable result, so callers must treat null as
 * failure or missing data. Remote tags are mapped to AIRoleTag and written through aiRoleTagDao,
 * and allTagsFlow exposes that table. Role sex is converted to a numeric gender code by toGender
 * before every request that takes it.
 */
package com.zalralio.main.compose.ui.page.main.createrole

import androidx.room.Transaction
import com.zalralio.kidsguard.net.getSuccessData
import com.zalralio.kidsguard.net.runHttp
import com.zalralio.main.R
import com.zalralio.main.bean.AIImageResult
import com.zalralio.main.bean.AIImageStyle
import com.zalralio.main.bean.AIRoleDescResp
import com.zalralio.main.compose.ui.dialog.AIRoleSex
import com.zalralio.main.db.table.AIRoleTag
import com.zalralio.main.ext.showToast
import com.zalralio.main.repo.BaseZalraLioRepo
import com.zalralio.main.utils.getString

class CreateAIRoleRepo : BaseZalraLioRepo() {
    /**
     * Null when the response carries no data or list; otherwise each remote entry is converted
     * with toAIRoleTag.
     */
    private suspend fun loadAllTags(module: String? = null): List<AIRoleTag>? =
        runHttp {
            dtApi.getTags(module = module)
        }?.dataOrNull?.list?.map { it.toAIRoleTag() }

    @Transaction
    suspend fun loadAllTagsToDb(module: String? = null): List<AIRoleTag>? =
        loadAllTags(module)?.also {
            // A full reload also removes tags that no longer exist remotely
            if (module == null) {
                // Skipped when a module is given, since that list would hold only the tags it
                // returned and pruning against it could drop other rows.
                aiRoleTagDao.deleteNotExistTags(it)
            }
            aiRoleTagDao.upsertAll(it)
        }

    suspend fun createRole(
        name: String,
        description: String,
        prompt: String,
        helloWord: String,
        image: String,
        voiceId: Long,
        isPublic: Int,
        tagIds: String,
    ): Long? =
        runHttp {
            val response = remoteApi
                .createRole(
                    name,
                    description,
                    prompt,
                    helloWord,
                    image,
                    voiceId,
                    isPublic,
                    tagIds,
                )
            // The server message is preferred for the toast, with the generic network error string
            // as fallback; returning null tells the caller no role id exists.
            if (!response.isSuccess()) {
                showToast(response.msg ?: getString(R.string.network_error))
                return@runHttp null
            }
            response.getSuccessData()?.id
        }

    suspend fun generateAIImage(
        prompt: String,
        aiRoleSex: AIRoleSex,
        stylePrompt: String,
    ): Long? =
        runHttp {
            dtApi.generateAIImage(prompt, aiRoleSex.toGender(), stylePrompt).dataOrNull?.id
        }

    suspend fun createTag(name: String): AIRoleTag? =
        runHttp {
            // An unsuccessful response and a successful one without data both end in null, and
            // nothing is written locally.
            val response = dtApi.createTag(name)
            if (!response.isSuccess()) {
                return@runHttp null
            }
            val data = response.dataOrNull ?: return@runHttp null
            // The local row gets the server id and the given name with 1 and two empty strings, so
            // the table read by allTagsFlow includes the new tag without a full reload.
            AIRoleTag(data.id, name, 1, "", "").also {
                aiRoleTagDao.insertOrIgnore(it)
            }
        }

    suspend fun queryImageResult(id: Long): AIImageResult? =
        runHttp {
            remoteApi.queryImageResult(id).getSuccessData()
        }

    suspend fun requestAIImageStyleList(): List<AIImageStyle>? =
        runHttp {
            dtApi.getAIImageStyleList().dataOrNull?.list
        }

    suspend fun requestAIRoleDesc(aiRoleSex: AIRoleSex): AIRoleDescResp? =
        runHttp {
            remoteApi.requestAIRoleDesc(aiRoleSex.toGender()).getSuccessData()
        }

    suspend fun requestAIRoleDescOptimize(
        prompt: String,
        aiRoleSex: AIRoleSex,
    ): AIRoleDescResp? =
        runHttp {
            remoteApi
                .requestAIRoleDescOptimize(prompt, aiRoleSex.toGender())
                .getSuccessData()
        }

    suspend fun requestAIRoleImageDesc(aiRoleSex: AIRoleSex): AIRoleDescResp? =
        runHttp {
            remoteApi.requestAIRoleImageDesc(aiRoleSex.toGender()).getSuccessData()
        }

    suspend fun requestAIRoleImageDescOptimize(
        prompt: String,
        aiRoleSex: AIRoleSex,
    ): AIRoleDescResp? =
        runHttp {
            remoteApi
                .requestAIRoleImageDescOptimize(prompt, aiRoleSex.toGender())
                .getSuccessData()
        }

    /**
     * A getter, so each access asks the DAO for its flow again.
     */
    val allTagsFlow
        get() = aiRoleTagDao.getAllTagsFlow()
}

/**
 * The when is exhaustive with no else, so a new AIRoleSex value fails to compile here until it
 * gets a code: Guys maps to 1, Girls to 2.
 */
fun AIRoleSex.toGender(): Int {
    return when (this) {
        AIRoleSex.Guys -> 1
        AIRoleSex.Girls -> 2
    }
}
