/*
 * Factory that resolves five providers (dispatcher context, repository, settings, session callback
 * and time) and passes them to the d_2 constructor in that order on each get.
 */
package c4;

public final class g_2 implements b4.b_2 {
    /**
     * Fields are assigned by role, not by letter: a is the dispatcher, b the repository, c the
     * settings, d the callback and e the time.
     */
    private final l5.a_2 d;
    private final l5.a_2 a;
    private final l5.a_2 b;
    private final l5.a_2 c;
    private final l5.a_2 e;

    public g_2(l5.a_2 dispatcherProvider, l5.a_2 repositoryProvider, l5.a_2 settingsProvider, l5.a_2 callbackProvider, l5.a_2 timeProvider) {
        this.a = dispatcherProvider;
        this.b = repositoryProvider;
        this.c = settingsProvider;
        this.d = callbackProvider;
        this.e = timeProvider;
    }

    public static g_2 a(l5.a_2 dispatcherProvider, l5.a_2 repositoryProvider, l5.a_2 settingsProvider, l5.a_2 callbackProvider, l5.a_2 timeProvider) {
        return new g_2(dispatcherProvider, repositoryProvider, settingsProvider, callbackProvider, timeProvider);
    }

    public static d_2 c(q5.j_2 coroutineContext, P3.e_2 pageProvider, Y3.b_2 settings, a_2 sessionCallback, a4.a_2 time) {
        return new d_2(coroutineContext, pageProvider, settings, sessionCallback, time);
    }

    @Override
    public d_2 get() {
        // The time provider is passed as a whole to b4.a_2.a instead of being resolved with get()
        // like the other four.
        return c((q5.j_2) this.a.get(), (P3.e_2) this.b.get(), (Y3.b_2) this.c.get(), (a_2) this.d.get(), b4.a_2.a(this.e));
    }
}
