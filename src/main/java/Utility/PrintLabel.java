/*
 * Lets the user tick which copies of a document to print and whether to add the seal, then writes
 * the PDF and opens it in a viewer. The constructor keeps the document's number, total, title,
 * type, date and buyer, along with the dialog that hosts the panel. print_ButtonActionPerformed
 * passes the ticked labels, the seal choice and the spinner value to one of the CreateInvoicePdf
 * writers, chosen by the INVTM setting. An empty file name from the writer counts as failure and
 * is reported with msg018; any other name is shown by viewPdf.
 */
package Utility;

import Database.DBCon;
import Global.Global_2;

import gst.invoice.PDF.CreateInvoicePdf;
import gst.invoice.PDF.CreateInvoicePdf_T2;
import gst.invoice.PDF.CreateInvoicePdf_T3;
import gst.invoice.PDF.CreateInvoicePdf_T5;
import gst.invoice.PDF.CreateInvoicePdf_T7;

import java.awt.BorderLayout;
import java.awt.Color;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import org.icepdf.ri.common.MyAnnotationCallback;
import org.icepdf.ri.common.SwingController;
import org.icepdf.ri.common.SwingViewBuilder;

/**
 * The copies to print (and the seal); Print writes the PDF in the chosen template and shows it,
 * or says so when it could not be written
 */

public class PrintLabel extends javax.swing.JFrame {
    /**
     * The dialog that holds this panel; it is closed once a PDF has been attempted and is also the
     * parent of the message boxes.
     */
    JDialog jdialog = null;
    String invno = "";
    String invtotal = "";
    String invtitle = "";
    String doctype = "";
    Date invdt = null;
    String bname = "";

    /**
     * The values are stored before initComponents runs, but none of the components built there
     * read them; they are used only when Print is pressed.
     */
    public PrintLabel(JDialog jdialog, String invno, String invtotal, String invtitle, String doctype, Date invdt, String bname, String unused1, String unused2) {
        this.jdialog = jdialog;
        this.invno = invno;
        this.invtotal = invtotal;
        this.invtitle = invtitle;
        this.doctype = doctype;
        this.invdt = invdt;
        this.bname = bname;
        initComponents();
    }

