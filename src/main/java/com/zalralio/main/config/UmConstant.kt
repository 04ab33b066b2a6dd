/*
 * Holds string constants for analytics event names and parameter keys. The values mix upper and
 * lower case and one holds a space, so they do not follow from the constant names and must be kept
 * exactly as written.
 */
package com.zalralio.main.config

object UmConstant {

    const val CREATE_ROLE: String = "Create_role"
    const val CREATE_IMAGE: String = "Create_image"
    const val BENEFITS_PLAN: String = "Benefits_plan"
    const val UPLOAD_IMAGE: String = "Upload_Image"
    const val CREATE_CHARACTER: String = "Create_character"

    const val IMAGE_STYLE: String = "image_style"
    const val IMAGE_PROMPTS: String = "image_prompts"
    const val PURCHASE_PAGE: String = "Purchase page"


    const val CHAT_DATA =
        //Chat_data
        "Chat_data"



}
