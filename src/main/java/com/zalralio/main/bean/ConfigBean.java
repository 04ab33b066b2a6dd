/*
 * Plain holder of four public string fields (key, content URL, content text and button label),
 * with a toString that prints each one quoted.
 */
package com.zalralio.main.bean;

public class ConfigBean {
    public String key;
    public String content_url;
    public String content;
    public String button_text;

    @Override
    public String toString() {
        return "ConfigBean{" +
                "key='" + key + '\'' +
                ", content_url='" + content_url + '\'' +
                ", content='" + content + '\'' +
                ", button_text='" + button_text + '\'' +
                '}';
    }
}
