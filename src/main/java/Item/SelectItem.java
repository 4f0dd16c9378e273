/*
 * Lets the user choose one item of a given cc from itm and append it, with a quantity and a
 * discount, as a row of a caller's table. getItems refills the list when the form is built and
 * after each key release in the search field, matching item code or description. Add checks the
 * numbers, reads the full item row again by code and adds a 13-value row to the caller's model
 * before disposing the dialog.
 */
package Item;

import Database.DBCon;
import Global.Global_2;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Pick an item of the company's item master; Add appends it as one row to the caller's item table
 */

public class SelectItem extends javax.swing.JFrame {
    JDialog jdialog = null;
    String cc = "";
    /**
     * The caller's table, whose model must be a DefaultTableModel with columns that take the 13
     * values Add appends, in that order.
     */
    JTable table = null;
    String mode = "";

    public SelectItem(JDialog jdialog, String cc, JTable table, String mode) {
        this.jdialog = jdialog;
        this.cc = cc;
        this.table = table;
        this.mode = mode;
        initComponents();
        getItems();
    }

    private void initComponents() {
        SelectItem_ScrollPane = new javax.swing.JScrollPane();
        SelectItem_Panel = new javax.swing.JPanel(new java.awt.BorderLayout(6, 6));
        search_Panel = new javax.swing.JPanel();
        search_TextField = new javax.swing.JTextField(25);
        item_ScrollPane = new javax.swing.JScrollPane();
        item_Table = new javax.swing.JTable() {
            @Override
            public boolean isCellEditable(int rowIndex, int colIndex) {
                return false;
            }
        };
        add_Panel = new javax.swing.JPanel();
        qty_TextField = new javax.swing.JTextField(8);
        // Discount starts at 0, and a blank entry is also treated as 0.
        dis_TextField = new javax.swing.JTextField("0", 8);
        add_Button = new javax.swing.JButton();

        SelectItem_Panel.setBackground(new java.awt.Color(255, 255, 255));
        SelectItem_Panel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Select Item", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Times New Roman", 1, 12)));
        search_Panel.setOpaque(false);
        search_Panel.add(new javax.swing.JLabel(new javax.swing.ImageIcon(getClass().getResource("/Main/Images/ic_search.png"))));
        search_Panel.add(search_TextField);
        search_TextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                getItems();
            }
        });
        item_Table.setModel(new DefaultTableModel(new Object[][]{}, new String[]{"Item Code", "Item Description", "HSN/SAC", "Unit", "Rate", "GST Rate %"}));
        item_Table.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        item_ScrollPane.setViewportView(item_Table);
        item_ScrollPane.setPreferredSize(new java.awt.Dimension(650, 250));
        add_Panel.setOpaque(false);
        add_Panel.add(new javax.swing.JLabel("Quantity *"));
        add_Panel.add(qty_TextField);
        add_Panel.add(new javax.swing.JLabel("Discount"));
        add_Panel.add(dis_TextField);
        add_Button.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Main/Images/ic_add.png")));
        add_Button.setText("Add");
        add_Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                add_ButtonActionPerformed(evt);
            }
        });
        add_Panel.add(add_Button);
        SelectItem_Panel.add(search_Panel, java.awt.BorderLayout.NORTH);
        SelectItem_Panel.add(item_ScrollPane, java.awt.BorderLayout.CENTER);
        SelectItem_Panel.add(add_Panel, java.awt.BorderLayout.SOUTH);
        SelectItem_ScrollPane.setViewportView(SelectItem_Panel);
    }

    /**
     * Clears and refills the list with items of cc whose code or description contains the search
     * text, ordered by description. desc is quoted because DESC is an SQL keyword. Rate and GST
     * rate are read with getDouble, so a null comes back as 0.0.
     */
    private void getItems() {
        DefaultTableModel model = (DefaultTableModel) item_Table.getModel();
        model.setRowCount(0);
        try{
            Connection conn = DBCon.getConnection();
            PreparedStatement statement = conn.prepareStatement("select ic,`desc`,hs,unit,rate,gst from itm where cc=? and (ic like ? or `desc` like ?) order by `desc`");
            statement.setString(1, cc);
            statement.setString(2, "%" + search_TextField.getText() + "%");
            statement.setString(3, "%" + search_TextField.getText() + "%");
            ResultSet rs = statement.executeQuery();
            while(rs.next()){
                model.addRow(new Object[]{rs.getString("ic"), rs.getString("desc"), rs.getString("hs"), rs.getString("unit"), rs.getDouble("rate"), rs.getDouble("gst")});
            }
            conn.close();
        }catch(Exception ex){ex.printStackTrace();}
    }

    /**
     * Returns the text of a column with null replaced by an empty string, so the caller's row gets
     * no null text cells.
     */
    private static String text(ResultSet rs, String col) throws Exception {
        return rs.getString(col) == null ? "" : rs.getString(col);
    }

    /**
     * Requires a selected row (msg022) and a quantity above zero (msg009) before it touches the
     * database.
     */
    private void add_ButtonActionPerformed(java.awt.event.ActionEvent evt) {
        int srow = item_Table.getSelectedRow();
        if(srow < 0){
            JOptionPane.showMessageDialog(jdialog, Global_2.msg022, "Select Item", JOptionPane.ERROR_MESSAGE, null);
            return;
        }
        double qty = 0.0;
        double dis = 0.0;
        try{
            qty = Double.parseDouble(qty_TextField.getText().trim());
            dis = dis_TextField.getText().trim().length() > 0 ? Double.parseDouble(dis_TextField.getText().trim()) : 0.0;
        }catch(NumberFormatException ex){
            qty = 0.0;
        }
        if(qty <= 0){
            JOptionPane.showMessageDialog(jdialog, Global_2.msg009, "Select Item", JOptionPane.ERROR_MESSAGE, null);
            return;
        }
        try{
            Connection conn = DBCon.getConnection();
            // The item is read again by code because l1, l2, l3 and prate are not in the list
            // table.
            PreparedStatement statement = conn.prepareStatement("select ic,`desc`,l1,l2,l3,hs,unit,rate,gst,prate from itm where cc=? and ic=?");
            statement.setString(1, cc);
            statement.setString(2, item_Table.getValueAt(srow, 0).toString());
            ResultSet rs = statement.executeQuery();
            // The row is ic, desc, l1, l2, l3, hs, quantity, unit, rate, discount, gst, prate and
            // an empty last cell. If no row matches the code, nothing is added, but the dialog
            // still closes.
            if(rs.next()){
                ((DefaultTableModel) table.getModel()).addRow(new Object[]{text(rs, "ic"), text(rs, "desc"), text(rs, "l1"), text(rs, "l2"), text(rs, "l3"),
                    text(rs, "hs"), qty, text(rs, "unit"), rs.getDouble("rate"), dis, rs.getDouble("gst"), rs.getDouble("prate"), ""});
            }
            conn.close();
            // Disposed only when no exception occurs; a failure leaves the dialog open with its
            // inputs kept.
            jdialog.dispose();
        }catch(Exception ex){ex.printStackTrace();}
    }

    private javax.swing.JPanel SelectItem_Panel;
    private javax.swing.JPanel search_Panel;
    private javax.swing.JTextField search_TextField;
    private javax.swing.JScrollPane item_ScrollPane;
    private javax.swing.JTable item_Table;
    private javax.swing.JPanel add_Panel;
    private javax.swing.JTextField qty_TextField;
    private javax.swing.JTextField dis_TextField;
    private javax.swing.JButton add_Button;
    /**
     * Public so the caller can place the form in its dialog.
     */
    public javax.swing.JScrollPane SelectItem_ScrollPane;
}
