/*
 * UI tests for SalesInvoice on ScreenTestSupport's fresh shop database: the screen is opened
 * through the Sales menu and driven through its own fields, labels, tables and dialogs. Results
 * are read from the screen's totals and, with SQL, from the tables. The tests follow an invoice
 * through create, numbering, format checks, adding and finding buyers, item lines and totals,
 * payments, edit, delete, a failing save, printing in every template, an unwritable PDF, the
 * calculator and the screen's own main.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Buyer.BuyerDetails;
import Buyer.BuyerFind;
import Global.Global_2;
import Item.SelectItem;
import Sales.SalesInvoice;
import Utility.Calculator;
import Utility.FYR;
import Utility.PrintLabel;
import gst.invoice.PDF.CreateInvoicePdf;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The Sales Invoice screen, opened from the main window's Sales menu and used as a user does. */
class SalesInvoiceTest extends ScreenTestSupport {
    /**
     * Set by open, and by mainOpensTheScreen as it polls until the window is showing.
     */
    SalesInvoice si;

    @BeforeEach
    void data() throws Exception {
        shop("SalesInvoiceTest");
    }

    @AfterEach
    void close() throws Exception {
        closeAll();
    }

    void open() throws Exception {
        si = open("salesInvoice_MenuItem", "Sales Invoice", SalesInvoice.class);
    }

