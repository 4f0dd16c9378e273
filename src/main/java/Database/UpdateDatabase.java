/*
 * Brings an existing SQLite database up to the current schema by running a fixed list of SQL
 * statements in order through one shared Statement. All the work happens in the constructor, which
 * opens a connection from DBCon, runs the list and closes both resources. A statement that fails
 * with the generic error code or the constraint code is printed and skipped, so the list can be
 * run again on a database that already holds some of the changes. Any other SQL error stops the
 * remaining statements and reaches the caller. main runs the update on its own and logs any
 * failure.
 */
package Database;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.sqlite.SQLiteErrorCode;

/*
 * UpdateDatabase.java
 *
 * Updates the table with new fields
 */

@SuppressWarnings("DEFAULT")
public class UpdateDatabase
{
    /**
     * Order matters: pcddtl and cddtl are created before the ALTERs that add l1 to l3 to them. The
     * EMAIL Update runs before its Insert, so an existing row is rewritten and a new database gets
     * the row from the Insert. Each settings Insert relies on cat being the primary key: a
     * repeated Insert fails with a constraint error instead of adding a second row, so a value set
     * earlier stays. The assetm CREATE has no IF NOT EXISTS, so it fails on every later run.
     */
    String CreateTable[] =
    {
    		"CREATE TABLE assetm (cc varchar(10), ac int, aname varchar(360),unit varchar(60),image text,rate double,qty double)",
            "CREATE TABLE IF NOT EXISTS pcdnos(cc varchar(10),nt varchar(60), cdno varchar(60),sid int,cndt date,invno varchar(60),indt date,bono varchar(60),bodt date,reson varchar(120),pos varchar(360), note varchar(120),it int,rc varchar(4), ro double,ta double)",
            "CREATE TABLE IF NOT EXISTS pcdnotrans(cc varchar(10),cdno int,yr varchar(6))",
            "CREATE TABLE IF NOT EXISTS pcddtl (cc varchar(10),nt varchar(60),cdno varchar(60),ic varchar(20),desc varchar(360),qty double,unit varchar(20),rate double,idis double,gst double)",
            "CREATE TABLE IF NOT EXISTS cdnos(cc varchar(10),nt varchar(60), cdno varchar(60),bid int,cndt date,invno varchar(60),indt date,bono varchar(60),bodt date,reson varchar(120),pos varchar(360), note varchar(120),it int,rc varchar(4), ro double,ta double)",
            "CREATE TABLE IF NOT EXISTS cddtl (cc varchar(10),nt varchar(60),cdno varchar(60),ic varchar(20),desc varchar(360),qty double,unit varchar(20),rate double,idis double,gst double)",
            "CREATE TABLE IF NOT EXISTS cdnotrans(cc varchar(10),cdno int,yr varchar(6))",
            "CREATE TABLE IF NOT EXISTS uc (ci varchar(10), ic varchar(20), bu varchar(120), su varchar(120), cr double, primary key(ci,ic,bu,su))",
            "CREATE TABLE IF NOT EXISTS ptrans (tid INTEGER PRIMARY KEY AUTOINCREMENT,ci varchar(20),ac varchar(160),type Varchar(20),stype Varchar(20),refno Varchar(60),name varchar(360),bid int,sid int,date date,damount double,wamount double,rmk varchar(360))",
            "CREATE TABLE IF NOT EXISTS ba (ci varchar(20), ac varchar(160), an varchar(160), bn varchar(360))",
            "CREATE TABLE IF NOT EXISTS oqtydtl (cc varchar(40),ic varchar(40),refno varchar(120),type varchar(20),qty double,invno varchar(120))",
            "CREATE TABLE IF NOT EXISTS settings(cat varchar(20) primary key,parm varchar(360))",
            "Alter table company add column oca double",
            "Alter table oqtydtl add column dt date",
            "Update settings set parm='465~mail.vendor.example~invoice@vendor.example~<PASSWORD>' where cat='EMAIL'",
            "Insert into settings values('EMAIL','465~mail.vendor.example~invoice@vendor.example~<PASSWORD>')",
            "Insert into settings values('SDS','0')",
            "Insert into settings values('ITQ','1')",
            "Alter table invdtl add column l1 varchar(360) default ''",
            "Alter table invdtl add column l2 varchar(360) default ''",
            "Alter table invdtl add column l3 varchar(360) default ''",
            "Alter table billdtl add column l1 varchar(360) default ''",
            "Alter table billdtl add column l2 varchar(360) default ''",
            "Alter table billdtl add column l3 varchar(360) default ''",
            "Alter table podtl add column l1 varchar(360) default ''",
            "Alter table podtl add column l2 varchar(360) default ''",
            "Alter table podtl add column l3 varchar(360) default ''",
            "Alter table pcddtl add column l1 varchar(360) default ''",
            "Alter table pcddtl add column l2 varchar(360) default ''",
            "Alter table pcddtl add column l3 varchar(360) default ''",
            "Alter table cddtl add column l1 varchar(360) default ''",
            "Alter table cddtl add column l2 varchar(360) default ''",
            "Alter table cddtl add column l3 varchar(360) default ''",
            "Alter table quodtl add column l1 varchar(360) default ''",
            "Alter table quodtl add column l2 varchar(360) default ''",
            "Alter table quodtl add column l3 varchar(360) default ''",
            "Alter table tfdtl add column l1 varchar(360) default ''",
            "Alter table tfdtl add column l2 varchar(360) default ''",
            "Alter table tfdtl add column l3 varchar(360) default ''",
            "Alter table invnos add column pn varchar(360) default ''",
            "Alter table invnos add column dn varchar(360) default ''",
            "Alter table invnos add column ad varchar(360) default ''",
            "Alter table config add column svc varchar(2) default 'G'",
            "Insert into settings values('IWM','0')",
            "Insert into settings values('INVTM','1')",
            "Alter table tfdtl add column unit varchar(120)",
            "Insert into settings values('LOGIN','0')",
            "Insert into settings values('WM','0')",
            "Insert into settings values ('ITM','0,(e.g Part#)~0,(e.g Brand Name)~0,(e.g Expiry Date)')",
            "Alter table itm add column l1 varchar(360) default ''",
            "Alter table itm add column l2 varchar(360) default ''",
            "Alter table itm add column l3 varchar(360) default ''",
            "Alter table invdtl add column oqtydtl text",
            "Alter table invdtl add column prate double",
            "Alter table tfdtl add column reason varchar(120)",
            "Alter table tfdtl add column oqtydtl text",
            "Alter table tfdtl add column pa double",
            "Alter table tfdtl add column irate double",
            "Alter table gml add column active int",
        
    };
    
