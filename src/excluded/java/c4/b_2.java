/*
 * Reads the application's manifest meta-data once, at construction, and serves three optional
 * session settings from it: an enabled flag, a restart timeout and a sampling rate. Each getter
 * returns null when its key is absent, so callers can tell an unset value from a set one.
 */
package c4;

import android.content.Context;
import android.os.Bundle;

public final class b_2 implements m_2 {
    private static final b_2.a_2 b = new b_2.a_2(null);
    private final Bundle a;

    @Override
    public Object a(q5.f_2 continuation) {
        // Delegates to the shared default in m_2.a_2, which returns s_2.a at once without touching
        // the bundle.
        return m_2.a_2.a(this, continuation);
    }

    @Override
    public Boolean b() {
        if (this.a.containsKey("firebase_sessions_enabled")) {
            return Boolean.valueOf(this.a.getBoolean("firebase_sessions_enabled"));
        }
        return null;
    }

    @Override
    public H5.a_2 c() {
        if (!this.a.containsKey("firebase_sessions_sessions_restart_timeout")) {
            return null;
        }
        // The stored int counts seconds, so a value of 1800 becomes a 1800-second duration through
        // H5.c_2.h and H5.a_2.h.
        return H5.a_2.h(H5.c_2.h(this.a.getInt("firebase_sessions_sessions_restart_timeout"), H5.d_2.SECONDS));
    }

    @Override
    public Double d() {
        if (this.a.containsKey("firebase_sessions_sampling_rate")) {
            return Double.valueOf(this.a.getDouble("firebase_sessions_sampling_rate"));
        }
        return null;
    }

    public b_2(Context context) {
        try {
            Bundle bundle;
            // Flag 128 is PackageManager.GET_META_DATA, which metaData needs in order to be filled
            // in.
            Bundle bundle2 = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            // An app with no meta-data entries gets Bundle.EMPTY, so the getters' containsKey
            // checks never run on null.
            if (bundle2 == null) {
                bundle = Bundle.EMPTY;
            } else {
                bundle = bundle2;
            }
            this.a = bundle;
        } catch (Throwable thrown) {
            // Any failure, such as a failed package lookup, is rethrown as is, without a
            // checked-exception declaration.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static final class a_2 {
        private a_2() {
        }

        public a_2(z5.g_2 marker) {
            this();
        }
    }
}
