package app.platform

/** The password rule the screens show (R.string.password_rule): 8 to 20 characters, letters and digits. */
object PasswordValidator {
    /**
     * The two lookaheads require a letter and a digit, and the class then allows only ASCII
     * letters and digits. So "abc12345" passes and "abcdefgh" fails.
     */
    private val rule = Regex("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{8,20}$")

    /** Null when there is no password to check. */
    fun isValid(password: String?): Boolean? = password?.let { rule.matches(it) }
}
