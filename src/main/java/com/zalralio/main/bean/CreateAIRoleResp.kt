/*
 * Wraps the single Long id read from a response body.
 */
package com.zalralio.main.bean

data class CreateAIRoleResp(
    val id: Long
)