    /**
     * JLabel has no doClick, so a MOUSE_CLICKED event with a click count of one is sent straight
     * to the label.
     */
    void clickLabel(String label) throws Exception {
        later(() -> {
            JLabel l = f(label);
            l.dispatchEvent(new MouseEvent(l, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
        });
    }

    List<Object> row(int r) throws Exception {
        // A copy of row r's values, so later edits to the table do not change the returned list.
        return edt(() -> new ArrayList<Object>(((DefaultTableModel) ((JTable) f("invdtl_table")).getModel()).getDataVector().get(r)));
    }

    String totals() throws Exception {
        // Amount, tax, total and pl joined by spaces, in the same form the assertions spell them.
        return text("amount_TextField") + " " + text("tt_TextField") + " " + text("ta_TextField") + " " + text("pl_TextField");
    }

    @Test
    void createSavesTheInvoiceAndProposesTheNextNumber() throws Exception {
        open();
        pick("compid_ComboBox", "SME");
        click("invcreate_rb");
        assertEquals("SME/1/" + FY, selected("invno_ComboBox"));
        pick("bn_ComboBox", "B1-Kaveri Stores");
        assertEquals("Kaveri Stores", text("isn_TextField"));
        assertTrue(text("sa_TextField").startsWith("4 Market Street, Mysuru, 29-Karnataka"));
        pick("istatecode_choice", "29-Karnataka");
        // I1 is 3 at 12.50 with 18% tax, giving 37.50 and 6.75; I2 is 2 at 40.00 less 5.00 with
        // 12% tax, giving 75.00 and 9.00. So amount is 112.50, tax 15.75 and total 128.25, and pl
        // is 3×(12.50−9.00) + (75.00−2×30.00) = 10.50 + 15.00 = 25.50.
        addItem("I1", "3", "0");
        addItem("I2", "2", "5");
        assertEquals("112.50 15.75 128.25 25.50", totals());
        run(() -> {
            click("spa_CheckBox");
            JTextField spa = f("spa_TextField");
            spa.setText("10");
            // A key release follows setText, as it would when typing.
            spa.dispatchEvent(new KeyEvent(spa, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_0, '0'));
            click("iro_cb");
            click("rcy_rb");
        });
        assertEquals("-0.25", text("iro_TextField"));
        // The 10 in spa_TextField lifts the total to 138.25, and rounding takes off 0.25, giving
        // 138.00.
        assertEquals("112.50 15.75 138.00 25.50", totals());
        assertEquals(Global_2.msg004, save());
        assertEquals(List.of("SME|1|" + FY), rows("select * from invnotrans"));
        assertEquals(List.of("1|" + TODAY + "|29-Karnataka|1|Yes|Kaveri Stores|29AAACK1234M1Z2"),
                rows("select bid,indt,dst,taxtyp,rc,sipname,sipgst from invnos where invno='SME/1/" + FY + "'"));
        assertEquals(List.of("I1|3.0|12.5|0.0|18.0|9.0|", "I2|2.0|40.0|5.0|12.0|30.0|P-77"),
                rows("select ic,qty,rate,idis,gst,prate,l1 from invdtl order by ic"));
        assertEquals(List.of("0.0|10.0|-0.25"), rows("select ap,sap,ro from invap"));
        click("invreset_Button");
        // After reset, the next free number, 2, is proposed.
        assertEquals("SME/2/" + FY, selected("invno_ComboBox"));
    }

    @Test
    void createOnAnUpgradedDatabaseKeepsPurchaseRateAndLabelInTheirColumns() throws Exception {
        upgradedShop("SalesInvoiceTest");
        open();
        fill();
        assertEquals(Global_2.msg004, save());
        assertEquals(List.of("I1|9.0|", "I2|30.0|P-77"), rows("select ic,prate,l1 from invdtl order by ic"));
    }

    @Test
    void printOnAnUpgradedDatabaseShowsTheLinesOfItemsFromBeforeTheUpgrade() throws Exception {
        upgradedShop("SalesInvoiceTest");
        open();
        fill();
        assertEquals(Global_2.msg004, save());
        // The PDF writer is called directly with the kind of arguments PrintLabel passes: one
        // label, the seal on, and 60 as the last value.
        String pdf = CreateInvoicePdf.writeUsingIText("SME/1/" + FY, "128.00", "TAX INVOICE", new ArrayList<>(List.of("Original for Recipient")), true, new Date(), "B1-Kaveri Stores", 60);
        String page = PdfTextExtractor.getTextFromPage(new PdfReader(pdf), 1);
        assertTrue(page.contains("Steel Bolt M8") && page.contains("Part#:P-77") && page.contains("128.25"), page);
    }

    @Test
    void createRefusesMissingFieldsWrongNumbersAndSavedNumbers() throws Exception {
        saved(1, FY, TODAY);
        open();
        // With invoice 1 already saved, the screen proposes number 2.
        assertEquals("SME/2/" + FY, selected("invno_ComboBox"));
        assertEquals(Global_2.msg005, save());
        fill();
        run(() -> ((JComboBox<?>) f("invno_ComboBox")).setSelectedItem("ABC/2/" + FY));
        // msg015 and msg014 are what InvPFormat.checkFormat returns for a wrong first part and for
        // a wrong number or year part; a number that is already saved gets msg034.
        assertEquals(Global_2.msg015, save());
        run(() -> ((JComboBox<?>) f("invno_ComboBox")).setSelectedItem("SME/2/00-01"));
        assertEquals(Global_2.msg014, save());
        run(() -> ((JComboBox<?>) f("invno_ComboBox")).setSelectedItem("SME/1/" + FY));
        assertEquals(Global_2.msg034, save());
        // Only the two lines of the earlier invoice exist, so none of the refused saves wrote
        // anything.
        assertEquals(List.of("2"), rows("select count(*) from invdtl"));
    }

    @Test
    void addBuyerPutsTheBuyerInTheListAndRefusesAMissingName() throws Exception {
        open();
        clickLabel("abuyer_Label");
        dialog("Buyer Details");
        BuyerDetails bd = newest(BuyerDetails.class);
        run(() -> ((JComboBox<?>) get(bd, "state_ComboBox")).setSelectedItem("29-Karnataka"));
        later(() -> ((JButton) get(bd, "save_Button")).doClick());
        // A buyer without a name is refused with msg005; with a name it is saved as buyer 3, after
        // the two already in the data, and appears in the buyer list.
        assertEquals(Global_2.msg005, answer());
        run(() -> ((JTextField) get(bd, "bname_TextField")).setText("Tunga Agencies"));
        later(() -> ((JButton) get(bd, "save_Button")).doClick());
        assertEquals(Global_2.msg004, answer());
        assertEquals(List.of("SME|3|29-Karnataka|1"), rows("select cc,bid,state,active from buyerdtl where bname='Tunga Agencies'"));
        assertTrue(pick("bn_ComboBox", "B3-Tunga Agencies").contains("B3-Tunga Agencies"));
    }

    @Test
    void findBuyerFillsBuyerAddressAndGstin() throws Exception {
        open();
        clickLabel("fbuyer_Label");
        dialog("Search Buyers");
        BuyerFind bf = newest(BuyerFind.class);
        later(() -> ((JButton) get(bf, "select_Button")).doClick());
        // Select with no row chosen is answered with msg022.
        assertEquals(Global_2.msg022, answer());
        run(() -> {
            JTextField search = get(bf, "search_TextField");
            search.setText("gan");
            // The list filters on key release: gan leaves one row, and choosing it fills the
            // buyer, address, GST number and state on the screen.
            search.dispatchEvent(new KeyEvent(search, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_N, 'n'));
            JTable t = get(bf, "buyer_Table");
            assertEquals(1, t.getRowCount());
            t.setRowSelectionInterval(0, 0);
            ((JButton) get(bf, "select_Button")).doClick();
        });
        assertEquals("B2-Ganga Traders", selected("bn_ComboBox"));
        assertEquals("Anna Salai, Chennai", text("ba_TextField"));
        assertEquals("33AAAGT5678K1Z9", text("gst_TextField"));
        assertEquals("33-Tamil Nadu", selected("istatecode_choice"));
    }

    @Test
    void itemsAreAddedAndDeletedAndTheTotalsFollow() throws Exception {
        open();
        clickLater("add_button");
        JDialog d = dialog("Select Invoice Item");
        SelectItem s = newest(SelectItem.class);
        run(() -> ((JTable) get(s, "item_Table")).setRowSelectionInterval(0, 0));
        later(() -> ((JButton) get(s, "add_Button")).doClick());
        // Add on the item dialog with only a row chosen is answered with msg009; the dialog is
        // then closed directly.
        assertEquals(Global_2.msg009, answer());
        run(d::dispose);
        addItem("I1", "3", "0");
        click("iro_cb");
        // With rounding on, 37.50 + 6.75 = 44.25 is shown as 44.00.
        assertEquals("37.50 6.75 44.00 10.50", totals());
        addItem("I2", "2", "5");
        assertEquals(List.of("I2", "Copper Wire", "P-77", "", "", "7408", 2.0, "MTR-Meters", 40.0, 5.0, 12.0, 30.0, ""), row(1));
        // Adding a second line clears the rounding, so the total is the plain 128.25.
        assertEquals("", text("iro_TextField"));
        assertEquals("112.50 15.75 128.25 25.50", totals());
        run(() -> ((JTable) f("invdtl_table")).setRowSelectionInterval(0, 0));
        click("invdelete_button");
        assertEquals("I2", row(0).get(0));
        // With the I1 line deleted, only I2 remains: 75.00 + 9.00 = 84.00, and pl is 15.00.
        assertEquals("75.00 9.00 84.00 15.00", totals());
    }

    @Test
    void paymentsAreSavedAndShownAgain() throws Exception {
        open();
        fill();
        // Two payments, each given as account, amount and remark.
        pay("Cash", "50", "advance", "SBI-1234567890", "30", "neft");
        assertEquals(Global_2.msg004, save());
        assertEquals(List.of("Cash|SME/1/" + FY + "|Kaveri Stores|1|" + TODAY + "|50.0|advance",
                "SBI-1234567890|SME/1/" + FY + "|Kaveri Stores|1|" + TODAY + "|30.0|neft"),
                rows("select ac,refno,name,bid,date,damount,rmk from ptrans where type='Sales' order by tid"));
        click("invreset_Button");
        assertEquals("", text("tap_TextField"));
        viewFirstInvoice();
        // The payments are shown again as date/account/amount/remark entries joined by |, in the
        // order they were saved.
        assertEquals(TODAY + "/Cash/50.0/advance|" + TODAY + "/SBI-1234567890/30.0/neft", text("tap_TextField"));
    }

    @Test
    void editLoadsTheInvoiceOfTheYearAndSavesAChangedLine() throws Exception {
        Calendar old = Calendar.getInstance();
        old.add(Calendar.YEAR, -2);
        // An invoice numbered 7 and dated two years back, in that year's numbering, must not
        // appear in the edit list, which offers only the current one.
        saved(7, FYR.getFYR(old.getTime()), new SimpleDateFormat("yyyy-MM-dd").format(old.getTime()));
        String inv = saved(1, FY, TODAY);
        open();
        click("invedit_rb");
        pick("bn_ComboBox", "B1-Kaveri Stores");
        assertEquals(List.of(inv), pick("invno_ComboBox", inv));
        assertEquals("4 Market Street, Mysuru", text("ba_TextField"));
        assertEquals("Kaveri Stores", text("isn_TextField"));
        assertEquals("29-Karnataka", selected("istatecode_choice"));
        // The extra 10 and the -0.25 rounding come back with the invoice, and the totals match
        // those of the create test.
        assertEquals("10.0 -0.25", text("spa_TextField") + " " + text("iro_TextField"));
        assertEquals("112.50 15.75 138.00 25.50", totals());
        run(() -> ((JTable) f("invdtl_table")).setRowSelectionInterval(0, 0));
        click("invdelete_button");
        addItem("I1", "5", "0");
        click("iro_cb");
        assertEquals(Global_2.msg004, save());
        assertEquals(List.of("I1|5.0", "I2|2.0"), rows("select ic,qty from invdtl where invno='" + inv + "' order by ic"));
        pick("invno_ComboBox", inv);
        // I1 is now 5 at 12.50: amount 62.50 + 75.00 = 137.50, tax 11.25 + 9.00 = 20.25, total
        // 157.75 + 10 = 167.75 rounded to 168.00, and pl 17.50 + 15.00 = 32.50.
        assertEquals("137.50 20.25 168.00 32.50", totals());
    }

    @Test
    void aSaveThatFailsPartwayLeavesTheInvoiceAsItWas() throws Exception {
        String inv = saved(1, FY, TODAY);
        sql(payment(inv, ""));
        open();
        load(inv);
        run(() -> ((JTable) f("invdtl_table")).setRowSelectionInterval(0, 0));
        click("invdelete_button");
        // The failing save leaves both lines and the payment in place.
        assertEquals(Global_2.msg018, save());
        assertEquals(List.of("2|1"), rows("select (select count(*) from invdtl),(select count(*) from ptrans)"));
    }

    @Test
    void deleteRemovesTheInvoiceItsPaymentsAndFreesItsNumber() throws Exception {
        saved(1, FY, TODAY);
        String inv = saved(2, FY, TODAY);
        sql(payment(inv, "advance"));
        open();
        click("invdelete_rb");
        pick("bn_ComboBox", "B1-Kaveri Stores");
        pick("invno_ComboBox", inv);
        assertEquals(Global_2.msg011, save());
        // Only invoice 1 remains, with its two lines, its invap row and its number record; invoice
        // 2's rows and its payment are gone.
        assertEquals(List.of("SME/1/" + FY + "|2|SME/1/" + FY + "|1|0"), rows("select (select group_concat(invno) from invnos),"
                + "(select count(*) from invdtl),(select group_concat(invno) from invap),(select count(*) from invnotrans),(select count(*) from ptrans)"));
        click("invreset_Button");
        // The freed number is proposed again.
        assertEquals(inv, selected("invno_ComboBox"));
    }

    @Test
    void printMakesThePdfOfEachTemplateAndShowsIt() throws Exception {
        saved(1, FY, TODAY);
        open();
        viewFirstInvoice();
        // Template 4 opens the viewer without the copy dialog and gives one page; the others, with
        // Original and Duplicate ticked, give two pages. For template 1, a Print with no box
        // ticked is tried first and answered with msg040.
        for (String tm : new String[]{"1", "2", "3", "5", "7", "4"}) {
            sql("update settings set parm='" + tm + "' where cat='INVTM'");
            pdfs().forEach(File::delete);
            clickLater("printinv_Button");
            if (!tm.equals("4")) {
                dialog("Print Invoice");
                PrintLabel pl = newest(PrintLabel.class);
                if (tm.equals("1")) {
                    later(() -> ((JButton) get(pl, "print_Button")).doClick());
                    assertEquals(Global_2.msg040, answer());
                }
                run(() -> {
                    ((AbstractButton) get(pl, "original_CheckBox")).setSelected(true);
                    ((AbstractButton) get(pl, "duplicate_CheckBox")).setSelected(true);
                });
                later(() -> ((JButton) get(pl, "print_Button")).doClick());
            }
            JDialog viewer = dialog("View Invoice");
            assertEquals(1, pdfs().size(), tm);
            PdfReader pdf = new PdfReader(pdfs().get(0).getPath());
            assertEquals(tm.equals("4") ? 1 : 2, pdf.getNumberOfPages(), tm);
            pdf.close();
            run(viewer::dispose);
        }
        click("invreset_Button");
        clickLater("printinv_Button");
        // With the screen reset there is no invoice to print, and the button answers msg025.
        assertEquals(Global_2.msg025, answer());
    }

    @Test
    void printOfAPdfThatCannotBeWrittenSaysSo() throws Exception {
        saved(1, FY, TODAY);
        open();
        viewFirstInvoice();
        // a folder stands where the invoice's PDF goes
        File pdf = new File("Documents\\SME\\Invoice\\" + FY + "\\" + new SimpleDateFormat("MMM").format(new Date())
                + "\\Inv_1_B1_" + new SimpleDateFormat("dd-MMM-yy").format(new Date()) + ".pdf");
        pdf.delete();
        // A directory with that name makes the PDF unwritable, so the writer gives back an empty
        // name and PrintLabel answers msg018.
        assertTrue(pdf.mkdir());
        clickLater("printinv_Button");
        dialog("Print Invoice");
        PrintLabel pl = newest(PrintLabel.class);
        run(() -> ((AbstractButton) get(pl, "original_CheckBox")).setSelected(true));
        later(() -> ((JButton) get(pl, "print_Button")).doClick());
        assertEquals(Global_2.msg018, answer());
        pdf.delete();
    }

    /**
     * Depth-first search of the component tree for the first JButton whose text is exactly this;
     * returns null if there is none.
     */
    static JButton key(Component c, String text) {
        if (c instanceof JButton && ((JButton) c).getText().equals(text)) {
            return (JButton) c;
        }
        if (c instanceof Container) {
            for (Component k : ((Container) c).getComponents()) {
                JButton b = key(k, text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    @Test
    void calculatorAdds() throws Exception {
        open();
        clickLater("invcal_Button1");
        Calculator c = find(dialog("Calculator"), Calculator.class);
        run(() -> {
            // The keys, pressed in order, give 12 + 30 = 42.
            for (String k : new String[]{"1", "2", "+", "3", "0", "="}) {
                key(c, k).doClick();
            }
        });
        assertEquals("42", edt(() -> ((JTextField) get(c, "display_TextField")).getText()));
    }

    @Test
    void mainOpensTheScreen() throws Exception {
        // The look and feel is kept here and restored at the end, so whatever main sets does not
        // carry into later tests.
        LookAndFeel lf = UIManager.getLookAndFeel();
        SalesInvoice.main(new String[0]);
        // Polls up to 50 times, 100 ms apart, until the newest SalesInvoice window is showing;
        // screen follows si so that the helpers read from that window.
        for (int i = 0; i < 50 && (si == null || !edt(si::isShowing)); i++) {
            Thread.sleep(100);
            si = newest(SalesInvoice.class);
            screen = si;
        }
        assertEquals("SME/1/" + FY, selected("invno_ComboBox"));
        run(() -> UIManager.setLookAndFeel(lf));
    }
}
