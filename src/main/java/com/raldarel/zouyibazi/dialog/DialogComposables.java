/*
 * Holds two composable lambdas, built once when the class loads, that wrap the cancel and confirm
 * button labels from DialogButtonLabel.
 */
package com.raldarel.zouyibazi.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DialogComposables {
   public static final ComposableLambda cancelLabelLambda;
   public static final ComposableLambda confirmLabelLambda;

   static {
      cancelLabelLambda = ComposableLambdaKt.composableLambdaInstance(-1072890457, false, DialogButtonLabel.Companion.getCancelLabel());
      confirmLabelLambda = ComposableLambdaKt.composableLambdaInstance(-1162160738, false, DialogButtonLabel.Companion.getConfirmLabel());
   }
}
