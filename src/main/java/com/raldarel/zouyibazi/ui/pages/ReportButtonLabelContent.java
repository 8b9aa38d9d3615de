/*
 * Holds one composable lambda, built once at class load, that wraps ReportButtonLabel.INSTANCE
 * under a fixed key.
 */
package com.raldarel.zouyibazi.ui.pages;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ReportButtonLabelContent {
   public static final ComposableLambda content;

   static {
      content = ComposableLambdaKt.composableLambdaInstance(-1061296894, false, ReportButtonLabel.INSTANCE);
   }
}