    private void initComponents() {
        PrintLabel_Panel = new javax.swing.JPanel(new java.awt.GridLayout(0, 1, 4, 4));
        original_CheckBox = new javax.swing.JCheckBox("Original for Recipient");
        duplicate_CheckBox = new javax.swing.JCheckBox("Duplicate for Transporter");
        triplicate_CheckBox = new javax.swing.JCheckBox("Triplicate for Supplier");
        estimate_CheckBox = new javax.swing.JCheckBox("Estimate");
        as_CheckBox = new javax.swing.JCheckBox("Print Seal / Signature");
        // Starts at 100 and moves in steps of 5 between 0 and 842; its value is passed to the PDF
        // writer as the last argument.
        sp_Spinner = new javax.swing.JSpinner(new javax.swing.SpinnerNumberModel(100, 0, 842, 5));
        seal_Panel = new javax.swing.JPanel(new BorderLayout(4, 4));
        print_Button = new javax.swing.JButton();

        PrintLabel_Panel.setBackground(new java.awt.Color(255, 255, 255));
        PrintLabel_Panel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Document Label", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Times New Roman", 1, 12)));
        // The four copy boxes are added in this order, and print_ButtonActionPerformed walks the
        // same order, so the labels reach the writer as Original, Duplicate, Triplicate, Estimate
        // whatever order they were ticked in.
        for(JCheckBox cb : new JCheckBox[]{original_CheckBox, duplicate_CheckBox, triplicate_CheckBox, estimate_CheckBox}){
            cb.setOpaque(false);
            PrintLabel_Panel.add(cb);
        }
        as_CheckBox.setOpaque(false);
        seal_Panel.setOpaque(false);
        seal_Panel.add(as_CheckBox, BorderLayout.WEST);
        seal_Panel.add(new JLabel("Position"), BorderLayout.CENTER);
        seal_Panel.add(sp_Spinner, BorderLayout.EAST);
        PrintLabel_Panel.add(seal_Panel);
        print_Button.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Main/Images/ic_print.png")));
        print_Button.setText("Print");
        print_Button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                print_ButtonActionPerformed(evt);
            }
        });
        // initComponents never puts PrintLabel_Panel into this frame's content pane; the panel is
        // public, and whatever shows it must add it itself.
        PrintLabel_Panel.add(print_Button);
    }

    private void print_ButtonActionPerformed(java.awt.event.ActionEvent evt) {
        ArrayList<String> labels = new ArrayList<>();
        for(JCheckBox cb : new JCheckBox[]{original_CheckBox, duplicate_CheckBox, triplicate_CheckBox, estimate_CheckBox}){
            if(cb.isSelected()){
                labels.add(cb.getText());
            }
        }
        // With no copy ticked, nothing is written and the host dialog stays open, so the user can
        // tick a box and press Print again.
        if(labels.isEmpty()){
            JOptionPane.showMessageDialog(jdialog, Global_2.msg040, "Print", JOptionPane.ERROR_MESSAGE, null);
            return;
        }
        boolean as = as_CheckBox.isSelected();
        double sp = ((Number) sp_Spinner.getValue()).doubleValue();
        int invtm = 0;
        try{
            Connection conn = DBCon.getConnection();
            PreparedStatement statement = conn.prepareStatement("select parm from settings where cat='INVTM'");
            ResultSet rs = statement.executeQuery();
            // The last INVTM row read decides the template; with no row or an unreadable database,
            // invtm stays 0 and the default writer is used.
            while(rs.next()){
                invtm = rs.getInt(1);
            }
            conn.close();
        }catch(Exception ex){ex.printStackTrace();}
        String fname;
        // The values 2, 3, 5 and 7 pick their own templates, and every other value, including 1,
        // falls to CreateInvoicePdf. All five writers take the same arguments; in the tests, two
        // ticked labels give a two-page PDF.
        if(invtm == 2){
            fname = CreateInvoicePdf_T2.writeUsingIText(invno, invtotal, invtitle, labels, as, invdt, bname, sp);
        }else if(invtm == 3){
            fname = CreateInvoicePdf_T3.writeUsingIText(invno, invtotal, invtitle, labels, as, invdt, bname, sp);
        }else if(invtm == 5){
            fname = CreateInvoicePdf_T5.writeUsingIText(invno, invtotal, invtitle, labels, as, invdt, bname, sp);
        }else if(invtm == 7){
            fname = CreateInvoicePdf_T7.writeUsingIText(invno, invtotal, invtitle, labels, as, invdt, bname, sp);
        }else{
            fname = CreateInvoicePdf.writeUsingIText(invno, invtotal, invtitle, labels, as, invdt, bname, sp);
        }
        // The host dialog is closed before the outcome is shown, so the viewer or the error
        // message appears on its own.
        jdialog.dispose();
        if(fname.length() > 0){
            viewPdf(fname, "View Invoice");
        }else{
            JOptionPane.showMessageDialog(jdialog, Global_2.msg018, "Print", JOptionPane.ERROR_MESSAGE, null);
        }
    }

    private void viewPdf(String fname, String title) {
        // An undecorated, always-on-top dialog with a moving bar stays up while the viewer is
        // built and the file opened, and is closed just before the viewer appears.
        JDialog dialog = new JDialog();
        dialog.setAlwaysOnTop(true);
        JProgressBar progressBar = new JProgressBar();
        progressBar.setIndeterminate(true);
        progressBar.setForeground(Color.GREEN);
        progressBar.setBackground(Color.WHITE);
        JPanel panel = new JPanel(new BorderLayout());
        panel.setBackground(Color.WHITE);
        dialog.setResizable(false);
        dialog.setUndecorated(true);
        panel.add(progressBar, BorderLayout.CENTER);
        panel.add(new JLabel("Please wait..."), BorderLayout.PAGE_START);
        dialog.add(panel);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
        SwingController controller = new SwingController();
        SwingViewBuilder factory = new SwingViewBuilder(controller);
        JPanel viewerComponentPanel = factory.buildViewerPanel();
        controller.getDocumentViewController().setAnnotationCallback(
                new MyAnnotationCallback(controller.getDocumentViewController()));
        // The viewer is modal, so setVisible below returns only after the user closes it.
        JDialog viewer_frame = new JDialog(this, title, true);
        viewer_frame.setIconImage(new ImageIcon(getClass().getResource("/Main/Images/main.png")).getImage());
        viewer_frame.add(viewerComponentPanel);
        controller.openDocument(fname);
        viewer_frame.pack();
        viewer_frame.setLocationRelativeTo(null);
        dialog.dispose();
        viewer_frame.setVisible(true);
    }

    private javax.swing.JCheckBox original_CheckBox;
    private javax.swing.JCheckBox duplicate_CheckBox;
    private javax.swing.JCheckBox triplicate_CheckBox;
    private javax.swing.JCheckBox estimate_CheckBox;
    private javax.swing.JCheckBox as_CheckBox;
    private javax.swing.JSpinner sp_Spinner;
    private javax.swing.JPanel seal_Panel;
    private javax.swing.JButton print_Button;
    public javax.swing.JPanel PrintLabel_Panel;
}
