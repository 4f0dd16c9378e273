/*
 * Edits the list of payments recorded against one document, which the caller keeps as a single
 * string in a text field. The constructor fills the account list from the database, splits the
 * field's current text into table rows and shows the due amount. Add and Remove change only the
 * table and then call dueCal. OK alone writes the rows back into the field and disposes the
 * dialog. The form is built inside AddPayment_ScrollPane, which the caller places in the given
 * dialog.
 */
package Bank;

import Database.DBCon;
import Global.Global_2;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * The payments received against a document; OK writes them back into the caller's field
 * as yyyy-MM-dd/account/amount/remark, joined by |
 */

public class AddPayment extends javax.swing.JFrame {
    /**
     * Shared by all instances; it gives two decimals with no grouping, so 1234.5 is shown and
     * stored as 1234.50.
     */
    private static java.text.NumberFormat formatter = new java.text.DecimalFormat("#0.00");
    double total = 0.0;
    /**
     * Read once by the constructor and written only by OK, so closing the dialog any other way
     * leaves its text as it was.
     */
    JTextField target = null;
    /**
     * Matched against ci when the accounts are loaded; it is not used after the constructor.
     */
    String cc = "";
    JDialog jdialog = null;
    String invno = "";
    String mode = "";
    String buyer = "";

    public AddPayment(double total, JTextField target, String cc, JDialog jdialog, String invno, String mode, String buyer) {
        this.total = total;
        this.target = target;
        this.cc = cc;
        this.jdialog = jdialog;
        this.invno = invno;
        this.mode = mode;
        this.buyer = buyer;
        initComponents();
        // Cash goes in first, ahead of the database accounts, so the list is never empty and
        // starts with Cash selected.
        ac_ComboBox.addItem("Cash");
        // A database failure is only printed, which leaves Cash as the sole account.
        try{
            Connection conn = DBCon.getConnection();
            PreparedStatement statement = conn.prepareStatement("select ac from ba where ci=?");
            statement.setString(1, cc);
            ResultSet rs = statement.executeQuery();
            while(rs.next()){
                ac_ComboBox.addItem(rs.getString("ac"));
            }
            conn.close();
        }catch(Exception ex){ex.printStackTrace();}
        DefaultTableModel model = (DefaultTableModel) payment_Table.getModel();
        // An empty field is skipped because splitting an empty string yields one empty element,
        // which would add a blank row that dueCal cannot parse.
        if(target.getText().length() > 0){
            // The bar is escaped because split takes a regular expression; with a limit of 4, each
            // payment such as "<date>/Cash/250.00/-" becomes four cells: date, account, amount and
            // remark.
            for(String p : target.getText().split("\\|")){
                model.addRow(p.split("/", 4));
            }
        }
        dueCal();
    }

