/*
 * Packs a session lookup and a send-status update into one Function1 that takes the connection.
 * Each constructor fixes kind, and the Object fields swap roles with it: for kind 0 first is the
 * SQL string and second the AIRoleSessionDao_Impl, while for kind 1 first is the MsgRecordDao_Impl
 * and second the MsgSendStatus.
 */
package com.zalralio.main.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.zalralio.main.db.table.MsgSendStatus;

import kotlin.jvm.functions.Function1;

public final class SessionStatusFunction implements Function1 {
    public final int kind;
    public final Object first;
    public final long id;
    public final Object second;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                String sql = (String) this.first;
                long id = this.id;
                AIRoleSessionDao_Impl dao = (AIRoleSessionDao_Impl) this.second;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return AIRoleSessionDao_Impl.querySessionInfo(sql, id, dao, connection);
            }
            // Only the MsgRecordDao_Impl constructor sets kind 1, so the casts below match what
            // was stored.
            default:
                return MsgRecordDao_Impl.runUpdateSendStatus((MsgRecordDao_Impl) this.first, (MsgSendStatus) this.second, this.id, (SQLiteConnection) obj);
        }
    }

    /**
     * Selects runUpdateSendStatus.
     */
    public SessionStatusFunction(MsgRecordDao_Impl dao, MsgSendStatus status, long id) {
        this.kind = 1;
        this.first = dao;
        this.second = status;
        this.id = id;
    }

    /**
     * Selects querySessionInfo.
     */
    public SessionStatusFunction(String sql, long id, AIRoleSessionDao_Impl dao) {
        this.kind = 0;
        this.first = sql;
        this.id = id;
        this.second = dao;
    }
}
