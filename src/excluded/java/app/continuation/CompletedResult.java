/*
 * Holds the outcome of a resumed continuation: a result value, plus an optional cancel handler, an
 * optional onCancellation callback, an idempotent-resume value and an optional cancellation cause.
 * isCancelled and callOnCancel read these fields, and callOnCancel passes the handler and callback
 * to a HomeViewModel to run. New copies come from copy or from copyDefaults$default, which fills
 * selected arguments from an existing instance. equals, hashCode and toString all cover the same
 * five fields in declaration order.
 */
package app.continuation;

import functions.SuspendFunction3;

import z5.DefaultConstructorMarker;
import z5.Intrinsics;

final class CompletedResult {
   public final Object result;
   public final CancelHandler cancelHandler;
   public final SuspendFunction3 onCancellation;
   public final Object idempotentResume;
   public final Throwable cancelCause;

   public CompletedResult(Object result, CancelHandler cancelHandler, SuspendFunction3 onCancellation, Object idempotentResume, Throwable cancelCause) {
      this.result = result;
      this.cancelHandler = cancelHandler;
      this.onCancellation = onCancellation;
      this.idempotentResume = idempotentResume;
      this.cancelCause = cancelCause;
   }

   // Default-argument constructor: each set mask bit replaces the matching argument with null.
   public CompletedResult(Object result, CancelHandler cancelHandler, SuspendFunction3 onCancellation, Object idempotentResume, Throwable cancelCause, int mask, DefaultConstructorMarker marker) {
      // Bit 1 is never tested here, so result is always passed through. For example, mask 6 (2|4)
      // nulls cancelHandler and onCancellation and keeps the other three arguments.
      this(result, (mask & 2) != 0 ? null : cancelHandler, (mask & 4) != 0 ? null : onCancellation, (mask & 8) != 0 ? null : idempotentResume, (mask & 16) != 0 ? null : cancelCause);
   }

   // Copy with defaults: each set mask bit keeps the source's value for that argument.
   public static CompletedResult copyDefaults$default(CompletedResult source, Object result, CancelHandler cancelHandler, SuspendFunction3 onCancellation, Object idempotentResume, Throwable cancelCause, int mask, Object unused) {
      // For example, mask 17 (1|16) takes result and cancelCause from source and uses the passed
      // cancelHandler, onCancellation and idempotentResume; the last parameter is ignored.
      if ((mask & 1) != 0) {
         result = source.result;
      }

      if ((mask & 2) != 0) {
         cancelHandler = source.cancelHandler;
      }

      if ((mask & 4) != 0) {
         onCancellation = source.onCancellation;
      }

      if ((mask & 8) != 0) {
         idempotentResume = source.idempotentResume;
      }

      if ((mask & 16) != 0) {
         cancelCause = source.cancelCause;
      }

      // Always builds a new instance, even when every mask bit is set and all five values come
      // from source.
      return source.copy(result, cancelHandler, onCancellation, idempotentResume, cancelCause);
   }

   public final CompletedResult copy(Object result, CancelHandler cancelHandler, SuspendFunction3 onCancellation, Object idempotentResume, Throwable cancelCause) {
      return new CompletedResult(result, cancelHandler, onCancellation, idempotentResume, cancelCause);
   }

   public final boolean isCancelled() {
      // Cancellation is decided only by cancelCause; result and the other fields play no part.
      return this.cancelCause != null;
   }

   /**
    * The handler runs before the callback, and each is skipped when its field is null. Only the
    * callback also receives this.result.
    */
   public final void callOnCancel(HomeViewModel continuation, Throwable cause) {
      CancelHandler handler = this.cancelHandler;
      if (handler != null) {
         continuation.callCancelHandler(handler, cause);
      }

      SuspendFunction3 callback = this.onCancellation;
      if (callback != null) {
         continuation.callOnCancellation(callback, cause, this.result);
      }

   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CompletedResult)) {
         return false;
      } else {
         CompletedResult that = (CompletedResult)other;
         // Fields are compared in declaration order, and the first mismatch returns false.
         if (!Intrinsics.areEqual(this.result, that.result)) {
            return false;
         } else if (!Intrinsics.areEqual(this.cancelHandler, that.cancelHandler)) {
            return false;
         } else if (!Intrinsics.areEqual(this.onCancellation, that.onCancellation)) {
            return false;
         } else if (!Intrinsics.areEqual(this.idempotentResume, that.idempotentResume)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.cancelCause, that.cancelCause);
         }
      }
   }

   @Override
   public int hashCode() {
      byte zero = 0;
      Object value = this.result;
      int resultHash;
      if (value == null) {
         resultHash = 0;
      } else {
         resultHash = value.hashCode();
      }

      // This is a polynomial hash with base 31 in which each null field adds 0. When all five
      // fields are null, every step gives 0, so the hash is 0.
      int hash = resultHash * 31;
      CancelHandler handler = this.cancelHandler;
      int fieldHash;
      if (handler == null) {
         fieldHash = 0;
      } else {
         fieldHash = handler.hashCode();
      }

      hash = (hash + fieldHash) * 31;
      SuspendFunction3 callback = this.onCancellation;
      if (callback == null) {
         fieldHash = 0;
      } else {
         fieldHash = callback.hashCode();
      }

      hash = (hash + fieldHash) * 31;
      value = this.idempotentResume;
      if (value == null) {
         fieldHash = 0;
      } else {
         fieldHash = value.hashCode();
      }

      hash = (hash + fieldHash) * 31;
      Throwable cause = this.cancelCause;
      int causeHash = zero;
      if (cause != null) {
         causeHash = cause.hashCode();
      }

      return hash + causeHash;
   }

   @Override
   public String toString() {
      // The output begins with the label "CompletedContinuation(" and lists all five fields.
      return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ')';
   }
}
