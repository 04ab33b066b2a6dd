package com.zalralio.main.db.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/**
 * Binds a long id and a DAO held as plain Object into a Function1 that takes the connection. The
 * kind decides what the DAO is cast to: 0 expects an AIRoleTagDao_Impl and any other value expects
 * a MsgRecordDao_Impl.
 */
public final class LongEntityFunction implements Function1 {
    public final int kind;
    public final long id;
    /**
     * Typed Object so one field can hold either DAO; a DAO that does not match the kind throws
     * ClassCastException only when invoke runs, not at construction.
     */
    public final Object dao;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                long id = this.id;
                AIRoleTagDao_Impl tagDao = (AIRoleTagDao_Impl) this.dao;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return AIRoleTagDao_Impl.runQueryTagsOfRole(id, tagDao, connection);
            }
            default: {
                long id = this.id;
                MsgRecordDao_Impl recordDao = (MsgRecordDao_Impl) this.dao;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return MsgRecordDao_Impl.runQueryRecord(id, recordDao, connection);
            }
        }
    }

    /**
     * Parameter order is kind, id, DAO, unlike the other functions here that take kind last.
     */
    public LongEntityFunction(int kind, long id, Object dao) {
        this.kind = kind;
        this.id = id;
        this.dao = dao;
    }
}
