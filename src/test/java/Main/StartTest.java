/*
 * JUnit tests that start the program through GSTInvoice.main in a working directory cleared before
 * each test, then check the files, database rows and windows it leaves behind. Helpers run SQL
 * straight against an SQLite file, read single values, find a visible frame of an exact class,
 * read private fields by reflection, and press a button while answering the message box it raises.
 * The tests cover a first start, log-in with a plain-text password that becomes hashed, and the
 * upgrade of a version-29 database while another connection holds the write lock.
 */
package Main;

import Database.UpdateDatabase;
import Global.Global_2;

import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The program's start: a new database, the main window, log-in and the upgrade of an older database. */
class StartTest {

    @BeforeEach
    void emptyWorkingDirectory() {
        // Removing DBPath.txt and both database files makes each test start as a first run; a file
        // that is not there is skipped.
        for (String f : new String[] {"DBPath.txt", "gstinvoice.db", "old.db"}) {
            new File(f).delete();
        }
    }

    @AfterEach
    void closeWindows() {
        for (Window w : Window.getWindows()) {
            w.dispose();
        }
    }

    static void sql(String db, String... qs) throws Exception {
        // Each call opens a new connection; with SQLite's default auto-commit, each statement is
        // stored before the next runs, so the program sees the changes when it opens the file.
        try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + db); Statement s = c.createStatement()) {
            for (String q : qs) {
                s.executeUpdate(q);
            }
        }
    }

    static String one(String db, String q) throws Exception {
        try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + db); Statement s = c.createStatement();
             ResultSet rs = s.executeQuery(q)) {
            // Only the first column of the first row is read; the result is null when the query
            // returns no row.
            return rs.next() ? rs.getString(1) : null;
        }
    }

    static Frame shown(Class<?> type) {
        for (Frame f : Frame.getFrames()) {
            // The class must match exactly, so a MainFrameCall is not counted as a Main_2 even
            // though it extends it.
            if (f.isVisible() && f.getClass() == type) {
                return f;
            }
        }
        return null;
    }

    static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** Clicks the button and answers the message dialog it shows; returns the message, or null when none came. */
    static String click(JButton b) throws Exception {
        // The click goes through invokeLater because a modal message box would block the caller
        // until answered; this thread stays free to find the box and close it, polling about four
        // seconds in all.
        SwingUtilities.invokeLater(b::doClick);
        for (int i = 0; i < 40; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isVisible() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                    String msg = ((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage().toString();
                    SwingUtilities.invokeAndWait(w::dispose);
                    return msg;
                }
            }
        }
        return null;
    }

    @Test
    void newStartCreatesTheDatabaseAndOpensTheMainWindow() throws Exception {
        GSTInvoice.main(new String[0]);
        // On a first start the program writes the placeholder @DBPATH@, which DBCon reads as
        // meaning the local database.
        assertEquals("@DBPATH@", new String(Files.readAllBytes(Paths.get("DBPath.txt"))));
        assertEquals("30", one("gstinvoice.db", "select version from config"));
        assertNotNull(shown(MainFrameCall.class));
        Calendar fys = Calendar.getInstance();
        fys.setTime(Main_2.FYS_DP.getDate());
        Calendar now = Calendar.getInstance();
        assertEquals(Calendar.APRIL, fys.get(Calendar.MONTH));
        // The start date is 1 April of the current financial year: for a run in February of year Y
        // it is April of Y-1, and in May of Y it is April of Y.
        assertEquals(now.get(Calendar.YEAR) - (now.get(Calendar.MONTH) < Calendar.APRIL ? 1 : 0), fys.get(Calendar.YEAR));
        assertTrue(Main_2.FYE_DP.getDate().after(Main_2.FYS_DP.getDate()));
        closeWindows();

        // With SDS above 0, the next start shows a plain Main_2 instead of a MainFrameCall.
        sql("gstinvoice.db", "update settings set parm='1' where cat='SDS'");
        GSTInvoice.main(new String[0]);
        assertNotNull(shown(Main_2.class));
        assertNull(shown(MainFrameCall.class));
    }

    @Test
    void loginChecksTheUsersTable() throws Exception {
        Files.write(Paths.get("DBPath.txt"), "@DBPATH@".getBytes());
        // Opening and closing a connection here makes the local database exist before the settings
        // and users rows below are written.
        Database.MainDBCon.getConnection().close();
        sql("gstinvoice.db", "update settings set parm='1' where cat='LOGIN'", "insert into users values ('admin','secret')");
        GSTInvoice.main(new String[0]);
        Frame login = shown(Login.class);
        assertNotNull(login);
        assertNull(shown(MainFrameCall.class));
        JTextField un = (JTextField) field(login, "un_TextField");
        JPasswordField pw = (JPasswordField) field(login, "pw_PasswordField");
        JButton go = (JButton) field(login, "login_Button");
        un.setText("admin");
        pw.setText("wrong");
        assertEquals(Global_2.msg001, click(go));
        pw.setText("");
        assertEquals(Global_2.msg001, click(go));
        pw.setText("secret");
        assertNull(click(go));
        assertFalse(login.isVisible());
        assertNotNull(shown(MainFrameCall.class));
        String stored = one("gstinvoice.db", "select pw from users");
        // After the first successful log-in, the plain-text row has been replaced by a PBKDF2
        // string.
        assertTrue(stored.startsWith("pbkdf2$") && !stored.contains("secret"), stored);

        closeWindows();
        GSTInvoice.main(new String[0]);
        login = shown(Login.class);
        ((JTextField) field(login, "un_TextField")).setText("admin");
        pw = (JPasswordField) field(login, "pw_PasswordField");
        // Typing the stored hash itself is refused, because a hashed row is compared with the hash
        // of whatever is typed.
        pw.setText(stored);
        assertEquals(Global_2.msg001, click((JButton) field(login, "login_Button")));
        pw.setText("secret");
        assertNull(click((JButton) field(login, "login_Button")));
        assertNotNull(shown(MainFrameCall.class));
    }

    /** The database as it was before version 30: without the tables, columns and settings that the update adds. */
    static void olderDatabase(String db) throws Exception {
        sql(db, "create table config (version int)", "insert into config values (29)",
            "create table settings (cat varchar(20) primary key, parm varchar(360))",
            "create table company (cc varchar(10), name varchar(360))",
            "create table oqtydtl (cc varchar(40), ic varchar(40), refno varchar(120), type varchar(20), qty double, invno varchar(120))",
            "create table invnos (cc varchar(10), invno varchar(60))",
            "create table invdtl (cc varchar(10), invno varchar(60))",
            "create table itm (cc varchar(10), ic varchar(20))",
            "create table billdtl (cc varchar(10))", "create table podtl (cc varchar(10))",
            "create table quodtl (cc varchar(10))", "create table tfdtl (cc varchar(10))",
            "create table gml (cc varchar(10))");
    }

    static void assertUpdated(String db) throws Exception {
        assertEquals("0", one(db, "select parm from settings where cat='SDS'"));
        assertEquals("1", one(db, "select parm from settings where cat='INVTM'"));
        // count of a column is 0 on an empty table but fails if the column is missing, so these
        // lines check that pn, dn, ad, ptrans and active were added.
        assertEquals("0", one(db, "select count(pn) + count(dn) + count(ad) from invnos"));
        assertEquals("0", one(db, "select count(*) from ptrans"));
        assertEquals("0", one(db, "select count(active) from gml"));
    }

    @Test
    void startUpgradesAnOlderDatabaseOnceTheUpdateHasRun() throws Exception {
        Files.write(Paths.get("DBPath.txt"), "old.db".getBytes());
        sql("gstinvoice.db", "create table config (version int)", "insert into config values (29)");
        olderDatabase("old.db");
        // The lock holder is closed when the try ends, which ends its transaction and frees the
        // file for the second start.
        try (Connection other = DriverManager.getConnection("jdbc:sqlite:old.db"); Statement s = other.createStatement()) {
            s.execute("begin immediate");  // another PC is writing to the shared database: the update cannot run now
            GSTInvoice.main(new String[0]);
        }
        // While the shared file was locked, the local version stays 29, so the upgrade is tried
        // again on the next start.
        assertEquals("29", one("gstinvoice.db", "select version from config"));
        closeWindows();
        GSTInvoice.main(new String[0]);
        assertEquals("30", one("gstinvoice.db", "select version from config"));
        assertUpdated("old.db");

        new File("old.db").delete();
        olderDatabase("old.db");
        sql("old.db", "create table assetm (cc varchar(10))");  // the update's first table is there already
        // DBPath.txt still names old.db, so the update runs on the fresh copy, and a first table
        // that already exists does not stop the rest of the update.
        UpdateDatabase.main(new String[0]);
        assertUpdated("old.db");
    }
}
