/*
 * Defines a public, non-final class with no fields and only a no-argument constructor, so its
 * instances carry no data.
 */
package com.zalralio.kidsguard.net;

public class EmptyData {
    public EmptyData() {
    }
}
