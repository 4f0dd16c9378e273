/*
 * UI tests for SalesInvoice_Medical built on ScreenTestSupport: each test gets a fresh shop
 * database, opens the screen through the main window's menu, drives its fields and buttons as a
 * user would, and reads the saved rows back with SQL. They cover the patient, doctor and address
 * fields on create and edit, deleting an invoice, a save that fails part-way, printing with
 * template 5, a refused empty field, and starting the screen from its own main.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Global.Global_2;
import Sales.SalesInvoice_Medical;
import Utility.PrintLabel;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The Sales Invoice (Medical) screen, opened from the main window's Sales menu and used as a user does. */
class SalesInvoiceMedicalTest extends ScreenTestSupport {
    /**
     * One row of five counts, in the order invnos, invdtl, invap, invnotrans, ptrans, compared as
     * one string such as 1|2|1|1|1.
     */
    static final String COUNTS = "select (select count(*) from invnos),(select count(*) from invdtl),"
            + "(select count(*) from invap),(select count(*) from invnotrans),(select count(*) from ptrans)";

    @BeforeEach
    void data() throws Exception {
        shop("SalesInvoiceMedicalTest");
    }

    @AfterEach
    void close() throws Exception {
        closeAll();
    }

    void open() throws Exception {
        open("salesInvoiceMedical_MenuItem", "Sales Invoice (Medical)", SalesInvoice_Medical.class);
    }

    void type(String field, String s) throws Exception {
        run(() -> ((JTextComponent) f(field)).setText(s));
    }

    @Test
    void createSavesPatientDoctorItemsAndPayment() throws Exception {
        open();
        assertEquals("SME/1/" + FY, selected("invno_ComboBox"));
        fill();
        type("pn_TextField", "Ravi Kumar");
        type("dn_TextField", "Dr. Meera Rao");
        pay("Cash", "50", "advance");
        assertEquals(Global_2.msg004, save());
        assertEquals(List.of("SME/1/" + FY + "|1|" + TODAY + "|Kaveri Stores|Ravi Kumar|Dr. Meera Rao|4 Market Street, Mysuru"),
                rows("select invno,bid,indt,sipname,pn,dn,ad from invnos"));
        // Each line gives quantity, rate and discount: I1 is 3 at 12.5, and I2 is 2 at 40 less 5.
        assertEquals(List.of("I1|3.0|12.5|0.0", "I2|2.0|40.0|5.0"), rows("select ic,qty,rate,idis from invdtl order by ic"));
        assertEquals(List.of("50.0|Cash|advance"), rows("select ap,pt,pn from invap"));
        assertEquals(List.of("Cash|Kaveri Stores|50.0|advance"), rows("select ac,name,damount,rmk from ptrans where type='Sales'"));
    }

    @Test
    void createOnAnUpgradedDatabaseKeepsPurchaseRateAndLabelInTheirColumns() throws Exception {
        upgradedShop("SalesInvoiceMedicalTest");
        open();
        fill();
        assertEquals(Global_2.msg004, save());
        assertEquals(List.of("I1|9.0|", "I2|30.0|P-77"), rows("select ic,prate,l1 from invdtl order by ic"));
    }

    @Test
    void editBringsBackPatientDoctorAndAddressSavesChangesAndDeletes() throws Exception {
        String inv = saved(1, FY, TODAY);
        sql("update invnos set pn='Ravi Kumar',dn='Dr. Meera Rao',ad='Ward 3, City Hospital'", payment(inv, "advance"));
        open();
        load(inv);
        assertEquals("Ravi Kumar|Dr. Meera Rao|Ward 3, City Hospital",
                text("pn_TextField") + "|" + text("dn_TextField") + "|" + text("ba_TextField"));
        type("pn_TextField", "Anita Rao");
        type("dn_TextField", "Dr. Sen");
        type("ba_TextField", "Ward 5, City Hospital");
        assertEquals(Global_2.msg004, save());
        assertEquals(List.of("Anita Rao|Dr. Sen|Ward 5, City Hospital"), rows("select pn,dn,ad from invnos"));
        // After the edit, the counts are those of one invoice with two lines and one payment, so
        // saving replaced the rows rather than adding to them.
        assertEquals("1|2|1|1|1", rows(COUNTS).get(0));
        click("invdelete_rb");
        pick("invno_ComboBox", inv);
        assertEquals("Anita Rao", text("pn_TextField"));
        assertEquals(Global_2.msg011, save());
        // Deleting the invoice removes its rows from all five tables.
        assertEquals("0|0|0|0|0", rows(COUNTS).get(0));
    }

