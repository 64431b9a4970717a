/*
 * Response that holds one flag reporting whether the user was deleted.
 */
package me.co.talderia.cosmetics.models.responses

data class DeleteUser(
        val deleted: Boolean
)
