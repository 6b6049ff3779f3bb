package unnamed

/** Outcome of one speech recognition pass: the recognised text, or an error message. */
sealed class VoiceResult {
    class Success(val text: String) : VoiceResult()
    class Error(val message: String) : VoiceResult()
}
