/*
 * Groups integer resource identifiers into nested mipmap and string classes: launcher icons in
 * one, configuration strings in the other. Every constructor is private, so only the static fields
 * are used. The fields are static but not final, so they are not compile-time constants and each
 * read goes through the field.
 */
package com.zalralio.base;

public final class AppResourceIds {
  private AppResourceIds() {
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0f0000;

    public static int ic_launcher_round = 0x7f0f0001;

    private mipmap() {
    }
  }

  public static final class string {
    public static int com_crashlytics_android_build_id = 0x7f12009f;

    public static int default_web_client_id = 0x7f1200df;

    public static int gcm_defaultSenderId = 0x7f120137;

    public static int google_api_key = 0x7f12013c;

    public static int google_app_id = 0x7f12013d;

    public static int google_crash_reporting_api_key = 0x7f12013f;

    public static int google_storage_bucket = 0x7f120141;

    public static int project_id = 0x7f120240;

    private string() {
    }
  }
}
