/*
 * Mutable holder for an error message string. Both the constructor and setResponse reject null
 * through Kotlin checks, so getResponse never returns null.
 */
package me.co.talderia.cosmetics.models.responses._base;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResponse {
   private String response;

   public ErrorResponse(String response) {
      Intrinsics.checkNotNullParameter(response, "response");
      this.response = response;
   }

   public final String getResponse() {
      return this.response;
   }

   public final void setResponse(String response) {
      Intrinsics.checkNotNullParameter(response, "<set-?>");
      this.response = response;
   }
}
