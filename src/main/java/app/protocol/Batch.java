/*
 * A Packet of Tier.extra built from an Adapter, passing the Adapter's secondary set to Packet and
 * keeping its primary list as items.
 */
package app.protocol;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import app.track.Adapter;

public final class Batch extends Packet {
    public final ArrayList<Object> items;

    public Batch(Adapter adapter) {
        super(Tier.extra, (LinkedHashSet) adapter.secondary);
        this.items = (ArrayList) adapter.primary;
    }
}
