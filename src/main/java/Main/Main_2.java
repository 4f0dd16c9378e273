/*
 * Main window with a financial-year date range at the top and a Sales menu whose two items each
 * open an invoice form in a modal dialog. The constructor builds the window and then sets the
 * range to the April 1 to March 31 year that contains today. Closing this window ends the program.
 */
package Main;

import Global.Global_2;

import Sales.SalesInvoice;
import Sales.SalesInvoice_Medical;

import com.toedter.calendar.JDateChooser;

import java.util.Calendar;

import javax.swing.ImageIcon;
import javax.swing.JDialog;

/**
 * The main window
 */

public class Main_2 extends javax.swing.JFrame {
    /**
     * Static, so every Main_2 shares one start chooser and one end chooser, which other code can
     * reach as Main_2.FYS_DP and Main_2.FYE_DP.
     */
    public static JDateChooser FYS_DP = new JDateChooser();
    public static JDateChooser FYE_DP = new JDateChooser();

    public Main_2() {
        initComponents();
        //========Current financial year: 1 April to 31 March========
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // Calendar months start at 0, so MONTH < APRIL means January to March, which belong to the
        // year that began the previous April. In January of year Y the range runs from April 1 of
        // Y-1 to March 31 of Y; from April on it starts in Y.
        if(cal.get(Calendar.MONTH) < Calendar.APRIL){
            year = year - 1;
        }
        // Clearing resets the time fields, so both dates fall at midnight instead of carrying the
        // current time of day.
        cal.clear();
        cal.set(year, Calendar.APRIL, 1);
        FYS_DP.setDate(cal.getTime());
        // Reuses the same Calendar; set replaces the year, month and day for the end date.
        cal.set(year + 1, Calendar.MARCH, 31);
        FYE_DP.setDate(cal.getTime());
    }

    private void initComponents() {
        fy_Panel = new javax.swing.JPanel();
        fy_Label = new javax.swing.JLabel();
        main_MenuBar = new javax.swing.JMenuBar();
        sales_Menu = new javax.swing.JMenu();
        salesInvoice_MenuItem = new javax.swing.JMenuItem();
        salesInvoiceMedical_MenuItem = new javax.swing.JMenuItem();

        // Exit on close stops the whole application, not just this window.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle(Global_2.COMPANY_NAME);
        setIconImage(new ImageIcon(getClass().getResource("/Main/Images/main.png")).getImage());

        fy_Label.setText("Financial Year");
        FYS_DP.setDateFormatString("dd-MM-yyyy");
        FYE_DP.setDateFormatString("dd-MM-yyyy");
        FYS_DP.setPreferredSize(new java.awt.Dimension(130, 25));
        FYE_DP.setPreferredSize(new java.awt.Dimension(130, 25));
        fy_Panel.add(fy_Label);
        fy_Panel.add(FYS_DP);
        fy_Panel.add(FYE_DP);
        getContentPane().add(fy_Panel, java.awt.BorderLayout.NORTH);

        sales_Menu.setText("Sales");
        salesInvoice_MenuItem.setText("Sales Invoice");
        salesInvoice_MenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                salesInvoice_MenuItemActionPerformed(evt);
            }
        });
        sales_Menu.add(salesInvoice_MenuItem);
        salesInvoiceMedical_MenuItem.setText("Sales Invoice (Medical)");
        salesInvoiceMedical_MenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                salesInvoiceMedical_MenuItemActionPerformed(evt);
            }
        });
        sales_Menu.add(salesInvoiceMedical_MenuItem);
        main_MenuBar.add(sales_Menu);
        setJMenuBar(main_MenuBar);
        setPreferredSize(new java.awt.Dimension(800, 600));
    }

    /**
     * The dialog is modal, so setVisible blocks here until the form disposes it or the user closes
     * it; the dialog shows the form's scroll pane.
     */
    private void salesInvoice_MenuItemActionPerformed(java.awt.event.ActionEvent evt) {
        JDialog d = new JDialog(this, "Sales Invoice", true);
        SalesInvoice si = new SalesInvoice(d, "", "");
        d.add(si.SalesInvoice_ScrollPane);
        d.setIconImage(new ImageIcon(getClass().getResource("/Main/Images/main.png")).getImage());
        d.pack();
        d.setLocationRelativeTo(null);
        d.setVisible(true);
    }

    /**
     * Follows the same steps as the plain invoice, using the medical form instead.
     */
    private void salesInvoiceMedical_MenuItemActionPerformed(java.awt.event.ActionEvent evt) {
        JDialog d = new JDialog(this, "Sales Invoice (Medical)", true);
        SalesInvoice_Medical si = new SalesInvoice_Medical(d, "", "");
        d.add(si.SalesInvoice_Medical_ScrollPane);
        d.setIconImage(new ImageIcon(getClass().getResource("/Main/Images/main.png")).getImage());
        d.pack();
        d.setLocationRelativeTo(null);
        d.setVisible(true);
    }

    private javax.swing.JPanel fy_Panel;
    private javax.swing.JLabel fy_Label;
    private javax.swing.JMenuBar main_MenuBar;
    private javax.swing.JMenu sales_Menu;
    private javax.swing.JMenuItem salesInvoice_MenuItem;
    private javax.swing.JMenuItem salesInvoiceMedical_MenuItem;
}
