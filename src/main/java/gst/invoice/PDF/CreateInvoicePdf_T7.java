/*
 * Builds an A4 invoice PDF with iText from database rows, writes it under a Documents folder tree
 * and returns the path it wrote. writeUsingIText opens the document and, for each copy label,
 * either hands off to the Estimate helpers or runs createPDFComInfo, createPDFBuySpiInfo,
 * createPDFItemDetails and createPDFInvTotal in that order, each appending one or two tables. The
 * get* loaders fill static fields that the table builders then read, so the order of calls carries
 * data: company and invoice details come first, the buyer lookup needs the buyer id they set, and
 * the item table loads packing cost and sums totals for the totals table. tableHeight collects the
 * heights of the tables already laid out so the item table can be padded to push the totals block
 * toward the page bottom.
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
 * Every piece of invoice state is held in static fields, so values loaded for one invoice stay in
 * place until the next load overwrites them; loaders that find no row leave the previous invoice's
 * values untouched.
 */
public class CreateInvoicePdf_T7 {
	private static String CreateXls = "";
	/**
	 * Month abbreviation in the default locale, used as the last folder level, so invoices are
	 * grouped by month inside each year folder.
	 */
	private static final DateFormat dateFormat = new SimpleDateFormat("MMM");
	/**
	 * Day, month abbreviation and two-digit year appended to the file name, for example 05-Mar-19.
	 */
	private static final DateFormat idf = new SimpleDateFormat("dd-MMM-yy");
	private static final java.util.Date date = new java.util.Date();
	/**
	 * Path being built for the current PDF; set back to "" by any step that fails, and that empty
	 * string is what the caller then receives.
	 */
	private static String FILE_NAME = "";
	/**
	 * Relative path of a TrueType font loaded with Identity-H embedding in the item table, so it
	 * resolves against the working directory.
	 */
	public static final String FRUPEE = "resources/fonts/PlayfairDisplay-Regular.ttf";

	/**
	 * Two fixed decimals for every amount shown, e.g. 5 becomes "5.00" and 50.456 becomes "50.46".
	 * The tax table parses this output back with Double.parseDouble, which needs a '.' decimal
	 * separator in the default locale.
	 */
	private static NumberFormat formatter = new DecimalFormat("#0.00");
	/**
	 * Sum of calculateHeights() of the title, company, buyer and item tables for the current copy;
	 * reset at the start of each copy and used only to size the filler row.
	 */
	private static double tableHeight = 0;
	/**
	 * Running totals over the item rows of the current copy: taxable value, GST amount and gross
	 * value. createPDFItemDetails adds to them and createPDFInvTotal reads them, so the item table
	 * must be built first.
	 */
	private static double taxableVal = 0;
	private static double totgst = 0;
	private static double totinv = 0;

	/**
	 * Chooses the split in the tax table: 1 halves the GST rate into CGST and SGST, 2 puts the
	 * whole rate into IGST, and any other value leaves all three at zero.
	 */
	private static int INVD_TAXTYP = 0;
	/**
	 * Added to the net invoice amount; its row in the totals table is shown only when it is above
	 * zero.
	 */
	private static double INVD_PACKCOST = 0;
	/**
	 * Added to the net invoice amount; its row is shown only when it is not zero, so a negative
	 * adjustment prints as e.g. "-0.40".
	 */
	private static double INVD_ROUNDOFF = 0;

	/**
	 * Border and heading colour read by invColor; stays 0,0,0 (black) if no active colour row
	 * exists.
	 */
	private static int color_c1_r = 0;
	private static int color_c1_g = 0;
	private static int color_c1_b = 0;

	/**
	 * Background colour of heading cells, also read by invColor.
	 */
	private static int color_c2_r = 0;
	private static int color_c2_g = 0;
	private static int color_c2_b = 0;

	/**
	 * Company details loaded by getCompanyDetails from the company row matching the code before
	 * the first '/' of the invoice number.
	 */
	private static String ORG_NAME = "";
	private static String ORG_STIT = "";
	private static String ORG_ADDRS = "";
	private static String ORG_GST = "";
	private static String ORG_PAN = "";
	private static String ORG_LOGO = "";
	private static String ORG_PH = "";
	private static String ORG_MOB = "";
	private static String ORG_EMAIL = "";
	private static String ORG_FAX = "";
	private static String ORG_BNAME = "";
	private static String ORG_BRNAME = "";
	private static String ORG_BAC = "";
	private static String ORG_BIFC = "";
	private static String ORG_DECLR = "";
	private static String ORG_FOOTER = "";
	private static String ORG_ADDS = "";
	private static String ORG_STATE = "";

	/**
	 * Invoice header values loaded by getInvDetails; dates arrive already formatted as dd/mm/yyyy
	 * by the query.
	 */
	private static String INVD_INVNO = "";
	private static String INVD_INVDT = "";
	private static String INVD_INVON = "";
	private static String INVD_INVOD = "";
	private static String INVD_DUEDT = "";
	private static String INVD_INVTR = "";
	private static String INVD_INVPL = "";
	private static String INVD_BID = "";
	private static String INVD_SID = "";
	private static String INVD_RC = "";

	/**
	 * Bill-to details loaded by getBuySpiDetails from the buyer master.
	 */
	private static String INVD_BNAME = "";
	private static String INVD_BADDR = "";
	private static String INVD_BMOB = "";
	private static String INVD_BEMAIL = "";
	private static String INVD_BGST = "";
	private static String INVD_BSTATE = "";

	/**
	 * Ship-to details; the name, address and GST number come from the invoice row in
	 * getInvDetails, not from the buyer master.
	 */
	private static String INVD_SNAME = "";
	private static String INVD_SADDR = "";
	private static String INVD_SMOB = "";
	private static String INVD_SEMAIL = "";
	private static String INVD_SGST = "";
	private static String INVD_SSTATE = "";
	private static String INV_EBILL = "";
	/**
	 * Company code taken from the invoice number and handed to the page watermark event.
	 */
	private static String CID = "";

	/**
	 * Invoice-specific bill-to address; when non-empty it replaces the buyer master address.
	 */
	private static String INVD_IADDR = "";

	/**
	 * Page rectangle of the current document, read when sizing the filler row and centring the
	 * logo watermark.
	 */
	private static Rectangle pageSize = null;

	// Invoice item table
	private static int rowCounter = 0;

	// ----------------------------------------------------------------------------------------
	// table headcolor
	// ----------------------------------------------------------------------------------------

