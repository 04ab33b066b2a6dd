package app.s3.model2;

import aws.smithy.kotlin.runtime.util.OsFamily;

// Switch table over OsFamily ordinals; OsFamily.Linux sits at ordinal 2.
public abstract class PlatformSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[OsFamily.values().length];
        try {
            OsFamily linux = OsFamily.Linux;
            // Linux maps to case 1; every other family stays 0, so it falls to the default branch.
            mapping[2] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
