/*
 * Keeps the local AI-role tables in step with the home and search endpoints, and exposes DAO flows
 * that the home page observes. requestHomeData fetches home data, tags each role as daily or
 * user-created, resets roles the server no longer lists, then upserts. preloadHomeData runs that
 * on the app scope and afterwards preloads the first image of each stored home-page role.
 * searchRole returns the raw search response and also writes the results into the role tables.
 */
package com.zalralio.main.compose.ui.page.main.home

import com.zalralio.kidsguard.net.ListResponse
import com.zalralio.kidsguard.net.asyncSuccess
import com.zalralio.kidsguard.net.runHttp
import com.zalralio.main.App
import com.zalralio.main.Membership
import com.zalralio.main.bean.SearchResultBean
import com.zalralio.main.config.preloadImages
import com.zalralio.main.db.converters.AiRoleClassify
import com.zalralio.main.db.result.AIRoleImagesResult
import com.zalralio.main.db.table.AIRole
import com.zalralio.main.db.table.UserAIRole
import com.zalralio.main.repo.BaseZalraLioRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeRepo : BaseZalraLioRepo() {
    fun getDailyAiRolesFlow() = aiRoleDao.queryDailyAiRoles()
    fun getUserCreatedAiRolesFlow() = aiRoleDao.queryUserCreatedAiRoles()

    fun preloadHomeData() {
        App.launch(Dispatchers.IO) {
            requestHomeData()
            // Roles with an empty image list are dropped before indexing, so only the first image
            // of each remaining role is preloaded.
            val images = queryHomePageImages().filter { it -> it.images.isNotEmpty() }
                .map { it -> it.images[0] }
            preloadImages(images)
        }
    }

    suspend fun queryHomePageImages(): List<AIRoleImagesResult> {
        return aiRoleDao.queryHomePageImages()
    }

    suspend fun requestHomeData() {
        // A null result from runHttp ends the refresh without touching the database.
        val resp = runHttp { remoteApi.getHomeData() } ?: return
        resp.asyncSuccess { homepageData ->
            if (homepageData == null) return@asyncSuccess
            val aiRoles = buildList<AIRole> {
                homepageData.dailyRecommend?.let {
                    addAll(it.map { info -> info.toAIRole(classify = AiRoleClassify.DAILY) })
                }
                homepageData.userCreated?.let {
                    addAll(it.map { info -> info.toAIRole(classify = AiRoleClassify.USER_CREATED) })
                }
            }
            // An empty list is skipped so that an empty response cannot reset every stored role.
            if (aiRoles.isNotEmpty()) {
                //重置不再在推荐列表的AI
                aiRoleDao.resetClassifyWhereNotInRemote(ids = aiRoles.map { it.id })
            }
            aiRoleDao.upsertAll(aiRoles)
        }
    }

    suspend fun searchRole(word: String): ListResponse<List<SearchResultBean>>? {
        return withContext(Dispatchers.IO) {
            runHttp {
                remoteApi.searchRole(word)
            }.apply {
                // withContext waits for this child coroutine, so searchRole returns only after the
                // database writes finish.
                launch {
                    this@apply?.asyncSuccess { data ->
                        aiRoleDao.upsertAll(data.map { it.toAIRole() })

                        //搜索的用户可以直接拥有这个AI
                        val userId = Membership.userId ?: return@asyncSuccess
                        // Roles are saved first, so a missing user id still leaves them stored,
                        // just unowned.
                        userAIRoleDao.upsertAll(data.map { UserAIRole(userId, it.id) })
                    }
                }
            }
        }
    }

}
