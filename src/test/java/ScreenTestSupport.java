import Bank.AddPayment;
import Item.SelectItem;
import Main.Main_2;
import Sales.ViewInvoice;
import Utility.FYR;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/** Small helpers for tests that drive the screens: a fresh database, the EDT, dialogs, private fields. */
class ScreenTestSupport {
    /**
     * Both are worked out once, when the class loads, so a run that crosses midnight or 1 April
     * keeps the earlier day and year.
     */
    static final String FY = FYR.getFYR(new Date());
    static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    /** A new database file for this test, named in DBPath.txt (the working directory is target/testrun). */
    static void freshDb(String name, String... sql) throws Exception {
        Path db = Paths.get(name + ".db").toAbsolutePath();
        // Deleting first means no rows from an earlier run remain. The inserts rely on the
        // connection sql() opens to give the new file its tables.
        Files.deleteIfExists(db);
        // This is a relative path, so it is written in the working directory, where the connection
        // looks for it.
        Files.writeString(Paths.get("DBPath.txt"), db.toString());
        sql(sql);
    }

    /** The shop the screen tests use: company SME, buyers 1 and 2, items I1 and I2, a bank account, label 1 on. */
    static void shop(String db) throws Exception {
        freshDb(db,
                "insert into company (cc,name,state,addrs,gst,active) values ('SME','Sri Mahalakshmi Enterprises','29-Karnataka','12 MG Road, Bengaluru','29ABCDE1234F1Z5','1')",
                "insert into buyerdtl values ('SME',1,'Kaveri Stores','4 Market Street, Mysuru','9811111111','','29AAACK1234M1Z2','29-Karnataka','1')",
                "insert into buyerdtl values ('SME',2,'Ganga Traders','Anna Salai, Chennai','','','33AAAGT5678K1Z9','33-Tamil Nadu','1')",
                "insert into itm values ('SME','I1','Steel Bolt M8','7318','NOS-Numbers',12.5,18,9,'','','')",
                "insert into itm values ('SME','I2','Copper Wire','7408','MTR-Meters',40,12,30,'P-77','','')",
                "insert into ba values ('SME','SBI-1234567890','1234567890','State Bank')",
                "update settings set parm='1,Part#~0,Brand~0,Expiry' where cat='ITM'");
    }

    /** A saved invoice of buyer 1: 3 x I1 at 12.5, 2 x I2 at 40 less 5, packing 10, round-off -0.25 (total 138.00). */
    static String saved(int no, String yr, String day) throws Exception {
        // Worked total: taxable 37.50 + 75.00, tax 6.75 (18%) + 9.00 (12%), packing 10, round-off
        // -0.25, giving 138.00. The 5 is an amount off, not a percent.
        String inv = "SME/" + no + "/" + yr;
        sql("insert into invnotrans values ('SME'," + no + ",'" + yr + "')",
                "insert into invnos values ('SME','" + inv + "',1,'" + day + "','','','','','29-Karnataka',0,1,'No','Kaveri Stores','4 Market Street','29AAACK1234M1Z2','','','','')",
                "insert into invdtl values ('SME','" + inv + "','I1','Steel Bolt M8','7318',3,'NOS-Numbers',12.5,0,18,'',9,'','','')",
                "insert into invdtl values ('SME','" + inv + "','I2','Copper Wire','7408',2,'MTR-Meters',40,5,12,'',30,'P-77','','')",
                "insert into invap values ('" + inv + "',0,10,'','',-0.25)");
        return inv;
    }

    /** A payment of an invoice as the sales screens record it, with this remark. */
    static String payment(String inv, String rmk) {
        return "insert into ptrans (ci,ac,type,stype,refno,name,bid,date,damount,wamount,rmk) values ('SME','Cash','Sales','Cash','"
                + inv + "','Kaveri Stores',1,'" + TODAY + "',50,0,'" + rmk + "')";
    }

    /** The shop's database made older (without what the update adds), then upgraded as the start does; label 1 on again. */
    static void upgradedShop(String db) throws Exception {
        shop(db);
        // Emptying settings and dropping these columns makes the file look like one from before
        // the upgrade.
        sql("delete from settings", "alter table config drop column svc", "alter table company drop column oca",
                "alter table oqtydtl drop column dt", "alter table invnos drop column pn", "alter table invnos drop column dn",
                "alter table invnos drop column ad", "alter table itm drop column l1", "alter table itm drop column l2",
                "alter table itm drop column l3", "alter table invdtl drop column oqtydtl", "alter table invdtl drop column prate",
                "alter table invdtl drop column l1", "alter table invdtl drop column l2", "alter table invdtl drop column l3",
                "create table billdtl (cc varchar(10))", "create table podtl (cc varchar(10))",
                "create table quodtl (cc varchar(10))", "create table tfdtl (cc varchar(10))", "create table gml (cc varchar(10))");
        try (Connection conn = Database.MainDBCon.getConnection(); Statement st = conn.createStatement()) {
            // The version must be below the current one, or main() would skip the upgrade.
            st.executeUpdate("update config set version=20");
        }
        Main.GSTInvoice.main(new String[0]);
        // This must run after main(). Settings were emptied, so the ITM row exists again only once
        // the upgrade has written it, and l1 comes back empty.
        sql("update settings set parm='1,Part#~0,Brand~0,Expiry' where cat='ITM'", "update itm set l1='P-77' where ic='I2'");
    }

