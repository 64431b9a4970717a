/*
 * Gson target for an array payload, read from the JSON key response or from its alternate key
 * cards.
 */
package me.co.talderia.cosmetics.models.responses._base;

import com.google.gson.annotations.SerializedName;

public class ArrayOf<T> {
   @SerializedName(
      alternate = {"cards"},
      value = "response"
   )
   private T[] response;

   public T[] getResponse() {
      return this.response;
   }
}
