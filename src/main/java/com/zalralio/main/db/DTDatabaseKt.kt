package com.zalralio.main.db

import app.layout.AppLogger
import java.util.Locale

// Logs each query with its bound arguments filled in at the `?` placeholders
val showSqlLog: (String, List<Any?>) -> Unit =
    { sqlQuery, bindArgs ->
        val args = bindArgs.map { it.toString() }

        val sql = sqlQuery.split("\\?".toRegex())
        val stringBuilder = StringBuilder()

        (0 until sql.size).forEach {
            // Splitting on `?` gives one more part than there are placeholders. For "select * from
            // t where a = ? and b = ?" with args [1, x], the output is "select * from t where a =
            // 1 and b = x". Only the SQL text is lowercased, not the args.
            stringBuilder.append(sql[it].lowercase(Locale.ROOT))
            if (it < args.size)
                stringBuilder.append(args[it])
        }

        AppLogger.log(8, stringBuilder.toString(), "sql_logging")
    }
