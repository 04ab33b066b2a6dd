/*
 * Syncs AI role data between remote APIs and local DAOs: the Flow methods read role, tag and
 * per-user favorite rows, and the suspend methods call the network through runHttp and then write
 * the results. Favorite rows are keyed by user id and role id. The detail load writes the role,
 * then the favorite row, then its tags, then the tag links.
 */
package com.zalralio.main.repo

import androidx.room.Transaction
import app.layout.AppLogger
import app.layout.LazyHolder
import com.zalralio.kidsguard.net.getSuccessData
import com.zalralio.kidsguard.net.runHttp
import com.zalralio.main.Membership
import com.zalralio.main.db.table.AIRoleTagRelation
import com.zalralio.main.db.table.UserAIRole
import kotlinx.coroutines.flow.Flow

class AIRoleRepo : BaseZalraLioRepo() {

    // 关于对应的用户对此role的属性（例如是否收藏）
    fun userAiRoleFlow(userId: String?, roleId : Long): Flow<UserAIRole?> {
        return userAIRoleDao.queryUserAIRoleFlow(userId, roleId)
    }

    // 收藏
    suspend fun favorite(userId: String, roleId: Long, isFavorite: Boolean) {
        // The local row is written before the request, so it keeps the flipped value even if the
        // call fails; for example, isFavorite = true stores false and sends 1 xor 1 = 0.
        runHttp {
            // 先向数据库插入数据
            userAIRoleDao.upsertOne(UserAIRole(userId, roleId, isFavorite = !isFavorite))
            // 再请求接口
            remoteApi.favorite(roleId, 1 xor (if (isFavorite) 1 else 0))
        }
    }

    // 接口获取role是否已收藏
    suspend fun requestIsFavorite(userId: String, roleId: Long) {
        // 请求接口
        val data = runHttp { remoteApi.isFavorite(roleId) }
            ?.getSuccessData() ?: return
        // 将结果插入数据库
        userAIRoleDao.upsertOne(UserAIRole(userId, roleId, isFavorite = data.isFavorite == 1))
    }

    fun getAIRoleWithTagsFlow(roleId: Long) = aiRoleTagDao.getAIRoleWithTagsFlow(roleId)

    @Transaction
    suspend fun loadAIRoleDetails(roleId: Long) {
        // A failed request, a non-success response or missing data each end the method before
        // anything is written.
        val response = runHttp { dtApi.getRoleDetail(roleId) } ?: return
        if (!response.isSuccess) {
            return
        }
        val details = response.dataOrNull ?: return

        // 插入AI角色基本信息
        aiRoleDao.upsertOne(details.toAIRole())
        // 插入该role是否已收藏信息
        val curUser = Membership.userId
        // The favorite row is skipped when Membership.userId is null.
        if (curUser != null) {
            userAIRoleDao.upsertOne(UserAIRole(curUser, roleId, isFavorite = (details.isFavorite == 1)))
        }

        // 插入AI角色标签
        val tags = details.tags
        // Both inserts ignore rows that already exist, so stored tags keep their old values.
        aiRoleTagDao.insertOrIgnoreAll(tags.map { it.toAIRoleTag() })

        // 插入AI角色标签关联信息
        aiRoleTagRelationDao.insertOrIgnoreAll(tags.map { AIRoleTagRelation(roleId, it.id) })

    }

    // 设置role的话题建议
    suspend fun requestTalkSuggestion(roleId: Long) {
        runHttp {
            val api = dtApi.getTalkSuggestion(roleId)
            // A non-success response leaves the stored suggestion untouched.
            if (!api.isSuccess) {
                return@runHttp Unit
            }
            val data = api.dataOrNull
            val list = data?.list
            // A null list or a failed serialization still passes null to updateTalkSuggestion.
            val contentString: String? = list?.let {
                try {
                    LazyHolder.primaryConfig.value.toJson(it)
                } catch (e: Exception) {
                    AppLogger.loge("json序列化失败：${e.stackTraceToString()}")
                    null

                }
            }
            aiRoleDao.updateTalkSuggestion(roleId, contentString)
            // The list is the block's result, but this method discards it.
            list
        }
    }

}
