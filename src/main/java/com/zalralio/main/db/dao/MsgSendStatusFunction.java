/*
 * Packs two different message-record updates into one Function1 that takes the connection. Each
 * constructor sets kind itself, so callers choose the update by which constructor they use, and
 * the shared Object fields first and second hold strings for kind 0 but a DAO and a MsgSendStatus
 * for kind 1. Because kind is never passed in, the casts in invoke always match what the chosen
 * constructor stored.
 */
package com.zalralio.main.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.zalralio.main.db.table.MsgSendStatus;

import kotlin.jvm.functions.Function1;

public final class MsgSendStatusFunction implements Function1 {
    public final int kind;
    public final long firstId;
    /**
     * Holds the SQL string for kind 0 or the MsgRecordDao_Impl for kind 1.
     */
    public final Object first;
    /**
     * Holds the new string value for kind 0 or the MsgSendStatus for kind 1.
     */
    public final Object second;
    public final long secondId;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                String sql = (String) this.first;
                String value = (String) this.second;
                long secondId = this.secondId;
                SQLiteConnection connection = (SQLiteConnection) obj;
                // The two ids are passed after the strings here, while the kind 1 call takes
                // firstId first and secondId just before the connection.
                return MsgRecordDao_Impl.runUpdateRecordContent(sql, value, this.firstId, secondId, connection);
            }
            default: {
                MsgRecordDao_Impl dao = (MsgRecordDao_Impl) this.first;
                MsgSendStatus status = (MsgSendStatus) this.second;
                long secondId = this.secondId;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return MsgRecordDao_Impl.runUpdateSendStatusAndTime(this.firstId, dao, status, secondId, connection);
            }
        }
    }

    /**
     * Selects runUpdateRecordContent.
     */
    public MsgSendStatusFunction(long firstId, long secondId, String sql, String value) {
        this.kind = 0;
        this.first = sql;
        this.firstId = firstId;
        this.second = value;
        this.secondId = secondId;
    }

    /**
     * Selects runUpdateSendStatusAndTime.
     */
    public MsgSendStatusFunction(long firstId, MsgRecordDao_Impl dao, MsgSendStatus status, long secondId) {
        this.kind = 1;
        this.firstId = firstId;
        this.first = dao;
        this.second = status;
        this.secondId = secondId;
    }
}
