/*
 * Binds one MsgRecord and its DAO into a Function1 that takes the connection. Kind 0 calls
 * runInsertOrReplaceRecord and any other value calls runInsertOrIgnoreRecord, the same mapping as
 * the list variant in MsgRecordBatchFunction.
 */
package com.zalralio.main.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.zalralio.main.db.table.MsgRecord;

import kotlin.jvm.functions.Function1;

public final class MsgRecordEntityFunction implements Function1 {
    public final int kind;
    public final MsgRecordDao_Impl dao;
    public final MsgRecord record;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // Copied to a local before the cast so the static call gets the record, DAO and
                // connection together.
                MsgRecord record = this.record;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return MsgRecordDao_Impl.runInsertOrReplaceRecord(this.dao, record, connection);
            }
            default: {
                MsgRecord record = this.record;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return MsgRecordDao_Impl.runInsertOrIgnoreRecord(this.dao, record, connection);
            }
        }
    }

    public MsgRecordEntityFunction(MsgRecordDao_Impl dao, MsgRecord record, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.record = record;
    }
}
