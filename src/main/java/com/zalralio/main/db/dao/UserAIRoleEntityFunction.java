/*
 * Binds one UserAIRole and its DAO into a Function1 that takes the connection. The mapping is the
 * reverse of UserAIRoleBatchFunction: kind 0 calls insertOrIgnoreRole and any other value calls
 * insertOrReplaceRole, so callers switching between single and list writes must flip the code.
 */
package com.zalralio.main.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.zalralio.main.db.table.UserAIRole;

import kotlin.jvm.functions.Function1;

public final class UserAIRoleEntityFunction implements Function1 {
    public final int kind;
    public final UserAIRoleDao_Impl dao;
    public final UserAIRole role;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                UserAIRole role = this.role;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return UserAIRoleDao_Impl.insertOrIgnoreRole(this.dao, role, connection);
            }
            // Every kind except 0 reaches this branch, negative values included.
            default: {
                UserAIRole role = this.role;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return UserAIRoleDao_Impl.insertOrReplaceRole(this.dao, role, connection);
            }
        }
    }

    public UserAIRoleEntityFunction(UserAIRoleDao_Impl dao, UserAIRole role, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.role = role;
    }
}
