/*
 * Lets the user pick one active buyer of a given cc and passes it back to a caller's combo box.
 * getBuyers reloads the table from buyerdtl when the form is built and after every key release in
 * the search field, matching the typed text anywhere in the name. Select turns the chosen row into
 * a B<bid>-<name> entry, adds that entry to the target list, selects it and disposes the dialog.
 */
package Buyer;

import Database.DBCon;
import Global.Global_2;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

/**
 * Search a company's buyers; the chosen one goes into the caller's buyer list as B<bid>-<name>
 */

public class BuyerFind extends javax.swing.JFrame {
    JDialog jdialog = null;
    String cc = "";
    /**
     * The caller's list that receives the chosen buyer; this class only adds to it.
     */
    JComboBox<String> target = null;
    String mode = "";

    public BuyerFind(JDialog jdialog, String cc, JComboBox<String> target, String mode) {
        this.jdialog = jdialog;
        this.cc = cc;
        this.target = target;
        this.mode = mode;
        initComponents();
        getBuyers();
    }

    private void initComponents() {
        BuyerFind_Panel_ScrollPane = new javax.swing.JScrollPane();
        BuyerFind_Panel = new javax.swing.JPanel(new java.awt.BorderLayout(6, 6));
        search_Panel = new javax.swing.JPanel();
        search_TextField = new javax.swing.JTextField(25);
        buyer_ScrollPane = new javax.swing.JScrollPane();
        buyer_Table = new javax.swing.JTable() {
            @Override
            public boolean isCellEditable(int rowIndex, int colIndex) {
                return false;
            }
        };
        select_Button = new javax.swing.JButton();

        BuyerFind_Panel.setBackground(new java.awt.Color(255, 255, 255));
        BuyerFind_Panel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Search Buyers", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Times New Roman", 1, 12)));
        search_Panel.setOpaque(false);
        search_Panel.add(new javax.swing.JLabel(new javax.swing.ImageIcon(getClass().getResource("/Main/Images/ic_search.png"))));
        search_Panel.add(search_TextField);
        search_TextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                // Runs a new query on each key release, including keys that leave the text
                // unchanged.
                getBuyers();
            }
        });
        buyer_Table.setModel(new DefaultTableModel(new Object[][]{}, new String[]{"ID", "Name", "GSTIN/UIN", "Mobile", "State"}));
        // Single selection means getSelectedRow names the one buyer to return.
        buyer_Table.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        buyer_ScrollPane.setViewportView(buyer_Table);
        buyer_ScrollPane.setPreferredSize(new java.awt.Dimension(600, 250));
        select_Button.setText("Select");
        select_Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                select_ButtonActionPerformed(evt);
            }
        });
        BuyerFind_Panel.add(search_Panel, java.awt.BorderLayout.NORTH);
        BuyerFind_Panel.add(buyer_ScrollPane, java.awt.BorderLayout.CENTER);
        BuyerFind_Panel.add(select_Button, java.awt.BorderLayout.SOUTH);
        BuyerFind_Panel_ScrollPane.setViewportView(BuyerFind_Panel);
    }

    /**
     * Clears the table first so each search replaces the rows instead of adding to them. It lists
     * active buyers of cc whose name contains the text, ordered by name. An empty search matches
     * every name, and a % or _ the user types acts as a LIKE wildcard.
     */
    private void getBuyers() {
        DefaultTableModel model = (DefaultTableModel) buyer_Table.getModel();
        model.setRowCount(0);
        try{
            Connection conn = DBCon.getConnection();
            PreparedStatement statement = conn.prepareStatement("select bid,bname,gstno,bmobile,state from buyerdtl where cc=? and active='1' and bname like ? order by bname");
            statement.setString(1, cc);
            statement.setString(2, "%" + search_TextField.getText() + "%");
            ResultSet rs = statement.executeQuery();
            while(rs.next()){
                model.addRow(new Object[]{rs.getString("bid"), rs.getString("bname"), rs.getString("gstno"), rs.getString("bmobile"), rs.getString("state")});
            }
            conn.close();
        }catch(Exception ex){ex.printStackTrace();}
    }

    /**
     * Needs a selected row or shows msg022; for example, bid 7 with the name Stores becomes
     * "B7-Stores".
     */
    private void select_ButtonActionPerformed(java.awt.event.ActionEvent evt) {
        int srow = buyer_Table.getSelectedRow();
        if(srow < 0){
            JOptionPane.showMessageDialog(jdialog, Global_2.msg022, "Search Buyers", JOptionPane.ERROR_MESSAGE, null);
            return;
        }
        String bn = "B" + buyer_Table.getValueAt(srow, 0) + "-" + buyer_Table.getValueAt(srow, 1);
        // The entry is added first because setSelectedItem on a non-editable combo box selects
        // only an item already in its list.
        target.addItem(bn);
        target.setSelectedItem(bn);
        jdialog.dispose();
    }

    private javax.swing.JPanel BuyerFind_Panel;
    private javax.swing.JPanel search_Panel;
    private javax.swing.JTextField search_TextField;
    private javax.swing.JScrollPane buyer_ScrollPane;
    private javax.swing.JTable buyer_Table;
    private javax.swing.JButton select_Button;
    /**
     * Public so the caller can place the form in its dialog.
     */
    public javax.swing.JScrollPane BuyerFind_Panel_ScrollPane;
}
