/*
 * Holds a single string value, carried in a field named data.
 */
package com.zalralio.main.bean

data class AwsConfigResp(val data: String)
