/*
 * Factory that builds a k_2 around an X.g_2 process value taken from its provider.
 */
package c4;

public final class l_2 implements b4.b_2 {
    private final l5.a_2 a;

    public l_2(l5.a_2 processProvider) {
        this.a = processProvider;
    }

    public static l_2 a(l5.a_2 processProvider) {
        return new l_2(processProvider);
    }

    public static k_2 c(X.g_2 process) {
        return new k_2(process);
    }

    @Override
    public k_2 get() {
        // A new k_2 is created on each get.
        return c((X.g_2) this.a.get());
    }
}
