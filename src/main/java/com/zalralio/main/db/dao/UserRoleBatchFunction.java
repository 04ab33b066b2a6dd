/*
 * Carries two strings and a list into a Function1 that takes the connection, with no DAO instance.
 * Every branch passes first, second, list and connection in that order to a static method. Kind 0
 * deletes message records through MsgRecordDao_Impl, kind 1 deletes sessions through
 * UserAIRoleDao_Impl, and any other value queries sessions through UserAIRoleDao_Impl.
 */
package com.zalralio.main.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class UserRoleBatchFunction implements Function1 {
    public final int kind;
    public final List list;
    public final String first;
    public final String second;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                List list = this.list;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return MsgRecordDao_Impl.runDeleteRecordsNotInList(this.first, this.second, list, connection);
            }
            case 1: {
                List list = this.list;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return UserAIRoleDao_Impl.deleteNotExistSessions(this.first, this.second, list, connection);
            }
            // Kind 2 and every value outside 0 and 1 run the read-only query rather than a delete.
            default: {
                List list = this.list;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return UserAIRoleDao_Impl.queryNotExistSessions(this.first, this.second, list, connection);
            }
        }
    }

    /**
     * Parameter order is list, kind, first, second, which differs from the field order above.
     */
    public UserRoleBatchFunction(List list, int kind, String first, String second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.list = list;
    }
}
