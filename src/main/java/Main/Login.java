/*
 * Shows a user-name and password form and, when Login is pressed, checks the pair against the
 * users table of the database that DBCon opens. A row that still holds the password as typed is
 * rewritten, after a match, as a salted PBKDF2 string made by hash, so later log-ins take the
 * hashed branch. After a match the SDS setting picks the main window: a Main_2 when it is above 0,
 * otherwise a MainFrameCall. A refused log-in shows msg001 and leaves the form open.
 */
package Main;

import Database.DBCon;
import Global.Global_2;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * Log-in screen, shown first when LOGIN is set
 */

public class Login extends javax.swing.JFrame {

    public Login() {
        initComponents();
    }

    private void initComponents() {
        login_Panel = new javax.swing.JPanel();
        un_Label = new javax.swing.JLabel();
        un_TextField = new javax.swing.JTextField();
        pw_Label = new javax.swing.JLabel();
        pw_PasswordField = new javax.swing.JPasswordField();
        login_Button = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle(Global_2.COMPANY_NAME);
        setIconImage(new ImageIcon(getClass().getResource("/Main/Images/main.png")).getImage());

        // Three rows of two cells; the empty label added before the button keeps the button in the
        // right-hand column, under the fields.
        login_Panel.setLayout(new java.awt.GridLayout(3, 2, 5, 5));
        login_Panel.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 10, 10, 10));
        un_Label.setText("User Name");
        pw_Label.setText("Password");
        login_Button.setText("Login");
        login_Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                login_ButtonActionPerformed(evt);
            }
        });
        login_Panel.add(un_Label);
        login_Panel.add(un_TextField);
        login_Panel.add(pw_Label);
        login_Panel.add(pw_PasswordField);
        login_Panel.add(new javax.swing.JLabel());
        login_Panel.add(login_Button);
        getContentPane().add(login_Panel);
        pack();
        setLocationRelativeTo(null);
    }

    private void login_ButtonActionPerformed(java.awt.event.ActionEvent evt) {
        String un = un_TextField.getText();
        String pw = new String(pw_PasswordField.getPassword());
        boolean valid = false;
        int sds = 0;
        try{
            Connection conn = DBCon.getConnection();
            PreparedStatement statement = conn.prepareStatement("select pw from users where un=?");
            statement.setString(1, un);
            ResultSet rs = statement.executeQuery();
            // A user name with no row gives an empty stored value, which can never match because
            // an empty password is refused below.
            String stored = rs.next() ? rs.getString(1) : "";
            boolean hashed = stored.startsWith("pbkdf2$");
            // For a hashed row, the salt is the text between the first and second $, and the typed
            // password is hashed again with it before the whole string is compared. For example,
            // stored pbkdf2$S$H matches only when hash(pw, S) gives back exactly pbkdf2$S$H.
            valid = un.length() > 0 && pw.length() > 0 && (hashed ? MessageDigest.isEqual(hash(pw, stored.split("\\$")[1]).getBytes("UTF-8"), stored.getBytes("UTF-8")) : stored.equals(pw));
            if(valid && !hashed){
                //========A password still kept as typed is replaced by its hash========
                PreparedStatement statement2 = conn.prepareStatement("update users set pw=? where un=?");
                // The salt is 128 random bits written as 32 zero-padded hex digits, so it never
                // contains the $ that separates the fields.
                statement2.setString(1, hash(pw, String.format("%032x", new BigInteger(128, new SecureRandom()))));
                statement2.setString(2, un);
                statement2.executeUpdate();
            }
            PreparedStatement statement1 = conn.prepareStatement("select parm from settings where cat='SDS'");
            ResultSet rs1 = statement1.executeQuery();
            // If there are several SDS rows, the last one read wins; with none, sds stays 0 and
            // MainFrameCall is opened.
            while(rs1.next()){
                sds = rs1.getInt(1);
            }
            conn.close();
        }catch(Exception ex){ex.printStackTrace();}
        if(!valid){
            JOptionPane.showMessageDialog(this, Global_2.msg001);
            return;
        }
        dispose();
        Main_2 main = sds > 0 ? new Main_2() : new MainFrameCall();
        main.setExtendedState(main.MAXIMIZED_BOTH);
        main.pack();
        main.setVisible(true);
    }

    //========Passwords are kept as salted PBKDF2 hashes: pbkdf2$<salt>$<hash>========
    static String hash(String pw, String salt) throws Exception {
        // The hash uses 100000 iterations and a 256-bit key, written as 64 hex digits with leading
        // zeros kept, so every stored string has the same shape.
        byte[] h = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                .generateSecret(new PBEKeySpec(pw.toCharArray(), salt.getBytes("UTF-8"), 100000, 256)).getEncoded();
        return "pbkdf2$" + salt + "$" + String.format("%064x", new BigInteger(1, h));
    }

    private javax.swing.JPanel login_Panel;
    private javax.swing.JLabel un_Label;
    private javax.swing.JTextField un_TextField;
    private javax.swing.JLabel pw_Label;
    private javax.swing.JPasswordField pw_PasswordField;
    private javax.swing.JButton login_Button;
}
