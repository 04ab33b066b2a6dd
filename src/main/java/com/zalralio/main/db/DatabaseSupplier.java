/*
 * Creates a DAO only when invoke is called. Each instance holds a DTDatabase_Impl and an integer
 * kind, and invoke passes that database to one of seven static DTDatabase_Impl factory methods
 * chosen by kind. Both fields are final and set in the constructor, so one instance calls the same
 * factory every time.
 */
package com.zalralio.main.db;

import kotlin.jvm.functions.Function0;

// One class for several DAO factories; kind selects which one is called.
public final class DatabaseSupplier implements Function0 {
    public final int kind;
    /**
     * Handed unchanged to the chosen factory; the supplier keeps no DAO of its own, so each invoke
     * returns whatever the factory returns.
     */
    public final DTDatabase_Impl database;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DTDatabase_Impl.createAiRoleDao(this.database);
            case 1:
                return DTDatabase_Impl.createMsgRecordDao(this.database);
            case 2:
                return DTDatabase_Impl.createUserAiRoleDao(this.database);
            case 3:
                return DTDatabase_Impl.createAiRoleSessionDao(this.database);
            case 4:
                return DTDatabase_Impl.createVoiceDao(this.database);
            case 5:
                return DTDatabase_Impl.createAiRoleTagDao(this.database);
            // Kind 6 and any value outside 0 to 5, negatives included, land here.
            default:
                return DTDatabase_Impl.createAiRoleTagRelationDao(this.database);
        }
    }

    public DatabaseSupplier(DTDatabase_Impl database, int kind) {
        this.kind = kind;
        this.database = database;
    }
}