    /**
     * Construction is the whole operation. A returned object means every statement either ran or
     * failed with one of the two codes that are let through.
     */
    public UpdateDatabase() throws Exception
    {
        // try-with-resources closes the statement and then the connection, both on success and
        // when an exception leaves the block.
        try (Connection conn = DBCon.getConnection();
            Statement stmt = conn.createStatement())
        {
            // The same Statement is reused for every entry, in array order.
            for(int i=0;i<CreateTable.length;i++) 
		{
			// Printing before execution makes the last printed statement the one that failed when
			// the update aborts.
			System.out.println("CreateTable[i]= "+CreateTable[i]);
			try
			{
    		// The boolean result of execute is ignored, since none of these statements returns
    		// rows that are needed.
    		stmt.execute(CreateTable[i]);
			}
			catch (SQLException e)
			{
				//========Already there (table, column or row) or no such table here: go on; the database's own failure stops the update========
				if(e.getErrorCode() != SQLiteErrorCode.SQLITE_ERROR.code && e.getErrorCode() != SQLiteErrorCode.SQLITE_CONSTRAINT.code) throw e;
				// After printing, the loop goes on with the next entry, so one skipped statement
				// does not block later ones.
				System.out.println(e.getMessage());
			}
		}
        }
        catch (SQLException e)
        {
            // This catches both the errors rethrown from the loop and connection failures. It
            // prints the message and rethrows, so callers such as GSTInvoice can tell that the
            // update did not finish.
            System.out.println(e.getMessage());
            throw e;
        }
    }
    
    /**
     * Lets the schema update be run by hand without starting the GUI.
     */
    public static void main(String args[])
    {
        try
        {
            // The object is created only for the constructor's side effect and is not used
            // afterwards.
            UpdateDatabase updatedb = new UpdateDatabase();
        }
        catch (Exception ex)
        {
            // Failures are logged at SEVERE and main then returns normally.
            Logger.getLogger(UpdateDatabase.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
