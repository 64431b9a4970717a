/*
 * Declares one call taking a map, two p_2 functions and a continuation.
 */
package c4;

import java.util.Map;

import y5.p_2;

public interface a_2 {
    Object a(Map map, p_2 firstFunction, p_2 secondFunction, q5.f_2 continuation);
}
