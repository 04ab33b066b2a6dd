/*
 * Fetches one page of roles for a tag over HTTP, saves them and their links to that tag locally,
 * preloads each role's first image, and returns the response mapped to role-with-tags results.
 * When the request gives no data, it returns null and nothing is saved.
 */
package com.zalralio.main.compose.ui.page.explore

import androidx.room.Transaction
import com.zalralio.kidsguard.net.runHttp
import com.zalralio.main.bean.AIRoleWithTagsResp
import com.zalralio.main.config.loadImages
import com.zalralio.main.db.result.AIRoleWithTags
import com.zalralio.main.db.table.AIRoleTagRelation
import com.zalralio.main.repo.BaseZalraLioRepo
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class ExploreRepo : BaseZalraLioRepo() {

    @Transaction
    suspend fun loadAIRolesForTag(
        tagId: Long,
        module: String,
        page: Int,
        pageSize: Int
    ): List<AIRoleWithTags>? {
        return runHttp {
            dtApi.getRolesForTag(
                tagId = tagId,
                module = module,
                page = page,
                pageSize = pageSize
            )
        }?.dataOrNull?.let { roles ->
            coroutineScope {
                // Store the roles and preload their first images in parallel, then wait for both
                async {
                    aiRoleDao.upsertAll(roles.map { it.toAIRole() })
                    // Each relation row pairs a returned role id with the requested tag id.
                    aiRoleTagRelationDao.insertOrIgnoreAll(roles.map {
                        AIRoleTagRelation(
                            it.id,
                            tagId
                        )
                    })
                }.also { insetDataJob ->
                    async {
                        // Roles with no images are skipped by mapNotNull.
                        loadImages(roles.mapNotNull { it.images.firstOrNull() })
                    }.also { loadImageJob ->
                        insetDataJob.await()
                        loadImageJob.await()
                    }
                }
                // The result is built from the response itself, not read back from the database.
                roles.map(AIRoleWithTagsResp::toAIRoleWithTags)
            }
        }
    }
}
