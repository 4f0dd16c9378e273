/*
 * Renders saved invoices through each PDF template and checks the extracted page text and image
 * counts. Every test starts from freshDb and stores an invoice with invoice(cc, no, taxtyp). It
 * then calls a template's writeUsingIText through the Template interface, which maps a template
 * number to that class's static method. The returned path is read back with pages() and images(),
 * and an empty string instead of a path means no PDF was written. Template mains, the POS receipt
 * and the watermark settings are checked the same way.
 */
package gst.invoice.PDF;

import static gst.invoice.PDF.PdfFixture.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

/** The five invoice templates, the estimate copy and the POS receipt, each rendering a saved invoice. */
class InvoicePdfTest {

    /**
     * Gives the five writeUsingIText methods one shape, so tests can take a template number as a
     * parameter. write returns the PDF path, or an empty string when no whole file was written.
     */
    interface Template {
        String write(String invno, String invtotal, String invtitle, ArrayList<String> labels, boolean as, Date invdt, String bname, double sp);
    }

    /**
     * Any number other than 2, 3, 5 and 7, including 1, selects CreateInvoicePdf.
     */
    static Template template(int t) {
        switch (t) {
            case 2: return CreateInvoicePdf_T2::writeUsingIText;
            case 3: return CreateInvoicePdf_T3::writeUsingIText;
            case 5: return CreateInvoicePdf_T5::writeUsingIText;
            case 7: return CreateInvoicePdf_T7::writeUsingIText;
            default: return CreateInvoicePdf::writeUsingIText;
        }
    }

    /** Prints as the screen does (PrintLabel passes the buyer as "B<bid>-<name>"); the seal at 60 pt. */
    static String print(int t, String inv, String... labels) {
        // The 752.00 passed here is what the pages must show: 620.00 taxable plus 81.60 tax plus
        // 50.00 packing plus 0.40 round-off.
        String pdf = template(t).write(inv, "752.00", "TAX INVOICE", labels(labels), true, INVDT, "B1-Kaveri Stores", 60);
        assertTrue(new File(pdf).isFile(), pdf);
        return pdf;
    }

    @BeforeEach
    void db() throws Exception {
        // Each test begins with freshDb, so every invoice() call below starts from the same
        // database.
        freshDb("InvoicePdfTest");
    }

    @ParameterizedTest(name = "template {0}, taxtyp {1}")
    @CsvSource({"1,1", "1,2", "2,1", "2,2", "3,1", "3,2", "5,1", "5,2", "7,1", "7,2"})
    void twoCopiesOfTheInvoice(int t, int taxtyp) throws Exception {
        // taxtyp 1 must print CGST and SGST and taxtyp 2 must print IGST, as the checks below
        // expect.
        String pdf = print(t, invoice("SME", 1, taxtyp), "Original for Recipient", "Duplicate for Transporter");
        List<String> pages = pages(pdf);
        // Each label makes one page, with the label shown in parentheses.
        assertEquals(2, pages.size());
        assertTrue(pages.get(0).contains("(Original for Recipient)"));
        assertTrue(pages.get(1).contains("(Duplicate for Transporter)"));
        for (String p : pages) {
            for (String s : new String[]{"Sri Mahalakshmi Enterprises", "12 MG Road, Bengaluru", "SME/1/18-19", "Kaveri Stores",
                "4 Market Street, Mysuru", "Steel Bolt M8", "Copper Wire", "620.00", "Round Off 0.40", "752.00",
                "Rupees Seven Hundred Fifty Two Only", "DEMO"}) {
                assertTrue(p.contains(s), s + " missing from\n" + p);
            }
            // 18% and 12%: CGST + SGST 10.80 + 30.00 = 40.80 each; or IGST 21.60 + 60.00 = 81.60
            if (taxtyp == 1) {
                assertTrue(p.contains("10.80") && p.contains("40.80"), p);
            } else {
                assertTrue(p.contains("81.60") && !p.contains("10.80") && !p.contains("40.80"), p);
            }
        }
        // Only template 5 is checked for the patient and doctor lines.
        if (t == 5) {
            assertTrue(pages.get(0).contains("Patient : Ravi Kumar") && pages.get(0).contains("Dr. Meera Rao"));
        }
        assertEquals(2, images(pdf, 1), "logo and seal");
    }

    @ParameterizedTest(name = "template {0}")
    @ValueSource(ints = {1, 2, 3, 5, 7})
    void labelColumnsWhenItmTurnsThemOn(int t) throws Exception {
        // The parm is flag,label pairs joined by ~, which turns Part# and Brand on and leaves
        // Expiry off.
        sql("update settings set parm='1,Part#~1,Brand~0,Expiry' where cat='ITM'");
        String page = pages(print(t, invoice("SME", 1, 1), "Original for Recipient")).get(0);
        // the line's own value, else the item master's: P-100/Tata on line 1, P-200/Havells on line 2
        for (String s : new String[]{"Part#", "Brand", "P-100", "P-200", "Tata", "Havells"}) {
            assertTrue(page.contains(s), s + " missing from\n" + page);
        }
        assertFalse(page.contains("Generic"), "the master's label instead of the line's own");
        assertFalse(page.contains("Expiry"));
    }

