package fr.lantabex.pulsar.sdk.ui.utils.text

/**
 * Function to mask a user id.
 *
 * @param userId an user id
 * @param numberDot the number of dots that should separate the first and last symbols of the user id
 * @return the masked user id
 */
public fun maskUserId(userId: String?, numberDot: Int = 5): String {
    return userId?.let {
        when (it.length) {
            in 0 until 3 -> it
            in 3 until 6 -> it.maskMiddle(1, numberDot)
            else -> it.maskMiddle(2, numberDot)
        }
    }
        .orEmpty()
}

/**
 * Function to split user ID in 2 parts with different size depending on original id length.
 *
 * @param userId an user id
 * @return an array of [String] containing the first and the last part of the passed [userId]
 */
public fun splitUserId(userId: String?): Array<String> {
    return userId?.let {
        when (it.length) {
            in 0 until 2 -> arrayOf("", "")
            in 2 until 4 -> arrayOf(it.take(1), it.takeLast(1))
            else -> arrayOf(it.take(2), it.takeLast(2))
        }
    } ?: arrayOf("", "")
}

private fun String.maskMiddle(visibleEdges: Int, numberDot: Int) =
    take(visibleEdges) + "•".repeat(numberDot) + takeLast(visibleEdges)
