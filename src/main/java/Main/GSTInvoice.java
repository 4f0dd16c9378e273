/*
 * Starts the application. It ensures DBPath.txt exists, opens the two database connections and
 * reads the LOGIN setting to decide between the login window and a main window. Without login, the
 * SDS setting picks which main frame opens. After that, the stored schema version in config is
 * compared with Global_2.AppVer and UpdateDatabase runs when it is older. Any exception is printed
 * and startup stops there.
 */
package Main;

import Database.DBCon;
import Database.MainDBCon;
import Database.UpdateDatabase;
import Global.Global_2;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * Main class for GST Invoice software
 */

public class GSTInvoice 
{
    public static void main(String[] args)   throws ClassNotFoundException, InstantiationException, IllegalAccessException, UnsupportedLookAndFeelException
    {   
        //========Checking the existence of path file====
        try
        {
            
            // The path is relative to the process working directory.
            File f = new File("DBPath.txt");
            if(!f.exists())
            {
                // The placeholder is written only when the file is first created; an existing file
                // is left as it is.
                f.createNewFile();
                //write placeholder database path
                String str = "@DBPATH@";
                @SuppressWarnings("ReplaceStringBufferByString")
                BufferedWriter writer = new BufferedWriter(new FileWriter(f));
                writer.write(str);
                writer.close();
            }
            // loc_conn, from MainDBCon, holds config and its version. glob_conn, from DBCon, holds
            // settings, the same source that UpdateDatabase alters.
            Connection loc_conn = MainDBCon.getConnection();
            Connection glob_conn = DBCon.getConnection();
            
            String q = "select parm from settings where cat='LOGIN'";
            PreparedStatement statement = glob_conn.prepareStatement(q);
            ResultSet rs = statement.executeQuery();
            // The value stays 0 when there is no LOGIN row; with several rows, the last one read
            // wins.
            int iprm=0;
            while(rs.next())
            {
                iprm = rs.getInt(1);
            }
            
            // The look and feel is set before any window is built so that every frame uses it.
            UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsClassicLookAndFeel");
            
            if(iprm>0)
            {
                // On this branch neither connection is closed and no schema update is checked.
                Login login = new Login();
                login.setVisible(true);
            }
            else
            {
                String q4 = "select parm from settings where cat='SDS'";
                PreparedStatement statement4 = glob_conn.prepareStatement(q4);
                ResultSet rs4 = statement4.executeQuery();
                int iprm4=0;
                while(rs4.next())
                {
                    iprm4 = rs4.getInt(1);
                }
                // Example: SDS set to 1 opens Main_2, while SDS set to 0 or a missing SDS row
                // opens MainFrameCall.
                if (iprm4 > 0) {
                    Main_2 main = new Main_2();
                    main.setExtendedState(main.MAXIMIZED_BOTH);
                    main.pack();
                    main.setVisible(true);
                } else {
                    MainFrameCall main = new MainFrameCall();
                    main.setExtendedState(main.MAXIMIZED_BOTH);
                    main.pack();
                    main.setVisible(true);
                }
                
                String q2 = "select version from config";
                PreparedStatement statement1 = loc_conn.prepareStatement(q2);
                ResultSet rs1 = statement1.executeQuery();
                // With no config row dbv stays 0, which forces the update. Example: AppVer 30 with
                // dbv 29 runs the update and stores 30; dbv 30 skips it.
                int dbv=0;
                while(rs1.next())
                {
                    dbv = rs1.getInt(1);
                }
                
                
                System.out.println("Print DB Version = "+dbv);
                if (Global_2.AppVer > dbv) {
                    //========Apply schema updates, then store new version (a failed update is tried again at the next start)=======
                    UpdateDatabase updatedb = new UpdateDatabase();
                    
                    // The integer constant is concatenated directly and the statement has no
                    // WHERE, so every config row gets the new version.
                    String q3 = "update config set version= "+Global_2.AppVer;
                    Statement stmt = loc_conn.createStatement();
                    stmt.executeUpdate(q3);
                }
                System.out.println("call main");
                // Connections are closed only on the normal path; after an exception they stay
                // open.
                loc_conn.close();
                glob_conn.close();
            }
        }
        catch (Exception ex) 
        {
            // The frame shown above stays open even if the version check or the update throws
            // here.
            ex.printStackTrace();
        }
    }
}
