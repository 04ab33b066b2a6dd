/*
 * Wraps an Android Context in a no-argument action whose body is picked by kind from thirteen
 * static helpers on the forgot-password, login, mine, sign-up and user-info screens. The context
 * is stored as given and passed on unchanged to the chosen helper, so the object keeps a reference
 * to that context for as long as the action itself is kept.
 */
package com.zalralio.main.compose.ui.page.main.mine;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class ContextAction implements Function0 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final Context context;

   public ContextAction(Context context, int kind) {
      super();
      this.kind = kind;
      this.context = context;
   }

   @Override
   public final Object invoke() {
      // Kinds 0 to 2 go to the forgot-password helpers, 3 to 5 to login, 6 and 7 to the mine page,
      // 8 to 10 to sign-up and 11 to the first user-info helper; anything else, such as 12, uses
      // the second user-info helper.
      switch (this.kind) {
         case 0:
            return ForgetPasswordPageKt$ForgetPasswordPage$2.openPrivacy(this.context);
         case 1:
            return ForgetPasswordPageKt$ForgetPasswordPage$2.openTerms(this.context);
         case 2:
            return ForgetPasswordPageKt$ForgetPasswordPage$2.openEula(this.context);
         case 3:
            return LoginScreenKt.openPrivacyPage(this.context);
         case 4:
            return LoginScreenKt.openTermsPage(this.context);
         case 5:
            return LoginScreenKt.openEulaPage(this.context);
         case 6:
            return MinePageKt.openTermsOfService(this.context);
         case 7:
            return MinePageKt.openPrivacyPolicy(this.context);
         case 8:
            return SignUpScreenKt.openPrivacyBrowser(this.context);
         case 9:
            return SignUpScreenKt.openTermsBrowser(this.context);
         case 10:
            return SignUpScreenKt.openEulaBrowser(this.context);
         case 11:
            return UserInfoScreenKt.showNetworkError(this.context);
         default:
            return UserInfoScreenKt.showNetworkErrorToast(this.context);
      }
   }
}
