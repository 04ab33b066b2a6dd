/*
 * Adapts a click on annotated text into a one-argument function: invoke() unboxes the incoming
 * value and forwards it as the offset, together with the stored text and three click callbacks, to
 * one of two static handlers chosen by kind. All fields are final, so the handler and its inputs
 * are fixed once the object is built.
 */
package com.zalralio.main.compose.ui.page.main.mine;

import androidx.compose.ui.text.AnnotatedString;

import com.zalralio.main.compose.ui.page.product.ProductScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AnnotatedTextClickAction implements Function1 {
   // Selects which lambda body invoke() runs.
   public final int kind;
   public final AnnotatedString annotatedText;
   public final Function0 onFirstClick;
   public final Function0 onSecondClick;
   public final Function0 onThirdClick;

   public AnnotatedTextClickAction(
      AnnotatedString annotatedText, Function0 onFirstClick, Function0 onSecondClick, Function0 onThirdClick, int kind
   ) {
      super();
      this.kind = kind;
      this.annotatedText = annotatedText;
      this.onFirstClick = onFirstClick;
      this.onSecondClick = onSecondClick;
      this.onThirdClick = onThirdClick;
   }

   @Override
   public final Object invoke(Object value) {
      int kind = this.kind;
      // The argument must be a non-null Integer; anything else fails here with a
      // ClassCastException or NullPointerException before any handler runs.
      int offset = ((Integer)value).intValue();
      // Only kind 0 reaches the login handler; every other value, such as 1 or -1, falls to the
      // product handler.
      switch (kind) {
         case 0:
            return LoginScreenKt.onPolicyAnnotationClick(
               this.annotatedText, this.onFirstClick, this.onSecondClick, this.onThirdClick, offset
            );
         default:
            return ProductScreenKt.handleAnnotationClick(
               this.annotatedText, this.onFirstClick, this.onSecondClick, this.onThirdClick, offset
            );
      }
   }
}
