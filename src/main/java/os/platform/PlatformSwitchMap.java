package os.platform;

import device.OperatingSystem;

public abstract class PlatformSwitchMap {
  public static final int[] $EnumSwitchMapping$0;

  static {
    // Entries default to 0, and only Linux maps to 1. A missing constant is caught, so its entry
    // stays 0.
    int[] mapping = new int[OperatingSystem.values().length];
    try {
      mapping[OperatingSystem.Linux.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    $EnumSwitchMapping$0 = mapping;
  }
}
