/*
 * Binds a role id and its DAO into a Function1 that takes the connection and runs one of two
 * lookups. Kind 0 calls runQueryAIRoleAsync and any other value calls runQueryAIRole; both receive
 * the id first, then the DAO, then the connection.
 */
package com.zalralio.main.db.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class AIRoleLookupFunction implements Function1 {
    public final int kind;
    public final AIRoleDao_Impl dao;
    public final long id;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                long id = this.id;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return AIRoleDao_Impl.runQueryAIRoleAsync(id, this.dao, connection);
            }
            default: {
                long id = this.id;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return AIRoleDao_Impl.runQueryAIRole(id, this.dao, connection);
            }
        }
    }

    /**
     * Parameter order is id, DAO, kind, which differs from the field order above.
     */
    public AIRoleLookupFunction(long id, AIRoleDao_Impl dao, int kind) {
        this.kind = kind;
        this.id = id;
        this.dao = dao;
    }
}
