/*
 * Exposes a single view id constant in a nested id class; neither class can be instantiated.
 */
package coil3.core;

public final class R_2 {
  private R_2() {
  }

  public static final class id {
    public static int coil3_request_manager = 0x7f0a008e;

    private id() {
    }
  }
}
