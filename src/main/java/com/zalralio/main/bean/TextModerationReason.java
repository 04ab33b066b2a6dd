/*
 * Detail record for a moderation result: the detected language, translated content, risk level,
 * risk tips and risk words, all kept as strings. Values arrive either through the five-argument
 * constructor or through the setters, and toString prints them in field declaration order.
 */
package com.zalralio.main.bean;

public class TextModerationReason {

    /**
     * The risk level is a string too, so no ordering or range is enforced here.
     */
    private String detectedLanguage;
    private String translatedContent;
    private String riskLevel;
    private String riskTips;
    private String riskWords;

    public TextModerationReason() {
    }

    /**
     * The last three parameters come in reverse of the field order (riskWords, riskTips,
     * riskLevel). A caller passing them in declaration order would swap the risk words and the
     * risk level.
     */
    public TextModerationReason(String detectedLanguage, String translatedContent, String riskWords, String riskTips, String riskLevel) {
        this.detectedLanguage = detectedLanguage;
        this.translatedContent = translatedContent;
        this.riskWords = riskWords;
        this.riskTips = riskTips;
        this.riskLevel = riskLevel;
    }

    public String getDetectedLanguage() {
        return detectedLanguage;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public String getRiskTips() {
        return riskTips;
    }

    public String getRiskWords() {
        return riskWords;
    }


    public String getTranslatedContent() {
        return translatedContent;
    }

    public void setDetectedLanguage(String detectedLanguage) {
        this.detectedLanguage = detectedLanguage;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    public void setRiskTips(String riskTips) {
        this.riskTips = riskTips;
    }

    public void setRiskWords(String riskWords) {
        this.riskWords = riskWords;
    }

    public void setTranslatedContent(String translatedContent) {
        this.translatedContent = translatedContent;
    }

    @Override
    public String toString() {
        return "TextModerationReason{" +
                "detectedLanguage='" + detectedLanguage + '\'' +
                ", translatedContent='" + translatedContent + '\'' +
                ", riskLevel='" + riskLevel + '\'' +
                ", riskTips='" + riskTips + '\'' +
                ", riskWords='" + riskWords + '\'' +
                '}';
    }
}
