/*
 * Maps each OsFamily ordinal to a case number; Linux gets 1, every other family keeps 0.
 */
package os.platform;

import aws.smithy.kotlin.runtime.util.OsFamily;

public abstract class PlatformSwitchMap {
  public static final int[] $EnumSwitchMapping$0;

  static {
    int[] mapping = new int[OsFamily.values().length];
    try {
      mapping[OsFamily.Linux.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    $EnumSwitchMapping$0 = mapping;
  }
}
