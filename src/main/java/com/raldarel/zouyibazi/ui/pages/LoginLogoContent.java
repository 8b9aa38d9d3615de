/*
 * Holds one composable lambda, built once at class load from LoginLogoSection's login logo
 * content, under a fixed key.
 */
package com.raldarel.zouyibazi.ui.pages;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LoginLogoContent {
   public static final ComposableLambda content;

   static {
      content = ComposableLambdaKt.composableLambdaInstance(1826997127, false, LoginLogoSection.INSTANCE.getLOGIN_LOGO_CONTENT());
   }
}
