/*
 * Wraps one of three AIRoleDao_Impl static queries as a Function1 whose argument is the SQLite
 * connection. The constructor fixes the DAO and a kind code, and invoke casts its argument to
 * SQLiteConnection and forwards it with the DAO.
 */
package com.zalralio.main.db.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class AIRoleConnectionFunction implements Function1 {
    public final int kind;
    public final AIRoleDao_Impl dao;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return AIRoleDao_Impl.runQueryUserCreatedAiRoles(this.dao, (SQLiteConnection) obj);
            case 1:
                return AIRoleDao_Impl.runQueryDailyAiRoles(this.dao, (SQLiteConnection) obj);
            // Kind 2 and every value other than 0 and 1 run the home-page image query.
            default:
                return AIRoleDao_Impl.runQueryHomePageImages(this.dao, (SQLiteConnection) obj);
        }
    }

    public AIRoleConnectionFunction(AIRoleDao_Impl dao, int kind) {
        this.kind = kind;
        this.dao = dao;
    }
}
