/*
 * Binds a list of user roles and the UserAIRoleDao_Impl into a Function1 that takes the
 * connection. Kind 0 calls insertOrReplaceAllRoles and any other value calls
 * insertOrIgnoreAllRoles, each with the same DAO and list.
 */
package com.zalralio.main.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class UserAIRoleBatchFunction implements Function1 {
    public final int kind;
    public final UserAIRoleDao_Impl dao;
    public final List list;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                List list = this.list;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return UserAIRoleDao_Impl.insertOrReplaceAllRoles(this.dao, list, connection);
            }
            // Every kind except 0 reaches this branch, negative values included.
            default: {
                List list = this.list;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return UserAIRoleDao_Impl.insertOrIgnoreAllRoles(this.dao, list, connection);
            }
        }
    }

    public UserAIRoleBatchFunction(UserAIRoleDao_Impl dao, List list, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.list = list;
    }
}
