/*
 * Lists string resource identifiers for the networking code. The uppercase names cover error
 * categories such as timeouts, missing data and HTTP-style failures. The lowercase names cover
 * delete and save results. Both the outer and the nested class have private constructors.
 */
package com.zalralio.kidsguard.net;

public final class AppResourceIds {
  private AppResourceIds() {
  }

  public static final class string {
    public static int FORBIDDEN = 0x7f120001;

    public static int INTERNAL_SERVER_ERROR = 0x7f120002;

    public static int NETWORK_ERROR = 0x7f120003;

    public static int NOT_FOUND = 0x7f120004;

    /**
     * This field is separate from the lowercase not_network field further down; Java names are
     * case-sensitive, so both exist, each with its own id.
     */
    public static int NOT_NETWORK = 0x7f120005;

    public static int NO_CACHE = 0x7f120006;

    public static int NULL_DATA = 0x7f120007;

    public static int PARSE_ERROR = 0x7f120008;

    public static int REQUEST_TIMEOUT = 0x7f120009;

    public static int SERVICE_UNAVAILABLE = 0x7f12000a;

    public static int TIMEOUT_ERROR = 0x7f12000b;

    public static int UNAUTHORIZED = 0x7f12000c;

    public static int UNKNOWN = 0x7f12000d;

    public static int delete_failed = 0x7f1200e1;

    public static int delete_success = 0x7f1200e2;

    public static int not_network = 0x7f120222;

    public static int save_success = 0x7f120253;

    private string() {
    }
  }
}
