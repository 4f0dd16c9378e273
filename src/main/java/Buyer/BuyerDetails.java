/*
 * Collects a new buyer's details and inserts them as one active buyerdtl row. The constructor
 * fills the cc list from active company rows and the state list from statecode, leaving no state
 * selected. Save checks the three required fields, takes the next bid for the chosen cc and
 * inserts the row. The dialog closes only after a successful insert, so a failed save keeps the
 * entries for another try.
 */
package Buyer;

import Database.DBCon;
import Global.Global_2;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * A new buyer of a company (the caller makes the dialog and adds BuyerDetails_Panel_ScrollPane)
 */

public class BuyerDetails extends javax.swing.JFrame {
    /**
     * Owns the message boxes and is the window disposed after a successful save.
     */
    JDialog jdialog = null;

    public BuyerDetails(JDialog jdialog) {
        this.jdialog = jdialog;
        initComponents();
        // Both lists share one connection; a failure is only printed and keeps whatever was loaded
        // up to that point.
        try{
            Connection conn = DBCon.getConnection();
            PreparedStatement statement = conn.prepareStatement("select distinct(cc) from company where active='1'");
            ResultSet rs = statement.executeQuery();
            while(rs.next()){
                compid_ComboBox.addItem(rs.getString("cc"));
            }
            PreparedStatement statement1 = conn.prepareStatement("select sc from statecode");
            ResultSet rs1 = statement1.executeQuery();
            while(rs1.next()){
                state_ComboBox.addItem(rs1.getString("sc"));
            }
            conn.close();
        }catch(Exception ex){ex.printStackTrace();}
        // No state is preselected, so Save rejects the form until the user picks one; the cc list
        // shows its first loaded entry.
        state_ComboBox.setSelectedIndex(-1);
    }

    /**
     * Places label and field pairs in a two-column grid, one pair per row, with Save underneath.
     */
    private void initComponents() {
        BuyerDetails_Panel_ScrollPane = new javax.swing.JScrollPane();
        BuyerDetails_Panel = new javax.swing.JPanel(new java.awt.BorderLayout(6, 6));
        form_Panel = new javax.swing.JPanel(new java.awt.GridLayout(0, 2, 6, 6));
        compid_ComboBox = new javax.swing.JComboBox<>();
        bname_TextField = new javax.swing.JTextField(25);
        baddrs_TextArea = new javax.swing.JTextArea(3, 25);
        state_ComboBox = new javax.swing.JComboBox<>();
        gst_TextField = new javax.swing.JTextField();
        mobile_TextField = new javax.swing.JTextField();
        email_TextField = new javax.swing.JTextField();
        save_Button = new javax.swing.JButton();

        BuyerDetails_Panel.setBackground(new java.awt.Color(255, 255, 255));
        BuyerDetails_Panel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Buyer Details", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Times New Roman", 1, 12)));
        form_Panel.setOpaque(false);
        form_Panel.add(new javax.swing.JLabel("Company ID *"));
        form_Panel.add(compid_ComboBox);
        form_Panel.add(new javax.swing.JLabel("Name *"));
        form_Panel.add(bname_TextField);
        form_Panel.add(new javax.swing.JLabel("Address"));
        form_Panel.add(new javax.swing.JScrollPane(baddrs_TextArea));
        form_Panel.add(new javax.swing.JLabel("State *"));
        form_Panel.add(state_ComboBox);
        form_Panel.add(new javax.swing.JLabel("GSTIN/UIN"));
        form_Panel.add(gst_TextField);
        form_Panel.add(new javax.swing.JLabel("Mobile"));
        form_Panel.add(mobile_TextField);
        form_Panel.add(new javax.swing.JLabel("Email"));
        form_Panel.add(email_TextField);

        save_Button.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Main/Images/ic_save.png")));
        save_Button.setText("Save");
        save_Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                save_ButtonActionPerformed(evt);
            }
        });
        BuyerDetails_Panel.add(form_Panel, java.awt.BorderLayout.CENTER);
        BuyerDetails_Panel.add(save_Button, java.awt.BorderLayout.SOUTH);
        BuyerDetails_Panel_ScrollPane.setViewportView(BuyerDetails_Panel);
    }

    /**
     * Company, name and state are required; a null selection or a name that is blank after
     * trimming shows msg005 without touching the database.
     */
    private void save_ButtonActionPerformed(java.awt.event.ActionEvent evt) {
        String cc = compid_ComboBox.getSelectedItem() == null ? "" : compid_ComboBox.getSelectedItem().toString();
        String bname = bname_TextField.getText().trim();
        String state = state_ComboBox.getSelectedItem() == null ? "" : state_ComboBox.getSelectedItem().toString();
        if(cc.length() == 0 || bname.length() == 0 || state.length() == 0){
            JOptionPane.showMessageDialog(jdialog, Global_2.msg005, "Buyer Details", JOptionPane.ERROR_MESSAGE, null);
            return;
        }
        try{
            Connection conn = DBCon.getConnection();
            // The next bid is one above the highest for this cc, counted separately for each cc;
            // existing ids 1, 2 and 5 give 6, and ifnull gives the first buyer of a cc the id 1.
            PreparedStatement statement = conn.prepareStatement("select ifnull(max(bid),0)+1 from buyerdtl where cc=?");
            statement.setString(1, cc);
            ResultSet rs = statement.executeQuery();
            int bid = rs.next() ? rs.getInt(1) : 1;
            // Values are bound by column position, so their order must match buyerdtl's columns;
            // the fixed '1' at the end marks the buyer active, which BuyerFind requires before it
            // lists the buyer.
            PreparedStatement pins = conn.prepareStatement("insert into buyerdtl values(?,?,?,?,?,?,?,?,'1')");
            pins.setString(1, cc);
            pins.setInt(2, bid);
            pins.setString(3, bname);
            // Address, mobile, email and GSTIN are optional and are stored as typed, without
            // trimming.
            pins.setString(4, baddrs_TextArea.getText());
            pins.setString(5, mobile_TextField.getText());
            pins.setString(6, email_TextField.getText());
            pins.setString(7, gst_TextField.getText());
            pins.setString(8, state);
            pins.executeUpdate();
            conn.close();
            // The success message is shown before dispose, so it appears over the dialog while
            // that dialog is still open.
            JOptionPane.showMessageDialog(jdialog, Global_2.msg004, "Buyer Details", JOptionPane.INFORMATION_MESSAGE, null);
            jdialog.dispose();
        }catch(Exception ex){
            ex.printStackTrace();
            JOptionPane.showMessageDialog(jdialog, Global_2.msg018, "Buyer Details", JOptionPane.ERROR_MESSAGE, null);
        }
    }

    private javax.swing.JPanel BuyerDetails_Panel;
    private javax.swing.JPanel form_Panel;
    private javax.swing.JComboBox<String> compid_ComboBox;
    private javax.swing.JTextField bname_TextField;
    private javax.swing.JTextArea baddrs_TextArea;
    private javax.swing.JComboBox<String> state_ComboBox;
    private javax.swing.JTextField gst_TextField;
    private javax.swing.JTextField mobile_TextField;
    private javax.swing.JTextField email_TextField;
    private javax.swing.JButton save_Button;
    public javax.swing.JScrollPane BuyerDetails_Panel_ScrollPane;
}
