/*
 * Holds one public string field carrying audio as Base64 text.
 */
package com.zalralio.main.bean;

public class TTS {
    public String audio_base64;
}
