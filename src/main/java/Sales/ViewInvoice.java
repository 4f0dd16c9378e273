/*
 * Lists one company's invoices in a searchable, read-only table and hands the chosen invoice
 * number back to a combo box owned by the caller. The constructor stores the caller's dialog,
 * company code and target combo, builds the panel, then fills the table once. Each key released in
 * the search field re-runs the same query. The Select button copies the chosen number into the
 * combo and closes the dialog. The shared date pickers in Main_2 limit the list to a date range
 * whenever both are set.
 */
package Sales;

import Database.DBCon;
import Global.Global_2;

import Main.Main_2;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

/**
 * A company's invoices within the main window's financial year; the chosen one goes into the caller's invoice list
 */

public class ViewInvoice extends javax.swing.JFrame {
    /**
     * The window that hosts this panel; it is the parent for the error message and is disposed
     * once an invoice is chosen.
     */
    JDialog jdialog = null;
    /**
     * Company code; the query matches it against invnos.cc, so only this company's invoices are
     * listed.
     */
    String cc = "";
    /**
     * Combo box that receives the chosen invoice number; it is owned by the caller and only
     * appended to here.
     */
    JComboBox<String> target = null;

    public ViewInvoice(JDialog jdialog, String cc, JComboBox<String> target) {
        this.jdialog = jdialog;
        this.cc = cc;
        this.target = target;
        // initComponents must run first, because getInvoices reads the table model and the search
        // text that it creates.
        initComponents();
        getInvoices();
    }

    private void initComponents() {
        ViewInvoice_Panel_ScrollPane = new javax.swing.JScrollPane();
        ViewInvoice_Panel = new javax.swing.JPanel(new java.awt.BorderLayout(6, 6));
        search_Panel = new javax.swing.JPanel();
        search_TextField = new javax.swing.JTextField(25);
        invoice_ScrollPane = new javax.swing.JScrollPane();
        // Cells are never editable, so a click only selects a row and the value read in select
        // stays the queried invoice number.
        invoice_Table = new javax.swing.JTable() {
            @Override
            public boolean isCellEditable(int rowIndex, int colIndex) {
                return false;
            }
        };
        select_Button = new javax.swing.JButton();

        ViewInvoice_Panel.setBackground(new java.awt.Color(255, 255, 255));
        ViewInvoice_Panel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "View Invoice", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Times New Roman", 1, 12)));
        search_Panel.setOpaque(false);
        search_Panel.add(new javax.swing.JLabel(new javax.swing.ImageIcon(getClass().getResource("/Main/Images/ic_search.png"))));
        search_Panel.add(search_TextField);
        // The table is re-queried from the database on every key release, so the list always
        // reflects the current search text.
        search_TextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                getInvoices();
            }
        });
        invoice_Table.setModel(new DefaultTableModel(new Object[][]{}, new String[]{"Invoice No.", "Date", "Buyer"}));
        invoice_Table.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        invoice_ScrollPane.setViewportView(invoice_Table);
        invoice_ScrollPane.setPreferredSize(new java.awt.Dimension(600, 250));
        select_Button.setText("Select");
        select_Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                select_ButtonActionPerformed(evt);
            }
        });
        ViewInvoice_Panel.add(search_Panel, java.awt.BorderLayout.NORTH);
        ViewInvoice_Panel.add(invoice_ScrollPane, java.awt.BorderLayout.CENTER);
        ViewInvoice_Panel.add(select_Button, java.awt.BorderLayout.SOUTH);
        // initComponents never adds this panel to the frame's own content pane; the public scroll
        // pane is the piece a caller places in a window, such as the dialog that select disposes.
        ViewInvoice_Panel_ScrollPane.setViewportView(ViewInvoice_Panel);
    }

    /**
     * Clears all rows first, so each call replaces the list rather than appending to it.
     */
    private void getInvoices() {
        DefaultTableModel model = (DefaultTableModel) invoice_Table.getModel();
        model.setRowCount(0);
        try{
            SimpleDateFormat date_df = new SimpleDateFormat("yyyy-MM-dd");
            // The range filter applies only when both pickers hold a date; if either is empty,
            // every date is listed.
            boolean fy = Main_2.FYS_DP.getDate() != null && Main_2.FYE_DP.getDate() != null;
            // The left join keeps invoices that have no matching buyer, with a null name. One
            // search box matches either the invoice number or the buyer name, and rows are sorted
            // newest first. The date is shown as dd-mm-yyyy, while the range compares yyyy-MM-dd
            // text.
            String q = "select i.invno,strftime('%d-%m-%Y',i.indt) as idt,b.bname from invnos i left join buyerdtl b on b.cc=i.cc and b.bid=i.bid"
                    + " where i.cc=? and (i.invno like ? or b.bname like ?)" + (fy ? " and i.indt >= ? and i.indt <= ?" : "") + " order by i.indt desc";
            Connection conn = DBCon.getConnection();
            PreparedStatement statement = conn.prepareStatement(q);
            statement.setString(1, cc);
            // The typed text is wrapped in % on both sides, so "12" matches any number or name
            // containing 12; a % or _ typed by the user also acts as a LIKE wildcard.
            statement.setString(2, "%" + search_TextField.getText() + "%");
            statement.setString(3, "%" + search_TextField.getText() + "%");
            // Parameters 4 and 5 exist only when fy added the range clause; binding them without
            // it would exceed the statement's two placeholders.
            if(fy){
                statement.setString(4, date_df.format(Main_2.FYS_DP.getDate()));
                statement.setString(5, date_df.format(Main_2.FYE_DP.getDate()));
            }
            ResultSet rs = statement.executeQuery();
            while(rs.next()){
                model.addRow(new Object[]{rs.getString("invno"), rs.getString("idt"), rs.getString("bname")});
            }
            conn.close();
        }catch(Exception ex){ex.printStackTrace();}
    }

    /**
     * With no row selected, shows Global_2.msg022 and leaves the dialog open; otherwise hands
     * column 0, the invoice number, to the target combo.
     */
    private void select_ButtonActionPerformed(java.awt.event.ActionEvent evt) {
        int srow = invoice_Table.getSelectedRow();
        if(srow < 0){
            JOptionPane.showMessageDialog(jdialog, Global_2.msg022, "View Invoice", JOptionPane.ERROR_MESSAGE, null);
            return;
        }
        String invno = invoice_Table.getValueAt(srow, 0).toString();
        // The number is added and then selected, so the caller's combo ends up showing this
        // invoice even if its list did not hold it before.
        target.addItem(invno);
        target.setSelectedItem(invno);
        jdialog.dispose();
    }

    private javax.swing.JPanel ViewInvoice_Panel;
    private javax.swing.JPanel search_Panel;
    private javax.swing.JTextField search_TextField;
    private javax.swing.JScrollPane invoice_ScrollPane;
    private javax.swing.JTable invoice_Table;
    private javax.swing.JButton select_Button;
    public javax.swing.JScrollPane ViewInvoice_Panel_ScrollPane;
}
