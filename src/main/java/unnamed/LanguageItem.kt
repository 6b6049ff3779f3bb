package unnamed

/**
 * One row of the language list: the shown name, the flag's country, the language code saved as
 * LANG_CODE (countryCode), whether it is the saved one, and the flag image.
 */
data class LanguageItem(
    val name: String,
    val flagCountry: String,
    val countryCode: String,
    var isSelected: Boolean,
    val flag: Int
)
