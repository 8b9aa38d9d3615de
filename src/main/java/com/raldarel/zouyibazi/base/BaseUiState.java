/*
 * Empty abstract base that UI state classes such as LoadingState extend.
 */
package com.raldarel.zouyibazi.base;

public abstract class BaseUiState {
}
