package com.zalralio.main.db.table

/**
 * Text = 1,
 * Image = 2,
 * Video = 3,
 * Voice = 4,
 */
enum  class MsgType {
    /**
     * MsgRecord.msgType maps codes 1–4 explicitly, so reordering these constants doesn't change
     * that mapping.
     */
    Text,
    Image,
    Video,
    Voice,
}
