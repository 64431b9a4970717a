/*
 * Looks up, through an entry point on the given Context, the set of Boolean values bound for one
 * flag and reduces it to a single answer.
 */
package c5;

import android.content.Context;

import di.entrypoint.b_2;
import i5.d_2;

import java.util.Set;

public abstract class a_2 {

    public interface a_3 {
        Set<Boolean> b();
    }

    // Returns true when no flag is bound.
    public static boolean a(Context context) {
        Set<Boolean> flags = ((a_3) b_2.a(context, a_3.class)).b();
        // More than one binding fails this check, which goes to d_2.c with the message.
        d_2.c(flags.size() <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        if (flags.isEmpty()) {
            return true;
        }
        // With exactly one binding, its value is returned as is.
        return flags.iterator().next().booleanValue();
    }
}
