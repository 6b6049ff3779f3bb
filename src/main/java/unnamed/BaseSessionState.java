/*
 * Abstract base that binds with a null argument and exposes a default state of 0.
 */
package unnamed;

public abstract class BaseSessionState extends StateBinder implements StateInterface {
  public static final int DEFAULT_STATE;

  static {
    DEFAULT_STATE = 0;
  }

  protected BaseSessionState() {
    super(null);
  }
}
