/*
 * Factory that builds a b_2 from a Context supplied by the provider in field a.
 */
package c4;

import android.content.Context;

public final class c_2 implements b4.b_2 {
    private final l5.a_2 a;

    public c_2(l5.a_2 contextProvider) {
        this.a = contextProvider;
    }

    public static c_2 a(l5.a_2 contextProvider) {
        return new c_2(contextProvider);
    }

    public static b_2 c(Context context) {
        return new b_2(context);
    }

    @Override
    public b_2 get() {
        // Each get creates a new b_2, so the meta-data is read again on every call.
        return c((Context) this.a.get());
    }
}
