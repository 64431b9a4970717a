/*
 * Generic immutable wrapper around one payload of any type; the constructor has no null check.
 */
package me.co.talderia.cosmetics.models.responses._base;

public final class Response<T> {
   private final T response;

   public Response(T response) {
      this.response = response;
   }

   public final T getResponse() {
      return this.response;
   }
}
