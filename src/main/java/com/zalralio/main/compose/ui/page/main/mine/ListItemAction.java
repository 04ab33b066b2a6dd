/*
 * Stores two untyped references and uses kind to decide how they, and the single invoke()
 * argument, are cast before calling a login or user-info helper.
 */
package com.zalralio.main.compose.ui.page.main.mine;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import login.LoginItem;

import kotlin.jvm.functions.Function1;

public final class ListItemAction implements Function1 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final Object primary;
   public final Object secondary;

   /**
    * The caller must match the object types to kind: 0 needs a Context and a Function1, 1 a
    * SnapshotStateList and a Function1, and any other value two MutableStates; a mismatch only
    * surfaces as a ClassCastException when invoke() runs.
    */
   public ListItemAction(int kind, Object primary, Object secondary) {
      super();
      this.kind = kind;
      this.primary = primary;
      this.secondary = secondary;
   }

   @Override
   public final Object invoke(Object value) {
      // The argument type also depends on kind: a LoginItem for 0, a LazyListScope for 1 and a
      // String otherwise.
      switch (this.kind) {
         case 0:
            return LoginScreenKt.handleGoogleLoginResult(
               (Context)this.primary, (Function1)this.secondary, (LoginItem)value
            );
         case 1:
            return LoginScreenKt.emailSuggestionsItems(
               (SnapshotStateList)this.primary, (Function1)this.secondary, (LazyListScope)value
            );
         default:
            return UserInfoScreenKt.applyNameAndResetCode(
               (MutableState)this.primary, (MutableState)this.secondary, (String)value
            );
      }
   }
}