    static List<File> pdfs() {
        List<File> l = new ArrayList<>();
        for (File f : new File(".").listFiles()) {
            // The templates build paths with backslashes. Where those are not separators, each PDF
            // is one file in the working directory with the whole path as its name, which is what
            // this matches.
            if (f.getName().startsWith("Documents\\SME") && f.getName().endsWith(".pdf")) {
                l.add(f);
            }
        }
        return l;
    }

    /** The screen a test drives: opened from the main window's Sales menu; its fields are read by name. */
    Object screen;

    <T extends Frame> T open(String menuItem, String title, Class<T> c) throws Exception {
        // Built and shown on the event thread, as Swing requires.
        Main_2 main = edt(() -> {
            Main_2 m = new Main_2();
            m.pack();
            m.setVisible(true);
            return m;
        });
        // The click may open a modal dialog, and doClick would block until that dialog closed, so
        // it is only started here.
        later(() -> ((JMenuItem) get(main, menuItem)).doClick());
        dialog(title);
        // Frames from earlier opens may still be listed, so the last one of the class is taken.
        T t = newest(c);
        screen = t;
        return t;
    }

    <T> T f(String name) throws Exception {
        return get(screen, name);
    }

    String text(String name) throws Exception {
        return edt(() -> ((JTextComponent) f(name)).getText());
    }

    Object selected(String combo) throws Exception {
        return edt(() -> ((JComboBox<?>) f(combo)).getSelectedItem());
    }

    void click(String button) throws Exception {
        run(() -> ((AbstractButton) f(button)).doClick());
    }

    void clickLater(String button) throws Exception {
        later(() -> ((AbstractButton) f(button)).doClick());
    }

    String save() throws Exception {
        // Saving shows a message box; answer() reads it and closes it.
        clickLater("update_button");
        return answer();
    }

    /** Opens a list as a user does (which fills it), chooses an entry, closes it; returns what it listed. */
    List<String> pick(String combo, String item) throws Exception {
        return edt(() -> {
            JComboBox<String> c = f(combo);
            c.setPopupVisible(true);
            List<String> items = new ArrayList<>();
            for (int i = 0; i < c.getItemCount(); i++) {
                items.add(c.getItemAt(i));
            }
            c.setSelectedItem(item);
            c.setPopupVisible(false);
            return items;
        });
    }

    void addItem(String ic, String qty, String dis) throws Exception {
        clickLater("add_button");
        dialog("Select Invoice Item");
        SelectItem s = newest(SelectItem.class);
        run(() -> {
            JTable t = get(s, "item_Table");
            // There is no break: if the code is listed twice the last row wins, and if it is
            // absent no row is selected.
            for (int r = 0; r < t.getRowCount(); r++) {
                if (t.getValueAt(r, 0).equals(ic)) {
                    t.setRowSelectionInterval(r, r);
                }
            }
            ((JTextField) get(s, "qty_TextField")).setText(qty);
            ((JTextField) get(s, "dis_TextField")).setText(dis);
            ((JButton) get(s, "add_Button")).doClick();
        });
    }

    /** Opens Add Payment, adds each payment given as account, amount, remark, and presses OK. */
    void pay(String... payments) throws Exception {
        clickLater("addpayment_button");
        dialog("Add Payment");
        AddPayment ap = newest(AddPayment.class);
        run(() -> {
            // The arguments go in threes (account, amount, remark); a count that is not a multiple
            // of 3 ends in an index error.
            for (int i = 0; i < payments.length; i += 3) {
                ((JComboBox<?>) get(ap, "ac_ComboBox")).setSelectedItem(payments[i]);
                ((JTextField) get(ap, "amount_TextField")).setText(payments[i + 1]);
                ((JTextField) get(ap, "rmk_TextField")).setText(payments[i + 2]);
                ((JButton) get(ap, "add_Button")).doClick();
            }
            ((JButton) get(ap, "ok_Button")).doClick();
        });
    }

    /** Opens View and chooses its first (newest) invoice. */
    void viewFirstInvoice() throws Exception {
        clickLater("iview_button");
        dialog("View Invoice");
        ViewInvoice vi = newest(ViewInvoice.class);
        run(() -> {
            ((JTable) get(vi, "invoice_Table")).setRowSelectionInterval(0, 0);
            ((JButton) get(vi, "select_Button")).doClick();
        });
    }