	static void invColor() {
		// Reads the active colour pair, each stored as an "r,g,b" text, and parses it into six
		// ints, e.g. "0,51,102" gives r=0, g=51, b=102. With several active rows the last one
		// wins; with none the fields keep their earlier values. A value with fewer than three
		// parts or a non-number throws, the trace is printed, and any components parsed before the
		// throw keep their new values.
		try {
			Connection conn = DBCon.getConnection();

			String q = "select color_1,color_2 from colors where active=1";
			PreparedStatement statement = conn.prepareStatement(q);
			ResultSet rs = statement.executeQuery();
			String c1 = "";
			String c2 = "";

			while (rs.next()) {
				c1 = rs.getString(1);
				c2 = rs.getString(2);

				// split(",") keeps surrounding spaces, so Integer.parseInt needs the stored text
				// to hold bare digits like "0,51,102".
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

	// ----------------------------------------------------------------------------------------
	// Create the invoice pdf and return its file path
	// ----------------------------------------------------------------------------------------
	public static String writeUsingIText(String invoicen, String invtotal, String invtitle, ArrayList<String> printl,
			boolean as, Date invdt, String bname, double sp) {

		// Margins in points: 5 left, 3 right, 10 top and 0 bottom, so tables can run almost to the
		// page bottom.
		float left = 5f;
		float right = 3f;
		float top = 10f;
		float bottom = 0f;

		// A4 portrait; kept in the static field so later steps can measure the free height on the
		// page.
		pageSize = new Rectangle(PageSize.A4.getWidth(), PageSize.A4.getHeight());
		com.itextpdf.text.Document document = new Document(pageSize, left, right, top, bottom);

		System.out.print(" W = " + document.getPageSize().getWidth() + " H = " + document.getPageSize().getHeight());
		document.setMargins(left, right, top, bottom);

		// Cleared first so a path left from an earlier call is never returned for this one.
		FILE_NAME = "";
		try {

			// The invoice number must hold at least two '/' or indexing throws
			// ArrayIndexOutOfBoundsException, which the catch below does not handle. "SSS/1/18-19"
			// yields company "SSS", number "1" and year "18-19"; the limit of 3 keeps any further
			// slashes in the year part.
			String[] partinvno = invoicen.split("/", 3);
			String cid = partinvno[0];
			String ino = partinvno[1];
			String iyr = partinvno[2];

			// This local name shadows the static date field and holds the month abbreviation of
			// the invoice date.
			String date = dateFormat.format(invdt);

			// Relative folder built from company, year and month, e.g.
			// Documents\SSS\Invoice\18-19\Mar.
			FILE_NAME = "Documents\\" + cid + "\\Invoice\\" + iyr + "\\" + date;
			File files = new File(FILE_NAME);

			// mkdirs creates every missing level; if it cannot, opening the output stream below
			// throws FileNotFoundException and the method returns "".
			if (!files.exists()) {
				files.mkdirs();
			}
			// Only the text before the first '-' of the buyer name goes into the file name:
			// "ABC-12" gives "ABC", "Testbuyer1" stays whole, giving e.g.
			// Inv_1_Testbuyer1_05-Mar-19.pdf.
			String[] splitbname = bname.split("-");
			FILE_NAME = FILE_NAME + "\\Inv_" + ino + "_" + splitbname[0] + "_" + idf.format(invdt) + ".pdf";

			// The writer must be attached before document.open(); it is passed on so the totals
			// step can draw under page content and register page events.
			PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(FILE_NAME));

			document.open();
			// Each label in printl produces one copy of the invoice, with the label shown in the
			// title row; an empty list opens and closes the document with no pages.
			for (int i = 0; i < printl.size(); i++) {// Loop to print multiple
														// page
				tableHeight = 0;
				taxableVal = 0;
				totgst = 0;
				totinv = 0;

				 // A label equal to "estimate", in any case, switches that copy to the Estimate
				 // helpers, which receive the total passed in and skip the buyer and item tables
				 // built here.
				 if (printl.get(i).equalsIgnoreCase("estimate")) {
					Estimate.createPDFComInfo(document, invoicen, invtitle, printl.get(i));
					Estimate.createPDFInvoiceInfo(document, invoicen, invtotal);
					Estimate.createPDFInvTotal(document, invoicen, as, writer, sp);	
					System.out.println("invoicen = "+invoicen + " invtotal "+invtotal + " as "+as+" sp "+sp);
				} else {
					// The order matters: createPDFComInfo loads company, invoice and colours;
					// createPDFBuySpiInfo needs the buyer id that load set; createPDFItemDetails
					// loads packing cost and fills the totals that createPDFInvTotal prints.
					createPDFComInfo(document, invoicen, invtitle, printl.get(i), invtotal);
					createPDFBuySpiInfo(invoicen, document);
					createPDFItemDetails(document, invoicen);
					createPDFInvTotal(document, invoicen, as, writer, sp);
				}
				// Starts the next copy on a fresh page.
				document.newPage();

			}
			// Closing finishes the PDF and releases the file; the path is usable only after this.
			document.close();

		} catch (FileNotFoundException | DocumentException e) {
			e.printStackTrace();
			FILE_NAME = "";
		}
		return FILE_NAME;

	}

	// ----------------------------------------------------------------------------------------
	// get Company Details
	// ----------------------------------------------------------------------------------------
	static void getCompanyDetails(String invno) {
		// Limit 2 takes only the text before the first '/' as the company code; a number with no
		// '/' is used whole.
		String[] partinvno = invno.split("/", 2);
		String cid = partinvno[0];

		CID = cid;
		try {
			Connection conn = DBCon.getConnection();

			// The "img" and "ads" aliases become ORG_LOGO and ORG_ADDS, later passed to
			// Image.getInstance for the logo and the signature. Every column read here must be
			// non-null for the length() checks done while building tables.
			String q = "select name,state,stitle,addrs,gst,pan,replace(logo,'','\\') as img,ph,mobile,email,fax,bname,acno,branch,ifc,declr,footer,replace(asg,'','\\') as ads from company where cc=?";
			PreparedStatement statement1 = conn.prepareStatement(q);
			statement1.setString(1, cid);
			ResultSet rs = statement1.executeQuery();

			// Only one company row is expected; if several match, the last one read wins.
			while (rs.next()) {

				ORG_NAME = rs.getString("name");
				ORG_STATE = rs.getString("state");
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
			// Clearing FILE_NAME here makes writeUsingIText return "" even though the PDF file may
			// still be written.
			e.printStackTrace();
			FILE_NAME = "";
		}

	}

	// ----------------------------------------------------------------------------------------
	// Get packing cost and round off value from invap table
	// ----------------------------------------------------------------------------------------
	static void getpackCost(String invno) {
		// Reset first so an invoice with no row in invap shows no packing or round-off rather than
		// the last invoice's values.
		INVD_PACKCOST = 0;
		INVD_ROUNDOFF = 0;
		try {
			Connection conn = DBCon.getConnection();

			String q = "select sap,ro from invap where invno=?";
			PreparedStatement statement1 = conn.prepareStatement(q);
			statement1.setString(1, invno);
			ResultSet rs = statement1.executeQuery();

			// With several rows for the invoice the last one wins.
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

	// ----------------------------------------------------------------------------------------
	// Get invoice details from invnos table
	// ----------------------------------------------------------------------------------------
	static void getInvDetails(String invno) {
		try {
			Connection conn = DBCon.getConnection();
			// strftime turns the stored dates into dd/mm/yyyy text; a null date column comes back
			// as null, which createPDFComInfo replaces with " - " for the order and due dates.
			String q = "select invno,strftime('%d/%m/%Y',indt) as idt,bono,strftime('%d/%m/%Y',dd) as dudt,strftime('%d/%m/%Y',bodt) as bdt,desth,dst,bid,taxtyp,rc,sipname,sipaddress,sipgst,ebn,ad from invnos where invno=?";
			PreparedStatement statement1 = conn.prepareStatement(q);
			statement1.setString(1, invno);
			ResultSet rs = statement1.executeQuery();
			System.out.println("Q = " + q);
			// No field is reset before the loop, so an invoice number with no row leaves the
			// previous invoice's values in place.
			while (rs.next()) {
				INVD_INVNO = rs.getString("invno");
				INVD_INVDT = rs.getString("idt");
				INVD_INVON = rs.getString("bono");
				INVD_DUEDT = rs.getString("dudt");
				INVD_INVOD = rs.getString("bdt");
				INVD_INVTR = rs.getString("desth");
				INVD_INVPL = rs.getString("dst");
				INVD_BID = rs.getString("bid");
				// Read as int; a null column gives 0, which matches neither tax split and prints
				// all tax amounts as zero.
				INVD_TAXTYP = rs.getInt("taxtyp");
				INVD_RC = rs.getString("rc");
				INVD_SNAME = rs.getString("sipname");
				INVD_SADDR = rs.getString("sipaddress");
				INVD_SGST = rs.getString("sipgst");
				INV_EBILL = rs.getString("ebn");
				INVD_IADDR = rs.getString("ad");
			}
			rs.close();
			conn.close();

		} catch (Exception ex) {
			ex.printStackTrace();

		}
	}

	// ----------------------------------------------------------------------------------------
	// Get buyer table buyer details
	// ----------------------------------------------------------------------------------------
	static void getBuySpiDetails(String invno, String bis) {
		// The buyer id alone is not enough: the match also needs the company code taken from
		// before the first '/' of the invoice number.
		String[] partinvno = invno.split("/", 2);
		String cid = partinvno[0];
		try {
			Connection conn = DBCon.getConnection();
			String q = "select bname,baddrs,bmobile,bemail,gstno,state from buyerdtl where bid=? and cc=?";
			PreparedStatement statement1 = conn.prepareStatement(q);
			statement1.setString(1, bis);
			statement1.setString(2, cid);
			System.out.println("Q = " + q);
			ResultSet rs = statement1.executeQuery();
			// Fields are not reset, so an unknown buyer id leaves the previous buyer's name and
			// address in place. Mobile, email, GSTIN and address must be non-null for the length()
			// checks in createPDFBuySpiInfo.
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

	// ----------------------------------------------------------------------------------------
	// get the three item label values from itm table as an array of strings
	// ----------------------------------------------------------------------------------------
	static String[] getILabelData(String cc, String icode) {

		// Starts as three empty strings, so callers get "" for every label when the item is not
		// found or the query fails, and can call length() without a null check.
		String[] myArray = { "", "", "" };
		try {
			Connection conn = DBCon.getConnection();
			// ifnull turns null label columns into "", keeping the same no-null guarantee for
			// found items.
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

	static void createPDFItemDetails(Document document, String invno) {
		// Loaded here, before the totals table is built, because createPDFInvTotal reads the
		// packing cost and round-off fields.
		getpackCost(invno);

		try {
			// Nine columns whose widths add up to 590 points, the same total as every other table
			// on the page, so their borders line up.
			PdfPTable invbsdtl = new PdfPTable(9);
			invbsdtl.setTotalWidth(new float[] { 16, 190, 53, 53, 52, 52, 58, 58, 58 });
			invbsdtl.setSpacingAfter(2);
			invbsdtl.setLockedWidth(true);

			Font invdtlFont = FontFactory.getFont(FontFactory.COURIER_BOLD, 8.5f, BaseColor.BLACK);
			Font invdtlFontB = FontFactory.getFont(FontFactory.COURIER_BOLD, 8.5f, Font.BOLD, BaseColor.BLACK);

			// Loads the embedded font file at FRUPEE; its base font is taken from the resulting
			// Font.
			Font rupee = FontFactory.getFont(FRUPEE, BaseFont.IDENTITY_H, BaseFont.EMBEDDED, 0.8f, Font.NORMAL, BaseColor.BLACK);
			BaseFont baseFont = rupee.getBaseFont();

			// Spans two columns so the heading sits over both the serial column and the
			// description column.
			Paragraph invidesc = new Paragraph("Item Description", invdtlFontB);
			PdfPCell invinfo = new PdfPCell(invidesc);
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
			// Heading cells after the first drop their left border so each shared edge is drawn
			// once.
			invinfo.setBorder(Rectangle.TOP + Rectangle.BOTTOM + Rectangle.RIGHT);
			invbsdtl.addCell(invinfo);

			Paragraph inviqty = new Paragraph("Qty.", invdtlFontB);
			invinfo = new PdfPCell(inviqty);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
			invinfo.setBorder(Rectangle.TOP + Rectangle.BOTTOM + Rectangle.RIGHT);
			invbsdtl.addCell(invinfo);

			Paragraph invirate = new Paragraph("Rate", invdtlFontB);
			invinfo = new PdfPCell(invirate);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
			invinfo.setBorder(Rectangle.TOP + Rectangle.BOTTOM + Rectangle.RIGHT);
			invbsdtl.addCell(invinfo);

			Paragraph invidis = new Paragraph("Discount", invdtlFontB);
			invinfo = new PdfPCell(invidis);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
			invinfo.setBorder(Rectangle.TOP + Rectangle.BOTTOM + Rectangle.RIGHT);
			invbsdtl.addCell(invinfo);

			Paragraph invitaxv = new Paragraph("Taxable Value", invdtlFontB);
			invinfo = new PdfPCell(invitaxv);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
			invinfo.setBorder(Rectangle.TOP + Rectangle.BOTTOM + Rectangle.RIGHT);
			invbsdtl.addCell(invinfo);

			Paragraph invisgst = new Paragraph("GST", invdtlFontB);
			invinfo = new PdfPCell(invisgst);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
			invinfo.setBorder(Rectangle.TOP + Rectangle.BOTTOM + Rectangle.RIGHT);
			invbsdtl.addCell(invinfo);

			Paragraph invitotal = new Paragraph("Gross Value", invdtlFontB);
			invinfo = new PdfPCell(invitotal);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
			invinfo.setBorder(Rectangle.TOP + Rectangle.BOTTOM + Rectangle.RIGHT);
			invbsdtl.addCell(invinfo);

			// Reused for every data cell; each addCell takes the cell as it stands at that moment.
			PdfPCell invinfosr = null;
			// invoice item rows
			try {
				Connection conn = DBCon.getConnection();

				// desc, hs, qty, unit, rate, idis and gst fill the visible columns; cc and ic look
				// up master label values; l1 to l3 hold per-invoice label values.
				String q = "select desc,hs,qty,unit,rate,idis,gst,cc,ic,l1,l2,l3 from invdtl where invno=?";
				PreparedStatement statement1 = conn.prepareStatement(q);
				statement1.setString(1, invno);
				System.out.println(q);
				ResultSet rs = statement1.executeQuery();
				// Serial numbers start at 1 and advance once per item row.
				int count = 1;
				double discount = 0;
				double qty = 0;
				double rate = 0;
				double sgst = 0;
				double cgst = 0;
				double igst = 0;

				while (rs.next()) {
					Paragraph invcount = new Paragraph(count + ".", invdtlFont);
					invinfosr = new PdfPCell(invcount);
					invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
					invinfosr.setHorizontalAlignment(Element.ALIGN_LEFT);
					invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
					invinfosr.setBorder(Rectangle.LEFT + Rectangle.BOTTOM);
					invbsdtl.addCell(invinfosr);

					String cc = rs.getString("cc");
					String ic = rs.getString("ic");
					// The label setting is read again for every item row. Its parm holds three '~'
					// parts, each "flag,label": "1,Serial No.~0,Batch~1,Colour" enables labels one
					// and three.
					String qh = "select parm from settings where cat='ITM'";
					PreparedStatement statementh = conn.prepareStatement(qh);
					ResultSet rsh = statementh.executeQuery();
					String iprm = "";

					while (rsh.next()) {
						iprm = rsh.getString(1);
					}

					// dont show label if user disable it
					String l1 = "0L1";
					String l2 = "0L2";
					String l3 = "0L3";

					// A label value stored on the invoice line wins; the item master value from
					// getILabelData is used only when it is empty. These columns must be non-null,
					// because length() is called on them.
					String l1d = rs.getString("l1");// if value in db show it
													// else the item master
													// value
					String l2d = rs.getString("l2");
					String l3d = rs.getString("l3");

					// A parm with fewer than three parts, or a part with no comma, throws here;
					// the catch below prints it, so later rows are not added, while rows already
					// built stay in the table.
					if (iprm.length() > 0) {

						String[] split1 = iprm.split("~");

						String part1sl1 = split1[0];// "1,Serial No.";
						String part2sl2 = split1[1];// "1,Serial No.";
						String part3sl3 = split1[2];// "1,Serial No.";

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

					String idesc = rs.getString("desc");
					// Each enabled label adds a line "label:value" when either value is non-empty.
					// With desc "Shirt", label "Serial No.", empty invoice value and master value
					// "SN42", the cell shows "Shirt" then "Serial No.:SN42". getILabelData runs a
					// query on each call, and it can be called twice per label.
					if (!l1.startsWith("0L")) {
						if ((getILabelData(cc, ic)[0].length() > 0 || l1d.length() > 0)) {
							idesc = idesc + "\n" + l1 + ":" + ((l1d.length() > 0) ? l1d : getILabelData(cc, ic)[0]);
						}
					}
					if (!l2.startsWith("0L")) {
						if (getILabelData(cc, ic)[1].length() > 0 || l2d.length() > 0) {
							idesc = idesc + "\n" + l2 + ":" + ((l2d.length() > 0) ? l2d : getILabelData(cc, ic)[1]);
						}
					}
					if (!l3.startsWith("0L")) {
						if (getILabelData(cc, ic)[2].length() > 0 || l3d.length() > 0) {
							idesc = idesc + "\n" + l3 + ":" + ((l3d.length() > 0) ? l3d : getILabelData(cc, ic)[2]);
						}
					}
					Paragraph invdesc = new Paragraph(idesc, invdtlFont);
					invinfosr = new PdfPCell(invdesc);
					invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
					invinfosr.setHorizontalAlignment(Element.ALIGN_LEFT);
					invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
					invinfosr.setBorder(Rectangle.RIGHT + Rectangle.BOTTOM);
					invbsdtl.addCell(invinfosr);

					Paragraph invhsn = new Paragraph(rs.getString("hs"), invdtlFont);
					invinfosr = new PdfPCell(invhsn);
					invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
					invinfosr.setHorizontalAlignment(Element.ALIGN_CENTER);
					invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
					invinfosr.setBorder(Rectangle.RIGHT + Rectangle.BOTTOM);
					invbsdtl.addCell(invinfosr);

					qty = rs.getDouble("qty");
					// Quantity prints as a Java double (2 shows as "2.0") above the unit text
					// before its first '-', e.g. "PCS-Pieces" shows "PCS". The unit column must be
					// non-null.
					Paragraph invqu = new Paragraph(qty + "\n" + rs.getString("unit").split("-")[0], invdtlFont);
					invinfosr = new PdfPCell(invqu);
					invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
					invinfosr.setHorizontalAlignment(Element.ALIGN_CENTER);
					invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
					invinfosr.setBorder(Rectangle.RIGHT + Rectangle.BOTTOM);
					invbsdtl.addCell(invinfosr);

					rate = rs.getDouble("rate");
					Paragraph invrate = new Paragraph("" + formatter.format(rate), invdtlFont);
					invinfosr = new PdfPCell(invrate);
					invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
					invinfosr.setHorizontalAlignment(Element.ALIGN_CENTER);
					invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
					invinfosr.setBorder(Rectangle.RIGHT + Rectangle.BOTTOM);
					invbsdtl.addCell(invinfosr);

					discount = rs.getDouble("idis");
					// The discount is an amount subtracted from the line value, not a percentage,
					// and prints unformatted, e.g. "20.0".
					Paragraph invdis = new Paragraph("" + discount, invdtlFont);
					invinfosr = new PdfPCell(invdis);
					invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
					invinfosr.setHorizontalAlignment(Element.ALIGN_CENTER);
					invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
					invinfosr.setBorder(Rectangle.RIGHT + Rectangle.BOTTOM);
					invbsdtl.addCell(invinfosr);

					// Taxable value = quantity × rate − discount; for 2 × 150 with 20 off this is
					// 280.
					double taxval = (qty * rate) - discount;
					Paragraph invtaxv = new Paragraph("" + formatter.format(taxval), invdtlFont);
					invinfosr = new PdfPCell(invtaxv);
					invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
					invinfosr.setHorizontalAlignment(Element.ALIGN_CENTER);
					invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
					invinfosr.setBorder(Rectangle.RIGHT + Rectangle.BOTTOM);
					invbsdtl.addCell(invinfosr);

					// The gst column is a percentage: 18 on 280 gives 280 / 100 × 18 = 50.4 GST
					// and 330.4 gross. All three figures are added to the copy's running totals.
					double i_gst = rs.getDouble("gst");
					double i_gstp = i_gst;
					double i_gstr = (taxval / 100.0) * i_gstp;

					double tota = taxval + i_gstr;
					taxableVal += taxval;
					totgst += i_gstr;
					totinv += tota;

					// Shows the amount above the rate, e.g. "50.40" then "@18.00%".
					Paragraph invsgst = new Paragraph(
							"" + formatter.format(i_gstr) + "\n@" + formatter.format(i_gstp) + "%", invdtlFont);
					invinfosr = new PdfPCell(invsgst);
					invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
					invinfosr.setHorizontalAlignment(Element.ALIGN_CENTER);
					invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
					invinfosr.setBorder(Rectangle.RIGHT + Rectangle.BOTTOM);
					invbsdtl.addCell(invinfosr);

					Paragraph invtot = new Paragraph("" + formatter.format(tota), invdtlFont);
					invinfosr = new PdfPCell(invtot);
					invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
					invinfosr.setHorizontalAlignment(Element.ALIGN_CENTER);
					invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
					invinfosr.setBorder(Rectangle.RIGHT + Rectangle.BOTTOM);
					invbsdtl.addCell(invinfosr);

					count++;

				}
				rs.close();
				conn.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			// Reset, then counted again: the grouped query returns one row per distinct (hs, rate)
			// pair, so rowCounter ends up equal to the number of pairs.
			rowCounter = 0;

			try {
				Connection conn = DBCon.getConnection();

				// Grouping here is by hs and rate, while the tax table groups by hs and gst, so
				// this count and the number of tax rows can differ.
				String q = "select count(*) from invdtl where invno=? group by hs,rate";
				PreparedStatement statement1 = conn.prepareStatement(q);
				statement1.setString(1, invno);
				ResultSet rs = statement1.executeQuery();

				while (rs.next()) {
					rowCounter += 1;
				}
				conn.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			// Adds the item table's height, measured before any filler row, to the heights of the
			// tables placed above it.
			tableHeight += invbsdtl.calculateHeights();

			// pad the item table with a blank row so the footer fills the page
			float margin = 45 + 15;
			float fixfooter = 230 + (rowCounter * 10);
			float itemblank = (float) (pageSize.getHeight() - tableHeight - margin - fixfooter);
			
			if (itemblank > 10) {
				// The first blank cell spans eight columns and carries the computed fixed height;
				// the blank cells after it draw only right and bottom borders.
				Paragraph invtblank1 = new Paragraph("", invdtlFont);
				invinfosr = new PdfPCell(invtblank1);
				invinfosr.setColspan(8);
				invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
				invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);
				invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
				invinfosr.setBorder(Rectangle.LEFT + Rectangle.BOTTOM + Rectangle.RIGHT);
				invinfosr.setFixedHeight(itemblank);
				invbsdtl.addCell(invinfosr);

				Paragraph invtblank2 = new Paragraph("", invdtlFont);
				invinfosr = new PdfPCell(invtblank2);
				invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
				invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);
				invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
				invinfosr.setBorder(Rectangle.RIGHT + Rectangle.BOTTOM);
				invbsdtl.addCell(invinfosr);

				Paragraph invtblank3 = new Paragraph("", invdtlFont);
				invinfosr = new PdfPCell(invtblank3);
				invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
				invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);
				invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
				invinfosr.setBorder(Rectangle.RIGHT + Rectangle.BOTTOM);
				invbsdtl.addCell(invinfosr);

				Paragraph invtblank4 = new Paragraph("", invdtlFont);
				invinfosr = new PdfPCell(invtblank4);
				invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
				invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);
				invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
				invinfosr.setBorder(Rectangle.RIGHT + Rectangle.BOTTOM);
				invbsdtl.addCell(invinfosr);

				Paragraph invtblank5 = new Paragraph("", invdtlFont);
				invinfosr = new PdfPCell(invtblank5);
				invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
				invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);
				invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
				invinfosr.setBorder(Rectangle.RIGHT + Rectangle.BOTTOM);
				invbsdtl.addCell(invinfosr);

				Paragraph invtblank6 = new Paragraph("", invdtlFont);
				invinfosr = new PdfPCell(invtblank6);
				invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
				invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);
				invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
				invinfosr.setBorder(Rectangle.RIGHT + Rectangle.BOTTOM);
				invbsdtl.addCell(invinfosr);
			}

			// The table is added only here, so every row, filler included, has to be in place
			// before this call.
			document.add(invbsdtl);

		} catch (Exception ie) {
			ie.printStackTrace();
		}

	}

	static void createPDFInvTotal(Document document, String invno, boolean as, PdfWriter writer, double sp) {

		try {
			// Eleven columns (eight of 52 and three of 58 points, 590 in all): the left eight hold
			// the tax summary, the right three hold round-off, packing and the net amount, and
			// later rows pair wider blocks across the full width.
			PdfPTable invbsdtl = new PdfPTable(11);
			invbsdtl.setTotalWidth(new float[] { 52, 52, 52, 52, 52, 52, 52, 52, 58, 58, 58 });
			invbsdtl.setSpacingAfter(0.1f);
			invbsdtl.setLockedWidth(true);
			// Black 8.5-point fonts for values and headings; invdtlFont and tfybFont use the
			// heading colour, loaded earlier by invColor.
			Font invdtlFontt = FontFactory.getFont(FontFactory.COURIER_BOLD, 8.5f, BaseColor.BLACK);
			Font invdtlFonttB = FontFactory.getFont(FontFactory.COURIER_BOLD, 8.5f, Font.BOLD, BaseColor.BLACK);
			Font invdtlFont = FontFactory.getFont(FontFactory.COURIER_BOLD, 10f, Font.BOLD,
					new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			Font tfybFont = FontFactory.getFont(FontFactory.TIMES_ITALIC, 10f, Font.BOLD,
					new BaseColor(color_c1_r, color_c1_g, color_c1_b));

			// The "Tax Details" heading covers the eight tax columns; the round-off cells or a
			// blank of equal width fill the three on its right.
			Paragraph invtdt = new Paragraph("Tax Details", invdtlFonttB);
			PdfPCell invinfo = new PdfPCell(invtdt);
			invinfo.setColspan(8);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
			invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			invbsdtl.addCell(invinfo);
			// Shown only when a round-off exists, so an invoice without one shows a blank block in
			// its place.
			if (INVD_ROUNDOFF != 0) {// round
				Paragraph invtro = new Paragraph("Round Off", invdtlFontt);
				invinfo = new PdfPCell(invtro);
				invinfo.setColspan(2);
				invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
				invinfo.setBorder(Rectangle.LEFT + Rectangle.TOP);
				invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
				invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
				invbsdtl.addCell(invinfo);

				Paragraph invtror = new Paragraph("" + formatter.format(INVD_ROUNDOFF), invdtlFontt);
				invinfo = new PdfPCell(invtror);
				invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
				invinfo.setBorder(Rectangle.RIGHT + Rectangle.TOP);
				invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
				invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
				invbsdtl.addCell(invinfo);
			} else {
				Paragraph invrob = new Paragraph("", invdtlFontt);
				invinfo = new PdfPCell(invrob);
				invinfo.setColspan(3);
				invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
				invinfo.setBorder(Rectangle.LEFT + Rectangle.TOP + Rectangle.RIGHT);
				invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
				invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
				invbsdtl.addCell(invinfo);
			}

			// Row span 2 lets HSN/SAC and Taxable Value cover the next heading row too, while each
			// tax name spans its Rate % and Amount columns.
			Paragraph invhdnt = new Paragraph("HSN/SAC", invdtlFonttB);
			invinfo = new PdfPCell(invhdnt);
			invinfo.setRowspan(2);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
			invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			invbsdtl.addCell(invinfo);

			Paragraph invtat = new Paragraph("Taxable Value", invdtlFonttB);
			invinfo = new PdfPCell(invtat);
			invinfo.setRowspan(2);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setBorder(Rectangle.TOP + Rectangle.RIGHT);
			invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
			invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			invbsdtl.addCell(invinfo);

			Paragraph invcgst = new Paragraph("CGST", invdtlFonttB);
			invinfo = new PdfPCell(invcgst);
			invinfo.setColspan(2);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
			invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			invbsdtl.addCell(invinfo);

			Paragraph invsgst = new Paragraph("SGST", invdtlFonttB);
			invinfo = new PdfPCell(invsgst);
			invinfo.setColspan(2);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
			invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			invbsdtl.addCell(invinfo);

			Paragraph invigst = new Paragraph("IGST", invdtlFonttB);
			invinfo = new PdfPCell(invigst);
			invinfo.setColspan(2);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
			invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			invbsdtl.addCell(invinfo);

			// Packing and shipping is shown only when positive; zero or a negative value gives a
			// blank block instead.
			if (INVD_PACKCOST > 0) {// shipping and packing
				Paragraph invtspc = new Paragraph("Shipping & Packing ", invdtlFontt);
				invinfo = new PdfPCell(invtspc);
				invinfo.setColspan(2);
				invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
				invinfo.setBorder(Rectangle.LEFT);
				invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
				invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
				invbsdtl.addCell(invinfo);

				Paragraph invtspr = new Paragraph("" + formatter.format(INVD_PACKCOST), invdtlFontt);
				invinfo = new PdfPCell(invtspr);
				invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
				invinfo.setColspan(5);
				invinfo.setBorder(Rectangle.RIGHT);
				invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
				invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
				invbsdtl.addCell(invinfo);
			} else {
				Paragraph invpacbl = new Paragraph("", invdtlFontt);
				invinfo = new PdfPCell(invpacbl);
				invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
				invinfo.setColspan(3);
				invinfo.setBorder(Rectangle.RIGHT + Rectangle.LEFT);
				invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
				invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
				invbsdtl.addCell(invinfo);
			}

			// Rate % and Amount headings repeat once under each of the CGST, SGST and IGST
			// headings.
			Paragraph invrp1 = new Paragraph("Rate %", invdtlFonttB);
			invinfo = new PdfPCell(invrp1);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
			invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			invbsdtl.addCell(invinfo);

			Paragraph invam1 = new Paragraph("Amount", invdtlFonttB);
			invinfo = new PdfPCell(invam1);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
			invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			invbsdtl.addCell(invinfo);

			Paragraph invrp2 = new Paragraph("Rate %", invdtlFonttB);
			invinfo = new PdfPCell(invrp2);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
			invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			invbsdtl.addCell(invinfo);

			Paragraph invam2 = new Paragraph("Amount", invdtlFonttB);
			invinfo = new PdfPCell(invam2);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
			invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			invbsdtl.addCell(invinfo);

			Paragraph invrp3 = new Paragraph("Rate %", invdtlFonttB);
			invinfo = new PdfPCell(invrp3);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
			invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			invbsdtl.addCell(invinfo);

			Paragraph invam3 = new Paragraph("Amount", invdtlFonttB);
			invinfo = new PdfPCell(invam3);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
			invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			invbsdtl.addCell(invinfo);

			// Net amount = item gross total + packing + round-off; with 330.40 gross, 50 packing
			// and −0.40 round-off it prints 380.00.
			Paragraph invtinvtot = new Paragraph("Net Invoice Amount", invdtlFontt);
			invinfo = new PdfPCell(invtinvtot);
			invinfo.setColspan(2);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setBorder(Rectangle.LEFT + Rectangle.BOTTOM);
			invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			invbsdtl.addCell(invinfo);

			Paragraph invtinvtotr = new Paragraph("" + formatter.format(totinv + INVD_PACKCOST + INVD_ROUNDOFF),
					invdtlFontt);
			invinfo = new PdfPCell(invtinvtotr);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setColspan(5);
			invinfo.setBorder(Rectangle.BOTTOM + Rectangle.RIGHT);
			invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			invbsdtl.addCell(invinfo);
			// taxes total
			PdfPCell invinfosr = null;
			// Tax totals are built from each group's amount after rounding to two decimals, so the
			// totals match the figures printed above them: two groups of 4.333 add up to 8.66, not
			// 8.67.
			double totsgst = 0;
			double totcgst = 0;
			double totigst = 0;
			try {
				Connection conn = DBCon.getConnection();

				// One row per (hs, gst) pair: column 2 is the sum of quantity × rate and column 4
				// the sum of discounts. Two lines of hs 6109 at 18%, 2 × 150 with 20 off and 1 ×
				// 100, give a taxable value of 380.
				String q = "select hs,Sum(qty * rate),rate,sum(idis),gst from invdtl where invno=? group by hs,gst";
				System.out.println("q = " + q);
				PreparedStatement statement1 = conn.prepareStatement(q);
				statement1.setString(1, invno);
				ResultSet rs = statement1.executeQuery();
				double discount = 0;
				double qtyr = 0;
				double rate = 0;
				double sgst = 0;
				double cgst = 0;
				double igst = 0;

				while (rs.next()) {

					Paragraph invhsn = new Paragraph(rs.getString("hs"), invdtlFontt);
					invinfosr = new PdfPCell(invhsn);
					invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
					invinfosr.setHorizontalAlignment(Element.ALIGN_LEFT);
					invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
					invbsdtl.addCell(invinfosr);

					qtyr = rs.getDouble(2);
					discount = rs.getDouble(4);
					double taxval = (qtyr - discount);

					Paragraph invtaxv = new Paragraph("" + formatter.format(taxval), invdtlFontt);
					invinfosr = new PdfPCell(invtaxv);
					invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
					invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);
					invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
					invbsdtl.addCell(invinfosr);

					double i_gst = rs.getDouble("gst");
					double i_sgstp = 0, i_cgstp = 0, i_igstp = 0;
					double i_sgstr = 0, i_cgstr = 0, i_igstr = 0;

					// Tax type 1 halves the rate: at 18%, 9% each, so 380 gives 34.20 CGST and
					// 34.20 SGST. Tax type 2 puts all 18% into IGST, 68.40. Any other type leaves
					// all three rates and amounts at zero.
					if (INVD_TAXTYP == 1) {
						i_sgstp = (i_gst / 2.0);
						i_cgstp = (i_gst / 2.0);

						i_sgstr = (taxval / 100.0) * i_sgstp;
						i_cgstr = (taxval / 100.0) * i_cgstp;
					} else if (INVD_TAXTYP == 2) {
						i_igstp = i_gst;
						i_igstr = (taxval / 100.0) * i_igstp;
					}

					totsgst = totsgst + Double.parseDouble(formatter.format(i_sgstr));
					totcgst = totcgst + Double.parseDouble(formatter.format(i_cgstr));
					totigst = totigst + Double.parseDouble(formatter.format(i_igstr));
					System.out.println("totsgst : " + totsgst + ", " + i_sgstr);

					// The SGST pair is written before the CGST pair; under tax type 1 both halves
					// are equal, so each pair shows the same figures.
					Paragraph invsgstp = new Paragraph("" + formatter.format(i_sgstp), invdtlFontt);
					invinfosr = new PdfPCell(invsgstp);
					invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
					invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);
					invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
					invbsdtl.addCell(invinfosr);

					Paragraph invsgsta = new Paragraph("" + formatter.format(i_sgstr), invdtlFontt);
					invinfosr = new PdfPCell(invsgsta);
					invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
					invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);
					invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
					invbsdtl.addCell(invinfosr);

					Paragraph invcgstp = new Paragraph("" + formatter.format(i_cgstp), invdtlFontt);
					invinfosr = new PdfPCell(invcgstp);
					invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
					invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);
					invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
					invbsdtl.addCell(invinfosr);

					Paragraph invcgsta = new Paragraph("" + formatter.format(i_cgstr), invdtlFontt);
					invinfosr = new PdfPCell(invcgsta);
					invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
					invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);
					invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
					invbsdtl.addCell(invinfosr);

					Paragraph invigstp = new Paragraph("" + formatter.format(i_igstp), invdtlFontt);
					invinfosr = new PdfPCell(invigstp);
					invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
					invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);
					invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
					invbsdtl.addCell(invinfosr);

					Paragraph invigsta = new Paragraph("" + formatter.format(i_igstr), invdtlFontt);
					invinfosr = new PdfPCell(invigsta);
					invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
					invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);
					invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
					invbsdtl.addCell(invinfosr);
					// Counted only after createPDFItemDetails has used rowCounter for this copy's
					// filler height; the next copy resets it before counting again.
					rowCounter += 1;

					// A blank block on the right of each tax row fills the three columns beside
					// it.
					Paragraph invbank = new Paragraph("", invdtlFont);
					invinfosr = new PdfPCell(invbank);
					invinfosr.setColspan(3);
					invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
					invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);
					invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
					invinfosr.setBorder(Rectangle.RIGHT);
					invbsdtl.addCell(invinfosr);

				}
				rs.close();
				conn.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			// The taxable figure in the total row is the sum of the item rows, not of the grouped
			// rows above it.
			Paragraph invtottax = new Paragraph("Total Tax", invdtlFontt);
			invinfo = new PdfPCell(invtottax);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			invbsdtl.addCell(invinfo);

			Paragraph invtottaxa = new Paragraph("" + formatter.format(taxableVal), invdtlFontt);
			invinfo = new PdfPCell(invtottaxa);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setHorizontalAlignment(Element.ALIGN_RIGHT);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			invbsdtl.addCell(invinfo);

			Paragraph invtcgstp = new Paragraph("", invdtlFontt);
			invinfo = new PdfPCell(invtcgstp);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setHorizontalAlignment(Element.ALIGN_RIGHT);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			invbsdtl.addCell(invinfo);

			Paragraph invtcgsta = new Paragraph("" + formatter.format(totcgst), invdtlFontt);
			invinfo = new PdfPCell(invtcgsta);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setHorizontalAlignment(Element.ALIGN_RIGHT);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			invbsdtl.addCell(invinfo);

			Paragraph invtsgstp = new Paragraph("", invdtlFontt);
			invinfo = new PdfPCell(invtcgstp);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setHorizontalAlignment(Element.ALIGN_RIGHT);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			invbsdtl.addCell(invinfo);

			Paragraph invtsgsta = new Paragraph("" + formatter.format(totsgst), invdtlFontt);
			invinfo = new PdfPCell(invtcgsta);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setHorizontalAlignment(Element.ALIGN_RIGHT);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			invbsdtl.addCell(invinfo);

			Paragraph invtigstp = new Paragraph("", invdtlFontt);
			invinfo = new PdfPCell(invtcgstp);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setHorizontalAlignment(Element.ALIGN_RIGHT);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			invbsdtl.addCell(invinfo);

			Paragraph invtigsta = new Paragraph("" + formatter.format(totigst), invdtlFontt);
			invinfo = new PdfPCell(invtigsta);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setHorizontalAlignment(Element.ALIGN_RIGHT);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			invbsdtl.addCell(invinfo);

			Paragraph bankblank = new Paragraph("", invdtlFontt);
			invinfo = new PdfPCell(bankblank);
			invinfo.setColspan(3);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setBorder(Rectangle.RIGHT + Rectangle.BOTTOM + Rectangle.LEFT);
			invinfo.setHorizontalAlignment(Element.ALIGN_RIGHT);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			invbsdtl.addCell(invinfo);

			// ------------------------------------------------------------------------------------------
			Paragraph invtotinw = new Paragraph("Invoice Total (In words)", invdtlFontt);
			invinfo = new PdfPCell(invtotinw);
			invinfo.setColspan(3);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			invbsdtl.addCell(invinfo);

			// The net amount is formatted to two decimals before AmountToWordConverter turns it
			// into words, and each double space in the result becomes a single space.
			Paragraph invtinvtotiws = new Paragraph("" + new AmountToWordConverter()
					.converter("" + formatter.format(totinv + INVD_PACKCOST + INVD_ROUNDOFF)).replace("  ", " "),
					invdtlFontt);
			invinfo = new PdfPCell(invtinvtotiws);
			invinfo.setColspan(8);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setBorder(Rectangle.LEFT + Rectangle.RIGHT);
			invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			invbsdtl.addCell(invinfo);

			// Company bank details
			Paragraph inbdh = new Paragraph("Company's Bank Details", invdtlFonttB);
			invinfo = new PdfPCell(inbdh);
			invinfo.setColspan(7);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
			invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			invbsdtl.addCell(invinfo);

			Paragraph invcpnh = new Paragraph("Company's PAN No.", invdtlFonttB);
			invinfo = new PdfPCell(invcpnh);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setColspan(4);
			invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
			invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			invbsdtl.addCell(invinfo);

			Paragraph invbname = new Paragraph("Bank Name: " + ORG_BNAME, invdtlFontt);
			invinfo = new PdfPCell(invbname);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setColspan(7);
			invinfo.setBorder(Rectangle.LEFT + Rectangle.RIGHT + Rectangle.TOP);
			invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			invbsdtl.addCell(invinfo);

			Paragraph invpanno = new Paragraph(ORG_PAN, invdtlFontt);
			invinfo = new PdfPCell(invpanno);
			invinfo.setColspan(4);
			invinfo.setRowspan(4);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			invbsdtl.addCell(invinfo);

			Paragraph invbrac = new Paragraph("A/C No.: " + ORG_BAC, invdtlFontt);
			invinfo = new PdfPCell(invbrac);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setColspan(7);
			invinfo.setBorder(Rectangle.LEFT + Rectangle.RIGHT);
			invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			invbsdtl.addCell(invinfo);

			Paragraph invbrname = new Paragraph("Branch Name: " + ORG_BRNAME, invdtlFontt);
			invinfo = new PdfPCell(invbrname);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setColspan(7);
			invinfo.setBorder(Rectangle.LEFT + Rectangle.RIGHT);
			invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			invbsdtl.addCell(invinfo);

			Paragraph invbifc = new Paragraph("IFC Code: " + ORG_BIFC, invdtlFontt);
			invinfo = new PdfPCell(invbifc);
			invinfo.setColspan(7);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setBorder(Rectangle.LEFT + Rectangle.RIGHT);
			invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			invbsdtl.addCell(invinfo);
			// ------------------------------------------------------------------------------------------
			// Declaration details
			Paragraph invdec = new Paragraph("Declaration", invdtlFonttB);
			invinfo = new PdfPCell(invdec);
			invinfo.setColspan(7);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
			invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			invbsdtl.addCell(invinfo);

			Paragraph invoame = new Paragraph("for " + ORG_NAME, invdtlFonttB);
			invinfo = new PdfPCell(invoame);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setColspan(4);
			invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
			invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			invbsdtl.addCell(invinfo);

			// The declaration cell has a fixed height of 70 points, so text longer than fits is
			// not shown.
			Paragraph invdecl = new Paragraph(ORG_DECLR, invdtlFontt);
			invinfo = new PdfPCell(invdecl);
			invinfo.setColspan(7);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setFixedHeight(70);
			invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
			invinfo.setVerticalAlignment(Element.ALIGN_TOP);
			invbsdtl.addCell(invinfo);

			Paragraph invaas = new Paragraph("", invdtlFontt);
			invinfo = new PdfPCell(invaas);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setColspan(4);
			invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
			invinfo.setVerticalAlignment(Element.ALIGN_BOTTOM);
			invbsdtl.addCell(invinfo);

			// Tax is Payable On Reverse Charge
			Paragraph invrc = new Paragraph("Tax is Payable On Reverse Charge (" + INVD_RC + ")", invdtlFontt);
			invinfo = new PdfPCell(invrc);
			invinfo.setColspan(7);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
			invinfo.setVerticalAlignment(Element.ALIGN_BOTTOM);
			invbsdtl.addCell(invinfo);

			Paragraph invas = new Paragraph("Authorised Signatory", invdtlFonttB);
			invinfo = new PdfPCell(invas);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setColspan(4);
			invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
			invinfo.setVerticalAlignment(Element.ALIGN_BOTTOM);
			invbsdtl.addCell(invinfo);

			// Full-width rows without side borders close the page: a thank-you line, then the
			// footer text under a 3-point top rule.
			Paragraph invdecl1 = new Paragraph("Thank you for your business.", tfybFont);
			invinfo = new PdfPCell(invdecl1);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setColspan(11);
			invinfo.setPaddingBottom(5);
			invinfo.setBorder(Rectangle.NO_BORDER);
			invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
			invinfo.setVerticalAlignment(Element.ALIGN_TOP);
			invbsdtl.addCell(invinfo);

			Paragraph invas1 = new Paragraph(ORG_FOOTER, invdtlFontt);
			invinfo = new PdfPCell(invas1);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setColspan(11);
			invinfo.setBorder(Rectangle.TOP);
			invinfo.setBorderWidth(3);
			invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
			invinfo.setVerticalAlignment(Element.ALIGN_BOTTOM);
			invbsdtl.addCell(invinfo);

			// The table is added before any image, so the signature and watermark drawn next use
			// fixed page positions that do not depend on where the table ended.
			document.add(invbsdtl);
			// add the signature image when requested
			if (as) {
				if (ORG_ADDS.length() > 0) {
					Image img = null;
					try {
						img = Image.getInstance(ORG_ADDS);
						img.setAbsolutePosition(430, (float) sp);
						document.add(img);

					} catch (Exception e) {
					}
				}
			}

			// A positive IWM setting turns on the logo watermark; with no row, or on a failed
			// query, it stays 0 and no watermark is drawn.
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

			// company logo as a faded watermark in the page centre
			if (iwmprm > 0) {
				// Only the width is capped at 200 before scaleToFit, which keeps the aspect ratio:
				// a 400 × 100 logo fits a 200 × 100 box and becomes 200 × 50.
				if (ORG_LOGO.length() > 0) {
					Image img = null;
					try {
						img = Image.getInstance(ORG_LOGO);
						float imgH = img.getScaledHeight();
						float imgW = img.getScaledWidth();
						System.out.println("Img W = " + imgH + ", Img H= " + imgW);
						if (imgW > 200) {
							imgW = 200;
						}

						img.scaleToFit(imgW, imgH);
						// Drawn on the layer under the page content at 60% opacity so table text
						// stays readable; saveState and restoreState keep that opacity from
						// affecting anything drawn later.
						PdfContentByte canvas = writer.getDirectContentUnder();
						img.setAbsolutePosition(pageSize.getWidth() / 2 - imgW / 2,
								pageSize.getHeight() / 2 - imgH / 2);

						canvas.saveState();
						PdfGState state = new PdfGState();
						state.setFillOpacity(0.6f);
						canvas.setGState(state);
						canvas.addImage(img);
						canvas.restoreState();
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}
			// Demo builds always get the demo watermark event. Otherwise a positive WM setting
			// registers the company watermark event at 297.5, 421, about the middle of an A4 page
			// (595 by 842 points).
			if (new Version().isDemo()) {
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

	static void createPDFBuySpiInfo(String invno, Document document) {

		// Must run after getInvDetails has set INVD_BID, which createPDFComInfo does.
		getBuySpiDetails(invno, INVD_BID);

		try {
			// Two equal 295-point columns: bill-to details on the left, ship-to details on the
			// right.
			PdfPTable invbsdtl = new PdfPTable(2);
			invbsdtl.setTotalWidth(new float[] { 295, 295 });
			invbsdtl.setSpacingAfter(2);
			invbsdtl.setLockedWidth(true);
			Font invdtlFontt = FontFactory.getFont(FontFactory.COURIER_BOLD, 8.5f, Font.BOLD, BaseColor.BLACK);
			Font invdtlFont = FontFactory.getFont(FontFactory.COURIER_BOLD, 8.5f, BaseColor.BLACK);

			// BILL TO
			Paragraph invnos = new Paragraph("Bill To", invdtlFontt);
			PdfPCell invinfo = new PdfPCell(invnos);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
			invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			invbsdtl.addCell(invinfo);

			// SHIP TO
			Paragraph invdt = new Paragraph("Ship To", invdtlFontt);
			invinfo = new PdfPCell(invdt);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
			invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			invbsdtl.addCell(invinfo);

			// Bill To name
			Paragraph buyname = new Paragraph(INVD_BNAME, invdtlFont);
			invinfo = new PdfPCell(buyname);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setBorder(Rectangle.LEFT + Rectangle.TOP + Rectangle.RIGHT);
			invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			invbsdtl.addCell(invinfo);

			// Ship To name
			Paragraph supname = new Paragraph(INVD_SNAME, invdtlFont);
			invinfo = new PdfPCell(supname);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setBorder(Rectangle.RIGHT + Rectangle.TOP);
			invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			invbsdtl.addCell(invinfo);

			// Bill To address
			String cs = "";
			// A contact line is added only when a mobile number or an email is present; a mobile
			// of 12345 with no email gives a new line followed by "Mobile : 12345 ".
			if (INVD_BMOB.length() > 0 || INVD_BEMAIL.length() > 0) {
				String nl = "\n";
				String bmob = "";
				if (INVD_BMOB.length() > 0)
					bmob = "Mobile : " + INVD_BMOB + " ";
				String bemail = "";
				if (INVD_BEMAIL.length() > 0)
					bemail = "Email : " + INVD_BEMAIL;
				cs = nl + bmob + bemail;
			}
			String baddress = "";
			// An address stored on the invoice overrides the buyer master address.
			if (INVD_IADDR.length() > 0) {
				baddress = INVD_IADDR;
			} else {
				baddress = INVD_BADDR;
			}

			// The address is followed by ", " and the buyer state, then the optional contact line.
			Paragraph buyadd = new Paragraph(baddress + ", " + INVD_BSTATE + cs, invdtlFont);
			invinfo = new PdfPCell(buyadd);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			// When either party has a GSTIN, the address cells leave their bottom edge open
			// because the GST row below closes the box; otherwise the address row closes it.
			if (INVD_BGST.length() > 0 || INVD_SGST.length() > 0) {
				invinfo.setBorder(Rectangle.LEFT + Rectangle.RIGHT);
			} else {
				invinfo.setBorder(Rectangle.LEFT + Rectangle.BOTTOM + Rectangle.RIGHT);
			}

			invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			invbsdtl.addCell(invinfo);

			// Ship To address
			Paragraph supadd = new Paragraph(INVD_SADDR, invdtlFont);
			invinfo = new PdfPCell(supadd);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));

			if (INVD_BGST.length() > 0 || INVD_SGST.length() > 0) {
				invinfo.setBorder(Rectangle.RIGHT);
			} else {
				invinfo.setBorder(Rectangle.BOTTOM + Rectangle.RIGHT);
			}

			invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			invbsdtl.addCell(invinfo);

			// Both GST cells are added even when only one number exists, so the row stays two
			// cells wide, with an empty string in the missing cell.
			if (INVD_BGST.length() > 0 || INVD_SGST.length() > 0) {
				String buygst = "";
				String supgst = "";

				if (INVD_BGST.length() > 0)
					buygst = "GSTIN/UIN : " + INVD_BGST;
				if (INVD_SGST.length() > 0)
					supgst = "GSTIN/UIN : " + INVD_SGST;

				Paragraph bgst = new Paragraph(buygst, invdtlFont);
				invinfo = new PdfPCell(bgst);
				invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
				invinfo.setBorder(Rectangle.LEFT + Rectangle.RIGHT + Rectangle.BOTTOM);
				invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
				invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
				invbsdtl.addCell(invinfo);

				Paragraph sgst = new Paragraph(supgst, invdtlFont);
				invinfo = new PdfPCell(sgst);
				invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
				invinfo.setBorder(Rectangle.BOTTOM + Rectangle.RIGHT);
				invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
				invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
				invbsdtl.addCell(invinfo);
			}

			// The buyer table's height counts toward the space the item table's filler must leave.
			tableHeight += invbsdtl.calculateHeights();

			document.add(invbsdtl);

		} catch (Exception ie) {
			ie.printStackTrace();
		}
	}

	static void createPDFComInfo(Document document, String invno, String invtitle, String pl, String invtotal) {

		// Company, invoice and colour loads must finish before any cell here is built, because
		// every border colour and the later buyer lookup read the fields they set.
		getCompanyDetails(invno);
		getInvDetails(invno);
		invColor();

		try {

			// Title row: the document title on the left, right-aligned, and the copy label on the
			// right.
			PdfPTable ht = new PdfPTable(2); // No of column=2
			ht.setTotalWidth(new float[] { 330, 260 });
			ht.setHorizontalAlignment(Element.ALIGN_CENTER);
			ht.setLockedWidth(true);
			ht.setSpacingAfter(2);

			Font fonttop = FontFactory.getFont(FontFactory.COURIER_BOLD, 10f, Font.BOLD,
					new BaseColor(color_c1_r, color_c1_g, color_c1_b));

			Paragraph ht_p = new Paragraph(invtitle, fonttop);
			PdfPCell htc = new PdfPCell(ht_p);
			htc.setBorder(Rectangle.NO_BORDER);
			htc.setHorizontalAlignment(Element.ALIGN_RIGHT);
			htc.setVerticalAlignment(Element.ALIGN_TOP);
			ht.addCell(htc);

			Font fonttopc = FontFactory.getFont(FontFactory.COURIER_BOLD, 8.5f, BaseColor.BLACK);
			// A non-empty label is wrapped in parentheses, e.g. "Original for re" becomes
			// "(Original for re)".
			if (pl.length() > 0) {
				pl = "(" + pl + ")";
			}
			Paragraph ht_it = new Paragraph(pl, fonttopc);
			htc = new PdfPCell(ht_it);
			htc.setBorder(Rectangle.NO_BORDER);
			htc.setHorizontalAlignment(Element.ALIGN_RIGHT);
			htc.setVerticalAlignment(Element.ALIGN_TOP);
			ht.addCell(htc);

			tableHeight += ht.calculateHeights();

			document.add(ht);

			// company table
			PdfPTable logot = new PdfPTable(4);
			// Four columns: logo, company text, invoice label, invoice value. Without a logo, each
			// company cell spans the first two columns instead.
			logot.setTotalWidth(new float[] { 80, 300, 100, 110 });
			logot.setSpacingAfter(2);
			logot.setLockedWidth(true);

			// The logo cell from createImageCell spans nine rows, so the company lines and invoice
			// fields added next sit to its right.
			if (ORG_LOGO.length() > 0) {

				PdfPCell cinfoi = new PdfPCell(createImageCell(ORG_LOGO));

				cinfoi.setBorder(Rectangle.LEFT + Rectangle.TOP + Rectangle.BOTTOM);
				cinfoi.setFixedHeight(10f);
				logot.addCell(cinfoi);

			}
			Font titleFont = FontFactory.getFont(FontFactory.COURIER_BOLD, 12f, Font.BOLD,
					new BaseColor(color_c1_r, color_c1_g, color_c1_b));

			Paragraph cname = new Paragraph(ORG_NAME, titleFont); // Name text
			PdfPCell cinfo = new PdfPCell(cname);// send name text
			cinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));

			if (ORG_LOGO.length() > 0) {
				cinfo.setBorder(Rectangle.TOP + Rectangle.RIGHT);

			} else {
				cinfo.setColspan(2);
				cinfo.setBorder(Rectangle.LEFT + Rectangle.TOP + Rectangle.RIGHT);
			}

			cinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
			cinfo.setVerticalAlignment(Element.ALIGN_TOP);
			logot.addCell(cinfo);// Name text

			Font invdtlFont = FontFactory.getFont(FontFactory.COURIER_BOLD, 8.5f, BaseColor.BLACK);
			Font invdtlFonta = FontFactory.getFont(FontFactory.COURIER_BOLD, 9.5f, BaseColor.BLACK);
			Font invdtlFontt = FontFactory.getFont(FontFactory.COURIER_BOLD, 8.5f, BaseColor.BLACK);

			Paragraph invnost = new Paragraph("Invoice No. : ", invdtlFontt);
			PdfPCell invinfo = new PdfPCell(invnost);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setBorder(Rectangle.LEFT + Rectangle.TOP);
			invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			logot.addCell(invinfo);

			Paragraph invnos = new Paragraph(INVD_INVNO, invdtlFont);
			invinfo = new PdfPCell(invnos);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setBorder(Rectangle.RIGHT + Rectangle.TOP);
			invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			logot.addCell(invinfo);

			// Set company subtitle
			Font stitleFont = FontFactory.getFont(FontFactory.COURIER_BOLD, 8.5f, BaseColor.BLACK);
			Paragraph stitle = new Paragraph(ORG_STIT, stitleFont);
			cinfo = new PdfPCell(stitle);
			cinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			if (ORG_LOGO.length() > 0) {
				cinfo.setBorder(Rectangle.RIGHT);

			} else {
				cinfo.setColspan(2);
				cinfo.setBorder(Rectangle.LEFT + Rectangle.RIGHT);
			}
			cinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
			cinfo.setVerticalAlignment(Element.ALIGN_TOP);
			logot.addCell(cinfo);

			// invoice details
			Paragraph invdtt = new Paragraph("Invoice Date : ", invdtlFontt);
			invinfo = new PdfPCell(invdtt);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setBorder(Rectangle.LEFT);
			invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			logot.addCell(invinfo);

			Paragraph invdt = new Paragraph(INVD_INVDT, invdtlFont);
			invinfo = new PdfPCell(invdt);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setBorder(Rectangle.RIGHT);
			invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			logot.addCell(invinfo);

			// Set company address details
			Font adandoth = FontFactory.getFont(FontFactory.COURIER_BOLD, 9.5f, BaseColor.BLACK);
			Paragraph padandoth = new Paragraph(ORG_ADDRS, adandoth);
			cinfo = new PdfPCell(padandoth);
			cinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			if (ORG_LOGO.length() > 0) {
				cinfo.setBorder(Rectangle.RIGHT);
			} else {
				cinfo.setColspan(2);
				cinfo.setBorder(Rectangle.LEFT + Rectangle.RIGHT);
			}
			cinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
			cinfo.setVerticalAlignment(Element.ALIGN_TOP);
			logot.addCell(cinfo);

			// Order details
			Paragraph invort = new Paragraph("Order No. : ", invdtlFontt);
			invinfo = new PdfPCell(invort);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setBorder(Rectangle.LEFT);
			invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			logot.addCell(invinfo);

			// An empty order number prints " - "; the value must be non-null for this length
			// check.
			if (INVD_INVON.length() == 0) {
				INVD_INVON = " - ";
			}

			Paragraph invor = new Paragraph(INVD_INVON, invdtlFont);
			invinfo = new PdfPCell(invor);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setBorder(Rectangle.RIGHT);
			invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			logot.addCell(invinfo);

			// set company telephone and email details
			String pm = "";
			// Phone and mobile join into one line, e.g. "Ph : 123 Mob : 456", or show whichever
			// one exists; when both are empty the line is left out.
			if (ORG_PH.length() > 0 && ORG_MOB.length() > 0) {
				pm = "Ph : " + ORG_PH + " Mob : " + ORG_MOB;
			} else if (ORG_PH.length() > 0) {
				pm = "Ph : " + ORG_PH;
			} else if (ORG_MOB.length() > 0) {
				pm = "Mob : " + ORG_MOB;
			}

			// Email and fax are combined the same way, with email first.
			String ef = "";
			if (ORG_FAX.length() > 0 && ORG_EMAIL.length() > 0) {
				ef = "Email : " + ORG_EMAIL + " Fax : " + ORG_FAX;
			} else if (ORG_EMAIL.length() > 0) {
				ef = "Email : " + ORG_EMAIL;
			} else if (ORG_FAX.length() > 0) {
				ef = "Fax : " + ORG_FAX;
			}

			if (pm.length() > 0) {

				Paragraph ppm = new Paragraph(pm, adandoth);
				cinfo = new PdfPCell(ppm);
				cinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
				if (ORG_LOGO.length() > 0) {
					cinfo.setBorder(Rectangle.RIGHT);
				} else {
					cinfo.setColspan(2);
					cinfo.setBorder(Rectangle.LEFT + Rectangle.RIGHT);
				}
				cinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
				cinfo.setVerticalAlignment(Element.ALIGN_TOP);
				logot.addCell(cinfo);
			}

			// Order date details
			Paragraph invordtt = new Paragraph("Order Date : ", invdtlFontt);
			invinfo = new PdfPCell(invordtt);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setBorder(Rectangle.LEFT);
			invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			logot.addCell(invinfo);

			// The order date and due date come from strftime and are null when unset, so they are
			// checked for null rather than for length.
			if (INVD_INVOD == null) {
				INVD_INVOD = " - ";
			}

			Paragraph invordt = new Paragraph(INVD_INVOD, invdtlFont);
			invinfo = new PdfPCell(invordt);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setBorder(Rectangle.RIGHT);
			invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			logot.addCell(invinfo);

			if (ef.length() > 0) {
				Paragraph pef = new Paragraph(ef, adandoth);
				cinfo = new PdfPCell(pef);
				cinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
				if (ORG_LOGO.length() > 0) {
					cinfo.setBorder(Rectangle.RIGHT);
				} else {
					cinfo.setColspan(2);
					cinfo.setBorder(Rectangle.LEFT + Rectangle.RIGHT);
				}
				cinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
				cinfo.setVerticalAlignment(Element.ALIGN_TOP);
				logot.addCell(cinfo);
			}

			// ebill data
			Paragraph invebt = new Paragraph("E-Way Bill No. : ", invdtlFontt);
			invinfo = new PdfPCell(invebt);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setBorder(Rectangle.LEFT);
			invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			logot.addCell(invinfo);

			Paragraph invebv = new Paragraph(INV_EBILL, invdtlFont);
			invinfo = new PdfPCell(invebv);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setBorder(Rectangle.RIGHT);
			invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			logot.addCell(invinfo);

			// set company state details
			Paragraph pgsc = new Paragraph("State : " + ORG_STATE, adandoth);

			cinfo = new PdfPCell(pgsc);
			cinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			if (ORG_LOGO.length() > 0) {
				cinfo.setBorder(Rectangle.RIGHT);
			} else {
				cinfo.setColspan(2);
				cinfo.setBorder(Rectangle.LEFT + Rectangle.RIGHT);
			}
			cinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
			cinfo.setVerticalAlignment(Element.ALIGN_TOP);
			logot.addCell(cinfo);

			// Transport details
			Paragraph invdistt = new Paragraph("Transport : ", invdtlFontt);
			invinfo = new PdfPCell(invdistt);
			invinfo.setBorder(Rectangle.LEFT);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			logot.addCell(invinfo);

			// An empty transport value prints " - "; like the order number, it must be non-null.
			if (INVD_INVTR.length() == 0) {
				INVD_INVTR = " - ";
			}

			Paragraph invdist = new Paragraph(INVD_INVTR, invdtlFont);
			invinfo = new PdfPCell(invdist);
			invinfo.setBorder(Rectangle.RIGHT);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			logot.addCell(invinfo);

			// set company GST details
			Paragraph pgst = new Paragraph("GST No. : " + ORG_GST, adandoth);
			cinfo = new PdfPCell(pgst);
			cinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			if (ORG_LOGO.length() > 0) {
				cinfo.setBorder(Rectangle.RIGHT);
			} else {
				cinfo.setColspan(2);
				cinfo.setBorder(Rectangle.LEFT + Rectangle.RIGHT);
			}
			cinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
			cinfo.setVerticalAlignment(Element.ALIGN_TOP);
			logot.addCell(cinfo);

			// payment due date
			Paragraph invduedtt = new Paragraph("Payment Due Date : ", invdtlFontt);
			invinfo = new PdfPCell(invduedtt);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setBorder(Rectangle.LEFT);
			invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			logot.addCell(invinfo);

			if (INVD_DUEDT == null) {
				INVD_DUEDT = " - ";
			}

			Paragraph invduedt = new Paragraph(INVD_DUEDT, invdtlFont);
			invinfo = new PdfPCell(invduedt);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setBorder(Rectangle.RIGHT);
			invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			logot.addCell(invinfo);

			// A blank company cell with a bottom border closes the company box level with the
			// place-of-supply row.
			Paragraph pgblank = new Paragraph("", adandoth);
			cinfo = new PdfPCell(pgblank);
			cinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			if (ORG_LOGO.length() > 0) {
				cinfo.setBorder(Rectangle.RIGHT + Rectangle.BOTTOM);
			} else {
				cinfo.setColspan(2);
				cinfo.setBorder(Rectangle.LEFT + Rectangle.RIGHT + Rectangle.BOTTOM);
			}
			cinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
			cinfo.setVerticalAlignment(Element.ALIGN_TOP);
			logot.addCell(cinfo);

			// place of supply
			Paragraph invdistnt = new Paragraph("Place Of Supply : ", invdtlFontt);
			invinfo = new PdfPCell(invdistnt);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setBorder(Rectangle.BOTTOM + Rectangle.LEFT);
			invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			logot.addCell(invinfo);

			Paragraph invdistn = new Paragraph(INVD_INVPL, invdtlFont);
			invinfo = new PdfPCell(invdistn);
			invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
			invinfo.setBorder(Rectangle.BOTTOM + Rectangle.RIGHT);
			invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
			invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
			logot.addCell(invinfo);

			// Adds the company table's height to the running total used later to size the filler
			// row.
			tableHeight += logot.calculateHeights();// company table

			document.add(logot);
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure here makes writeUsingIText return "", even if later tables are still
			// written.
			FILE_NAME = "";
		}
	}

	// ----------------------------------------------------------------------------------------
	// create Image logo or no logo image
	// ----------------------------------------------------------------------------------------
	public static Image Img(String path) {
		// Loads the image at the given path. If that fails and the path is non-empty, it tries
		// "no-image-found.png" from the working directory; an empty path, or a failing fallback,
		// returns null.
		Image img = null;
		try {
			img = Image.getInstance(path);
		} catch (Exception Io) {
			try{
			if (path.length() > 0) {
				img = Image.getInstance("no-image-found.png"); 
			}
			}catch(Exception e) {
				
			}
		}
		return img;
	}

	// ----------------------------------------------------------------------------------------
	// create Image cell
	// ----------------------------------------------------------------------------------------
	public static PdfPCell createImageCell(String path) {

		// Built with fit set to true, so the image is scaled to the cell width.
		Image img = Img(path);

		PdfPCell cell = new PdfPCell(img, true);

		// Nine rows, so the logo runs down beside the company lines; an empty path makes the cell
		// span all four columns.
		cell.setRowspan(9);
		if (path.length() == 0) {
			cell.setColspan(4);
		}
		cell.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
		cell.setHorizontalAlignment(Element.ALIGN_TOP);
		cell.setVerticalAlignment(Element.ALIGN_LEFT);
		return cell;
	}

	// ----------------------------------------------------------------------------------------
	// main method
	// ----------------------------------------------------------------------------------------
	public static void main(String[] arg) {

		// Sample run: one copy labelled "Original for re" for invoice SSS/1/18-19 dated today,
		// with the signature requested at y = 0; the database must hold rows for that invoice.
		ArrayList<String> l_print = new ArrayList<String>();
		l_print.add("Original for re");

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		java.util.Date date = new java.util.Date();
		String fnamei = CreateInvoicePdf_T7.writeUsingIText("SSS/1/18-19", "100", "TAX INVOICE", l_print, true, date,
				"Testbuyer1",0);

		// Prints the written path, or an empty string if a step failed.
		System.out.print(fnamei);

	}

}
