/*
 * Wraps a DatabaseHandle as an SqlConnection. prepare trims the SQL, upper-cases its first three
 * characters with the root locale, and sorts it into a QueryStatement for "PRA", "SEL" or "WIT"
 * prefixes and an ExecStatement for everything else. The query statements start with empty binding
 * arrays. close passes straight to the handle.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

public final class StatementParser implements SqlConnection {

    public final DatabaseHandle source;

    public StatementParser(DatabaseHandle source) {
        this.source = source;
        // Calling getClass on a null source throws NullPointerException, so a null handle fails at
        // construction.
        source.getClass();
    }

    @Override
    public final SqlStatement prepare(String sql) {
        sql.getClass();
        DatabaseHandle db = this.source;
        db.getClass();
        // Only the trimmed copy is inspected. The untrimmed sql is what each statement receives.
        String trimmed = StringExt.trimmed(sql).toString();
        // SQL shorter than three characters after trimming skips classification and becomes an
        // ExecStatement.
        if (trimmed.length() >= 3) {
            String candidate = trimmed.substring(0, 3);
            String upper = candidate.toUpperCase(Locale.ROOT);
            // The hash picks a candidate case, and the equals check inside confirms it. Example: "
            // select 1" trims to "select 1", and its prefix "SEL" yields a QueryStatement.
            switch (upper.hashCode()) {
                case 79487 : {
                    if (upper.equals("PRA")) {
                        QueryStatement stmt = new QueryStatement(db, sql, (byte) 1);
                        // All five binding arrays start empty, so a new query statement has no
                        // bound parameters.
                        stmt.bindingTypes = new int[0];
                        stmt.longBindings = new long[0];
                        stmt.doubleBindings = new double[0];
                        stmt.stringBindings = new String[0];
                        stmt.blobBindings = new byte[0][];
                        return stmt;
                    }
                    break;
                }
                case 81978 : {
                    if (upper.equals("SEL")) {
                        QueryStatement stmt = new QueryStatement(db, sql, (byte) 1);
                        stmt.bindingTypes = new int[0];
                        stmt.longBindings = new long[0];
                        stmt.doubleBindings = new double[0];
                        stmt.stringBindings = new String[0];
                        stmt.blobBindings = new byte[0][];
                        return stmt;
                    }
                    break;
                }
                case 85954 : {
                    if (upper.equals("WIT")) {
                        QueryStatement stmt = new QueryStatement(db, sql, (byte) 1);
                        stmt.bindingTypes = new int[0];
                        stmt.longBindings = new long[0];
                        stmt.doubleBindings = new double[0];
                        stmt.stringBindings = new String[0];
                        stmt.blobBindings = new byte[0][];
                        return stmt;
                    }
                    break;
                }
            }
        }
        return new ExecStatement(db, sql);
    }

    @Override
    public final void close() throws IOException {
        this.source.close();
    }
}
