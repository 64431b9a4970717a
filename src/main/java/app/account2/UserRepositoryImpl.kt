package app.account2

import app.core2.UserRemoteRepository

/**
 * The user calls AccountViewModel makes (existing user, match lookup, first password); all of them
 * live in UserRemoteRepository.
 */
class UserRepositoryImpl : UserRemoteRepository()
