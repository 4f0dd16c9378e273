package Database;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;

/*
 * DBCon.java
 *
 * Connection to the shared database named in DBPath.txt
 */

public class DBCon
{
    public static Connection getConnection() throws Exception
    {
        String path = new String(Files.readAllBytes(Paths.get("DBPath.txt"))).trim();
        if(path.length() == 0 || path.equals("@DBPATH@"))
        {
            //========One-PC install: the local database holds the data========
            path = MainDBCon.DBFILE;
        }
        return MainDBCon.open(path);
    }
}
