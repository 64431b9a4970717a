/*
 * Factory that builds an i_2 from two m_2 settings sources, a local one and a remote one, resolved
 * on each get.
 */
package c4;

public final class j_2 implements b4.b_2 {
    private final l5.a_2 a;
    private final l5.a_2 b;

    public j_2(l5.a_2 localProvider, l5.a_2 remoteProvider) {
        this.a = localProvider;
        this.b = remoteProvider;
    }

    public static j_2 a(l5.a_2 localProvider, l5.a_2 remoteProvider) {
        return new j_2(localProvider, remoteProvider);
    }

    public static i_2 c(m_2 localSource, m_2 remoteSource) {
        return new i_2(localSource, remoteSource);
    }

    @Override
    public i_2 get() {
        // Argument order matters: the local source goes first, then the remote one.
        return c((m_2) this.a.get(), (m_2) this.b.get());
    }
}
