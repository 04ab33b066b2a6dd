/*
 * Field-level Moshi qualifier kept at runtime so adapter factories can detect it.
 */
package com.zalralio.kidsguard.net.client

import com.squareup.moshi.JsonQualifier

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class SingleToArray
