/*
 * Result of a text moderation check: a labels string plus a TextModerationReason with the details.
 * Both can be set through the constructor or the setters, and toString nests the reason's own
 * toString output.
 */
package com.zalralio.main.bean;

public class TextModerationBean {

    private String labels;
    private TextModerationReason reason;

    public TextModerationBean(String labels, TextModerationReason reason) {
        this.labels = labels;
        this.reason = reason;
    }

    public TextModerationBean() {
    }

    public String getLabels() {
        return labels;
    }

    public TextModerationReason getReason() {
        return reason;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public void setReason(TextModerationReason reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "TextModerationBean{" +
                "labels='" + labels + '\'' +
                ", reason=" + reason +
                '}';
    }
}
