/*
 * Groups client settings: two final Store fields built from StoreKeys and FallbackKeys with
 * capacities 11 and 12, plus a retry count that starts at 3 and stays mutable.
 */
package client.config;

import app.http.request.Store;

import app.signing.Capacity;

import net.milefen.StoreKeys;
import net.milefen.FallbackKeys;

public class Settings2 {
  public final Store primaryStore = new Store(StoreKeys.key, new Capacity(11));
  public int retryCount = 3;
  public final Store secondaryStore = new Store(FallbackKeys.key, new Capacity(12));
}
