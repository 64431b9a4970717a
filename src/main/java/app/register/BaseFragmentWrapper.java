/*
 * Declares an empty final subclass of UserRemoteRepository that adds no members.
 */
package app.register;

import app.core2.UserRemoteRepository;

public final class BaseFragmentWrapper extends UserRemoteRepository {
}
