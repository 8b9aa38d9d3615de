/*
 * Holds one composable lambda, built once at class load, that wraps the WhiteBackIcon instance
 * from its companion under a fixed key.
 */
package com.raldarel.zouyibazi.ui.pages;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class WhiteBackIconContent {
   public static final ComposableLambda content;

   static {
      content = ComposableLambdaKt.composableLambdaInstance(-1635451566, false, WhiteBackIcon.Companion.getINSTANCE());
   }
}
