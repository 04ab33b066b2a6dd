/*
 * Two public string fields that pair a permission id with a permission detail id.
 */
package com.zalralio.main.bean;

public class PermissionJsonBean {
  public String permissions_id;
  public String permissions_detail_id;
}
