/*
 * Builds a Gson with the payment and boolean adapters and checks what each accepts and refuses. It
 * covers how numbers and strings become booleans, how an error body picks the soft-decline
 * subtype, and that an unrecognised error body throws.
 */
package me.co.talderia.cosmetics.models.cart.payment.spec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import org.junit.Test;

/** The server's JSON read through the Gson adapters that the network module registers. */
public class PaymentJsonTest {
    /**
     * Registered for Boolean.TYPE, the adapter applies to primitive boolean fields like those in
     * Flags, not to boxed Boolean.
     */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(PaymentResponse.class, new PaymentResponseAdapter())
            .registerTypeAdapter(Boolean.TYPE, new BooleanTypeAdapter())
            .create();

    static class Flags {
        boolean a, b, c, d, e;
    }

    @Test
    public void booleansAcceptNumbersAndTrueStringsOnly() {
        // Worked case: true and 2 read as true, 0 reads false, the string TRUE reads true, and the
        // string yes reads false.
        Flags f = gson.fromJson("{\"a\":true,\"b\":2,\"c\":0,\"d\":\"TRUE\",\"e\":\"yes\"}", Flags.class);
        assertTrue(f.a && f.b && f.d);
        assertTrue(!f.c && !f.e);
    }

    @Test
    public void aSoftDeclineIsReadWithItsError() {
        // A false response with errorCode SOFT_DECLINE selects the soft-decline subtype, carrying
        // error 3DS; the cast fails if any other subtype is produced.
        PaymentResponse decline = gson.fromJson("{\"response\":false,\"errorCode\":\"SOFT_DECLINE\",\"error\":\"3DS\"}", PaymentResponse.class);
        assertEquals("3DS", ((PaymentResponse.PaymentSoftDeclineErrorResponse) decline).getError());
    }

    @Test(expected = JsonParseException.class)
    public void anUnknownPaymentBodyIsRefused() {
        // This is the same false response but with an errorCode the adapter does not handle, so
        // parsing must throw rather than return an object.
        gson.fromJson("{\"response\":false,\"errorCode\":\"HARD\"}", PaymentResponse.class);
    }
}
