/*
 * Carries an SQL string and a list into a Function1 that takes the connection, with no DAO
 * instance. Each branch forwards sql, list and connection to a static method, and the targets span
 * three DAO classes: kind 0 goes to AIRoleDao_Impl, kinds 1 and 2 go to AIRoleTagDao_Impl, and all
 * other values go to VoiceDao_Impl.
 */
package com.zalralio.main.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class AIRoleTagListFunction implements Function1 {
    public final int kind;
    public final List list;
    /**
     * Passed as the first argument to whichever static method the kind selects.
     */
    public final String sql;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                List list = this.list;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return AIRoleDao_Impl.runResetClassifyWhereNotInRemote(this.sql, list, connection);
            }
            case 1: {
                List list = this.list;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return AIRoleTagDao_Impl.runQueryTagsByIds(this.sql, list, connection);
            }
            case 2: {
                List list = this.list;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return AIRoleTagDao_Impl.runDeleteTagsByIds(this.sql, list, connection);
            }
            // Kind 3 and every value outside 0 to 2 query voices rather than tags.
            default: {
                List list = this.list;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return VoiceDao_Impl.runQueryVoicesByIds(this.sql, list, connection);
            }
        }
    }

    public AIRoleTagListFunction(String sql, List list, int kind) {
        this.kind = kind;
        this.sql = sql;
        this.list = list;
    }
}
