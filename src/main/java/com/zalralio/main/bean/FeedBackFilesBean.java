/*
 * Pairs a feedback attachment's file URL with its file name, both set by the constructor.
 */
package com.zalralio.main.bean;

public class FeedBackFilesBean {
    public FeedBackFilesBean(String file_url, String file_name) {
        this.file_url = file_url;
        this.file_name = file_name;
    }

    public String file_url;
    public String file_name;
}
