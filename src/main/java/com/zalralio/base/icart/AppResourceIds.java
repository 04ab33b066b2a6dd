/*
 * Declares an empty holder with a private constructor, so it has no fields and cannot be
 * instantiated.
 */
package com.zalralio.base.icart;

public final class AppResourceIds {
  private AppResourceIds() {
  }
}
