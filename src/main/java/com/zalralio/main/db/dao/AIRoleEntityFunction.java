/*
 * Binds one AIRole and its DAO into a Function1 that needs only the connection, so the write can
 * run once a connection is handed in. Kind 0 calls runInsertOrReplaceOne and every other value
 * calls runInsertOrIgnore.
 */
package com.zalralio.main.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.zalralio.main.db.table.AIRole;

import kotlin.jvm.functions.Function1;

public final class AIRoleEntityFunction implements Function1 {
    public final int kind;
    public final AIRoleDao_Impl dao;
    public final AIRole role;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                AIRole role = this.role;
                // Fails with ClassCastException at this point if invoke receives anything but a
                // SQLiteConnection.
                SQLiteConnection connection = (SQLiteConnection) obj;
                return AIRoleDao_Impl.runInsertOrReplaceOne(this.dao, role, connection);
            }
            // Any kind except 0 reaches this branch, including negative values.
            default: {
                AIRole role = this.role;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return AIRoleDao_Impl.runInsertOrIgnore(this.dao, role, connection);
            }
        }
    }

    public AIRoleEntityFunction(AIRoleDao_Impl dao, AIRole role, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.role = role;
    }
}