    @ParameterizedTest(name = "template {0}")
    @ValueSource(ints = {1, 2, 7})
    void labelsOfAnItemGoneFromTheItemMaster(int t) throws Exception {
        sql("update settings set parm='1,Part#~1,Brand~0,Expiry' where cat='ITM'");
        String inv = invoice("SME", 1, 1);
        // With I1 gone from the master and I2's l2 cleared, Part#:P-100 and Brand:Havells can only
        // come from the values saved on the invoice lines.
        sql("delete from itm where ic='I1'", "update itm set l2=NULL where ic='I2'");
        String page = pages(print(t, inv, "Original for Recipient")).get(0);
        for (String s : new String[]{"Steel Bolt M8", "Part#:P-100", "Copper Wire", "Brand:Havells", "Rupees Seven Hundred Fifty Two Only"}) {
            assertTrue(page.contains(s), s + " missing from\n" + page);
        }
    }

    @ParameterizedTest(name = "template {0}")
    @ValueSource(ints = {1, 2, 3, 5, 7})
    void anInvoiceWithoutPackingAndRoundOffAfterOneWithThem(int t) throws Exception {
        // Invoice 1, which has packing and round-off, is printed first. Invoice 2 then loses its
        // invap row, so its total is 620.00 plus 81.60 tax, 701.60, and no Round Off line may
        // show.
        print(t, invoice("SME", 1, 1), "Original for Recipient");
        String inv = invoice("SME", 2, 1);
        sql("delete from invap where invno='" + inv + "'");
        String p = pages(template(t).write(inv, "701.60", "TAX INVOICE", labels("Original for Recipient"), true, INVDT, "B1-Kaveri Stores", 60)).get(0);
        assertTrue(p.contains("Rupees Seven Hundred One and Sixty Paise Only") && !p.contains("Round Off"), p);
    }

    @ParameterizedTest(name = "template {0}, {1}")
    @CsvSource({"1,folder", "2,folder", "3,folder", "5,folder", "7,folder", "1,no total", "2,no total", "3,no total", "5,no total"})
    void aPdfNotWrittenWholeGivesNoPath(int t, String fault) throws Exception {
        // a folder stands where the file goes; or the total that the header prints is empty (the screen never worked it out)
        String inv = invoice("SME", 1, 1);
        // This is the path the templates give invoice 1 of buyer 1 on INVDT, which the pages show
        // as 15/06/2018.
        File pdf = new File("Documents\\SME\\Invoice\\18-19\\Jun\\Inv_1_B1_15-Jun-18.pdf");
        pdf.delete();
        boolean folder = fault.equals("folder");
        if (folder) {
            // A directory at that path makes the write fail while the total stays valid.
            assertTrue(pdf.mkdir());
        }
        try {
            // Either fault must give an empty string rather than the path.
            assertEquals("", template(t).write(inv, folder ? "752.00" : "", "TAX INVOICE", labels("Original for Recipient"), true, INVDT, "B1-Kaveri Stores", 60));
        } finally {
            // Removes the folder or any file that was written, so the path is free for later
            // tests.
            pdf.delete();
        }
    }

    @ParameterizedTest(name = "template {0}")
    @ValueSource(ints = {1, 2, 3, 5, 7})
    void estimateCopy(int t) throws Exception {
        String pdf = print(t, invoice("SME", 1, 1), "Original for Recipient", "estimate");
        List<String> pages = pages(pdf);
        assertEquals(2, pages.size());
        String p = pages.get(1);
        // Estimate lines carry tax-inclusive amounts. 10 × 12.50 less a 5.00 discount is 120.00,
        // and adding 18% gives 141.60. 2 × 250.00 plus 12% gives 560.00. Adding packing 50.00 and
        // round-off 0.40 brings the total to 752.00.
        for (String s : new String[]{"TAX INVOICE (estimate)", "Sri Mahalakshmi Enterprises", "SME/1/18-19", "15/06/2018",
            "Kaveri Stores", "Steel Bolt M8 10.0 NOS 12.50 5.00 141.60", "Copper Wire 2.0 MTR 250.00 0.00 560.00",
            "Packing 50.00", "Round Off 0.40", "Total 752.00", "Rupees Seven Hundred Fifty Two Only", "DEMO"}) {
            assertTrue(p.contains(s), s + " missing from\n" + p);
        }
        assertFalse(p.contains("CGST"));
        // Page 2 has one image, where page 1 of the invoice has two.
        assertEquals(1, images(pdf, 2), "the seal");
    }

