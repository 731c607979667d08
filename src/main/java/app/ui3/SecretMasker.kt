package app.ui3

private const val MASK = "*****"
private const val TAIL_LENGTH = 3

// Keeps only the last three characters visible.
fun maskSecret(secret: String?): String {
    // Three characters or fewer show only the mask, e.g. "abcdef" gives "*****def".
    if (secret.isNullOrEmpty() || secret.length <= TAIL_LENGTH) {
        return MASK
    }
    val last3 = secret.substring(secret.length - TAIL_LENGTH)
    return "$MASK$last3"
}
