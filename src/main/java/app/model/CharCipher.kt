/*
 * Holds a fixed character substitution table and a check of the current account id against fixed
 * values. It also translates strings through any Char map the caller passes, such as this table or
 * an inverted copy, and maps an index to a slot count.
 */
package app.model

import com.pelsalio.chuanqirensheng.application.GameApp

object CharCipher {
// One-to-one substitution of upper-case letters and digits
private val substitutionTable = mapOf(
    'A' to 'X', 'B' to 'H', 'C' to 'Q', 'D' to 'N', 'E' to 'Y', 'F' to 'U', 'G' to 'Z', 'H' to 'O',
    'I' to 'E', 'J' to 'P', 'K' to 'A', 'L' to 'T', 'M' to 'F', 'N' to 'W', 'O' to 'V', 'P' to 'G',
    'Q' to 'K', 'R' to 'C', 'S' to 'M', 'T' to 'I', 'U' to 'J', 'V' to 'R', 'W' to 'L', 'X' to 'S',
    'Y' to 'D', 'Z' to 'B', '0' to '4', '1' to '7', '2' to '2', '3' to '8', '4' to '6', '5' to '0',
    '6' to '5', '7' to '9', '8' to '3', '9' to '1'
)

/**
 * Returns the same map instance, typed read-only as Map.
 */
fun substitutionTable(): Map<Char, Char> = substitutionTable

fun isRestrictedAccount(): Boolean {
    // Exact, case-sensitive match; every other id yields false.
    return when (GameApp.instance.accountId) {
        "example_player_a" -> true
        "example_player_b" -> true
        "example_player_c" -> true
        "example_player_d" -> true
        else -> false
    }
}

// Characters missing from the table are kept unchanged
fun translate(mappedString: String, reverseMappingTable: Map<Char, Char>): String {
    return buildString {
        for (char in mappedString) {
            // With the map {'A' to 'X'}, "AB" becomes "XB".
            append(reverseMappingTable[char] ?: char)
        }
    }
}

fun indexToSlots(index: Int): Int {
    // Indexes 0 and 1 both give 1; any negative index or any index above 4 falls through to 15.
    return when (index) {
        0 -> 1
        1 -> 1
        2 -> 2
        3 -> 5
        4 -> 9
        else -> 15
    }
}
}
