/*
 * Binds a list of roles and the AIRoleDao_Impl into a Function1 that takes the connection. The
 * kind mapping is the reverse of AIRoleEntityFunction: here 0 selects runInsertOrIgnoreAll and any
 * other value selects runInsertOrReplaceAll.
 */
package com.zalralio.main.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class AIRoleListFunction implements Function1 {
    public final int kind;
    public final AIRoleDao_Impl dao;
    /**
     * Raw List handed unchanged to the static method; no copy is taken here.
     */
    public final List list;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                List list = this.list;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return AIRoleDao_Impl.runInsertOrIgnoreAll(this.dao, list, connection);
            }
            default: {
                List list = this.list;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return AIRoleDao_Impl.runInsertOrReplaceAll(this.dao, list, connection);
            }
        }
    }

    public AIRoleListFunction(AIRoleDao_Impl dao, List list, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.list = list;
    }
}
