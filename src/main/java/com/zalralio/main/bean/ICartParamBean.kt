/*
 * Groups uc_data, email and token strings; a plain class, so no data-class equality or copy.
 */
package com.zalralio.main.bean

class ICartParamBean(
    val uc_data: String,
    val email: String,
    val token: String
)
