/*
 * Holds one composable lambda, built once at class load, that wraps BlackBackIcon.INSTANCE under a
 * fixed key.
 */
package com.raldarel.zouyibazi.ui.pages;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class BlackBackIconContent {
   public static final ComposableLambda content;

   static {
      content = ComposableLambdaKt.composableLambdaInstance(-1988044418, false, BlackBackIcon.INSTANCE);
   }
}