    /**
     * Puts the info label above the payment table and the entry fields and buttons below it; the
     * cells cannot be edited, so rows change only through Add and Remove.
     */
    private void initComponents() {
        AddPayment_ScrollPane = new javax.swing.JScrollPane();
        AddPayment_Panel = new javax.swing.JPanel(new java.awt.BorderLayout(6, 6));
        info_Label = new javax.swing.JLabel();
        payment_ScrollPane = new javax.swing.JScrollPane();
        payment_Table = new javax.swing.JTable() {
            @Override
            public boolean isCellEditable(int rowIndex, int colIndex) {
                return false;
            }
        };
        entry_Panel = new javax.swing.JPanel(new java.awt.GridLayout(2, 1, 4, 4));
        input_Panel = new javax.swing.JPanel();
        button_Panel = new javax.swing.JPanel();
        // Starts on today's date and shows it as d-MM-yyyy, while Add stores it as yyyy-MM-dd; a
        // cleared chooser returns null, which Add rejects.
        pdate_dc = new com.toedter.calendar.JDateChooser(new Date());
        ac_ComboBox = new javax.swing.JComboBox<>();
        amount_TextField = new javax.swing.JTextField(10);
        rmk_TextField = new javax.swing.JTextField(15);
        add_Button = new javax.swing.JButton();
        remove_Button = new javax.swing.JButton();
        ok_Button = new javax.swing.JButton();

        AddPayment_Panel.setBackground(new java.awt.Color(255, 255, 255));
        AddPayment_Panel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Payments", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Times New Roman", 1, 12)));
        payment_Table.setModel(new DefaultTableModel(new Object[][]{}, new String[]{"Date", "Account", "Amount", "Remark"}));
        payment_ScrollPane.setViewportView(payment_Table);
        payment_ScrollPane.setPreferredSize(new java.awt.Dimension(600, 150));
        pdate_dc.setDateFormatString("d-MM-yyyy");
        pdate_dc.setPreferredSize(new java.awt.Dimension(120, 25));
        input_Panel.setOpaque(false);
        input_Panel.add(new javax.swing.JLabel("Date"));
        input_Panel.add(pdate_dc);
        input_Panel.add(new javax.swing.JLabel("Account"));
        input_Panel.add(ac_ComboBox);
        input_Panel.add(new javax.swing.JLabel("Amount *"));
        input_Panel.add(amount_TextField);
        input_Panel.add(new javax.swing.JLabel("Remark"));
        input_Panel.add(rmk_TextField);
        add_Button.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Main/Images/ic_add.png")));
        add_Button.setText("Add");
        add_Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                add_ButtonActionPerformed(evt);
            }
        });
        remove_Button.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Main/Images/ic_delete.png")));
        remove_Button.setText("Remove");
        remove_Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                remove_ButtonActionPerformed(evt);
            }
        });
        ok_Button.setText("OK");
        ok_Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ok_ButtonActionPerformed(evt);
            }
        });
        button_Panel.setOpaque(false);
        button_Panel.add(add_Button);
        button_Panel.add(remove_Button);
        button_Panel.add(ok_Button);
        entry_Panel.setOpaque(false);
        entry_Panel.add(input_Panel);
        entry_Panel.add(button_Panel);
        AddPayment_Panel.add(info_Label, java.awt.BorderLayout.NORTH);
        AddPayment_Panel.add(payment_ScrollPane, java.awt.BorderLayout.CENTER);
        AddPayment_Panel.add(entry_Panel, java.awt.BorderLayout.SOUTH);
        AddPayment_ScrollPane.setViewportView(AddPayment_Panel);
    }

    /**
     * Sums the Amount column with commas removed and shows Total and Due; with total 1000 and rows
     * 250.00 and 100.50, Due is 649.50. Nothing caps the sum at the total, so Due can go negative.
     */
    private void dueCal() {
        double paid = 0.0;
        for(int i = 0; i < payment_Table.getRowCount(); i++){
            paid = paid + Double.parseDouble(payment_Table.getValueAt(i, 2).toString().replace(",", ""));
        }
        info_Label.setText("<html>No. : <b>" + invno + "</b> &nbsp; Buyer : <b>" + buyer + "</b><br>Total : <b>"
                + formatter.format(total) + "</b> &nbsp; Due : <b>" + formatter.format(total - paid) + "</b></html>");
    }

    /**
     * Accepts an amount that parses (commas allowed) and is above zero, together with a chosen
     * date; otherwise it shows msg009 and adds nothing.
     */
    private void add_ButtonActionPerformed(java.awt.event.ActionEvent evt) {
        double amount = 0.0;
        try{
            amount = Double.parseDouble(amount_TextField.getText().trim().replace(",", ""));
        }catch(NumberFormatException ex){
            // Text that cannot be parsed counts as zero, so it is rejected in the same way as a
            // zero or negative amount.
            amount = 0.0;
        }
        if(amount <= 0 || pdate_dc.getDate() == null){
            JOptionPane.showMessageDialog(jdialog, Global_2.msg009, "Add Payment", JOptionPane.ERROR_MESSAGE, null);
            return;
        }
        //========The remark is the last part of a payment: never empty, no / or |========
        String rmk = rmk_TextField.getText().replaceAll("[/|]", " ").trim();
        ((DefaultTableModel) payment_Table.getModel()).addRow(new Object[]{new SimpleDateFormat("yyyy-MM-dd").format(pdate_dc.getDate()),
            ac_ComboBox.getSelectedItem().toString(), formatter.format(amount), rmk.length() > 0 ? rmk : "-"});
        // Amount and remark are cleared for the next entry, while the date and account stay as
        // chosen.
        amount_TextField.setText("");
        rmk_TextField.setText("");
        dueCal();
    }

    private void remove_ButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // Removes the one selected row; msg022 is shown when no row is selected.
        int srow = payment_Table.getSelectedRow();
        if(srow < 0){
            JOptionPane.showMessageDialog(jdialog, Global_2.msg022, "Add Payment", JOptionPane.ERROR_MESSAGE, null);
            return;
        }
        ((DefaultTableModel) payment_Table.getModel()).removeRow(srow);
        dueCal();
    }

    /**
     * Joins the rows as date/account/amount/remark with | between them, so two rows give "A|B". An
     * empty table writes an empty string, which the constructor reads back as no payments.
     */
    private void ok_ButtonActionPerformed(java.awt.event.ActionEvent evt) {
        String payments = "";
        for(int i = 0; i < payment_Table.getRowCount(); i++){
            String p = payment_Table.getValueAt(i, 0) + "/" + payment_Table.getValueAt(i, 1) + "/" + payment_Table.getValueAt(i, 2) + "/" + payment_Table.getValueAt(i, 3);
            payments = payments.length() > 0 ? payments + "|" + p : p;
        }
        target.setText(payments);
        jdialog.dispose();
    }

    private javax.swing.JPanel AddPayment_Panel;
    private javax.swing.JLabel info_Label;
    private javax.swing.JScrollPane payment_ScrollPane;
    private javax.swing.JTable payment_Table;
    private javax.swing.JPanel entry_Panel;
    private javax.swing.JPanel input_Panel;
    private javax.swing.JPanel button_Panel;
    private com.toedter.calendar.JDateChooser pdate_dc;
    private javax.swing.JComboBox<String> ac_ComboBox;
    private javax.swing.JTextField amount_TextField;
    private javax.swing.JTextField rmk_TextField;
    private javax.swing.JButton add_Button;
    private javax.swing.JButton remove_Button;
    private javax.swing.JButton ok_Button;
    public javax.swing.JScrollPane AddPayment_ScrollPane;
}
