/*
 * Singleton UI state with no data, shared through its INSTANCE.
 */
package com.raldarel.zouyibazi.base;

public final class Idle implements IUiState {
   public static final Idle INSTANCE = new Idle();
}
