/*
 * Opens SQLite connections to a database file and builds the schema the first time a file is used;
 * getConnection opens the local file in the working directory.
 */
package Database;

import java.io.File;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

/*
 * MainDBCon.java
 *
 * Connection to the program's own local database in the working directory
 */

public class MainDBCon
{
    public static final String DBFILE = "gstinvoice.db";

    public static Connection getConnection() throws Exception
    {
        return open(DBFILE);
    }

    //========Opens a database file; a new one gets the schema========
    static Connection open(String path) throws Exception
    {
        // Checked before connecting, because the SQLite driver creates a missing file on connect.
        boolean isNew = !new File(path).exists();
        Connection conn = DriverManager.getConnection("jdbc:sqlite:" + path);
        if(isNew)
        {
            try (InputStream in = MainDBCon.class.getResourceAsStream("/Database/schema.sql");
                Statement stmt = conn.createStatement())
            {
                // Drops lines that start with --, splits on ; and skips blank pieces.
                for(String q : new String(in.readAllBytes(), "UTF-8").replaceAll("(?m)^--.*$", "").split(";"))
                {
                    if(q.trim().length() > 0)
                    {
                        stmt.executeUpdate(q);
                    }
                }
            }
        }
        return conn;
    }
}
