import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Small helpers for tests that drive the screens: a fresh database, the EDT, dialogs, private fields. */
class ScreenTestSupport {
    /** A new database file for this test, named in DBPath.txt (the working directory is target/testrun). */
    static void freshDb(String name, String... sql) throws Exception {
        Path db = Paths.get(name + ".db").toAbsolutePath();
        Files.deleteIfExists(db);
        Files.writeString(Paths.get("DBPath.txt"), db.toString());
        sql(sql);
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
        if (SwingUtilities.isEventDispatchThread()) {
            return c.call();
        }
        Object[] out = new Object[1];
        Exception[] err = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                out[0] = c.call();
            } catch (Exception e) {
                err[0] = e;
            }
        });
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
                throw new RuntimeException(e);
            }
        });
        Thread.sleep(200);
    }

    @SuppressWarnings("unchecked")
    static <T> T get(Object o, String field) throws Exception {
        Field f = o.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    /** The visible dialog with this title, waiting for it to open. */
    static JDialog dialog(String title) throws Exception {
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
                            w.dispose();
                            return String.valueOf(op.getMessage());
                        }
                    }
                }
                return null;
            });
            if (msg != null) {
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
                if (c.isInstance(f)) {
                    found = c.cast(f);
                }
            }
            return found;
        });
    }

    /** The first component of a type inside a container. */
    static <T> T find(Component c, Class<T> type) {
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
