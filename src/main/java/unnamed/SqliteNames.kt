package unnamed

import androidx.sqlite.SQLiteStatement

// Names under which query files use androidx.sqlite, Room and androidx.collection types.

typealias ce4 = androidx.sqlite.SQLiteConnection

typealias ee4 = SQLiteStatement

typealias DbConnection = androidx.sqlite.SQLiteConnection

typealias DbStatement = SQLiteStatement

typealias u91<T> = androidx.room.EntityInsertAdapter<T>

typealias km<K, V> = androidx.collection.ArrayMap<K, V>