    @ParameterizedTest(name = "template {0}")
    @CsvSource({"2,SME,1,Buyer1", "3,GDE,38,Testbuyer1", "5,GDE,38,Sample1", "7,SSS,1,Testbuyer1"})
    void templateMainRendersItsInvoice(int t, String cc, String no, String buyer) throws Exception {
        // each main prints its own invoice number, dated today, for its own buyer name
        invoice(cc, Integer.parseInt(no), 1);
        Date today = new Date();
        // The month folder and the file date follow today, while the year folder stays 18-19, the
        // invoice's year.
        String pdf = "Documents\\" + cc + "\\Invoice\\18-19\\" + new SimpleDateFormat("MMM").format(today)
                + "\\Inv_" + no + "_" + buyer + "_" + new SimpleDateFormat("dd-MMM-yy").format(today) + ".pdf";
        new File(pdf).delete();
        // Each template class's static main is called reflectively, and the invoice() call above
        // stores the invoice it prints.
        Class.forName("gst.invoice.PDF.CreateInvoicePdf_T" + t).getMethod("main", String[].class).invoke(null, (Object) new String[0]);
        String page = pages(pdf).get(0);
        assertTrue(page.contains(cc + "/" + no + "/18-19") && page.contains("(Original for re)"), page);
    }

    @Test
    void posReceipt() throws Exception {
        // Invoice 2, with tax type 2, is stored first for the IGST receipt further down.
        invoice("SME", 2, 2);
        String pdf = POSInvoicePdf.writeUsingIText(invoice("SME", 1, 1), INVDT, "Tax Invoice");
        // Receipt names drop the buyer and use the POS_ prefix, in the same month folder as
        // invoices.
        assertEquals("Documents\\SME\\Invoice\\18-19\\Jun\\POS_1_15-Jun-18.pdf", pdf);
        com.itextpdf.text.pdf.PdfReader reader = new com.itextpdf.text.pdf.PdfReader(pdf);
        // 80 mm is 80 × 72 / 25.4 = 226.77 points.
        assertEquals(226.77f, reader.getPageSize(1).getWidth(), 0.01f, "80 mm roll");
        reader.close();
        String p = pages(pdf).get(0);
        for (String s : new String[]{"Sri Mahalakshmi Enterprises", "Tax Invoice", "No.: SME/1/18-19  Date: 15/06/2018",
            "Buyer: Kaveri Stores", "Steel Bolt M8 10.0 12.50 120.00", "Copper Wire 2.0 250.00 500.00", "Taxable Value 620.00",
            "CGST 40.80", "SGST 40.80", "Packing 50.00", "Round Off 0.40", "Total 752.00", "DEMO"}) {
            assertTrue(p.contains(s), s + " missing from\n" + p);
        }
        String igst = pages(POSInvoicePdf.writeUsingIText("SME/2/18-19", INVDT, "Tax Invoice")).get(0);
        assertTrue(igst.contains("IGST 81.60") && !igst.contains("CGST") && igst.contains("Total 752.00"), igst);
        // A number without the slash-separated parts gives an empty string instead of a path.
        assertEquals("", POSInvoicePdf.writeUsingIText("SME-1", INVDT, "Tax Invoice"), "no receipt for a malformed number");
    }

    @ParameterizedTest(name = "template {0}")
    @ValueSource(ints = {1, 2, 3, 5, 7})
    void watermarkSettings(int t) throws Exception {
        String inv = invoice("SME", 1, 1);
        // Before the settings change, a first print gives the name and image counts to compare
        // with.
        String plain = template(t).write(inv, "752.00", "TAX INVOICE", labels("Original for Recipient"), false, INVDT, "B1-Kaveri Stores", 60);
        // Splitting on the name counts its occurrences on the page.
        int names = pages(plain).get(0).split("Sri Mahalakshmi").length;
        int images = images(plain, 1);
        // One update turns both WM and IWM on.
        sql("update settings set parm='1' where cat in ('WM','IWM')");
        String pdf = template(t).write(inv, "752.00", "TAX INVOICE", labels("Original for Recipient"), false, INVDT, "B1-Kaveri Stores", 60);
        String p = pages(pdf).get(0);
        assertEquals(images + 1, images(pdf, 1), "IWM: the logo drawn once more, as a watermark");
        // WM (the company's name as the watermark) is for licensed copies: here the licence check answers demo,
        // so the DEMO watermark is drawn and WM adds nothing
        assertTrue(p.contains("DEMO"));
        assertEquals(names, p.split("Sri Mahalakshmi").length);
    }
}
