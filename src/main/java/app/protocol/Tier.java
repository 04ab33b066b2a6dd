/*
 * Six shared Tier instances, all built with the same argument 8, so they differ only by identity,
 * not by construction data.
 */
package app.protocol;

import app.common.Logger2;

public final class Tier extends Logger2 {
    public static final Tier small = new Tier(8);
    public static final Tier medium = new Tier(8);
    public static final Tier large = new Tier(8);
    public static final Tier huge = new Tier(8);
    public static final Tier extra = new Tier(8);
    public static final Tier maximum = new Tier(8);

    public Tier(int i) {
        super(i);
    }
}
