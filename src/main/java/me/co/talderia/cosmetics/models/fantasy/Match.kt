/*
 * Holds a match's teams, location, date text, match and round numbers, with scores and group typed
 * Any.
 */
package me.co.talderia.cosmetics.models.fantasy

data class Match(
    val AwayTeam: String,
    val AwayTeamScore: Any,
    val DateUtc: String,
    val Group: Any,
    val HomeTeam: String,
    val HomeTeamScore: Any,
    val Location: String,
    val MatchNumber: Int,
    val RoundNumber: Int
)