    @Test
    void aSaveThatFailsPartwayLeavesTheInvoiceAsItWas() throws Exception {
        String inv = saved(1, FY, TODAY);
        // With this payment row in place the save stops with msg018; the check below finds pn
        // still empty and the payment still there, so nothing from the half-done save is kept.
        sql(payment(inv, ""));
        open();
        load(inv);
        type("pn_TextField", "Anita Rao");
        assertEquals(Global_2.msg018, save());
        assertEquals(List.of("|1"), rows("select pn,(select count(*) from ptrans) from invnos"));
    }

    @Test
    void printWithTemplate5ShowsPatientAndDoctor() throws Exception {
        String inv = saved(1, FY, TODAY);
        // INVTM 5 makes PrintLabel use CreateInvoicePdf_T5; old PDFs are removed first so that
        // only the new one is found.
        sql("update invnos set pn='Ravi Kumar',dn='Dr. Meera Rao'", "update settings set parm='5' where cat='INVTM'");
        pdfs().forEach(File::delete);
        open();
        load(inv);
        clickLater("printinv_Button");
        dialog("Print Invoice");
        PrintLabel pl = newest(PrintLabel.class);
        // At least one copy must be ticked, or PrintLabel answers msg040 and writes nothing.
        run(() -> ((AbstractButton) get(pl, "original_CheckBox")).setSelected(true));
        later(() -> ((JButton) get(pl, "print_Button")).doClick());
        // The viewer opens only when the writer returned a non-empty file name, so reaching it
        // means the PDF was written.
        JDialog viewer = dialog("View Invoice");
        assertEquals(1, pdfs().size());
        PdfReader pdf = new PdfReader(pdfs().get(0).getPath());
        String page = PdfTextExtractor.getTextFromPage(pdf, 1);
        pdf.close();
        assertTrue(page.contains("Patient : Ravi Kumar") && page.contains("Refer By : Dr. Meera Rao"), page);
        run(viewer::dispose);
    }

    @Test
    void aRequiredFieldLeftEmptyIsRefused() throws Exception {
        open();
        fill();
        type("pn_TextField", "Ravi Kumar");
        type("isn_TextField", "");
        // An emptied isn_TextField gets msg005, and no table gains a row.
        assertEquals(Global_2.msg005, save());
        assertEquals("0|0|0|0|0", rows(COUNTS).get(0));
    }

    @Test
    void mainOpensTheScreen() throws Exception {
        // The look and feel is kept here and restored at the end, so whatever main sets does not
        // carry into later tests.
        LookAndFeel lf = UIManager.getLookAndFeel();
        SalesInvoice_Medical.main(new String[0]);
        SalesInvoice_Medical si = null;
        // Polls up to 50 times, 100 ms apart, until the newest SalesInvoice_Medical window is
        // showing; screen is then set so that selected reads from it.
        for (int i = 0; i < 50 && (si == null || !edt(si::isShowing)); i++) {
            Thread.sleep(100);
            si = newest(SalesInvoice_Medical.class);
        }
        screen = si;
        assertEquals("SME/1/" + FY, selected("invno_ComboBox"));
        run(() -> UIManager.setLookAndFeel(lf));
    }
}
