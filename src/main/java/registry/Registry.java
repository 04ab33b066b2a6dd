package registry;

import java.util.ArrayList;

import timber.log.Timber;

public abstract class Registry {
  public static final Timber.Forest defaultFactory = Timber.Forest;
  public static final ArrayList entries = new ArrayList();
  /**
   * Volatile, so other threads see a newly assigned array. It starts empty.
   */
  public static volatile Timber.Tree[] snapshot = new Timber.Tree[0];
  /**
   * The forest as its callers read it: tag(name) names the next message, log(message) writes it.
   */
  public static final Registry log = new Registry() {};
  public static final Registry logger = log;

  public final void tag(String tag) {
    Timber.tag(tag);
  }

  public final void log(String message) {
    Timber.i(message);
  }
}
