/*
 * Base for repositories, giving subclasses network APIs and database DAOs. Each repository
 * instance builds its own commonApi client, while remoteApi and dtApi share top-level values.
 */
package com.zalralio.main.repo

import com.dravorix.utils.BaseApplication
import com.zalralio.kidsguard.net.client.newMoshiRetrofit
import com.zalralio.main.api.CommonApi
import com.zalralio.main.api.zalraLioApi
import com.zalralio.main.api.zalraLioApiFastJson
import com.zalralio.main.db.DTDatabase

abstract class BaseZalraLioRepo {
    /**
     * Built at construction; the !! throws if BaseApplication.mInstance is still null.
     */
    val commonApi =
        newMoshiRetrofit(BaseApplication.mInstance!!, "https://lac-api.example/").create(
            CommonApi::class.java
        )
    val remoteApi =  zalraLioApi
    val dtApi = zalraLioApiFastJson

    /**
     * Each DAO getter reads DTDatabase.instance on every access rather than keeping it in the
     * repository.
     */
    val aiRoleSessionDao
        get() = DTDatabase.instance.aiRoleSessionDao()

    val aiRoleDao
        get() = DTDatabase.instance.aiRoleDao()

    val aiRoleTagDao
        get() = DTDatabase.instance.aiRoleTagDao()

    val aiRoleTagRelationDao
        get() = DTDatabase.instance.aiRoleTagRelationDao()


    val msgRecordDao
        get() = DTDatabase.instance.msgRecordDao()

    val userAIRoleDao
        get() = DTDatabase.instance.userAIRoleDao()


    val voiceDao
        get() = DTDatabase.instance.voiceDao()

}
