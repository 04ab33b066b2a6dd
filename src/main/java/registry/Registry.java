package registry;

import java.util.ArrayList;

public abstract class Registry {
  public static final BackClickListener defaultFactory = new BackClickListener();
  public static final ArrayList entries = new ArrayList();
  /**
   * Volatile, so other threads see a newly assigned array. It starts empty.
   */
  public static volatile ItemKeyProvider[] snapshot = new ItemKeyProvider[0];
}
