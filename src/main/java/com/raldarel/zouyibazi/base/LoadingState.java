/*
 * UI state carrying a single flag for whether loading is shown, with value-based equality.
 */
package com.raldarel.zouyibazi.base;

public final class LoadingState extends BaseUiState {
   public final boolean isShow;

   public LoadingState(boolean isShow) {
      this.isShow = isShow;
   }

   public String toString() {
      return "Loading(isShow=" + this.isShow + ')';
   }

   /**
    * Equality compares only isShow, and hashCode uses the same flag, so two LoadingState(true)
    * instances are equal and hash alike.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LoadingState)) {
         return false;
      } else {
         LoadingState state = (LoadingState)other;
         return this.isShow == state.isShow;
      }
   }

   public int hashCode() {
      return Boolean.hashCode(this.isShow);
   }
}
