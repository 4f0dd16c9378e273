/*
 * Renders a GST invoice into an A4 PDF with iText. writeUsingIText opens the document and builds
 * one copy per entry of the print list, either through Estimate's builders or through this class's
 * five builders in a fixed order: company header, invoice facts, billing and shipping block, item
 * table, then totals with bank details, declaration and footer. Each builder first loads its data
 * from the database into static fields, and later builders read what earlier ones stored, so the
 * call order matters. The header, invoice and address builders add their measured heights to
 * tableHeight, which the item table uses to pad itself with a blank row that pushes the totals
 * block down the page. Colours come from the active row of the colors table and are applied to
 * every border and shaded cell.
 */
package gst.invoice.PDF;

import Database.DBCon;

import Utility.AmountToWordConverter;
import Utility.DemoPdfWatermarkPageEvent;
import Utility.PdfWatermarkPageEvent;
import Utility.Version;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfGState;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Every member is static, so each render reads and overwrites the same fields as the previous one.
 * A lookup that finds no row leaves that field group holding the previous invoice's values.
 */
public class CreateInvoicePdf {

    private static String CreateXls = "";
    /**
     * Turns the invoice date into an abbreviated month name, which becomes the last folder level
     * under the year, so one month's invoices share a directory.
     */
    private static final DateFormat dateFormat = new SimpleDateFormat("MMM");
    /**
     * Two-digit day, abbreviated month and two-digit year joined by hyphens; this is appended to
     * the PDF file name.
     */
    private static final DateFormat idf = new SimpleDateFormat("dd-MMM-yy");
    private static final java.util.Date date = new java.util.Date();
    /**
     * Path of the PDF being written. writeUsingIText returns it, and it also serves as the failure
     * signal, because several catch blocks reset it to an empty string.
     */
    private static String FILE_NAME = "";
    /**
     * Relative path to a TrueType font file. FontFactory loads it with Identity-H encoding and
     * embeds it in the PDF.
     */
    public static final String FRUPEE = "resources/fonts/PlayfairDisplay-Regular.ttf";
    /**
     * Prints two decimals with at least one integer digit, so 0.5 prints as 0.50 and 1234.5 as
     * 1234.50. It is used for every money and percentage cell.
     */
    private static NumberFormat formatter = new DecimalFormat("#0.00");
    /**
     * Running height, in points, of the tables added so far for the current copy. writeUsingIText
     * resets it per copy, and createPDFItemDetails reads it to size its filler row.
     */
    private static double tableHeight = 0;
    /**
     * Per-copy accumulators. createPDFItemDetails adds each line into them and createPDFInvTotal
     * prints them. writeUsingIText zeroes them before each copy.
     */
    private static double taxableVal = 0, totsgst = 0, totcgst = 0, totigst = 0, totinv = 0;
    /**
     * Tax mode loaded by getInvDetails. A value of 1 splits the line GST rate equally into SGST
     * and CGST, 2 charges the whole rate as IGST, and any other value charges no tax.
     */
    private static int INVD_TAXTYP = 0;
    /**
     * Pack cost and round-off for the invoice. getpackCost resets both to zero before reloading,
     * so an invoice without a row in that table shows neither.
     */
    private static double INVD_PACKCOST = 0, INVD_ROUNDOFF = 0;

    /**
     * Border colour as red, green and blue parts, parsed by invColor from a comma-separated
     * string. The parts stay 0, 0, 0 (black) until a colour row is read.
     */
    private static int color_c1_r = 0, color_c1_g = 0, color_c1_b = 0;
    /**
     * Background colour for the header, total and section heading cells. It has the same format
     * and the same black default as the border colour.
     */
    private static int color_c2_r = 0, color_c2_g = 0, color_c2_b = 0;

    /**
     * Company profile loaded by getCompanyDetails for the company code at the front of the invoice
     * number. ORG_LOGO and ORG_ADDS hold image paths that are loaded later with Image.getInstance.
     */
    private static String ORG_NAME = "", ORG_STIT = "", ORG_ADDRS = "", ORG_GST = "", ORG_PAN = "", ORG_LOGO = "";
    private static String ORG_PH = "", ORG_MOB = "", ORG_EMAIL = "", ORG_FAX = "";
    private static String ORG_BNAME = "", ORG_BRNAME = "", ORG_BAC = "", ORG_BIFC = "", ORG_DECLR = "", ORG_FOOTER = "";
    private static String ORG_ADDS = "";
    /**
     * Invoice header facts from getInvDetails. The query returns the dates as day/month/year text,
     * not as date objects.
     */
    private static String INVD_INVNO = "", INVD_INVDT = "", INVD_INVON = "", INVD_INVOD = "", INVD_DUEDT = "", INVD_INVTR = "", INVD_INVPL = "";
    /**
     * INVD_BID links the invoice to its buyer row and is read by createPDFBuySpiInfo. INVD_RC is
     * printed verbatim inside the reverse-charge line.
     */
    private static String INVD_BID = "", INVD_SID = "", INVD_RC = "";

    /**
     * Buyer details from getBuySpiDetails, shown in the billing column.
     */
    private static String INVD_BNAME = "", INVD_BADDR = "", INVD_BMOB = "", INVD_BEMAIL = "", INVD_BGST = "", INVD_BSTATE = "";
    /**
     * The shipping column's name, address and GSTIN come from the invoice row in getInvDetails,
     * not from the buyer table.
     */
    private static String INVD_SNAME = "", INVD_SADDR = "", INVD_SMOB = "", INVD_SEMAIL = "", INVD_SGST = "", INVD_SSTATE = "";
    /**
     * E-way bill number shown in the invoice facts table. It is printed as it stands, with no dash
     * placeholder when empty.
     */
    private static String INV_EBILL = "";
    /**
     * Address stored on the invoice itself. When non-empty, it replaces the buyer's saved address
     * in the billing column.
     */
    private static String INV_IADDR = "";
    /**
     * Company code taken from the invoice number by getCompanyDetails and passed to the company
     * watermark page event.
     */
    private static String CID = "";
    /**
     * A4 rectangle built by writeUsingIText. createPDFItemDetails reads its height and the logo
     * watermark reads its width and height, so writeUsingIText must set it before they run.
     */
    private static com.itextpdf.text.Rectangle pageSize = null;

