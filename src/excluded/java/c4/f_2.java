/*
 * Factory that builds an e_2 from a settings provider and a coroutine-context provider, resolving
 * both on each get.
 */
package c4;

public final class f_2 implements b4.b_2 {
    private final l5.a_2 b;
    private final l5.a_2 a;

    public f_2(l5.a_2 settingsProvider, l5.a_2 coroutineContextProvider) {
        this.a = settingsProvider;
        this.b = coroutineContextProvider;
    }

    public static f_2 a(l5.a_2 settingsProvider, l5.a_2 coroutineContextProvider) {
        return new f_2(settingsProvider, coroutineContextProvider);
    }

    public static e_2 c(Y3.b_2 settings, q5.j_2 coroutineContext) {
        return new e_2(settings, coroutineContext);
    }

    @Override
    public e_2 get() {
        // Field a holds the settings provider and b the coroutine context, despite their
        // declaration order.
        return c((Y3.b_2) this.a.get(), (q5.j_2) this.b.get());
    }
}
