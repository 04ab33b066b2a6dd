package com.zalralio.main.s3

import android.net.Uri
import android.webkit.MimeTypeMap
import app.layout.AppLogger
import aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider
import aws.sdk.kotlin.services.s3.S3Client
import aws.sdk.kotlin.services.s3.model.PutObjectRequest
import aws.smithy.kotlin.runtime.content.ByteStream
import aws.smithy.kotlin.runtime.net.url.Url
import com.google.gson.Gson
import com.zalralio.kidsguard.net.ServerSetting
import com.zalralio.kidsguard.net.getSuccessData
import com.zalralio.kidsguard.net.runHttp
import com.zalralio.main.App
import com.zalralio.main.api.zalraLioApi
import java.util.UUID

/**
 * Role pictures go to the S3 bucket named by the short-lived credentials of `sts-config`; the
 * object's URL is what create-role takes as `image`.
 */
object AwsS3 {

    /** The credentials and bucket of `sts-config`, whose `data` is the AwsConfig JSON. */
    private suspend fun requestAwsConfig(): AwsConfig? = runHttp {
        zalraLioApi.getAwsConfig().getSuccessData()?.data?.let { Gson().fromJson(it, AwsConfig::class.java) }
    }

    @JvmStatic
    fun configureS3Client(config: AwsConfig, builder: S3Client.Config.Builder) {
        builder.region = config.region
        // Path-style requests on the regional host, which ServerSetting sends to the stand-in when set.
        builder.endpointUrl = Url.parse(ServerSetting.url("https://s3.${config.region}.amazonaws.com"))
        builder.forcePathStyle = true
        builder.credentialsProvider = StaticCredentialsProvider { AwsS3Invoker(config, 1).invoke(this) }
    }

    @JvmStatic
    fun configureStaticCredentials(config: AwsConfig, builder: StaticCredentialsProvider.Builder) {
        builder.accessKeyId = config.accessKeyId
        builder.secretAccessKey = config.accessKeySecret
        builder.sessionToken = config.securityToken
    }

    /** The file extension of a content or file URI, from its MIME type or else its path; "" when unknown. */
    fun getUriExtension(uri: Uri): String {
        val type = App.instance.contentResolver.getType(uri)
        return type?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) ?: it.substringAfter('/') }
            ?: MimeTypeMap.getFileExtensionFromUrl(uri.toString()).orEmpty()
    }

    /** Uploads the picture behind [uri]; its URL, or null when the config, the file or the upload fails. */
    suspend fun uploadFileByUri(uri: Uri): String? {
        val config = requestAwsConfig() ?: return null
        return runHttp {
            val bytes = App.instance.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return@runHttp null
            val extension = getUriExtension(uri)
            val key = "role/${UUID.randomUUID()}" + if (extension.isEmpty()) "" else ".$extension"
            S3Client { AwsS3Invoker(config, 0).invoke(this) }.use { client ->
                client.putObject(PutObjectRequest {
                    bucket = config.bucket
                    this.key = key
                    contentType = App.instance.contentResolver.getType(uri)
                    body = ByteStream.fromBytes(bytes)
                })
            }
            AppLogger.log(14, "上传到s3:$key", null)
            "https://s3.${config.region}.amazonaws.com/${config.bucket}/$key"
        }
    }
}
