package unnamed;

/** Receives the digits typed on a PinLockView. */
public interface PinLockListener {
    /** Called after each digit typed or deleted, with the length and the digits so far. */
    void onPinChange(int pinLength, String intermediatePin);

    /** Called when the PIN reaches its full length. */
    void onComplete(String pin);

    /** Called when the last digit is deleted. */
    void onEmpty();
}
