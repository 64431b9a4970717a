/*
 * Pairs a team name with fixture strings appended by addMatch; data class equality and hashing use
 * only the name.
 */
package me.co.talderia.cosmetics.models.fantasy

data class Team(
    val name: String
) {
    private val fixtureList: MutableList<String> = mutableListOf()

    /**
     * Returns the backing list itself, as matches does, so later addMatch calls show through it.
     */
    fun getFixtures(): List<String> {
        return fixtureList
    }
    val matches: List<String>
            get() = fixtureList
    fun addMatch(fixture: String) {
        fixtureList.add(fixture)
    }
}
