/*
 * Defines a source of session settings: an enabled flag, a timeout duration, a sampling rate and a
 * continuation-taking call.
 */
package c4;

import m5.s_2;

public interface m_2 {
    Object a(q5.f_2 continuation);

    Boolean b();

    H5.a_2 c();

    Double d();

    abstract class a_2 {
        /**
         * Shared default body, which returns s_2.a immediately and ignores both arguments.
         */
        public static Object a(m_2 source, q5.f_2 continuation) {
            return s_2.a;
        }
    }
}
