/*
 * Immutable pair of a response string and a code string. The constructor rejects null for either
 * through Kotlin parameter checks, so neither getter ever returns null.
 */
package me.co.talderia.cosmetics.models.responses;

import kotlin.jvm.internal.Intrinsics;

public final class CodeResponse {
   private final String response;
   private final String code;

   public CodeResponse(String response, String code) {
      Intrinsics.checkNotNullParameter(response, "response");
      Intrinsics.checkNotNullParameter(code, "code");
      this.response = response;
      this.code = code;
   }

   public final String getCode() {
      return this.code;
   }

   public final String getResponse() {
      return this.response;
   }
}
