/*
 * Carries an SQL string and one long id into a Function1 that takes the connection, and routes
 * them by kind to ten static methods spread over three DAO classes. Kind 0 goes to AIRoleDao_Impl,
 * kinds 1 to 5 to MsgRecordDao_Impl, and kinds 6 to 9 to UserAIRoleDao_Impl. Every branch passes
 * sql, id and connection in that order, so adding a kind only needs a new case with the same
 * shape.
 */
package com.zalralio.main.db.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class IdQueryFunction implements Function1 {
    public final int kind;
    public final String sql;
    /**
     * One id serves every branch; the kind decides which table it is matched against.
     */
    public final long id;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                long id = this.id;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return AIRoleDao_Impl.runUpdateTalkSuggestion(this.sql, id, connection);
            }
            // Kinds 1 through 5 all target message records, reading, counting, deleting or marking
            // them for the same id.
            case 1: {
                long id = this.id;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return MsgRecordDao_Impl.runQueryRecordsById(this.sql, id, connection);
            }
            case 2: {
                long id = this.id;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return MsgRecordDao_Impl.runDeleteRecordsById(this.sql, id, connection);
            }
            case 3: {
                long id = this.id;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return MsgRecordDao_Impl.runCountRecordsById(this.sql, id, connection);
            }
            case 4: {
                long id = this.id;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return MsgRecordDao_Impl.runQueryLatestRecordById(this.sql, id, connection);
            }
            case 5: {
                long id = this.id;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return MsgRecordDao_Impl.runMarkRecordsReadById(this.sql, id, connection);
            }
            // Kinds 6 through 8 and the default all target UserAIRoleDao_Impl.
            case 6: {
                long id = this.id;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return UserAIRoleDao_Impl.queryRole(this.sql, id, connection);
            }
            case 7: {
                long id = this.id;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return UserAIRoleDao_Impl.clearSession(this.sql, id, connection);
            }
            case 8: {
                long id = this.id;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return UserAIRoleDao_Impl.querySessionId(this.sql, id, connection);
            }
            // Kind 9 and any value outside 0 to 8 run queryByUserAndRoleId.
            default: {
                long id = this.id;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return UserAIRoleDao_Impl.queryByUserAndRoleId(this.sql, id, connection);
            }
        }
    }

    public IdQueryFunction(String sql, long id, int kind) {
        this.kind = kind;
        this.sql = sql;
        this.id = id;
    }
}
