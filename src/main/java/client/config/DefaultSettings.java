/*
 * Extends Settings2 with one more Store, built from DefaultKeys.key and a Capacity of 10.
 */
package client.config;

import app.http.request.Store;

import app.signing.Capacity;

import net.milefen.DefaultKeys;

public final class DefaultSettings extends Settings2 {
  public final Store store = new Store(DefaultKeys.key, new Capacity(10));
}
