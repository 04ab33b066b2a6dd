/*
 * Adapts a Google sign-in result into a call to the login view model's googleAuthLogin and passes
 * the result on unchanged.
 */
package com.zalralio.main.compose.ui.page.main.mine

import auth.GoogleAuthResult

internal class GoogleAuthLoginHandler(private val viewModel: DTLoginViewModel): (GoogleAuthResult) -> Unit {

    override operator fun invoke(it: GoogleAuthResult) {
        viewModel.googleAuthLogin(it)
    }

}
