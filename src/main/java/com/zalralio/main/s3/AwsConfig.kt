/*
 * Gson-deserialized AWS credentials, session token, expiration, region and bucket, where the three
 * credential fields read snake_case JSON keys.
 */
package com.zalralio.main.s3

import com.google.gson.annotations.SerializedName

data class AwsConfig(
    @SerializedName("access_key_id")
    val accessKeyId: String,
    @SerializedName("access_key_secret")
    val accessKeySecret: String,
    @SerializedName("security_token")
    val securityToken: String,
    val expiration: Long,
    val region: String,
    val bucket: String
)
