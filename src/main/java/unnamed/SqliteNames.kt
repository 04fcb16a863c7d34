package unnamed

import androidx.sqlite.SQLiteStatement

// Names under which query files use androidx.sqlite types.

typealias ce4 = androidx.sqlite.SQLiteConnection

typealias ee4 = SQLiteStatement

typealias DbConnection = androidx.sqlite.SQLiteConnection

typealias DbStatement = SQLiteStatement
