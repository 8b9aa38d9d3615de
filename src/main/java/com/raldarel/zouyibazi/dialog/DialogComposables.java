package com.raldarel.zouyibazi.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Both lambdas are built once in the static initializer and then shared. The numbers are their
 * Compose keys.
 */
public abstract class DialogComposables {
   public static final ComposableLambda contentLambda;
   public static final ComposableLambda previewLambda;

   static {
      Object cancelLabel = DialogButtonLabel.Companion.getCancelLabel();
      contentLambda = ComposableLambdaKt.composableLambdaInstance(-1072890457, false, cancelLabel);
      previewLambda = ComposableLambdaKt.composableLambdaInstance(-1162160738, false, DialogButtonLabel.Companion.getConfirmLabel());
   }
}
