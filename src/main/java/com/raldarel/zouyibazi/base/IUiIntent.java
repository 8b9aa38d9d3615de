/*
 * Marker interface for UI intents, kept through code shrinking by the Keep annotation.
 */
package com.raldarel.zouyibazi.base;

import androidx.annotation.Keep;

@Keep
public interface IUiIntent {
}