    /** Edit mode with the saved invoice loaded as a user loads it: the buyer, then the invoice number. */
    void load(String inv) throws Exception {
        click("invedit_rb");
        pick("bn_ComboBox", "B1-Kaveri Stores");
        pick("invno_ComboBox", inv);
    }

    /** Buyer 1 (shipping the same), place of supply, and the two lines of saved(). */
    void fill() throws Exception {
        pick("bn_ComboBox", "B1-Kaveri Stores");
        pick("istatecode_choice", "29-Karnataka");
        addItem("I1", "3", "0");
        addItem("I2", "2", "5");
    }

    static void sql(String... sql) throws Exception {
        try (Connection conn = Database.DBCon.getConnection(); Statement st = conn.createStatement()) {
            for (String q : sql) {
                st.executeUpdate(q);
            }
        }
    }

    /** Each row of a query, its columns joined by "|". */
    static List<String> rows(String q) throws Exception {
        List<String> rows = new ArrayList<>();
        try (Connection conn = Database.DBCon.getConnection(); ResultSet rs = conn.createStatement().executeQuery(q)) {
            while (rs.next()) {
                StringBuilder row = new StringBuilder();
                for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                    row.append(i > 1 ? "|" : "").append(rs.getString(i));
                }
                rows.add(row.toString());
            }
        }
        return rows;
    }

    /** Runs on the event thread and waits (works while a modal dialog is open). */
    static <T> T edt(Callable<T> c) throws Exception {
        // invokeAndWait throws when called from the event thread itself, so the callable runs
        // directly there.
        if (SwingUtilities.isEventDispatchThread()) {
            return c.call();
        }
        // The lambda can only change captured arrays, not reassign locals, so the result and the
        // failure are carried out this way.
        Object[] out = new Object[1];
        Exception[] err = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                out[0] = c.call();
            } catch (Exception e) {
                err[0] = e;
            }
        });
        // The screen's exception is thrown again on the test's thread so the test fails with it.
        if (err[0] != null) {
            throw err[0];
        }
        @SuppressWarnings("unchecked") T t = (T) out[0];
        return t;
    }

    interface Act {
        void run() throws Exception;
    }

    static void run(Act a) throws Exception {
        edt(() -> { a.run(); return null; });
    }

    /** Starts what a user's click starts, without waiting (it may open a modal dialog). */
    static void later(Act a) throws Exception {
        SwingUtilities.invokeLater(() -> {
            try {
                a.run();
            } catch (Exception e) {
                // This reaches the event thread's uncaught-exception handler, not the test.
                throw new RuntimeException(e);
            }
        });
        // This gives the click time to start before the caller looks for its dialog; dialog() and
        // answer() poll in any case.
        Thread.sleep(200);
    }

    @SuppressWarnings("unchecked")
    static <T> T get(Object o, String field) throws Exception {
        // getDeclaredField finds only fields declared in the object's own class, not inherited
        // ones.
        Field f = o.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    /** The visible dialog with this title, waiting for it to open. */
    static JDialog dialog(String title) throws Exception {
        // 100 tries 100 ms apart give the dialog about 10 s to appear.
        for (int i = 0; i < 100; i++) {
            JDialog d = edt(() -> {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog) w).getTitle())) {
                        return (JDialog) w;
                    }
                }
                return null;
            });
            if (d != null) {
                return d;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no dialog " + title);
    }

    /** The message of the message box that is open now; closes it. */
    static String answer() throws Exception {
        for (int i = 0; i < 100; i++) {
            String msg = edt(() -> {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing()) {
                        JOptionPane op = find(w, JOptionPane.class);
                        if (op != null) {
                            // Disposing the box ends the modal wait of the code that showed it.
                            w.dispose();
                            return String.valueOf(op.getMessage());
                        }
                    }
                }
                return null;
            });
            if (msg != null) {
                // This lets the code behind the box go on before the test reads its results.
                Thread.sleep(100);
                return msg;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no message box");
    }

    /** The newest contents object of a class (the screens and their dialogs' contents are frames). */
    static <T extends Frame> T newest(Class<T> c) throws Exception {
        return edt(() -> {
            T found = null;
            for (Frame f : Frame.getFrames()) {
                // There is no break: the last match in getFrames() order counts as newest, and
                // null means none is open.
                if (c.isInstance(f)) {
                    found = c.cast(f);
                }
            }
            return found;
        });
    }

    /** The first component of a type inside a container. */
    static <T> T find(Component c, Class<T> type) {
        // Depth-first, testing the container itself before its children.
        if (type.isInstance(c)) {
            return type.cast(c);
        }
        if (c instanceof Container) {
            for (Component k : ((Container) c).getComponents()) {
                T t = find(k, type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    static void closeAll() throws Exception {
        run(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }
}
