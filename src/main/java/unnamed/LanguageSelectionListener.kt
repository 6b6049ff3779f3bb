package unnamed

/** Told which language was tapped in a language list. */
interface LanguageSelectionListener {
    fun onLanguageSelected(language: String, isSystemLanguage: Boolean)
}
