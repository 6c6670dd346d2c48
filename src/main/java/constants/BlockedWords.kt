package constants

import app.radio.config.Config

object BlockedWords {

    /**
     * Each entry is a single lower-case word.
     */
    val bannedWords = arrayOf("porn", "casino", "scam", "spam", "xxx")

    // The API's base URL, read from its setting each time.
    val encodedBaseUrl: String
        get() = Config.BASE_URL
}
