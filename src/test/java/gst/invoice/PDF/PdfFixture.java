/*
 * Sets up the invoice PDF tests and reads back what the PDF code produced. freshDb deletes the
 * test class's old database file, writes that file's absolute path into DBPath.txt, and draws the
 * two PNGs that the company row names as its logo and seal. sql runs statements through DBCon, and
 * invoice uses it to replace one company's master rows and add a single invoice, returning its
 * number. pages and images open a finished PDF with iText and return each page's text or the
 * number of images drawn on one page.
 */
package gst.invoice.PDF;

import Database.DBCon;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.ImageRenderInfo;
import com.itextpdf.text.pdf.parser.PdfReaderContentParser;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.itextpdf.text.pdf.parser.RenderListener;
import com.itextpdf.text.pdf.parser.TextRenderInfo;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

/** Test data for the invoice PDFs: a fresh database holding saved invoices, and PDF readers. */
class PdfFixture {

    /**
     * Shared invoice date; it is the same day that invoice stores in the invnos row.
     */
    static final Date INVDT = date("2018-06-15");

    static Date date(String s) {
        try {
            // Parsed in the default time zone, so 2018-06-15 becomes local midnight; a parse
            // failure is rethrown unchecked so this can initialise a static field.
            return new SimpleDateFormat("yyyy-MM-dd").parse(s);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** A fresh database for the test class, with a small logo and seal PNG beside it. */
    static void freshDb(String name) throws Exception {
        // The boolean from delete is ignored, so a first run with no old file goes on normally.
        new File(name + ".db").delete();
        Files.writeString(Paths.get("DBPath.txt"), new File(name + ".db").getAbsolutePath());
        image("logo.png", 160, 60, Color.BLUE);
        image("seal.png", 70, 70, Color.RED);
    }

    private static void image(String file, int w, int h, Color c) throws Exception {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, w, h);
        g.setColor(c);
        // Inset of 4 on each side: the 160x60 logo gets a 152x52 oval starting at (4,4), and the
        // 70x70 seal a 62x62 circle.
        g.fillOval(4, 4, w - 8, h - 8);
        g.dispose();
        ImageIO.write(img, "png", new File(file));
    }

    /**
     * Statements run in the given order on one connection, which try-with-resources closes; the
     * first one that throws stops the rest.
     */
    static void sql(String... qs) throws Exception {
        try (Connection conn = DBCon.getConnection()) {
            for (String q : qs) {
                conn.createStatement().executeUpdate(q);
            }
        }
    }

    /** A saved invoice of company cc (number cc/no/18-19): two lines at 18% and 12% GST, packing 50, round-off 0.40:
     *  taxable 620.00, GST 81.60, total 752.00. */
    static String invoice(String cc, int no, int taxtyp) throws Exception {
        // For example cc "A" and no 7 give "A/7/18-19", the key used by the invnos, invdtl and
        // invap rows below.
        String inv = cc + "/" + no + "/18-19";
        // Company, buyer and item rows are deleted before they are inserted, so a cc can be
        // reused; invnos, invdtl and invap rows are only inserted, so each cc and no pair is used
        // once per fresh database.
        sql("delete from company where cc='" + cc + "'",
            "insert into company (cc,name,state,stitle,addrs,gst,pan,logo,ph,mobile,email,bname,acno,branch,ifc,declr,footer,asg)"
            + " values ('" + cc + "','Sri Mahalakshmi Enterprises','29-Karnataka','Wholesale Traders','12 MG Road, Bengaluru',"
            + "'29ABCDE1234F1Z5','ABCDE1234F','logo.png','080-2222333','9800012345','sales@sme.example','State Bank',"
            + "'1234567890','MG Road','SBIN0000123','We declare that this invoice is true.','Thank you, come again','seal.png')",
            "delete from buyerdtl where cc='" + cc + "'",
            "insert into buyerdtl values ('" + cc + "',1,'Kaveri Stores','4 Market Street, Mysuru','9811111111',"
            + "'kaveri@shop.example','29AAACK1234M1Z2','29-Karnataka','1')",
            "delete from itm where cc='" + cc + "'",
            "insert into itm values ('" + cc + "','I1','Steel Bolt M8','7318','NOS-Numbers',12.5,18,9,'','Tata','')",
            "insert into itm values ('" + cc + "','I2','Copper Wire','7408','MTR-Metres',250,12,200,'','Generic','')",
            "insert into invnos values ('" + cc + "','" + inv + "',1,'2018-06-15','PO-77','2018-07-15','2018-06-10','By Road',"
            + "'29-Karnataka',1," + taxtyp + ",'N','','','','EWB-555','Ravi Kumar','Dr. Meera Rao','')",
            "insert into invdtl values ('" + cc + "','" + inv + "','I1','Steel Bolt M8','7318',10,'NOS-Numbers',12.5,5,18,'',9,'P-100','','')",
            "insert into invdtl values ('" + cc + "','" + inv + "','I2','Copper Wire','7408',2,'MTR-Metres',250,0,12,'',200,'P-200','Havells','')",
            "insert into invap values ('" + inv + "',0,50,'','',0.40)");
        return inv;
    }

    static ArrayList<String> labels(String... l) {
        // Copied into an ArrayList so callers can add or remove labels, which the fixed-size
        // Arrays.asList view does not allow.
        return new ArrayList<>(Arrays.asList(l));
    }

    /** The text of each page. */
    static List<String> pages(String pdf) throws Exception {
        PdfReader reader = new PdfReader(pdf);
        List<String> pages = new ArrayList<>();
        // iText numbers pages from 1, so the loop runs to getNumberOfPages inclusive and element 0
        // of the result holds page 1.
        for (int i = 1; i <= reader.getNumberOfPages(); i++) {
            pages.add(PdfTextExtractor.getTextFromPage(reader, i));
        }
        reader.close();
        return pages;
    }

    /** How many images a page draws. */
    static int images(String pdf, int page) throws Exception {
        PdfReader reader = new PdfReader(pdf);
        // A one-element array lets the anonymous listener update the count, since a captured local
        // must be effectively final.
        int[] n = {0};
        // page is 1-based, as in pages; only renderImage events are counted and text events are
        // ignored.
        new PdfReaderContentParser(reader).processContent(page, new RenderListener() {
            public void renderImage(ImageRenderInfo info) { n[0]++; }
            public void renderText(TextRenderInfo info) { }
            public void beginTextBlock() { }
            public void endTextBlock() { }
        });
        reader.close();
        return n[0];
    }
}
