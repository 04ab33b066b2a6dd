/*
 * Carries an SQL string, a session id and the MsgRecordDao_Impl into a Function1 that takes the
 * connection. Kind 0 calls runQueryRecordsOfSession and any other value calls
 * runObserveRecordsOfSession. Both receive sql, id, DAO and connection in that order.
 */
package com.zalralio.main.db.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class MsgRecordQueryFunction implements Function1 {
    public final int kind;
    public final MsgRecordDao_Impl dao;
    public final String sql;
    public final long id;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                String sql = this.sql;
                long id = this.id;
                MsgRecordDao_Impl dao = this.dao;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return MsgRecordDao_Impl.runQueryRecordsOfSession(sql, id, dao, connection);
            }
            default: {
                String sql = this.sql;
                long id = this.id;
                MsgRecordDao_Impl dao = this.dao;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return MsgRecordDao_Impl.runObserveRecordsOfSession(sql, id, dao, connection);
            }
        }
    }

    /**
     * Parameter order is sql, id, DAO, kind, matching the argument order of the static calls.
     */
    public MsgRecordQueryFunction(String sql, long id, MsgRecordDao_Impl dao, int kind) {
        this.kind = kind;
        this.sql = sql;
        this.id = id;
        this.dao = dao;
    }
}
