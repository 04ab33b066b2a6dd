/*
 * Binds a list of tags and the AIRoleTagDao_Impl into a Function1 that takes the connection. The
 * kind picks one of three batch writes: 0 runs runInsertOrReplaceTags, 1 runs
 * runInsertOrIgnoreTags, and every other value runs runUpdateTags. Each branch hands over the same
 * list and DAO.
 */
package com.zalralio.main.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class AIRoleTagBatchFunction implements Function1 {
    public final int kind;
    public final AIRoleTagDao_Impl dao;
    public final List list;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                List list = this.list;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return AIRoleTagDao_Impl.runInsertOrReplaceTags(this.dao, list, connection);
            }
            case 1: {
                List list = this.list;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return AIRoleTagDao_Impl.runInsertOrIgnoreTags(this.dao, list, connection);
            }
            // Kind 2 and any value other than 0 or 1, negatives included, run the update.
            default: {
                List list = this.list;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return AIRoleTagDao_Impl.runUpdateTags(this.dao, list, connection);
            }
        }
    }

    public AIRoleTagBatchFunction(AIRoleTagDao_Impl dao, List list, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.list = list;
    }
}