    /**
     * Reads every active colour row and parses each r,g,b string into the six colour fields. With
     * several active rows the last one wins; with none, the previous colours remain. A value with
     * fewer than three parts, or with a non-number, throws and is only printed; any parts assigned
     * before the throw keep their new values.
     */
    static void invColor() {
        try {
            Connection conn = DBCon.getConnection();
            String q = "select color_1,color_2 from colors where active=1";
            PreparedStatement statement = conn.prepareStatement(q);
            ResultSet rs = statement.executeQuery();
            String c1 = "", c2 = "";
            while (rs.next()) {
                c1 = rs.getString(1);
                c2 = rs.getString(2);

                // Splitting on commas turns 10,60,120 into 10, 60 and 120, read as red, green and
                // blue in that order.
                String[] sc1 = c1.split(",");
                String[] sc2 = c2.split(",");

                color_c1_r = Integer.parseInt(sc1[0]);
                color_c1_g = Integer.parseInt(sc1[1]);
                color_c1_b = Integer.parseInt(sc1[2]);

                color_c2_r = Integer.parseInt(sc2[0]);
                color_c2_g = Integer.parseInt(sc2[1]);
                color_c2_b = Integer.parseInt(sc2[2]);
            }

            conn.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the whole PDF and returns its path, or an empty string when the file cannot be opened
     * or a section's catch block cleared FILE_NAME. invoicen must contain at least two slashes, as
     * in C7/42/FY1, because the company code, number and year are read from fixed positions; fewer
     * throw an ArrayIndexOutOfBoundsException that this method does not catch. printl names the
     * copies, one set of pages per entry in list order, and as and sp control the signature image.
     */
    public static String writeUsingIText(String invoicen, String invtotal, String invtitle, ArrayList<String> printl, boolean as, Date invdt, String bname, double sp) {
        // Margins in points: 5 left, 3 right, 10 top and none at the bottom, leaving almost the
        // full A4 width for the 590-point tables.
        float left = 5f, right = 3f, top = 10f, bottom = 0;
        // Copies the A4 width and height into a fresh rectangle kept in the shared pageSize field
        // for later height and centring arithmetic.
        pageSize = new com.itextpdf.text.Rectangle(PageSize.A4.getWidth(), PageSize.A4.getHeight());
        Document document = new Document(pageSize, left, right, top, bottom);
        System.out.print(" W = " + document.getPageSize().getWidth() + " H = " + document.getPageSize().getHeight());
        document.setMargins(left, right, top, bottom);

        // Cleared first so the path from a previous call is not returned if this call fails before
        // the path is built.
        FILE_NAME = "";

        try {
            // The limit of 3 keeps any further slashes in the last part, so C7/42/FY1/X yields C7,
            // 42 and FY1/X.
            String[] partinvno = invoicen.split("/", 3);
            String cid = partinvno[0];
            String ino = partinvno[1];
            String iyr = partinvno[2];
            String date = dateFormat.format(invdt);
            // The folder uses Windows separators and is relative to the working directory, for
            // example Documents\C7\Invoice\FY1\ followed by the month abbreviation.
            FILE_NAME = "Documents\\" + cid + "\\Invoice\\" + iyr + "\\" + date;

            File files = new File(FILE_NAME);
            // mkdirs creates every missing parent folder. A folder that cannot be created shows up
            // when FileOutputStream opens, as a FileNotFoundException handled below.
            if (!files.exists()) {
                files.mkdirs();
            }
            // Only the text before the first hyphen of the buyer name goes into the file name:
            // Buyer-7 contributes Buyer, and a name without a hyphen is used whole.
            String[] splitbname = bname.split("-");

            // The file name is Inv_, then the number, the buyer prefix and the formatted invoice
            // date, ending in .pdf, for example Inv_42_Buyer_ followed by the date.
            // FileOutputStream overwrites an existing file with that name.
            FILE_NAME = FILE_NAME + "\\Inv_" + ino + "_" + splitbname[0] + "_"
                    + idf.format(invdt) + ".pdf";

            // The writer is kept because createPDFInvTotal draws the logo watermark on its
            // under-content layer and registers page-event watermarks on it.
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(FILE_NAME));

            // The document must be opened before any table is added; every builder below calls
            // document.add.
            document.open();

            // Each entry produces one full copy of the invoice, and the entry's text is shown as
            // the copy label in the header.
            for (int i = 0; i < printl.size(); i++) {
                // This reset is needed. Without it, the second copy's totals would add onto the
                // first, so an invoice totalling 318.60 would show 637.20 on its second copy, and
                // the filler row would shrink by the first copy's height.
                tableHeight = 0;
                taxableVal = 0;
                totsgst = 0;
                totcgst = 0;
                totigst = 0;
                totinv = 0;
                // An entry equal to estimate, in any letter case, calls Estimate's three builders
                // instead, and this class's address and item-table builders are not used for that
                // copy.
                if (printl.get(i).equalsIgnoreCase("estimate")) {

                    Estimate.createPDFComInfo(document, invoicen, invtitle, printl.get(i));
                    Estimate.createPDFInvoiceInfo(document, invoicen, invtotal);
                    Estimate.createPDFInvTotal(document, invoicen, as, writer, sp);

                } else {
                    // The order is required. The invoice facts load the buyer id that the address
                    // block needs, and the item table fills the totals, pack cost and round-off
                    // that the totals block prints.
                    createPDFComInfo(document, invoicen, invtitle, printl.get(i));
                    createPDFInvoiceInfo(document, invoicen, invtotal);
                    createPDFBuySpiInfo(invoicen, document);
                    createPDFItemDetails(document, invoicen);
                    createPDFInvTotal(document, invoicen, as, writer, sp);
                }
                // Starts the next copy on a fresh page so copies never share a page.
                document.newPage();

            }

            // Closing finalises and writes the PDF. It is skipped when one of the caught
            // exceptions jumps to the handler below.
            document.close();

        } catch (FileNotFoundException | DocumentException e) {
            // Only a file-open or document error lands here. FILE_NAME is cleared so the caller
            // receives an empty path; other runtime exceptions propagate to the caller.
            e.printStackTrace();
            FILE_NAME = "";
        }

        return FILE_NAME;

    }

    /**
     * Loads the company profile for the company code, which is the text before the first slash of
     * the invoice number, and records that code in CID. With split limit 2, C7/42/FY1 gives C7; a
     * number without a slash uses the whole string as the code.
     */
    static void getCompanyDetails(String invno) {
        String[] partinvno = invno.split("/", 2);
        String cid = partinvno[0];
        CID = cid;
        try {
            Connection conn = DBCon.getConnection();
            String q = "select name,stitle,addrs,gst,pan,replace(logo,'','\\') as img,ph,mobile,email,fax,bname,acno,branch,ifc,declr,footer,replace(asg,'','\\') as ads from company where cc=?";
            PreparedStatement statement1 = conn.prepareStatement(q);
            statement1.setString(1, cid);
            ResultSet rs = statement1.executeQuery();
            // Each matching row overwrites the ORG fields, so the last row wins. When nothing
            // matches, the previous company's values stay in place.
            while (rs.next()) {

                ORG_NAME = rs.getString("name");
                ORG_STIT = rs.getString("stitle");
                ORG_ADDRS = rs.getString("addrs");
                ORG_GST = rs.getString("gst");
                ORG_PAN = rs.getString("pan");
                ORG_LOGO = rs.getString("img");
                ORG_PH = rs.getString("ph");
                ORG_MOB = rs.getString("mobile");
                ORG_EMAIL = rs.getString("email");
                ORG_FAX = rs.getString("fax");

                ORG_BNAME = rs.getString("bname");
                ORG_BRNAME = rs.getString("branch");
                ORG_BAC = rs.getString("acno");
                ORG_BIFC = rs.getString("ifc");
                ORG_DECLR = rs.getString("declr");
                ORG_FOOTER = rs.getString("footer");
                ORG_ADDS = rs.getString("ads");

            }
            rs.close();
            conn.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure here, such as a lost connection, clears FILE_NAME, so writeUsingIText
            // returns an empty path even though rendering continues with whatever company values
            // remain.
            FILE_NAME = "";
        }
    }

    /**
     * Zeroes pack cost and round-off first, so a failed query or an invoice with no row shows
     * neither line and adds nothing to the invoice total.
     */
    static void getpackCost(String invno) {
        INVD_PACKCOST = 0;
        INVD_ROUNDOFF = 0;
        try {
            Connection conn = DBCon.getConnection();
            String q = "select sap,ro from invap where invno=?";
            PreparedStatement statement1 = conn.prepareStatement(q);
            statement1.setString(1, invno);
            ResultSet rs = statement1.executeQuery();
            while (rs.next()) {

                INVD_PACKCOST = rs.getDouble("sap");
                INVD_ROUNDOFF = rs.getDouble("ro");
            }
            rs.close();
            conn.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Loads the invoice row whose number matches exactly. strftime returns the dates as dd/mm/yyyy
     * text and yields null for a missing date, which is why createPDFInvoiceInfo tests the order
     * and due dates for null. When no row matches, every field keeps its previous value.
     */
    static void getInvDetails(String invno) {
        try {
            Connection conn = DBCon.getConnection();
            String q = "select invno,strftime('%d/%m/%Y',indt) as idt,bono,strftime('%d/%m/%Y',dd) as dudt,strftime('%d/%m/%Y',bodt) as bdt,desth,dst,bid,taxtyp,rc,sipname,sipaddress,sipgst,ebn,ad from invnos where invno=?";
            PreparedStatement statement1 = conn.prepareStatement(q);
            statement1.setString(1, invno);
            ResultSet rs = statement1.executeQuery();
            while (rs.next()) {

                INVD_INVNO = rs.getString("invno");
                INVD_INVDT = rs.getString("idt");
                INVD_INVON = rs.getString("bono");
                INVD_DUEDT = rs.getString("dudt");
                INVD_INVOD = rs.getString("bdt");
                INVD_INVTR = rs.getString("desth");
                INVD_INVPL = rs.getString("dst");
                INVD_BID = rs.getString("bid");
                // getInt returns 0 for a null column, which selects the no-tax branch in
                // createPDFItemDetails.
                INVD_TAXTYP = rs.getInt("taxtyp");
                INVD_RC = rs.getString("rc");
                INVD_SNAME = rs.getString("sipname");
                INVD_SADDR = rs.getString("sipaddress");
                INVD_SGST = rs.getString("sipgst");
                INV_EBILL = rs.getString("ebn");
                INV_IADDR = rs.getString("ad");
            }
            rs.close();
            conn.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Looks up the buyer by id within the invoice's own company code, so the same buyer id under
     * another company is not matched. The last matching row wins, and no match keeps the previous
     * buyer's fields.
     */
    static void getBuySpiDetails(String invno, String bis) {
        String[] partinvno = invno.split("/", 2);
        String cid = partinvno[0];
        try {

            Connection conn = DBCon.getConnection();
            String q = "select bname,baddrs,bmobile,bemail,gstno,state from buyerdtl where bid=? and cc=?";
            PreparedStatement statement1 = conn.prepareStatement(q);
            statement1.setString(1, bis);
            statement1.setString(2, cid);
            System.out.println(" q ******* = " + q);
            ResultSet rs = statement1.executeQuery();
            while (rs.next()) {

                INVD_BNAME = rs.getString("bname");
                INVD_BADDR = rs.getString("baddrs");
                INVD_BMOB = rs.getString("bmobile");
                INVD_BEMAIL = rs.getString("bemail");
                INVD_BGST = rs.getString("gstno");
                INVD_BSTATE = rs.getString("state");
            }
            rs.close();
            conn.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the item master's three label values for one company and item code, always as a
     * three-element array. ifnull turns null columns into empty strings, and a missing row or any
     * error leaves the empty defaults.
     */
    static String[] getILabelData(String cc, String icode) {
        String[] myArray = {"", "", ""};
        try {
            Connection conn = DBCon.getConnection();
            String q = "select ifnull(l1,'') as l1,ifnull(l2,'') as l2,ifnull(l3,'') as l3 from itm where cc=? and ic = ?";
            PreparedStatement statement1 = conn.prepareStatement(q);
            statement1.setString(1, cc);
            statement1.setString(2, icode);
            ResultSet rs = statement1.executeQuery();
            while (rs.next()) {
                myArray[0] = rs.getString("l1");
                myArray[1] = rs.getString("l2");
                myArray[2] = rs.getString("l3");
            }
            rs.close();
            conn.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return myArray;
    }

    /**
     * Builds the 11-column item table: a header row, one row per invoice line with its tax split,
     * then an optional blank filler row that stretches the table down the page. getpackCost runs
     * first so the filler can reserve room for the optional pack-cost and round-off rows, and so
     * createPDFInvTotal later reads this invoice's values. Every line adds to the shared running
     * totals.
     */
    static void createPDFItemDetails(Document document, String invno) {
        getpackCost(invno);
        try {

            PdfPTable invbsdtl = new PdfPTable(11);

            // The widths sum to 590 points. The first six columns add up to 324, the width of the
            // totals table's first column, so its five amount cells sit under Taxable Value, SGST,
            // CGST, IGST and Total.
            invbsdtl.setTotalWidth(new float[]{16, 110, 46, 48, 52, 52, 58, 50, 50, 50, 58});

            invbsdtl.setSpacingAfter(2f);
            // Locked width makes PdfPTable use these absolute point widths instead of a percentage
            // of the page.
            invbsdtl.setLockedWidth(true);
            // Body cells use Courier Bold and header cells use Courier with the bold style, both
            // at 8.5 points.
            Font invdtlFont = FontFactory.getFont(FontFactory.COURIER_BOLD, 8.5f, BaseColor.BLACK);
            Font invdtlFontB = FontFactory.getFont(FontFactory.COURIER, 8.5f, Font.BOLD, BaseColor.BLACK);
            Font rupee = FontFactory.getFont(FRUPEE, BaseFont.IDENTITY_H, BaseFont.EMBEDDED, 0.8f, Font.NORMAL, BaseColor.BLACK);

            rupee.getBaseFont();
            Paragraph invidesc = new Paragraph("Item Description", invdtlFontB);

            PdfPCell invinfo = new PdfPCell(invidesc);
            // Item Description spans the serial-number and description columns, so the header row
            // has ten cells for eleven columns.
            invinfo.setColspan(2);
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invbsdtl.addCell(invinfo);

            Paragraph invihsn = new Paragraph("HSN\n/SAC", invdtlFontB);
            invinfo = new PdfPCell(invihsn);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            // Each following header cell draws top, bottom and right borders only, so neighbouring
            // cells share one dividing line.
            invinfo.setBorder(Rectangle.TOP | Rectangle.BOTTOM | Rectangle.RIGHT);
            invbsdtl.addCell(invinfo);

            Paragraph inviqty = new Paragraph("Qty.", invdtlFontB);
            invinfo = new PdfPCell(inviqty);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setBorder(Rectangle.TOP | Rectangle.BOTTOM | Rectangle.RIGHT);
            invbsdtl.addCell(invinfo);

            Paragraph invirate = new Paragraph("Rate\n/Item", invdtlFontB);
            invinfo = new PdfPCell(invirate);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setBorder(Rectangle.TOP | Rectangle.BOTTOM | Rectangle.RIGHT);
            invbsdtl.addCell(invinfo);

            Paragraph invidis = new Paragraph("Discount", invdtlFontB);
            invinfo = new PdfPCell(invidis);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setBorder(Rectangle.TOP | Rectangle.BOTTOM | Rectangle.RIGHT);
            invbsdtl.addCell(invinfo);

            Paragraph invitaxv = new Paragraph("Taxable Value", invdtlFontB);
            invinfo = new PdfPCell(invitaxv);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setBorder(Rectangle.TOP | Rectangle.BOTTOM | Rectangle.RIGHT);
            invbsdtl.addCell(invinfo);

            Paragraph invisgst = new Paragraph("SGST", invdtlFontB);
            invinfo = new PdfPCell(invisgst);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setBorder(Rectangle.TOP | Rectangle.BOTTOM | Rectangle.RIGHT);
            invbsdtl.addCell(invinfo);

            Paragraph invicgst = new Paragraph("CGST", invdtlFontB);
            invinfo = new PdfPCell(invicgst);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setBorder(Rectangle.TOP | Rectangle.BOTTOM | Rectangle.RIGHT);
            invbsdtl.addCell(invinfo);

            Paragraph inviigst = new Paragraph("IGST", invdtlFontB);
            invinfo = new PdfPCell(inviigst);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setBorder(Rectangle.TOP | Rectangle.BOTTOM | Rectangle.RIGHT);
            invbsdtl.addCell(invinfo);

            Paragraph invitotal = new Paragraph("Total", invdtlFontB);
            invinfo = new PdfPCell(invitotal);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setBorder(Rectangle.TOP | Rectangle.BOTTOM | Rectangle.RIGHT);
            invbsdtl.addCell(invinfo);

            PdfPCell invinfosr = null;
            // The inner try keeps the header and any lines already added when the query or a row
            // fails. The table is still measured, padded and added afterwards.
            try {
                Connection conn = DBCon.getConnection();
                String q = "select desc,hs,qty,unit,rate,idis,gst,cc,ic,l1,l2,l3 from invdtl where invno=?";
                PreparedStatement statement1 = conn.prepareStatement(q);
                statement1.setString(1, invno);
                System.out.println(q);
                ResultSet rs = statement1.executeQuery();
                int count = 1;
                double discount = 0, qty = 0, rate = 0, sgst = 0, cgst = 0, igst = 0;
                while (rs.next()) {
                    Paragraph invcount = new Paragraph(count + ".", invdtlFont);

                    invinfosr = new PdfPCell(invcount);
                    invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_LEFT);
                    invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    // The serial cell draws bottom and left borders only; the description cell to
                    // its right supplies the dividing line.
                    invinfosr.setBorder(Rectangle.BOTTOM | Rectangle.LEFT);
                    invbsdtl.addCell(invinfosr);

                    // cc and ic identify the item in the master table, where fallback label values
                    // are looked up.
                    String cc = rs.getString("cc");
                    String ic = rs.getString("ic");
                    // The ITM setting is queried again for every line. The last settings row wins,
                    // and an empty result leaves all three labels disabled.
                    String qh = "select parm from settings where cat='ITM'";
                    PreparedStatement statementh = conn.prepareStatement(qh);
                    ResultSet rsh = statementh.executeQuery();
                    String iprm = "";
                    while (rsh.next()) {
                        iprm = rsh.getString(1);
                    }

                    // setting format: "flag,label~flag,label~flag,label"; flag 1 enables the label
                    String l1 = "0L1", l2 = "0L2", l3 = "0L3";
                    // Labels keep their 0L defaults unless the setting is non-empty. For example,
                    // 1,Colour~0,Size~1,Batch sets l1 to Colour and l3 to Batch, while l2 stays
                    // 0L2 and is skipped below. A setting with fewer than three parts, or an
                    // enabled part without a comma, throws and ends the line loop through the
                    // inner catch.
                    if (iprm.length() > 0) {
                        String[] split1 = iprm.split("~");

                        String part1sl1 = split1[0];

                        String part2sl2 = split1[1];
                        String part3sl3 = split1[2];

                        String[] l1s = part1sl1.split(",");
                        String[] l2s = part2sl2.split(",");
                        String[] l3s = part3sl3.split(",");
                        if (l1s[0].equalsIgnoreCase("1")) {
                            l1 = l1s[1];
                        }

                        if (l2s[0].equalsIgnoreCase("1")) {
                            l2 = l2s[1];
                        }
                        if (l3s[0].equalsIgnoreCase("1")) {
                            l3 = l3s[1];
                        }

                    }

                    // The description starts with the stored text, and each enabled label below
                    // appends a line to it.
                    String idesc = rs.getString("desc");
                    String l1d = rs.getString("l1");
                    String l2d = rs.getString("l2");
                    String l3d = rs.getString("l3");

                    // A label line is appended only when the label is enabled and a value exists.
                    // A value stored on the invoice line wins over the item master's. For example,
                    // with l1 set to Colour, an empty line value and a master value Red, the
                    // description gains a new line reading Colour:Red. Each getILabelData call
                    // runs its own query.
                    if (!l1.startsWith("0L") && (getILabelData(cc, ic)[0].length() > 0 || l1d.length() > 0)) {
                        idesc = idesc + "\n" + l1 + ":" + ((l1d.length() > 0) ? l1d : getILabelData(cc, ic)[0]);
                    }

                    if (!l2.startsWith("0L") && (getILabelData(cc, ic)[1].length() > 0 || l2d.length() > 0)) {
                        idesc = idesc + "\n" + l2 + ":" + ((l2d.length() > 0) ? l2d : getILabelData(cc, ic)[1]);
                    }

                    if (!l3.startsWith("0L") && (getILabelData(cc, ic)[2].length() > 0 || l3d.length() > 0)) {
                        idesc = idesc + "\n" + l3 + ":" + ((l3d.length() > 0) ? l3d : getILabelData(cc, ic)[2]);
                    }

                    Paragraph invdesc = new Paragraph(idesc, invdtlFont);
                    invinfosr = new PdfPCell(invdesc);
                    invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_LEFT);
                    invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM | Rectangle.RIGHT);
                    invbsdtl.addCell(invinfosr);

                    Paragraph invhsn = new Paragraph(rs.getString("hs"), invdtlFont);
                    invinfosr = new PdfPCell(invhsn);
                    invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_LEFT);
                    invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM | Rectangle.RIGHT);
                    invbsdtl.addCell(invinfosr);

                    qty = rs.getDouble("qty");
                    // Quantity prints through Double's string form, so 3 shows as 3.0, above the
                    // unit code. The unit code is the text before the first hyphen of the unit, so
                    // PCS-Pieces shows PCS.
                    Paragraph invqu = new Paragraph(qty + "\n" + rs.getString("unit").split("-")[0], invdtlFont);
                    invinfosr = new PdfPCell(invqu);
                    invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM | Rectangle.RIGHT);
                    invbsdtl.addCell(invinfosr);

                    rate = rs.getDouble("rate");
                    Paragraph invrate = new Paragraph("" + formatter.format(rate), invdtlFont);
                    invinfosr = new PdfPCell(invrate);
                    invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM | Rectangle.RIGHT);
                    invbsdtl.addCell(invinfosr);

                    discount = rs.getDouble("idis");
                    // The discount is an absolute amount, not a percentage, and is printed
                    // unformatted (30 shows as 30.0), unlike the two-decimal money cells.
                    Paragraph invdis = new Paragraph("" + discount, invdtlFont);
                    invinfosr = new PdfPCell(invdis);
                    invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM | Rectangle.RIGHT);
                    invbsdtl.addCell(invinfosr);

                    // Taxable value is gross minus discount: 3 x 100 - 30 = 270.
                    double taxval = (qty * rate) - discount;
                    Paragraph invtaxv = new Paragraph("" + formatter.format(taxval), invdtlFont);
                    invinfosr = new PdfPCell(invtaxv);
                    invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM | Rectangle.RIGHT);
                    invbsdtl.addCell(invinfosr);

                    // gst is the combined rate in percent; the tax type below decides how it is
                    // split.
                    double i_gst = rs.getDouble("gst");
                    double i_sgstp = 0;
                    double i_cgstp = 0;
                    double i_igstp = 0;
                    double i_sgstr = 0;
                    double i_cgstr = 0;
                    double i_igstr = 0;
                    // Tax type 1 halves the rate: with gst 18 and a taxable value of 270, SGST and
                    // CGST are each 9%, giving 24.30 apiece. Type 2 charges IGST at the full 18%,
                    // giving 48.60. Any other type leaves all three amounts and rates at zero, and
                    // every tax cell then shows 0.00 at 0.00%.
                    if (INVD_TAXTYP == 1) {
                        i_sgstp = i_gst / 2;
                        i_cgstp = i_gst / 2;
                        i_sgstr = ((taxval / 100) * i_sgstp);
                        i_cgstr = ((taxval / 100) * i_cgstp);
                    } else if (INVD_TAXTYP == 2) {
                        i_igstp = i_gst;
                        i_igstr = ((taxval / 100) * i_igstp);
                    }

                    // The line total is taxable value plus tax: 270 + 24.30 + 24.30 = 318.60 in
                    // the example. IGST at 48.60 gives the same figure.
                    double tota = taxval + i_sgstr + i_cgstr + i_igstr;

                    // These running sums feed the totals row, Total Tax and the invoice total in
                    // createPDFInvTotal, which prints them without recomputing.
                    taxableVal = taxableVal + taxval;
                    totsgst = totsgst + i_sgstr;
                    totcgst = totcgst + i_cgstr;
                    totigst = totigst + i_igstr;
                    totinv = totinv + tota;

                    // Each tax cell shows the amount with its rate beneath it, for example 24.30
                    // over @9.00%. All three tax cells are printed even when the tax type leaves
                    // them at zero.
                    Paragraph invsgst = new Paragraph("" + formatter.format(i_sgstr) + "\n@" + formatter.format(i_sgstp) + "%", invdtlFont);
                    invinfosr = new PdfPCell(invsgst);
                    invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM | Rectangle.RIGHT);
                    invbsdtl.addCell(invinfosr);

                    Paragraph invcgst = new Paragraph("" + formatter.format(i_cgstr) + "\n@" + formatter.format(i_cgstp) + "%", invdtlFont);
                    invinfosr = new PdfPCell(invcgst);
                    invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM | Rectangle.RIGHT);
                    invbsdtl.addCell(invinfosr);

                    Paragraph invigst = new Paragraph("" + formatter.format(i_igstr) + "\n@" + formatter.format(i_igstp) + "%", invdtlFont);
                    invinfosr = new PdfPCell(invigst);
                    invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM | Rectangle.RIGHT);
                    invbsdtl.addCell(invinfosr);

                    Paragraph invtot = new Paragraph("" + formatter.format(tota), invdtlFont);
                    invinfosr = new PdfPCell(invtot);
                    invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM | Rectangle.RIGHT);
                    invbsdtl.addCell(invinfosr);

                    count = count + 1;
                }

                // An error partway through the loop skips these closes and goes to the catch
                // below. The lines added so far stay in the table.
                rs.close();
                conn.close();

            } catch (Exception ex) {

                ex.printStackTrace();
            }
            // calculateHeights works from the locked widths set above. The result is added to the
            // heights already stored by the header, invoice and address builders.
            tableHeight = tableHeight + invbsdtl.calculateHeights();
            // The 60 points cover page margins and table spacing, and the 220 points reserve room
            // for the totals, bank, declaration and footer block. Each optional totals row printed
            // by createPDFInvTotal adds 8 points.
            float margin = 60;
            float fixfooter = 220;
            if (INVD_PACKCOST > 0) {
                fixfooter = fixfooter + 8;
            }

            if (INVD_ROUNDOFF != 0) {
                fixfooter = fixfooter + 8;
            }

            // Example: with A4's 842-point height, 300 points of tables above, a pack cost and no
            // round-off, the blank space is 842 - 300 - 60 - 228 = 254 points.
            float itemblank = (float) (pageSize.getHeight() - tableHeight - margin - fixfooter);
            System.out.println("itemblank = " + itemblank);
            // Only a gap of more than 10 points gets a filler row. When the lines already use more
            // height than that allows, the value is small or negative and the table is added
            // without padding.
            if (itemblank > 10) {
                // pad the table with an empty row that fills the remaining page height

                Paragraph invtblank1 = new Paragraph("", invdtlFont);
                invinfosr = new PdfPCell(invtblank1);
                // The first blank cell spans the six columns from serial number to Discount, and
                // five single cells follow, completing exactly one 11-column row. The fixed height
                // on the first cell sets the row's height.
                invinfosr.setColspan(6);
                invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);
                invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                invinfosr.setBorder(Rectangle.BOTTOM | Rectangle.LEFT | Rectangle.RIGHT);
                invinfosr.setFixedHeight(itemblank);
                invbsdtl.addCell(invinfosr);

                Paragraph invtblank2 = new Paragraph("", invdtlFont);
                invinfosr = new PdfPCell(invtblank2);
                invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);
                invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                invinfosr.setBorder(Rectangle.BOTTOM | Rectangle.RIGHT);
                invbsdtl.addCell(invinfosr);

                Paragraph invtblank3 = new Paragraph("", invdtlFont);
                invinfosr = new PdfPCell(invtblank3);
                invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);
                invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                invinfosr.setBorder(Rectangle.BOTTOM | Rectangle.RIGHT);
                invbsdtl.addCell(invinfosr);

                Paragraph invtblank4 = new Paragraph("", invdtlFont);
                invinfosr = new PdfPCell(invtblank4);
                invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);
                invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                invinfosr.setBorder(Rectangle.BOTTOM | Rectangle.RIGHT);
                invbsdtl.addCell(invinfosr);

                Paragraph invtblank5 = new Paragraph("", invdtlFont);
                invinfosr = new PdfPCell(invtblank5);
                invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);
                invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                invinfosr.setBorder(Rectangle.BOTTOM | Rectangle.RIGHT);
                invbsdtl.addCell(invinfosr);

                Paragraph invtblank6 = new Paragraph("", invdtlFont);
                invinfosr = new PdfPCell(invtblank6);
                invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);
                invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                invinfosr.setBorder(Rectangle.BOTTOM | Rectangle.RIGHT);
                invbsdtl.addCell(invinfosr);
            }
            // The table is added only after padding, so the filler row belongs to the same table
            // as the lines above it.
            document.add(invbsdtl);
        } catch (Exception ie) {
            // Catches failures outside the database loop, such as a failed document.add. When this
            // happens the item table is left out of the copy.
            ie.printStackTrace();
        }
    }

    /**
     * Builds the six-column totals and footer table from the accumulators left by
     * createPDFItemDetails and from the company fields. It then optionally places the signature
     * image, draws the company logo as a faded watermark, and registers a page-event watermark. as
     * selects whether the ORG_ADDS image is placed, and sp is its vertical position. It must run
     * after createPDFItemDetails in the same copy, since it prints the running totals as they
     * stand.
     */
    static void createPDFInvTotal(Document document, String invno, boolean as, PdfWriter writer, double sp) {

        try {
            PdfPTable invbsdtl = new PdfPTable(6);

            // The first column is 324 points, the combined width of the item table's first six
            // columns, so the five amounts line up under their headings.
            invbsdtl.setTotalWidth(new float[]{324, 58, 50, 50, 50, 58});
            invbsdtl.setSpacingAfter(.1f);

            invbsdtl.setLockedWidth(true);
            Font invdtlFontt = FontFactory.getFont(FontFactory.COURIER_BOLD, 8.5f, BaseColor.BLACK);
            Font invdtlFonttB = FontFactory.getFont(FontFactory.COURIER_BOLD, 8.5f, Font.BOLD, BaseColor.BLACK);
            Font tfybFont = FontFactory.getFont(FontFactory.TIMES_ITALIC, 10f, Font.BOLD, new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            Font rupee = FontFactory.getFont(FontFactory.COURIER_BOLD, 9.5f, Font.BOLD);

            // The totals row repeats the item table's shaded style, with Total right-aligned
            // against the amounts.
            Paragraph invttot = new Paragraph("Total", rupee);
            PdfPCell invinfo = new PdfPCell(invttot);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_RIGHT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invbsdtl.addCell(invinfo);

            Paragraph invttaxa = new Paragraph("" + formatter.format(taxableVal), invdtlFontt);
            invinfo = new PdfPCell(invttaxa);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_RIGHT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invbsdtl.addCell(invinfo);

            Paragraph invtsgst = new Paragraph("" + formatter.format(totsgst), invdtlFontt);
            invinfo = new PdfPCell(invtsgst);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_RIGHT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invbsdtl.addCell(invinfo);

            Paragraph invtcgst = new Paragraph("" + formatter.format(totcgst), invdtlFontt);
            invinfo = new PdfPCell(invtcgst);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_RIGHT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invbsdtl.addCell(invinfo);

            Paragraph invtigst = new Paragraph("" + formatter.format(totigst), invdtlFontt);
            invinfo = new PdfPCell(invtigst);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_RIGHT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invbsdtl.addCell(invinfo);

            Paragraph invttgst = new Paragraph("" + formatter.format(totinv), invdtlFontt);
            invinfo = new PdfPCell(invttgst);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_RIGHT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invbsdtl.addCell(invinfo);

            Paragraph invttaxamount = new Paragraph("Taxable Amount", invdtlFontt);
            invinfo = new PdfPCell(invttaxamount);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invbsdtl.addCell(invinfo);

            // Each label and value row puts the label in the wide first column and lets the value
            // span the other five.
            Paragraph invttaxamountr = new Paragraph("" + formatter.format(taxableVal), invdtlFontt);
            invinfo = new PdfPCell(invttaxamountr);
            invinfo.setColspan(5);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invbsdtl.addCell(invinfo);

            Paragraph invttottax = new Paragraph("Total Tax", invdtlFontt);
            invinfo = new PdfPCell(invttottax);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invbsdtl.addCell(invinfo);

            // Total Tax adds the three tax sums. Under tax type 1 only SGST and CGST contribute,
            // and under type 2 only IGST.
            Paragraph invttottaxr = new Paragraph("" + formatter.format(totsgst + totcgst + totigst), invdtlFontt);
            invinfo = new PdfPCell(invttottaxr);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setColspan(5);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invbsdtl.addCell(invinfo);

            // Printed only for a positive pack cost, and below only for a non-zero round-off.
            // These are the two rows whose 8 points each createPDFItemDetails reserved in its
            // filler arithmetic.
            if (INVD_PACKCOST > 0) {
                Paragraph invtspc = new Paragraph("Shipping & Packing Costs", invdtlFontt);
                invinfo = new PdfPCell(invtspc);
                invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
                invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
                invbsdtl.addCell(invinfo);

                Paragraph invtspr = new Paragraph("" + formatter.format(INVD_PACKCOST), invdtlFontt);
                invinfo = new PdfPCell(invtspr);
                invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                invinfo.setColspan(5);
                invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
                invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
                invbsdtl.addCell(invinfo);
            }

            if (INVD_ROUNDOFF != 0) {
                Paragraph invtro = new Paragraph("Round Off", invdtlFontt);
                invinfo = new PdfPCell(invtro);
                invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
                invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
                invbsdtl.addCell(invinfo);

                Paragraph invtror = new Paragraph("" + formatter.format(INVD_ROUNDOFF), invdtlFontt);
                invinfo = new PdfPCell(invtror);
                invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                invinfo.setColspan(5);
                invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
                invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
                invbsdtl.addCell(invinfo);
            }
            Paragraph invtinvtot = new Paragraph("Invoice Total", invdtlFontt);
            invinfo = new PdfPCell(invtinvtot);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invbsdtl.addCell(invinfo);

            // Invoice total is the line totals plus pack cost plus round-off: 318.60 + 20.00 +
            // 0.40 = 339.00.
            Paragraph invtinvtotr = new Paragraph("" + formatter.format(totinv + INVD_PACKCOST + INVD_ROUNDOFF), invdtlFontt);
            invinfo = new PdfPCell(invtinvtotr);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setColspan(5);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invbsdtl.addCell(invinfo);

            Paragraph invtinvtotiw = new Paragraph("Invoice Total (In words)", invdtlFontt);
            invinfo = new PdfPCell(invtinvtotiw);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invbsdtl.addCell(invinfo);

            // The words are produced from the same two-decimal text as the figure above. Each pair
            // of adjacent spaces in the converter's output is replaced with one space.
            Paragraph invtinvtotiws = new Paragraph("" + new AmountToWordConverter().converter("" + formatter.format(totinv + INVD_PACKCOST + INVD_ROUNDOFF)).replace("  ", " "), invdtlFontt);
            invinfo = new PdfPCell(invtinvtotiws);
            invinfo.setColspan(5);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invbsdtl.addCell(invinfo);

            // PAN and bank headings use the shaded background to start the company details
            // section.
            Paragraph invpan = new Paragraph("Company's PAN No.", invdtlFonttB);
            invinfo = new PdfPCell(invpan);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invbsdtl.addCell(invinfo);

            Paragraph invbankd = new Paragraph("Company's Bank Details", invdtlFonttB);
            invinfo = new PdfPCell(invbankd);
            invinfo.setColspan(6);

            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invbsdtl.addCell(invinfo);

            Paragraph invpanno = new Paragraph(ORG_PAN, invdtlFontt);
            invinfo = new PdfPCell(invpanno);
            // The PAN cell spans four rows so it stands beside the bank name, account, branch and
            // IFC lines.
            invinfo.setRowspan(4);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invbsdtl.addCell(invinfo);

            Paragraph invbname = new Paragraph("Bank Name: " + ORG_BNAME, invdtlFontt);
            invinfo = new PdfPCell(invbname);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setColspan(6);
            // The bank lines draw only side borders, with a top border on the first, so the four
            // lines read as one box.
            invinfo.setBorder(Rectangle.TOP | Rectangle.LEFT | Rectangle.RIGHT);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invbsdtl.addCell(invinfo);

            Paragraph invbrac = new Paragraph("A/C No.: " + ORG_BAC, invdtlFontt);
            invinfo = new PdfPCell(invbrac);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setColspan(6);
            invinfo.setBorder(Rectangle.LEFT | Rectangle.RIGHT);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invbsdtl.addCell(invinfo);

            Paragraph invbrname = new Paragraph("Branch Name: " + ORG_BRNAME, invdtlFontt);
            invinfo = new PdfPCell(invbrname);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setColspan(6);
            invinfo.setBorder(Rectangle.LEFT | Rectangle.RIGHT);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invbsdtl.addCell(invinfo);

            Paragraph invbifc = new Paragraph("IFC Code: " + ORG_BIFC, invdtlFontt);
            invinfo = new PdfPCell(invbifc);
            invinfo.setColspan(6);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBorder(Rectangle.LEFT | Rectangle.RIGHT);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invbsdtl.addCell(invinfo);

            Paragraph invdec = new Paragraph("Declaration", invdtlFonttB);
            invinfo = new PdfPCell(invdec);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invbsdtl.addCell(invinfo);

            // The heading above the signature space is for followed by the company name.
            Paragraph invoame = new Paragraph("for " + ORG_NAME, invdtlFonttB);
            invinfo = new PdfPCell(invoame);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setColspan(6);
            invinfo.setBorder(Rectangle.TOP | Rectangle.LEFT | Rectangle.RIGHT);
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invbsdtl.addCell(invinfo);

            Paragraph invdecl = new Paragraph(ORG_DECLR, invdtlFontt);
            invinfo = new PdfPCell(invdecl);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            // The declaration cell has a fixed 50-point height whatever the text length, which
            // keeps the footer close to the height reserved for it.
            invinfo.setFixedHeight(50f);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_TOP);
            invbsdtl.addCell(invinfo);

            // An empty cell that gives room for a signature above the Authorised Signatory line.
            Paragraph invaas = new Paragraph("", invdtlFontt);
            invinfo = new PdfPCell(invaas);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setColspan(6);
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
            invinfo.setVerticalAlignment(Element.ALIGN_BOTTOM);
            invbsdtl.addCell(invinfo);

            // INVD_RC is printed verbatim inside the brackets.
            Paragraph invrc = new Paragraph("Tax is Payable On Reverse Charge (" + INVD_RC + ")", invdtlFontt);
            invinfo = new PdfPCell(invrc);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
            invinfo.setVerticalAlignment(Element.ALIGN_BOTTOM);
            invbsdtl.addCell(invinfo);

            Paragraph invas = new Paragraph("Authorised Signatory", invdtlFonttB);
            invinfo = new PdfPCell(invas);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setColspan(6);
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
            invinfo.setVerticalAlignment(Element.ALIGN_BOTTOM);
            invbsdtl.addCell(invinfo);

            Paragraph invdecl1 = new Paragraph("Thank you for your business.", tfybFont);
            invinfo = new PdfPCell(invdecl1);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setColspan(7);
            invinfo.setPaddingBottom(5f);
            invinfo.setBorder(Rectangle.NO_BORDER);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_TOP);
            invbsdtl.addCell(invinfo);

            // Footer text sits under a 3-point rule drawn as its top border.
            Paragraph invas1 = new Paragraph(ORG_FOOTER, invdtlFontt);
            invinfo = new PdfPCell(invas1);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setColspan(7);
            invinfo.setBorder(Rectangle.TOP);
            invinfo.setBorderWidth(3f);
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
            invinfo.setVerticalAlignment(Element.ALIGN_BOTTOM);
            invbsdtl.addCell(invinfo);

            document.add(invbsdtl);
            // The signature image is placed only when the caller asks for it and a path exists. x
            // is fixed at 430 points from the left and y is the caller's sp, measured from the
            // page bottom as in iText's page coordinates. If loading fails, the image is silently
            // left out.
            if (as && ORG_ADDS.length() > 0) {
                com.itextpdf.text.Image img = null;
                try {
                    img = com.itextpdf.text.Image.getInstance(ORG_ADDS);
                    img.setAbsolutePosition(430f, (float) sp);

                    document.add(img);
                } catch (Exception e) {

                }
            }
            // IWM setting: a positive value enables the faded logo. The last settings row wins,
            // and an error leaves the logo off.
            int iwmprm = 0;
            try {
                Connection conn = DBCon.getConnection();
                String q = "select parm from settings where cat='IWM'";
                PreparedStatement statement = conn.prepareStatement(q);
                ResultSet rs = statement.executeQuery();
                while (rs.next()) {
                    iwmprm = rs.getInt(1);
                }
                conn.close();
            } catch (Exception e) {
            }
            if (iwmprm > 0 && ORG_LOGO.length() > 0) {
                com.itextpdf.text.Image img = null;
                try {

                    img = com.itextpdf.text.Image.getInstance(ORG_LOGO);
                    float imgH = img.getScaledHeight();
                    float imgW = img.getScaledWidth();
                    System.out.println("Img W = " + imgW + ", Img H= " + imgH);
                    // Width is capped at 200 points. scaleToFit keeps the aspect ratio, so a 400
                    // by 100 logo fitted to a 200 by 100 box becomes 200 by 50.
                    if (imgW > 200) {
                        imgW = 200;

                    }
                    img.scaleToFit(imgW, imgH);
                    // The under-content layer is drawn beneath the page's text and tables, so the
                    // logo shows through as a background.
                    PdfContentByte canvas = writer.getDirectContentUnder();
                    // The centring subtracts half of imgW and imgH, as they stand after the width
                    // cap, from the page centre.
                    img.setAbsolutePosition(pageSize.getWidth() / 2 - imgW / 2, pageSize.getHeight() / 2 - imgH / 2);

                    // saveState and restoreState bracket the 60% fill opacity so it does not carry
                    // over to later drawing on this layer.
                    canvas.saveState();
                    PdfGState state = new PdfGState();
                    state.setFillOpacity(.6f);
                    canvas.setGState(state);
                    canvas.addImage(img);

                    canvas.restoreState();

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
            // When Version reports a demo, the demo watermark event is registered. Otherwise the
            // WM setting decides whether the company watermark is added at 297.5 by 421, half of
            // A4's 595 by 842 points, which is the page centre.
            if ((new Version()).isDemo()) {
                // Add water mark to the document.
                writer.setPageEvent(new DemoPdfWatermarkPageEvent());

            } else {
                try {
                    Connection conn = DBCon.getConnection();
                    String q = "select parm from settings where cat='WM'";
                    PreparedStatement statement = conn.prepareStatement(q);
                    ResultSet rs = statement.executeQuery();
                    int iprm = 0;
                    while (rs.next()) {
                        iprm = rs.getInt(1);
                    }
                    conn.close();
                    // A positive WM value enables the company watermark. A failed lookup leaves
                    // iprm at 0, so no watermark is added.
                    if (iprm > 0) {
                        writer.setPageEvent(new PdfWatermarkPageEvent(CID, 297.5f, 421f));
                    }
                } catch (Exception e) {
                }
            }
        } catch (Exception ie) {
            ie.printStackTrace();
        }
    }

    /**
     * Builds the two-column billing and shipping block: headings, names, addresses and an optional
     * GSTIN row. It loads the buyer through INVD_BID, so createPDFInvoiceInfo must have run first
     * for this invoice. Its height is added to tableHeight for the item table's filler.
     */
    static void createPDFBuySpiInfo(String invno, Document document) {
        getBuySpiDetails(invno, INVD_BID);

        try {
            PdfPTable invbsdtl = new PdfPTable(2);

            // Two equal 295-point columns, 590 in total like the other tables, so the box edges
            // line up.
            invbsdtl.setTotalWidth(new float[]{295, 295});
            invbsdtl.setSpacingAfter(2f);

            invbsdtl.setLockedWidth(true);
            Font invdtlFontt = FontFactory.getFont(FontFactory.COURIER_BOLD, 8.5f, Font.BOLD, BaseColor.BLACK);
            Font invdtlFont = FontFactory.getFont(FontFactory.COURIER_BOLD, 8.5f, BaseColor.BLACK);

            Paragraph invnos = new Paragraph("Billing Address", invdtlFontt);
            PdfPCell invinfo = new PdfPCell(invnos);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invbsdtl.addCell(invinfo);

            Paragraph invdt = new Paragraph("Shipping Address", invdtlFontt);
            invinfo = new PdfPCell(invdt);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invbsdtl.addCell(invinfo);

            Paragraph buyname = new Paragraph(INVD_BNAME, invdtlFont);
            invinfo = new PdfPCell(buyname);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBorder(Rectangle.RIGHT | Rectangle.LEFT | Rectangle.TOP);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invbsdtl.addCell(invinfo);

            // The right column shows the shipping name stored on the invoice row, not a
            // buyer-table value.
            Paragraph supname = new Paragraph(INVD_SNAME, invdtlFont);
            invinfo = new PdfPCell(supname);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBorder(Rectangle.RIGHT | Rectangle.TOP);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invbsdtl.addCell(invinfo);

            String nl = "";
            String cs = "";
            String bmob = "", bemail = "";
            // The contact line is built only when a mobile number or email exists, and it starts
            // on a new line. A mobile M and email E give a line reading Mobile : M Email : E.
            if (INVD_BMOB.length() > 0 || INVD_BEMAIL.length() > 0) {
                nl = "\n";
                if (INVD_BMOB.length() > 0) {
                    bmob = "Mobile : " + INVD_BMOB + " ";
                }

                if (INVD_BEMAIL.length() > 0) {
                    bemail = "Email : " + INVD_BEMAIL;
                }
                cs = nl + bmob + bemail;
            }

            String baddress = "";
            // An address stored on the invoice overrides the buyer's saved address. Either way,
            // the state is appended after a comma.
            if (INV_IADDR.length() > 0) {
                baddress = INV_IADDR;
            } else {
                baddress = INVD_BADDR;
            }

            Paragraph buyadd = new Paragraph(baddress + ", " + INVD_BSTATE + cs, invdtlFont);
            invinfo = new PdfPCell(buyadd);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            // Whichever row comes last closes the box. With no GSTIN on either side, the address
            // row draws the bottom border; otherwise the GSTIN row below does.
            if (INVD_BGST.length() <= 0 && INVD_SGST.length() <= 0) {
                invinfo.setBorder(Rectangle.BOTTOM | Rectangle.LEFT | Rectangle.RIGHT);
            } else {
                invinfo.setBorder(Rectangle.LEFT | Rectangle.RIGHT);
            }
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invbsdtl.addCell(invinfo);

            Paragraph supadd = new Paragraph(INVD_SADDR, invdtlFont);
            invinfo = new PdfPCell(supadd);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            if (INVD_BGST.length() <= 0 && INVD_SGST.length() <= 0) {
                invinfo.setBorder(Rectangle.RIGHT | Rectangle.BOTTOM);
            } else {
                invinfo.setBorder(Rectangle.RIGHT);
            }

            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invbsdtl.addCell(invinfo);

            // One GSTIN row serves both columns. A side without a GSTIN gets an empty cell so the
            // row stays complete.
            if (INVD_BGST.length() > 0 || INVD_SGST.length() > 0) {
                String buygst = "";
                String supgst = "";
                if (INVD_BGST.length() > 0) {
                    buygst = "GSTIN/UIN : " + INVD_BGST;
                }

                if (INVD_SGST.length() > 0) {
                    supgst = "GSTIN/UIN : " + INVD_SGST;
                }
                Paragraph bgst = new Paragraph(buygst, invdtlFont);
                invinfo = new PdfPCell(bgst);
                invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                invinfo.setBorder(Rectangle.BOTTOM | Rectangle.LEFT | Rectangle.RIGHT);
                invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
                invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
                invbsdtl.addCell(invinfo);

                Paragraph sgst = new Paragraph(supgst, invdtlFont);
                invinfo = new PdfPCell(sgst);
                invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                invinfo.setBorder(Rectangle.RIGHT | Rectangle.BOTTOM);
                invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
                invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
                invbsdtl.addCell(invinfo);

            }

            // Measured before adding so the item table can subtract this block's height from the
            // page.
            tableHeight = tableHeight + invbsdtl.calculateHeights();
            document.add(invbsdtl);

        } catch (Exception ie) {
            ie.printStackTrace();
        }

    }

    /**
     * Loads the invoice row, then lays out a six-column, four-row facts box: total, order number,
     * e-way bill, invoice number and date, order date, transport details, due date and place of
     * supply. invtotal must parse as a double: 1234.5 prints as 1234.50, while a non-numeric value
     * throws, leaves the table out and clears FILE_NAME in the catch. getInvDetails also sets
     * INVD_BID, INVD_TAXTYP and the shipping fields that later builders read.
     */
    static void createPDFInvoiceInfo(Document document, String invno, String invtotal) {
        getInvDetails(invno);

        try {
            PdfPTable invdtl = new PdfPTable(6);

            // The widths total 590 points, matching the other tables, so all boxes share the same
            // edges.
            invdtl.setTotalWidth(new float[]{94, 110, 120, 100, 83, 83});
            invdtl.setSpacingAfter(2f);

            invdtl.setLockedWidth(true);
            Font invdtlFont = FontFactory.getFont(FontFactory.COURIER_BOLD, 8.5f, BaseColor.BLACK);
            Font rupee = FontFactory.getFont(FontFactory.COURIER_BOLD, 9.5f, Font.BOLD);

            Font invdtlFontt = FontFactory.getFont(FontFactory.COURIER_BOLD, 8.5f, Font.BOLD);

            Paragraph invtat = new Paragraph("Total", rupee);
            PdfPCell invinfo = new PdfPCell(invtat);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            // Borders are set cell by cell so together they outline one box: left on the first
            // column, right on the last, top on the first row and bottom on the last row.
            invinfo.setBorder(Rectangle.LEFT | Rectangle.TOP);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invdtl.addCell(invinfo);

            // The total shown here is the caller's invtotal, not the sum computed by the item
            // table.
            Paragraph invta = new Paragraph(formatter.format(Double.parseDouble(invtotal)), invdtlFont);
            invinfo = new PdfPCell(invta);
            invinfo.setBorder(Rectangle.TOP);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invdtl.addCell(invinfo);

            Paragraph invort = new Paragraph("Order No. ", invdtlFontt);
            invinfo = new PdfPCell(invort);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBorder(Rectangle.LEFT | Rectangle.TOP);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invdtl.addCell(invinfo);

            // An empty order number or transport text shows a dash. The order and due dates are
            // tested for null instead, because strftime returns null for a missing date. These
            // placeholders are written back into the static fields.
            if (INVD_INVON.length() == 0) {
                INVD_INVON = " - ";
            }
            Paragraph invor = new Paragraph(INVD_INVON, invdtlFont);
            invinfo = new PdfPCell(invor);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBorder(Rectangle.TOP);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invdtl.addCell(invinfo);

            Paragraph invebt = new Paragraph("E-Way Bill No.", invdtlFontt);
            invinfo = new PdfPCell(invebt);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBorder(Rectangle.TOP);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invdtl.addCell(invinfo);

            Paragraph invebv = new Paragraph(INV_EBILL, invdtlFont);
            invinfo = new PdfPCell(invebv);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBorder(Rectangle.RIGHT | Rectangle.TOP);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invdtl.addCell(invinfo);

            Paragraph invnost = new Paragraph("Invoice No. ", invdtlFontt);
            invinfo = new PdfPCell(invnost);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBorder(Rectangle.LEFT);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invdtl.addCell(invinfo);

            Paragraph invnos = new Paragraph(INVD_INVNO, invdtlFont);
            invinfo = new PdfPCell(invnos);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBorder(Rectangle.RIGHT);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invdtl.addCell(invinfo);

            Paragraph invordtt = new Paragraph("Order Date ", invdtlFontt);
            invinfo = new PdfPCell(invordtt);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBorder(Rectangle.LEFT);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invdtl.addCell(invinfo);

            if (INVD_INVOD == null) {
                INVD_INVOD = " - ";
            }
            Paragraph invordt = new Paragraph(INVD_INVOD, invdtlFont);
            invinfo = new PdfPCell(invordt);
            // Spans three columns to fill the row after the two label and value cells before it.
            invinfo.setColspan(3);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBorder(Rectangle.RIGHT);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invdtl.addCell(invinfo);

            Paragraph invdtt = new Paragraph("Invoice Date ", invdtlFontt);
            invinfo = new PdfPCell(invdtt);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBorder(Rectangle.LEFT);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invdtl.addCell(invinfo);

            Paragraph invdt = new Paragraph(INVD_INVDT, invdtlFont);
            invinfo = new PdfPCell(invdt);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBorder(Rectangle.RIGHT);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invdtl.addCell(invinfo);

            Paragraph invdistt = new Paragraph("Transportation Details ", invdtlFontt);
            invinfo = new PdfPCell(invdistt);
            invinfo.setBorder(Rectangle.LEFT);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invdtl.addCell(invinfo);
            if (INVD_INVTR.length() == 0) {
                INVD_INVTR = " - ";
            }
            Paragraph invdist = new Paragraph(INVD_INVTR, invdtlFont);
            invinfo = new PdfPCell(invdist);
            invinfo.setColspan(3);
            invinfo.setBorder(Rectangle.RIGHT);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invdtl.addCell(invinfo);

            Paragraph invduedtt = new Paragraph("Payment Due Date ", invdtlFontt);

            invinfo = new PdfPCell(invduedtt);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBorder(Rectangle.LEFT | Rectangle.BOTTOM);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invdtl.addCell(invinfo);

            if (INVD_DUEDT == null) {
                INVD_DUEDT = " - ";
            }
            Paragraph invduedt = new Paragraph(INVD_DUEDT, invdtlFont);

            invinfo = new PdfPCell(invduedt);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBorder(Rectangle.RIGHT | Rectangle.BOTTOM);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invdtl.addCell(invinfo);

            Paragraph invdistnt = new Paragraph("Place Of Supply ", invdtlFontt);
            invinfo = new PdfPCell(invdistnt);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBorder(Rectangle.LEFT | Rectangle.BOTTOM);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invdtl.addCell(invinfo);

            Paragraph invdistn = new Paragraph(INVD_INVPL, invdtlFont);
            invinfo = new PdfPCell(invdistn);
            invinfo.setColspan(3);

            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBorder(Rectangle.RIGHT | Rectangle.BOTTOM);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invdtl.addCell(invinfo);

            // The table's height joins tableHeight before the address block adds its own.
            tableHeight = tableHeight + invdtl.calculateHeights();
            document.add(invdtl);


        } catch (Exception ie) {
            ie.printStackTrace();
            FILE_NAME = "";
        }
    }

    /**
     * Loads company details and colours, then adds two tables: a borderless title row holding the
     * document title and the copy label, and the company box with optional logo, name, subtitle,
     * address, contacts and GST number. It must run first in each copy because invColor sets the
     * colours every later builder uses. Both table heights go into tableHeight.
     */
    static void createPDFComInfo(Document document, String invno, String invtitle, String pl) {

        getCompanyDetails(invno);

        // Colours are reloaded for every copy, after the company lookup.
        invColor();
        try {
            PdfPTable ht = new PdfPTable(2);
            // The title and copy-label columns total 590 points, the same width as the boxes
            // below.
            ht.setTotalWidth(new float[]{330, 260});
            ht.setHorizontalAlignment(Element.ALIGN_CENTER);
            ht.setLockedWidth(true);
            ht.setSpacingAfter(2f);

            Font fonttop = FontFactory.getFont(FontFactory.COURIER_BOLD, 10f, Font.BOLD, new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            Paragraph ht_p = new Paragraph(invtitle, fonttop);

            PdfPCell htc = new PdfPCell(ht_p);
            htc.setBorder(Rectangle.NO_BORDER);
            htc.setHorizontalAlignment(Element.ALIGN_RIGHT);
            htc.setVerticalAlignment(Element.ALIGN_TOP);
            ht.addCell(htc);

            Font fonttopc = FontFactory.getFont(FontFactory.COURIER_BOLD, 8.5f, BaseColor.BLACK);
            // A non-empty copy label is put in brackets, so Duplicate becomes (Duplicate). An
            // empty label leaves a blank cell.
            if (pl.length() > 0) {
                pl = "(" + pl + ")";
            }
            Paragraph ht_it = new Paragraph(pl, fonttopc);
            htc = new PdfPCell(ht_it);
            htc.setBorder(Rectangle.NO_BORDER);
            htc.setHorizontalAlignment(Element.ALIGN_RIGHT);
            htc.setVerticalAlignment(Element.ALIGN_TOP);
            ht.addCell(htc);

            // Measured before adding; locked widths let calculateHeights work before the table is
            // on the page.
            tableHeight = tableHeight + ht.calculateHeights();

            document.add(ht);
            // create a table for 2 columns

            PdfPTable logot = new PdfPTable(2);
            logot.setTotalWidth(new float[]{120, 470});
            logot.setSpacingAfter(2f);

            logot.setLockedWidth(true);

            // With a logo, the image cell fills the left 120-point column and each text cell below
            // takes the right column. Without one, every cell spans both columns, so the text is
            // centred across the full width.
            PdfPCell cinfoi = new PdfPCell(createImageCell(ORG_LOGO));
            if (ORG_LOGO.length() == 0) {
                cinfoi.setColspan(2);
                cinfoi.setBorder(Rectangle.LEFT);
            } else {
                cinfoi.setFixedHeight(10f);
            }
            logot.addCell(cinfoi);

            Font titleFont = FontFactory.getFont(FontFactory.COURIER_BOLD, 16, Font.BOLD, new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            Paragraph cname = new Paragraph(ORG_NAME, titleFont);
            PdfPCell cinfo = new PdfPCell(cname);
            if (ORG_LOGO.length() == 0) {
                cinfo.setColspan(2);
                cinfo.setBorder(Rectangle.RIGHT | Rectangle.LEFT | Rectangle.TOP);
            } else {
                cinfo.setBorder(Rectangle.RIGHT | Rectangle.TOP);
            }
            cinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            cinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
            cinfo.setVerticalAlignment(Element.ALIGN_TOP);
            logot.addCell(cinfo);

            // The subtitle row is added only when a subtitle is set, so the box has one row fewer
            // without it.
            if (ORG_STIT.length() > 0) {

                Font stitleFont = FontFactory.getFont(FontFactory.COURIER_BOLD, 8.5f, BaseColor.BLACK);
                Paragraph stitle = new Paragraph(ORG_STIT, stitleFont);
                cinfo = new PdfPCell(stitle);
                if (ORG_LOGO.length() == 0) {
                    cinfo.setColspan(2);
                    cinfo.setBorder(Rectangle.RIGHT | Rectangle.LEFT);
                } else {
                    cinfo.setBorder(Rectangle.RIGHT);
                }
                cinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                cinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
                cinfo.setVerticalAlignment(Element.ALIGN_TOP);
                logot.addCell(cinfo);
            }
            Font adandoth = FontFactory.getFont(FontFactory.COURIER_BOLD, 9.5f, BaseColor.BLACK);
            Paragraph padandoth = new Paragraph(ORG_ADDRS, adandoth);
            cinfo = new PdfPCell(padandoth);
            if (ORG_LOGO.length() == 0) {
                cinfo.setColspan(2);
                cinfo.setBorder(Rectangle.RIGHT | Rectangle.LEFT);
            } else {
                cinfo.setBorder(Rectangle.RIGHT);
            }
            cinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            cinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
            cinfo.setVerticalAlignment(Element.ALIGN_TOP);
            logot.addCell(cinfo);

            String pm = "";
            // Phone and mobile share one line. Both give Ph: P Mob: M, one alone gives only its
            // own part, and neither skips the row. Email and fax follow the same pattern below.
            if (ORG_PH.length() > 0 && ORG_MOB.length() > 0) {
                pm = "Ph: " + ORG_PH + " " + "Mob: " + ORG_MOB;
            } else if (ORG_PH.length() > 0) {
                pm = "Ph: " + ORG_PH;
            } else if (ORG_MOB.length() > 0) {
                pm = "Mob: " + ORG_MOB;
            }
            String ef = "";
            if (ORG_FAX.length() > 0 && ORG_EMAIL.length() > 0) {
                ef = "Email: " + ORG_EMAIL + " " + "Fax: " + ORG_FAX;
            } else if (ORG_EMAIL.length() > 0) {
                ef = "Email: " + ORG_EMAIL;
            } else if (ORG_FAX.length() > 0) {
                ef = "Fax: " + ORG_FAX;
            }

            if (pm.length() > 0) {
                Paragraph ppm = new Paragraph(pm, adandoth);
                cinfo = new PdfPCell(ppm);
                if (ORG_LOGO.length() == 0) {
                    cinfo.setColspan(2);
                    cinfo.setBorder(Rectangle.RIGHT | Rectangle.LEFT);
                } else {
                    cinfo.setBorder(Rectangle.RIGHT);
                }
                cinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                cinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
                cinfo.setVerticalAlignment(Element.ALIGN_TOP);
                logot.addCell(cinfo);
            }

            if (ef.length() > 0) {
                Paragraph pef = new Paragraph(ef, adandoth);
                cinfo = new PdfPCell(pef);
                if (ORG_LOGO.length() == 0) {
                    cinfo.setColspan(2);
                    cinfo.setBorder(Rectangle.RIGHT | Rectangle.LEFT);
                } else {
                    cinfo.setBorder(Rectangle.RIGHT);
                }
                cinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                cinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
                cinfo.setVerticalAlignment(Element.ALIGN_TOP);
                logot.addCell(cinfo);
            }

            // The GST row is always added and closes the box with its bottom border.
            Paragraph pgst = new Paragraph("GST No.: " + ORG_GST, adandoth);
            cinfo = new PdfPCell(pgst);
            if (ORG_LOGO.length() == 0) {
                cinfo.setColspan(2);
                cinfo.setBorder(Rectangle.LEFT | Rectangle.BOTTOM | Rectangle.RIGHT);
            } else {
                cinfo.setBorder(Rectangle.BOTTOM | Rectangle.RIGHT);
            }
            cinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            cinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
            cinfo.setVerticalAlignment(Element.ALIGN_TOP);
            logot.addCell(cinfo);
            // Adds the company box height to the title row's height already counted.
            tableHeight = tableHeight + logot.calculateHeights();

            document.add(logot);
        } catch (Exception e) {
            e.printStackTrace();
            FILE_NAME = "";
        }
    }

    /**
     * Loads an image from the path. When loading throws, a non-empty path falls back to
     * no-image-found.png from the working directory, and an empty path or a failed fallback
     * returns null.
     */
    public static Image Img(String path) {
        Image img = null;
        try {
            img = Image.getInstance(path);
        } catch (Exception Io) {
            try {
                if (path.length() > 0) {
                    img = Image.getInstance("no-image-found.png");
                }

            } catch (Exception e) {
            }
        }
        return img;
    }

    /**
     * Wraps the image in a cell that spans seven rows so it stands beside the company text. For an
     * empty path it also spans both columns. createPDFComInfo copies this cell and then adjusts
     * its border and height.
     */
    public static PdfPCell createImageCell(String path) {
        Image img = Img(path);
        // The true flag scales the image to fit the cell width.
        PdfPCell cell = new PdfPCell(img, true);
        cell.setRowspan(7);
        if (path.length() == 0) {
            cell.setColspan(2);
        }
        cell.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);

        return cell;
    }
}
