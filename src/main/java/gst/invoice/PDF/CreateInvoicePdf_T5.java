/*
 * Renders a GST invoice as a landscape A4 PDF from rows read through DBCon, with one set of pages
 * per entry in a print list. writeUsingIText builds the output path and, for each entry, runs a
 * header step, an item-table step and a totals step in that order; an entry equal to "estimate"
 * uses the three Estimate calls instead. The steps pass data to each other only through static
 * fields. The header step loads company, invoice, buyer and colour data, and the item step
 * accumulates the taxable, GST and gross totals and the used page height, which the totals step
 * then reads. Since that state is static and is reset only per entry, one generation must finish
 * before another starts.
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

public class CreateInvoicePdf_T5 {
    private static String CreateXls = "";
    /**
     * Gives the three-letter month name of the invoice date in the default locale. That name
     * becomes the last folder level of the output path, so each month's invoices share one folder.
     */
    private static final DateFormat dateFormat=new SimpleDateFormat("MMM");
    /**
     * Pattern for the date part of the PDF file name: day, short month and two-digit year joined
     * by hyphens.
     */
    private static final DateFormat idf=  new SimpleDateFormat("dd-MMM-yy");
    private static final Date date = new Date();
    /**
     * Path of the PDF being written. writeUsingIText rebuilds it and returns it to the caller, and
     * an empty string there means failure. The catch blocks in writeUsingIText, getCompanyDetails
     * and createPDFComInfo all reset it to empty.
     */
    private static String FILE_NAME = "";
    /**
     * Relative path of a TrueType font file. The item-table methods load it through FontFactory
     * with Identity-H encoding and embedding.
     */
    public static final String FRUPEE = "resources/fonts/PlayfairDisplay-Regular.ttf"; 
    /**
     * Formats amounts with at least one integer digit and exactly two decimals, using
     * DecimalFormat's default half-even rounding. For example, 5 prints as "5.00" and 0.125 prints
     * as "0.12". The totals step also uses it to round numbers before summing.
     */
    private static NumberFormat formatter = new DecimalFormat("#0.00");
    /**
     * Running height in points of the tables already placed on the current copy. The header tables
     * and the item table each add to it, and the item step subtracts it from the page height to
     * size its filler row.
     */
    private static double tableHeight = 0d;
    /**
     * Sum of qty × rate − discount over every item row of the current copy. The item-table methods
     * fill it, and createPDFInvTotal prints it as the taxable total.
     */
    private static double taxableVal = 0d;
    /**
     * Sum of per-item GST amounts for the current copy, reset with the other totals before each
     * copy.
     */
    private static double totgst = 0d; 
    /**
     * Sum of taxable value plus GST per item. createPDFInvTotal adds INVD_PACKCOST and
     * INVD_ROUNDOFF to it to get the net invoice amount and its wording.
     */
    private static double totinv = 0d;
    /**
     * Tax type from invnos.taxtyp. A value of 1 splits each GST rate evenly into CGST and SGST in
     * the tax summary, and 2 puts the whole rate under IGST. Any other value, including 0 from a
     * NULL column, leaves all three at zero.
     */
    private static int INVD_TAXTYP=0;
    /**
     * Shipping and packing amount from invap.sap. getpackCost zeroes it before each lookup, and
     * the totals step prints it as its own line when it is greater than zero.
     */
    private static double INVD_PACKCOST=0d;
    /**
     * Round-off from invap.ro. A value of zero hides the Round Off cell; any other value,
     * negatives included, is printed and added to the net amount.
     */
    private static double INVD_ROUNDOFF=0d;
    // Colors Attributes
    private static int color_c1_r=0, color_c1_g=0, color_c1_b=0;
    /**
     * Second theme colour, used as the background of header and label cells; the first colour
     * draws borders and accent text. All six components stay 0, which is black, until invColor
     * finds an active row.
     */
    private static int color_c2_r=0, color_c2_g=0, color_c2_b=0;
// Company Details    
    private static String ORG_NAME="",ORG_STIT="",ORG_ADDRS=""
            ,ORG_GST="",ORG_PAN="",ORG_LOGO=""
            ,ORG_PH="",ORG_MOB="",ORG_EMAIL="",ORG_FAX=""
            ,ORG_BNAME="",ORG_BRNAME="",ORG_BAC=""
            ,ORG_BIFC="",ORG_DECLR="",ORG_FOOTER="",ORG_ADDS="",ORG_STATE="";
 // Invoice Details   
    private static String INVD_PNAME="",INVD_DNAME="",INVD_INVNO="",INVD_INVDT=""
            ,INVD_INVON="",INVD_INVOD="",INVD_DUEDT="",INVD_INVTR=""
            ,INVD_INVPL="",INVD_BID="",INVD_SID="",INVD_RC="";
    /**
     * Buyer fields. getBuySpiDetails loads them from buyerdtl for the buyer id in INVD_BID and the
     * company code, and they keep their previous values when no row matches.
     */
    private static String INVD_BNAME="",INVD_BADDR=""
            ,INVD_BMOB="",INVD_BEMAIL="",INVD_BGST="",INVD_BSTATE="";
    private static String INVD_SNAME="",INVD_SADDR="",INVD_SMOB=""
            ,INVD_SEMAIL="",INVD_SGST="",INVD_SSTATE="";
    /**
     * E-way bill number from invnos.ebn, printed as stored in the header's E-Way Bill row.
     */
    private static String INV_EBILL="";
    /**
     * Company code cut from the invoice number before the first slash. createPDFInvTotal hands it
     * to the watermark page event.
     */
    private static String CID="";
    /**
     * Invoice-specific address from invnos.ad. When it is non-empty it replaces the buyer's master
     * address in the header.
     */
    private static String INVD_IADDR="";
    /**
     * Landscape A4 rectangle created by writeUsingIText. The item-table methods read its height to
     * size the filler row, and the logo watermark is centred on it, so it must be set before any
     * create method runs.
     */
    private static Rectangle pageSize=null;
    /**
     * Number of distinct HSN and rate pairs on the invoice, recounted by each item-table method.
     * It reserves vertical space for the tax summary rows drawn after the items.
     */
    private static int rowCounter=0;
    
    /**
     * Loads the two theme colours from the colors row flagged active; each is stored as an "r,g,b"
     * string, so "34,85,153" gives r=34, g=85, b=153. With several active rows the last one read
     * wins, and with none the previous colours remain. A value with fewer than three parts, or a
     * part that is not an integer, throws inside the loop. The catch prints it, and any components
     * assigned before the throw keep their new values.
     */
    static void invColor(){
        try {
            Connection conn = DBCon.getConnection();
            String q="select color_1,color_2 from colors where active=1";
            PreparedStatement statement = conn.prepareStatement(q);
            ResultSet rs = statement.executeQuery();
            String c1="", c2="";
            while (rs.next()) {
                c1=rs.getString(1); c2=rs.getString(2);
                String[] sc1=c1.split(",");
                String[] sc2=c2.split(",");
                color_c1_r=Integer.parseInt(sc1[0]); color_c1_g=Integer.parseInt(sc1[1]); color_c1_b=Integer.parseInt(sc1[2]);
                color_c2_r=Integer.parseInt(sc2[0]); color_c2_g=Integer.parseInt(sc2[1]); color_c2_b=Integer.parseInt(sc2[2]);
            }
            conn.close();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Writes every requested copy into one PDF and returns its path, or an empty string when the
     * file cannot be opened or a step clears FILE_NAME. invoicen needs at least two slashes, since
     * its three parts become the company folder, the number in the file name and the year folder.
     * Fewer parts raise an ArrayIndexOutOfBoundsException, which this method does not catch. invdt
     * picks the month folder and the date in the file name. as and sp go unchanged to the totals
     * step, where they control the signature image.
     */
    public static String writeUsingIText(String invoicen,String invtotal,String invtitle,ArrayList<String> printl, boolean as, Date invdt, String bname,double sp) {
        float left = 20f;
        float right = 16f;
        float top = 20f;
        float bottom = 10f;
        // Swapping A4's width and height gives a landscape page 842 points wide and 595 high.
        // Every main table below is locked to 830 points of width, and the filler-row arithmetic
        // uses the 595-point height.
        pageSize = new Rectangle(PageSize.A4.getHeight(), PageSize.A4.getWidth());
        Document document = new Document(pageSize, left, right, top, bottom); // Landscape: width > height
        System.out.print(" W = "+document.getPageSize().getWidth()+" H = "+document.getPageSize().getHeight());
        document.setMargins(left, right, top, bottom);
        // Reset at the start so a path left by an earlier call never comes back from this one.
        FILE_NAME="";
        try {
            // A limit of 3 keeps any further slashes inside the third part. For example, "C1/7/Y1"
            // gives cid C1, ino 7 and iyr Y1, while "C1/7/Y1/x" gives iyr "Y1/x" and so adds one
            // more folder level.
            String partinvno[] = invoicen.split("/", 3);
            String cid= partinvno[0];
            String ino= partinvno[1];
            String iyr= partinvno[2];
            // The month folder comes from the invoice date passed in, not from the current date.
            String date=dateFormat.format(invdt);
            // Builds the relative folder Documents\cid\Invoice\iyr\month with backslash
            // separators, and mkdirs creates any missing parents.
            FILE_NAME = "Documents\\" + cid + "\\Invoice\\"+iyr+"\\"+date;
            File files = new File(FILE_NAME);
            if (!files.exists()) { files.mkdirs(); }
            // Only the text before the first hyphen of bname enters the file name: "Sample1" stays
            // whole and "Acme-12" becomes "Acme". The resulting name is
            // Inv_<ino>_<name>_<dd-MMM-yy>.pdf inside the month folder. FileOutputStream
            // overwrites an existing file of that name.
            String[] splitbname = bname.split("-");
            FILE_NAME = FILE_NAME+"\\Inv_" + ino + "_" +  splitbname[0]+"_"+idf.format(invdt)+".pdf";
            // The writer is bound to the document before open(). It is also passed to the totals
            // step, which uses it for page events and the direct-content watermark.
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(FILE_NAME));
            document.open();
            // Each printl entry produces its own set of pages. For non-estimate entries the text
            // is the copy label shown in parentheses at the top right.
            for (int i = 0; i < printl.size(); i++) {
                // The totals and used height are per copy. Without this reset, the second copy's
                // totals and filler row would also count the first copy's items.
                tableHeight = 0d; taxableVal = 0d; totgst = 0d; totinv = 0d;
                // An entry equal to "estimate", in any letter case, goes to the Estimate class
                // with the same arguments. Any other entry runs this class's header, item and
                // totals steps. These must keep this order because each reads static fields the
                // step before it set.
                if (printl.get(i).equalsIgnoreCase("estimate")) {
                    Estimate.createPDFComInfo(document,invoicen,invtitle,printl.get(i));
                    Estimate.createPDFInvoiceInfo(document,invoicen,invtotal);
                    Estimate.createPDFInvTotal(document,invoicen,as,writer,sp);
                } else {
                    createPDFComInfo(document,invoicen,invtitle,printl.get(i),invtotal);
                    createPDFItemDetails(document,invoicen);
                    createPDFInvTotal(document,invoicen,as,writer,sp);
                }
                // Ends the current page so the next copy starts on a fresh one.
                document.newPage();
            }
            document.close();
        } catch (FileNotFoundException | DocumentException e) {
            e.printStackTrace();
            FILE_NAME="";
        }
        // Returns the file path built above, or an empty string if this method or a header step
        // cleared it.
        return FILE_NAME;
    }
    
    /**
     * Loads the seller profile from the company table for the code before the first slash of
     * invno, and stores that code in CID. When several rows match the last one wins; when none
     * does, the ORG_ fields keep their earlier values. A failure prints the trace and empties
     * FILE_NAME, so writeUsingIText returns an empty path even though it goes on writing pages.
     */
    static void getCompanyDetails(String invno) {
        // A limit of 2 keeps everything after the first slash together; only part 0 is used, so
        // "C1/7/Y1" yields "C1".
        String partinvno[] = invno.split("/", 2);
        String cid = partinvno[0]; CID=cid;
        try {
            Connection conn = DBCon.getConnection();
            String q = "select name,state,stitle,addrs,gst,pan,replace(logo,'','\\') as img,ph,mobile,"
                    + "email,fax,bname,acno,branch,ifc,declr,footer,replace(asg,'','\\') as ads "
                    + "from company where cc=?";
            PreparedStatement statement1 = conn.prepareStatement(q);
            statement1.setString(1, cid);
            ResultSet rs = statement1.executeQuery();
            // The columns are read by their aliases, so the img and ads aliases from the SELECT
            // fill ORG_LOGO and ORG_ADDS.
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
            e.printStackTrace();
            FILE_NAME="";
        }
    }
    
    /**
     * Reads the shipping/packing amount (sap) and round-off (ro) from invap for the full invoice
     * number; with several rows the last row's values are kept. createPDFItemDetails calls it
     * first, and createPDFInvTotal relies on that call having happened.
     */
    static void getpackCost(String invno){
        // Zeroed first so an invoice without an invap row shows neither amount instead of
        // inheriting the previous invoice's.
        INVD_PACKCOST=0d; INVD_ROUNDOFF=0d;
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
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Loads the invoice header row from invnos by the full invoice number. The fields are not
     * cleared first, so an unknown number leaves the previous invoice's values. The INVD_BID read
     * here drives the buyer lookup that createPDFComInfo runs next.
     */
    static void getInvDetails(String invno) {
        try {
            Connection conn = DBCon.getConnection();
            // SQLite's strftime rewrites the stored invoice, due and order dates as dd/mm/yyyy. It
            // yields NULL when the stored date is NULL, which is why the order date gets a null
            // check in the header.
            String q = "select invno,strftime('%d/%m/%Y',indt) as idt,bono,strftime('%d/%m/%Y',dd) as dudt,"
                    + "strftime('%d/%m/%Y',bodt) as bdt,desth,dst,bid,taxtyp,rc,sipname,sipaddress,sipgst,"
                    + "ebn,pn,dn,ad from invnos "
                    + "where invno=?";
            PreparedStatement statement1 = conn.prepareStatement(q);
            statement1.setString(1, invno);
            ResultSet rs = statement1.executeQuery();
            while (rs.next()) {
                INVD_INVNO = rs.getString("invno"); INVD_INVDT = rs.getString("idt");
                INVD_INVON = rs.getString("bono"); INVD_DUEDT = rs.getString("dudt");
                INVD_INVOD = rs.getString("bdt"); INVD_INVTR = rs.getString("desth");
                INVD_INVPL = rs.getString("dst"); INVD_BID = rs.getString("bid");
                // getInt turns a NULL taxtyp into 0, and the tax summary then shows every rate and
                // amount as zero.
                INVD_TAXTYP = rs.getInt("taxtyp"); INVD_RC = rs.getString("rc");
                INVD_SNAME = rs.getString("sipname"); INVD_SADDR = rs.getString("sipaddress");
                INVD_SGST = rs.getString("sipgst"); INV_EBILL = rs.getString("ebn");
                INVD_IADDR = rs.getString("ad"); INVD_PNAME = rs.getString("pn");
                INVD_DNAME = rs.getString("dn");
            }
            rs.close();
            conn.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Loads the buyer's name, address, mobile, email, GSTIN and state from buyerdtl. It matches
     * both the buyer id bis and the company code cut from invno, so the same buyer id under
     * another company is not picked up.
     */
    static void getBuySpiDetails(String invno, String bis) {
        String partinvno[] = invno.split("/", 2);
        String cid = partinvno[0];
        try {
            Connection conn = DBCon.getConnection();
            String q = "select bname,baddrs,bmobile,bemail,gstno,state from buyerdtl "
                    + "where bid=? and cc=?";
            PreparedStatement statement1 = conn.prepareStatement(q);
            statement1.setString(1, bis);
            statement1.setString(2, cid);
            System.out.println("Q = "+ q);
            ResultSet rs = statement1.executeQuery();
            // With several matching rows the last one wins; with none, the INVD_B fields keep the
            // previous buyer's values.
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
     * Returns item icode's default label values l1, l2 and l3 from the itm table of company cc, at
     * indexes 0 to 2. Entries stay null when no row matches or the query fails, and with several
     * matches the last row wins. Each call opens its own connection, and the label layouts call it
     * once for each empty label cell.
     */
    static String[] getILabelData(String cc, String icode) {
        String[] myArray = new String[3];
        try {
            Connection conn = DBCon.getConnection();
            String q = "select l1,l2,l3 from itm where cc=? and ic = ?";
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
     * Chooses an item-table layout from the ITM setting, after loading the packing and round-off
     * amounts. The setting has three '~'-separated parts, one per label, each written
     * "flag,title". A flag of "1" enables that label under its title; anything else keeps the
     * placeholder 0L1, 0L2 or 0L3. For example, "1,Batch~0,Size~1,Expiry" enables Batch and
     * Expiry, counts 2 and calls createPDFItemDetails_I2. An empty setting or a missing row
     * selects the plain layout.
     */
    static void createPDFItemDetails(Document document,String invno){
        getpackCost(invno);
        try {
        // Read Settings to Postion label content.
            Connection conn = DBCon.getConnection();  
            // Settings are read by category; if several ITM rows exist, the last one read wins.
            String qh = "select parm from settings where cat='ITM'";
            PreparedStatement statementh = conn.prepareStatement(qh);
            ResultSet rsh = statementh.executeQuery();
            String iprm="";
            while (rsh.next()) { iprm=rsh.getString(1);}
            // The connection is closed before dispatch, and each layout method opens its own.
            conn.close();
            String l1="0L1",l2="0L2",l3="0L3";  
            if(iprm.length()>0){
                // A setting with fewer than three '~' parts, or an enabled part with no title
                // after the comma, throws here. The outer catch prints it, and no item table is
                // added for this copy.
                String[] split1 = iprm.split("~");
                String part1sl1 = split1[0]; String part2sl2 = split1[1]; String part3sl3 = split1[2];
                String[] l1s = part1sl1.split(",");
                String[] l2s = part2sl2.split(",");
                String[] l3s = part3sl3.split(",");
                // Index 0 of each part is the flag and index 1 is the column title;
                // equalsIgnoreCase on "1" is simply a string comparison.
                if(l1s[0].equalsIgnoreCase("1")) {l1=l1s[1];}
                if(l2s[0].equalsIgnoreCase("1")) {l2=l2s[1];}
                if(l3s[0].equalsIgnoreCase("1")) {l3=l3s[1];}
            }
            // Enabled labels are counted by the "0L" prefix, so a configured title that itself
            // starts with "0L" counts as disabled. The count runs from 0 to 3, and each value maps
            // to one layout of 9, 10, 11 or 12 columns.
            int ct=0;
            if(l1.startsWith("0L")){ct=ct+0;}else{ct=ct+1;}
            if(l2.startsWith("0L")){ct=ct+0;}else{ct=ct+1;}
            if(l3.startsWith("0L")){ct=ct+0;}else{ct=ct+1;}
            if(ct==0){
                createPDFItemDetails_Df(document,invno);
            }else if(ct==1){
                createPDFItemDetails_I1(document,invno);
            }else if(ct==2){
                createPDFItemDetails_I2(document,invno);
            }else if(ct==3){
                createPDFItemDetails_I3(document,invno);
            }
        } catch (Exception ie) {ie.printStackTrace();}
    }
    
    /**
     * Builds the nine-column item table without label columns: serial, description, HSN, quantity
     * with unit, rate, discount, taxable value, GST amount with rate, and gross value. It adds
     * each row's taxable value, GST and gross to the static totals. It then pads the table with a
     * filler row sized so the totals block drawn next fits below it on the same page.
     */
    static void createPDFItemDetails_Df(Document document,String invno) {
        try {
            PdfPTable invbsdtl = new PdfPTable(9);
            // The widths total 830 points, the same locked width as the header grid and the totals
            // table, so the edges of the stacked tables line up.
            invbsdtl.setTotalWidth(new float[]{30f,380f,60f,60f,60f,60f,60f,60f,60f});
            invbsdtl.setSpacingAfter(2f);invbsdtl.setSpacingBefore(4f);invbsdtl.setLockedWidth(true);
            // Both fonts are 8.5-point Courier Bold. The second also passes the BOLD style and is
            // used for the header row.
            Font invdtlFont = FontFactory.getFont(FontFactory.COURIER_BOLD, 8.5f, BaseColor.BLACK);
            Font invdtlFontB = FontFactory.getFont(FontFactory.COURIER_BOLD, 8.5f, Font.BOLD, BaseColor.BLACK);
            // Loads the TrueType font named by FRUPEE at size 0.8, embedded with Identity-H
            // encoding.
            Font rupee = FontFactory.getFont(FRUPEE, BaseFont.IDENTITY_H, BaseFont.EMBEDDED, 0.8f, Font.NORMAL, BaseColor.BLACK);
            rupee.getBaseFont();
            //Descriptions Headers
            Paragraph invslno = new Paragraph("#", invdtlFontB);
            // Header cells take the second colour as background and the first as border colour.
            PdfPCell invinfo = new PdfPCell(invslno);
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));invbsdtl.addCell(invinfo);
            Paragraph invidesc = new Paragraph("Item Description", invdtlFontB);
            invinfo = new PdfPCell(invidesc);
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));invbsdtl.addCell(invinfo);
            Paragraph invihsn = new Paragraph("HSN", invdtlFontB);
            invinfo = new PdfPCell(invihsn);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            // From HSN onward, header cells draw only top, bottom and right borders; the left edge
            // comes from the previous cell's right border.
            invinfo.setBorder(Rectangle.TOP+Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfo);
            Paragraph inviqty = new Paragraph("Qty.", invdtlFontB);
            invinfo = new PdfPCell(inviqty);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setBorder(Rectangle.TOP+Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfo);
            Paragraph invirate = new Paragraph("Rate\n/Item", invdtlFontB);
            invinfo = new PdfPCell(invirate);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setBorder(Rectangle.TOP+Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfo);
            Paragraph invidis = new Paragraph("Discount", invdtlFontB);
            invinfo = new PdfPCell(invidis);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setBorder(Rectangle.TOP+Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfo);
            Paragraph invitaxv = new Paragraph("Taxable Value", invdtlFontB);
            invinfo = new PdfPCell(invitaxv);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setBorder(Rectangle.TOP+Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfo);
            Paragraph invisgst = new Paragraph("GST", invdtlFontB);
            invinfo = new PdfPCell(invisgst);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setBorder(Rectangle.TOP+Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfo);
            Paragraph invitotal = new Paragraph("Gross Value", invdtlFontB); // Bold
            invinfo = new PdfPCell(invitotal);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setBorder(Rectangle.TOP+Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfo);
            PdfPCell invinfosr = null;
            try {
                Connection conn = DBCon.getConnection();
                String q = "select desc,hs,qty,unit,rate,idis,gst,cc,ic,l1,l2,l3 from invdtl where invno=?";
                PreparedStatement statement1 = conn.prepareStatement(q);
                statement1.setString(1, invno);
                System.out.println(q);
                ResultSet rs = statement1.executeQuery();
                // count numbers rows from 1 in result order. The query has no ORDER BY, so the
                // order is whatever the database returns.
                int count = 1;
                double discount = 0d;
                double qty = 0d;
                double rate = 0d;
                double sgst = 0d;
                double cgst = 0d;
                double igst = 0d;
                while (rs.next()) {
                    Paragraph invcount = new Paragraph("" + count, invdtlFont);
                    invinfosr = new PdfPCell(invcount);
                    invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_LEFT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    // Only the serial cell draws a left border, which gives each row its outer
                    // left edge; the other cells draw bottom and right.
                    invinfosr.setBorder(Rectangle.LEFT+Rectangle.RIGHT+Rectangle.BOTTOM);invbsdtl.addCell(invinfosr);
                    String cc = rs.getString("cc");
                    String ic = rs.getString("ic");
                    String idesc = rs.getString("desc");
                    Paragraph invdesc = new Paragraph(idesc, invdtlFont);
                    invinfosr = new PdfPCell(invdesc);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_LEFT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr);
                    Paragraph invhsn = new Paragraph(rs.getString("hs"), invdtlFont);
                    invinfosr = new PdfPCell(invhsn);
                    invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_LEFT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr);
                    // Quantity prints as Java's default double text, so 2 shows as "2.0". Under it
                    // goes the unit cut at its first hyphen, so "KG-x" gives "KG". A NULL unit
                    // throws; the inner catch absorbs it and the row loop ends there.
                    qty = rs.getDouble("qty"); 
                    Paragraph invqu = new Paragraph("" + qty + "\n" + rs.getString("unit").split("-")[0], invdtlFont);
                    invinfosr = new PdfPCell(invqu);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr);
                    rate = rs.getDouble("rate");
                    Paragraph invrate = new Paragraph("" + formatter.format(rate), invdtlFont);
                    invinfosr = new PdfPCell(invrate);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr);
                    // The discount is an amount, not a percentage. It is subtracted from qty ×
                    // rate and printed unformatted, so 20 shows as "20.0".
                    discount = rs.getDouble("idis");
                    Paragraph invdis = new Paragraph("" + discount, invdtlFont);
                    invinfosr = new PdfPCell(invdis);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr);
                    // For example, qty 2, rate 150 and discount 20 give a taxable value of 280.
                    double taxval = (qty * rate) - discount; //qty * rate - discount = Taxable Value;
                    Paragraph invtaxv = new Paragraph("" + formatter.format(taxval), invdtlFont);
                    invinfosr = new PdfPCell(invtaxv);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr);
                    double i_gst = rs.getDouble("gst");
                    double i_gstp = i_gst;
                    // GST is the taxable value times the rate as a percent: 280 at 18 gives 50.40,
                    // and the gross value is 330.40. Only the printed text is rounded to two
                    // decimals.
                    double i_gstr = (taxval / 100) * i_gstp;
                    double tota=taxval+i_gstr;
                    // The unrounded row values feed the static totals that createPDFInvTotal
                    // prints, so the totals can differ by a cent from the sum of the printed row
                    // figures.
                    taxableVal = taxableVal + taxval; totgst = totgst + i_gstr; totinv = totinv + tota;
                    Paragraph invsgst = new Paragraph("" + formatter.format(i_gstr)+"\n@" +  formatter.format(i_gstp) + "%", invdtlFont);
                    invinfosr = new PdfPCell(invsgst);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr);
                    Paragraph invtot = new Paragraph("" + formatter.format(tota), invdtlFont);
                    invinfosr = new PdfPCell(invtot);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr);    
                    count++;
                }
                rs.close();
                conn.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // rowCounter is recounted as the number of groups the GROUP BY returns, one per
            // distinct HSN and rate pair. For example, items with HSNs A, A, B at rates 10, 10, 20
            // give 2.
            rowCounter=0;
            try {
                Connection conn = DBCon.getConnection();
                String q = "select count(*) from invdtl where invno=? group by hs,rate";
                PreparedStatement statement1 = conn.prepareStatement(q);
                statement1.setString(1, invno);
                ResultSet rs = statement1.executeQuery();
                while (rs.next()) {
                    rowCounter++;
                }
                conn.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Adds this table's height to the header heights already in tableHeight, giving the
            // space used so far on this page.
            tableHeight = tableHeight + invbsdtl.calculateHeights();
            float margin=60;
            // Reserves 160 points plus 10 for each HSN/rate pair for the totals block. For
            // example, with the 595-point page height, 200 points used and 2 pairs, 595 − 200 − 60
            // − 180 leaves 155 points for the filler.
            float fixfooter = 160+(rowCounter*10);
            float itemblank = (float)(pageSize.getHeight() - tableHeight - margin -  fixfooter);
            // A filler of 10 points or less, or a negative value when the items already overrun
            // the page, adds no filler row.
            if(itemblank>10){
                Paragraph invtblank1 = new Paragraph("", invdtlFont);
                // The filler spans all nine columns at a fixed height, stretching the grid's side
                // borders down to where the totals block begins.
                invinfosr = new PdfPCell(invtblank1);invinfosr.setColspan(9);
                invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                invinfosr.setBorder(Rectangle.LEFT+Rectangle.RIGHT+Rectangle.BOTTOM);invinfosr.setFixedHeight(itemblank); invbsdtl.addCell(invinfosr);
                
                // Five more empty cells with bottom and right borders follow the spanning filler
                // cell.
                Paragraph invtblank2 = new Paragraph("", invdtlFont);
                invinfosr = new PdfPCell(invtblank2);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr); 
                Paragraph invtblank3 = new Paragraph("", invdtlFont);
                invinfosr = new PdfPCell(invtblank3);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr); 
                Paragraph invtblank4 = new Paragraph("", invdtlFont);
                invinfosr = new PdfPCell(invtblank4);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr); 
                Paragraph invtblank5 = new Paragraph("", invdtlFont);
                invinfosr = new PdfPCell(invtblank5);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr); 
                Paragraph invtblank6 = new Paragraph("", invdtlFont);
                invinfosr = new PdfPCell(invtblank6);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr); 
            }document.add(invbsdtl);
        } catch (Exception ie) {
            ie.printStackTrace();
        }
    } 
    
    /**
     * Item table with one label column after HSN, used by createPDFItemDetails when exactly one
     * label is enabled. It re-reads the ITM setting, then uses one connection for the settings,
     * the item rows and the HSN/rate count, closing it after the count. The widths again total 830
     * points, with the description column narrowed to make room for the label.
     */
    static void createPDFItemDetails_I1(Document document,String invno) {
        try {
            // Read Settings to Postion label content.
            Connection conn = DBCon.getConnection();  
            String qh = "select parm from settings where cat='ITM'";
            PreparedStatement statementh = conn.prepareStatement(qh);
            ResultSet rsh = statementh.executeQuery();  
            String iprm="";
            while (rsh.next()) { iprm=rsh.getString(1);}
            // The settings are parsed the same way as in createPDFItemDetails, so the same
            // malformed values throw here and the outer catch drops the table.
            String l1="0L1",l2="0L2",l3="0L3";  
            if(iprm.length()>0){
                String[] split1 = iprm.split("~");
                String part1sl1 = split1[0];
                String part2sl2 = split1[1];
                String part3sl3 = split1[2];
                String[] l1s = part1sl1.split(",");
                String[] l2s = part2sl2.split(",");
                String[] l3s = part3sl3.split(",");
                if(l1s[0].equalsIgnoreCase("1")) {l1=l1s[1];}
                if(l2s[0].equalsIgnoreCase("1")) {l2=l2s[1];}
                if(l3s[0].equalsIgnoreCase("1")) {l3=l3s[1];}
            }
            // ct becomes the 0-based index of the enabled label and title1 its heading. If more
            // than one label were enabled, the later one would win.
            String title1="";
            int ct=-1;
            if(!l1.startsWith("0L")){ct=0;title1=l1;}
            if(!l2.startsWith("0L")){ct=1;title1=l2;}
            if(!l3.startsWith("0L")){ct=2;title1=l3;}
            PdfPTable invbsdtl = new PdfPTable(10);
            // Slno, Desc, Hsn, 
            invbsdtl.setTotalWidth(new float[]{20f,250f,58f,154f,58f,58f,58f,58f,58f,58f});
            invbsdtl.setSpacingAfter(2f);invbsdtl.setSpacingBefore(4f);invbsdtl.setLockedWidth(true);
            Font invdtlFont = FontFactory.getFont(FontFactory.COURIER_BOLD, 8.5f, BaseColor.BLACK);
            Font invdtlFontB = FontFactory.getFont(FontFactory.COURIER_BOLD, 8.5f, Font.BOLD, BaseColor.BLACK);
            Font rupee = FontFactory.getFont(FRUPEE, BaseFont.IDENTITY_H, BaseFont.EMBEDDED, 0.8f, Font.NORMAL, BaseColor.BLACK);
            rupee.getBaseFont();
            Paragraph invslno = new Paragraph("#", invdtlFontB);
            PdfPCell invinfo = new PdfPCell(invslno);invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));invbsdtl.addCell(invinfo);
            Paragraph invidesc = new Paragraph("Item Description", invdtlFontB);
            invinfo = new PdfPCell(invidesc);invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));invbsdtl.addCell(invinfo);
            Paragraph invihsn = new Paragraph("HSN", invdtlFontB);
            invinfo = new PdfPCell(invihsn);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setBorder(Rectangle.TOP+Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfo);
            // The label column's header text is the configured title.
            Paragraph invitem1 = new Paragraph(title1, invdtlFontB);
            invinfo = new PdfPCell(invitem1);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setBorder(Rectangle.TOP+Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfo); 
            Paragraph inviqty = new Paragraph("Qty.", invdtlFontB);
            invinfo = new PdfPCell(inviqty);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setBorder(Rectangle.TOP+Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfo);
            Paragraph invirate = new Paragraph("Rate\n/Item", invdtlFontB);
            invinfo = new PdfPCell(invirate);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setBorder(Rectangle.TOP+Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfo);
            Paragraph invidis = new Paragraph("Discount", invdtlFontB);
            invinfo = new PdfPCell(invidis);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setBorder(Rectangle.TOP+Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfo);
            Paragraph invitaxv = new Paragraph("Taxable Value", invdtlFontB);
            invinfo = new PdfPCell(invitaxv);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setBorder(Rectangle.TOP+Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfo);
            Paragraph invisgst = new Paragraph("GST", invdtlFontB);
            invinfo = new PdfPCell(invisgst);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setBorder(Rectangle.TOP+Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfo);
            Paragraph invitotal = new Paragraph("Gross Value", invdtlFontB); // Bold
            invinfo = new PdfPCell(invitotal);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setBorder(Rectangle.TOP+Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfo);
            PdfPCell invinfosr = null;
            try {
                // Runs on the connection opened for the settings query.
                String q = "select desc,hs,qty,unit,rate,idis,gst,cc,ic,l1,l2,l3 from invdtl where invno=?";
                PreparedStatement statement1 = conn.prepareStatement(q);
                statement1.setString(1, invno);
                System.out.println(q);
                ResultSet rs = statement1.executeQuery();
                int count = 1;
                double discount = 0d;
                double qty = 0d;
                double rate = 0d;
                double sgst = 0d;
                double cgst = 0d;
                double igst = 0d;
                while (rs.next()) {
                    Paragraph invcount = new Paragraph("" + count, invdtlFont);
                    invinfosr = new PdfPCell(invcount);
                    invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_LEFT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.LEFT+Rectangle.RIGHT+Rectangle.BOTTOM);invbsdtl.addCell(invinfosr);
                    String cc = rs.getString("cc"); String ic = rs.getString("ic");
                    String idesc = rs.getString("desc");
                    Paragraph invdesc = new Paragraph(idesc, invdtlFont);
                    invinfosr = new PdfPCell(invdesc);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_LEFT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr);
                    Paragraph invhsn = new Paragraph(rs.getString("hs"), invdtlFont);
                    invinfosr = new PdfPCell(invhsn);
                    invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_LEFT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr);
                    // Column 10 + ct in the SELECT list is l1, l2 or l3, so ct 1 reads column 11
                    // (l2). An empty stored value falls back to the item's default from
                    // getILabelData at the same index. A NULL stored value throws; the inner catch
                    // absorbs it and the row loop ends.
                    String l1d=rs.getString(10+ct);
                    Paragraph invit1d = new Paragraph(l1d.length()>0?l1d:getILabelData(cc, ic)[ct], invdtlFont);
                    invinfosr = new PdfPCell(invit1d);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_LEFT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr); 
                    qty = rs.getDouble("qty");
                    Paragraph invqu = new Paragraph("" + qty + "\n" + rs.getString("unit").split("-")[0], invdtlFont);
                    invinfosr = new PdfPCell(invqu);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr);
                    rate = rs.getDouble("rate");
                    Paragraph invrate = new Paragraph("" + formatter.format(rate), invdtlFont);
                    invinfosr = new PdfPCell(invrate);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr);
                    discount = rs.getDouble("idis");
                    Paragraph invdis = new Paragraph("" + discount, invdtlFont);
                    invinfosr = new PdfPCell(invdis);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr);
                    // Same taxable, GST and gross arithmetic as the plain layout, accumulated into
                    // the same static totals.
                    double taxval = (qty * rate) - discount; //qty * rate - discount = Taxable Value;
                    Paragraph invtaxv = new Paragraph("" + formatter.format(taxval), invdtlFont);
                    invinfosr = new PdfPCell(invtaxv);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr);
                    double i_gst = rs.getDouble("gst");
                    double i_gstp = i_gst;
                    double i_gstr = (taxval / 100) * i_gstp;
                    double tota=taxval+i_gstr;
                    taxableVal = taxableVal + taxval; totgst = totgst + i_gstr; totinv = totinv + tota;
                    Paragraph invsgst = new Paragraph("" + formatter.format(i_gstr)+"\n@" +  formatter.format(i_gstp) + "%", invdtlFont);
                    invinfosr = new PdfPCell(invsgst);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr);
                    Paragraph invtot = new Paragraph("" + formatter.format(tota), invdtlFont);
                    invinfosr = new PdfPCell(invtot);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr);  
                    count++;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            rowCounter=0;
            try {
                String q = "select count(*) from invdtl where invno=? group by hs,rate";
                PreparedStatement statement1 = conn.prepareStatement(q);
                statement1.setString(1, invno);
                ResultSet rs = statement1.executeQuery();
                while (rs.next()) {
                    rowCounter++;
                }
                // The shared connection is closed here, after the count query.
                conn.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            tableHeight = tableHeight + invbsdtl.calculateHeights();
            float margin=60;
            float fixfooter = 160+(rowCounter*10);
            // Same filler arithmetic as the plain layout; with ten columns the filler cell spans
            // 10.
            float itemblank = (float)(pageSize.getHeight() - tableHeight - margin -  fixfooter);
            if(itemblank>10){
                Paragraph invtblank1 = new Paragraph("", invdtlFont);
                invinfosr = new PdfPCell(invtblank1);invinfosr.setColspan(10);
                invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                invinfosr.setBorder(Rectangle.LEFT+Rectangle.RIGHT+Rectangle.BOTTOM);invinfosr.setFixedHeight(itemblank); invbsdtl.addCell(invinfosr);
                
                Paragraph invtblank2 = new Paragraph("", invdtlFont);
                invinfosr = new PdfPCell(invtblank2);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr); 
                Paragraph invtblank3 = new Paragraph("", invdtlFont);
                invinfosr = new PdfPCell(invtblank3);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr); 
                Paragraph invtblank4 = new Paragraph("", invdtlFont);
                invinfosr = new PdfPCell(invtblank4);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr); 
                Paragraph invtblank5 = new Paragraph("", invdtlFont);
                invinfosr = new PdfPCell(invtblank5);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr); 
                Paragraph invtblank6 = new Paragraph("", invdtlFont);
                invinfosr = new PdfPCell(invtblank6);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr); 
            }document.add(invbsdtl);
        } catch (Exception ie) {
            ie.printStackTrace();
        }
    }
    
    /**
     * Item table with two label columns after HSN, used when exactly two labels are enabled. Apart
     * from the second label column it follows createPDFItemDetails_I1: one shared connection, the
     * same row arithmetic and the same filler row.
     */
    static void createPDFItemDetails_I2(Document document,String invno) {
        try {
            // Read Settings to Postion label content.
            Connection conn = DBCon.getConnection();  
            String qh = "select parm from settings where cat='ITM'";
            PreparedStatement statementh = conn.prepareStatement(qh);
            ResultSet rsh = statementh.executeQuery();  
            String iprm="";
            while (rsh.next()) { iprm=rsh.getString(1);}
            String l1="0L1",l2="0L2",l3="0L3";  
            if(iprm.length()>0){
                String[] split1 = iprm.split("~");
                String part1sl1 = split1[0];
                String part2sl2 = split1[1];
                String part3sl3 = split1[2];
                String[] l1s = part1sl1.split(",");
                String[] l2s = part2sl2.split(",");
                String[] l3s = part3sl3.split(",");
                if(l1s[0].equalsIgnoreCase("1")) {l1=l1s[1];}
                if(l2s[0].equalsIgnoreCase("1")) {l2=l2s[1];}
                if(l3s[0].equalsIgnoreCase("1")) {l3=l3s[1];}
            }
            // The first enabled label fills ct1 and title1, and the next one fills ct2 and title2.
            // For example, with only l2 "Batch" and l3 "Expiry" enabled, ct1 = 1 and title1 =
            // Batch, then ct2 = 2 and title2 = Expiry.
            String title1="";String title2="";
            int ct1=-1, ct2=-1;
            if(!l1.startsWith("0L")){if(ct1>-1){ct2=0;}else{ct1=0;} if(title1.length()>0){title2=l1;}else{title1 = l1;} }
            if(!l2.startsWith("0L")){if(ct1>-1){ct2=1;}else{ct1=1;} if(title1.length()>0){title2=l2;}else{title1 = l2;}}
            if(!l3.startsWith("0L")){if(ct1>-1){ct2=2;}else{ct1=2;} if(title1.length()>0){title2=l3;}else{title1 = l3;}}
            
            PdfPTable invbsdtl = new PdfPTable(11);
            // Two 102-point label columns fit the 830-point width by narrowing the description to
            // 200 points.
            invbsdtl.setTotalWidth(new float[]{20f,200f,58f,102f,102f,58f,58f,58f,58f,58f,58f});
            invbsdtl.setSpacingAfter(2f);invbsdtl.setSpacingBefore(4f);invbsdtl.setLockedWidth(true);
            Font invdtlFont = FontFactory.getFont(FontFactory.COURIER_BOLD, 8.5f, BaseColor.BLACK);
            Font invdtlFontB = FontFactory.getFont(FontFactory.COURIER_BOLD, 8.5f, Font.BOLD, BaseColor.BLACK);
            Font rupee = FontFactory.getFont(FRUPEE, BaseFont.IDENTITY_H, BaseFont.EMBEDDED, 0.8f, Font.NORMAL, BaseColor.BLACK);
            rupee.getBaseFont();
            Paragraph invslno = new Paragraph("#", invdtlFontB);
            PdfPCell invinfo = new PdfPCell(invslno);invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));invbsdtl.addCell(invinfo);
            Paragraph invidesc = new Paragraph("Item Description", invdtlFontB);
            invinfo = new PdfPCell(invidesc);invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));invbsdtl.addCell(invinfo);
            Paragraph invihsn = new Paragraph("HSN", invdtlFontB);
            invinfo = new PdfPCell(invihsn);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setBorder(Rectangle.TOP+Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfo);
            // The header order matches the order in which ct1 and ct2 were assigned, so each title
            // sits above its own data column.
            Paragraph invitem1 = new Paragraph(title1, invdtlFontB);
            invinfo = new PdfPCell(invitem1);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setBorder(Rectangle.TOP+Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfo);
            Paragraph invitem2 = new Paragraph(title2, invdtlFontB);
            invinfo = new PdfPCell(invitem2);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setBorder(Rectangle.TOP+Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfo);
            Paragraph inviqty = new Paragraph("Qty.", invdtlFontB);
            invinfo = new PdfPCell(inviqty);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setBorder(Rectangle.TOP+Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfo);
            Paragraph invirate = new Paragraph("Rate\n/Item", invdtlFontB);
            invinfo = new PdfPCell(invirate);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setBorder(Rectangle.TOP+Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfo);
            Paragraph invidis = new Paragraph("Discount", invdtlFontB);
            invinfo = new PdfPCell(invidis);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setBorder(Rectangle.TOP+Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfo);
            Paragraph invitaxv = new Paragraph("Taxable Value", invdtlFontB);
            invinfo = new PdfPCell(invitaxv);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setBorder(Rectangle.TOP+Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfo);
            Paragraph invisgst = new Paragraph("GST", invdtlFontB);
            invinfo = new PdfPCell(invisgst);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setBorder(Rectangle.TOP+Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfo);
            Paragraph invitotal = new Paragraph("Gross Value", invdtlFontB); // Bold
            invinfo = new PdfPCell(invitotal);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setBorder(Rectangle.TOP+Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfo);
            PdfPCell invinfosr = null;
            try {
                String q = "select desc,hs,qty,unit,rate,idis,gst,cc,ic,l1,l2,l3 from invdtl where invno=?";
                PreparedStatement statement1 = conn.prepareStatement(q);
                statement1.setString(1, invno);
                System.out.println(q);
                ResultSet rs = statement1.executeQuery();
                int count = 1;
                double discount = 0d;
                double qty = 0d;
                double rate = 0d;
                double sgst = 0d;
                double cgst = 0d;
                double igst = 0d;
                while (rs.next()) {
                    Paragraph invcount = new Paragraph("" + count, invdtlFont);
                    invinfosr = new PdfPCell(invcount);
                    invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_LEFT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.LEFT+Rectangle.RIGHT+Rectangle.BOTTOM);invbsdtl.addCell(invinfosr);
                    String cc = rs.getString("cc"); String ic = rs.getString("ic");
                    String idesc = rs.getString("desc");
                    Paragraph invdesc = new Paragraph(idesc, invdtlFont);
                    invinfosr = new PdfPCell(invdesc);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_LEFT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr);
                    Paragraph invhsn = new Paragraph(rs.getString("hs"), invdtlFont);
                    invinfosr = new PdfPCell(invhsn);
                    invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_LEFT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr); 
                    // Each label cell reads column 10 + its index and falls back to getILabelData
                    // when the value is empty; ct2 = 2 reads column 12 (l3). Each fallback runs a
                    // fresh itm query with its own connection.
                    String l1d=rs.getString(10+ct1);
                    Paragraph invit1d = new Paragraph(l1d.length()>0?l1d:getILabelData(cc, ic)[ct1], invdtlFont); // 0 based Index
                    invinfosr = new PdfPCell(invit1d);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_LEFT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr);
                    // rs.getString is called twice for the second label, once for the emptiness
                    // test and once for the value.
                    Paragraph invit2d = new Paragraph(rs.getString(10+ct2).length()>0?rs.getString(10+ct2):getILabelData(cc, ic)[ct2], invdtlFont); // 0 based Index
                    invinfosr = new PdfPCell(invit2d);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_LEFT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr);
                    qty = rs.getDouble("qty"); 
                    Paragraph invqu = new Paragraph("" + qty + "\n" + rs.getString("unit").split("-")[0], invdtlFont);
                    invinfosr = new PdfPCell(invqu);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr);
                    rate = rs.getDouble("rate");
                    Paragraph invrate = new Paragraph("" + formatter.format(rate), invdtlFont);
                    invinfosr = new PdfPCell(invrate);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr);
                    discount = rs.getDouble("idis");
                    Paragraph invdis = new Paragraph("" + discount, invdtlFont);
                    invinfosr = new PdfPCell(invdis);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr);
                    double taxval = (qty * rate) - discount; //qty * rate - discount = Taxable Value;
                    Paragraph invtaxv = new Paragraph("" + formatter.format(taxval), invdtlFont);
                    invinfosr = new PdfPCell(invtaxv);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr);
                    double i_gst = rs.getDouble("gst");
                    double i_gstp = i_gst;
                    double i_gstr = (taxval / 100) * i_gstp;
                    double tota=taxval+i_gstr;
                    taxableVal = taxableVal + taxval; totgst = totgst + i_gstr; totinv = totinv + tota;
                    Paragraph invsgst = new Paragraph("" + formatter.format(i_gstr)+"\n@" +  formatter.format(i_gstp) + "%", invdtlFont);
                    invinfosr = new PdfPCell(invsgst);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr);
                    Paragraph invtot = new Paragraph("" + formatter.format(tota), invdtlFont);
                    invinfosr = new PdfPCell(invtot);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr);  
                    count++;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // rowCounter is recounted here too, since the totals block height depends on it.
            rowCounter=0;
            try {
                String q = "select count(*) from invdtl where invno=? group by hs,rate";
                PreparedStatement statement1 = conn.prepareStatement(q);
                statement1.setString(1, invno);
                ResultSet rs = statement1.executeQuery();
                while (rs.next()) {
                    rowCounter++;
                }
                conn.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            tableHeight = tableHeight + invbsdtl.calculateHeights();
            float margin=60;
            float fixfooter = 160+(rowCounter*10);
            float itemblank = (float)(pageSize.getHeight() - tableHeight - margin -  fixfooter);
            if(itemblank>10){
                Paragraph invtblank1 = new Paragraph("", invdtlFont);
                // The filler spans all eleven columns of this layout.
                invinfosr = new PdfPCell(invtblank1);invinfosr.setColspan(11);
                invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                invinfosr.setBorder(Rectangle.LEFT+Rectangle.RIGHT+Rectangle.BOTTOM);invinfosr.setFixedHeight(itemblank); invbsdtl.addCell(invinfosr);
                
                Paragraph invtblank2 = new Paragraph("", invdtlFont);
                invinfosr = new PdfPCell(invtblank2);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr); 
                Paragraph invtblank3 = new Paragraph("", invdtlFont);
                invinfosr = new PdfPCell(invtblank3);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr); 
                Paragraph invtblank4 = new Paragraph("", invdtlFont);
                invinfosr = new PdfPCell(invtblank4);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr); 
                Paragraph invtblank5 = new Paragraph("", invdtlFont);
                invinfosr = new PdfPCell(invtblank5);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr); 
                Paragraph invtblank6 = new Paragraph("", invdtlFont);
                invinfosr = new PdfPCell(invtblank6);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr); 
            }
            document.add(invbsdtl);
        } catch (Exception ie) {
            ie.printStackTrace();
        }
    }
    
    /**
     * Item table with all three label columns, used when every label is enabled; the headers show
     * the configured titles directly. The rest follows createPDFItemDetails_I1.
     */
    static void createPDFItemDetails_I3(Document document,String invno) {
        try {
            // Read Settings to Postion label content.
            Connection conn = DBCon.getConnection();  
            String qh = "select parm from settings where cat='ITM'";
            PreparedStatement statementh = conn.prepareStatement(qh);
            ResultSet rsh = statementh.executeQuery();  
            String iprm="";
            while (rsh.next()) { iprm=rsh.getString(1);}
            String l1="0L1",l2="0L2",l3="0L3";  
            if(iprm.length()>0){
                String[] split1 = iprm.split("~");
                String part1sl1 = split1[0];
                String part2sl2 = split1[1];
                String part3sl3 = split1[2];
                String[] l1s = part1sl1.split(",");
                String[] l2s = part2sl2.split(",");
                String[] l3s = part3sl3.split(",");
                if(l1s[0].equalsIgnoreCase("1")) {l1=l1s[1];}
                if(l2s[0].equalsIgnoreCase("1")) {l2=l2s[1];}
                if(l3s[0].equalsIgnoreCase("1")) {l3=l3s[1];}
            }
            
            PdfPTable invbsdtl = new PdfPTable(12);
            // Three 87-point label columns fit the 830-point width by shrinking the serial column
            // to 16 points and the description to 147.
            invbsdtl.setTotalWidth(new float[]{16f,147f,58f,87f,87f,87f,58f,58f,58f,58f,58f,58f});
            invbsdtl.setSpacingAfter(2f);invbsdtl.setSpacingBefore(4f);invbsdtl.setLockedWidth(true);
            Font invdtlFont = FontFactory.getFont(FontFactory.COURIER_BOLD, 8.5f, BaseColor.BLACK);
            Font invdtlFontB = FontFactory.getFont(FontFactory.COURIER_BOLD, 8.5f, Font.BOLD, BaseColor.BLACK);
            Font rupee = FontFactory.getFont(FRUPEE, BaseFont.IDENTITY_H, BaseFont.EMBEDDED, 0.8f, Font.NORMAL, BaseColor.BLACK);
            rupee.getBaseFont();
            Paragraph invslno = new Paragraph("#", invdtlFontB);
            PdfPCell invinfo = new PdfPCell(invslno);invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));invbsdtl.addCell(invinfo);
            Paragraph invidesc = new Paragraph("Item Description", invdtlFontB);
            invinfo = new PdfPCell(invidesc);invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));invbsdtl.addCell(invinfo);
            Paragraph invihsn = new Paragraph("HSN", invdtlFontB);
            invinfo = new PdfPCell(invihsn);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setBorder(Rectangle.TOP+Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfo);
            // l1, l2 and l3 hold the configured titles here, since all three passed the enabled
            // check before this layout was chosen.
            Paragraph invitem1 = new Paragraph(l1, invdtlFontB);
            invinfo = new PdfPCell(invitem1);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setBorder(Rectangle.TOP+Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfo);
            Paragraph invitem2 = new Paragraph(l2, invdtlFontB);
            invinfo = new PdfPCell(invitem2);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setBorder(Rectangle.TOP+Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfo);
            Paragraph invitem3 = new Paragraph(l3, invdtlFontB);
            invinfo = new PdfPCell(invitem3);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setBorder(Rectangle.TOP+Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfo);
            Paragraph inviqty = new Paragraph("Qty.", invdtlFontB);
            invinfo = new PdfPCell(inviqty);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setBorder(Rectangle.TOP+Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfo);
            Paragraph invirate = new Paragraph("Rate\n/Item", invdtlFontB);
            invinfo = new PdfPCell(invirate);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setBorder(Rectangle.TOP+Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfo);
            Paragraph invidis = new Paragraph("Discount", invdtlFontB);
            invinfo = new PdfPCell(invidis);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setBorder(Rectangle.TOP+Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfo);
            Paragraph invitaxv = new Paragraph("Taxable Value", invdtlFontB);
            invinfo = new PdfPCell(invitaxv);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setBorder(Rectangle.TOP+Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfo);
            Paragraph invisgst = new Paragraph("GST", invdtlFontB);
            invinfo = new PdfPCell(invisgst);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setBorder(Rectangle.TOP+Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfo);
            Paragraph invitotal = new Paragraph("Gross Value", invdtlFontB); // Bold
            invinfo = new PdfPCell(invitotal);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setBorder(Rectangle.TOP+Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfo);
            PdfPCell invinfosr = null;
            try {
                String q = "select desc,hs,qty,unit,rate,idis,gst,cc,ic,l1,l2,l3 from invdtl where invno=?";
                PreparedStatement statement1 = conn.prepareStatement(q);
                statement1.setString(1, invno);
                System.out.println(q);
                ResultSet rs = statement1.executeQuery();
                int count = 1;
                double discount = 0d;
                double qty = 0d;
                double rate = 0d;
                double sgst = 0d;
                double cgst = 0d;
                double igst = 0d;
                while (rs.next()) {
                    Paragraph invcount = new Paragraph("" + count, invdtlFont);
                    invinfosr = new PdfPCell(invcount);
                    invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_LEFT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.LEFT+Rectangle.RIGHT+Rectangle.BOTTOM);invbsdtl.addCell(invinfosr);
                    String cc = rs.getString("cc"); String ic = rs.getString("ic");
                    String idesc = rs.getString("desc");
                    Paragraph invdesc = new Paragraph(idesc, invdtlFont);
                    invinfosr = new PdfPCell(invdesc);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_LEFT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr);
                    Paragraph invhsn = new Paragraph(rs.getString("hs"), invdtlFont);
                    invinfosr = new PdfPCell(invhsn);
                    invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_LEFT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr); 
                    
                    // Columns 10, 11 and 12 are l1, l2 and l3. Each empty value is replaced from
                    // getILabelData, which can mean up to three itm queries for one row.
                    String l1d=rs.getString(10);
                    String l2d=rs.getString(11);
                    String l3d=rs.getString(12);
                    Paragraph invit1d = new Paragraph(l1d.length()>0?l1d:getILabelData(cc, ic)[0], invdtlFont); // 0 based Index
                    invinfosr = new PdfPCell(invit1d);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_LEFT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr);
                    Paragraph invit2d = new Paragraph(l2d.length()>0?l2d:getILabelData(cc, ic)[1], invdtlFont); // 0 based Index
                    invinfosr = new PdfPCell(invit2d);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_LEFT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr);
                    Paragraph invit3d = new Paragraph(l3d.length()>0?l3d:getILabelData(cc, ic)[2], invdtlFont); // 0 based Index
                    invinfosr = new PdfPCell(invit3d);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_LEFT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr);
                    qty = rs.getDouble("qty"); 
                    Paragraph invqu = new Paragraph("" + qty + "\n" + rs.getString("unit").split("-")[0], invdtlFont);
                    invinfosr = new PdfPCell(invqu);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr);
                    rate = rs.getDouble("rate");
                    Paragraph invrate = new Paragraph("" + formatter.format(rate), invdtlFont);
                    invinfosr = new PdfPCell(invrate);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr);
                    discount = rs.getDouble("idis");
                    Paragraph invdis = new Paragraph("" + discount, invdtlFont);
                    invinfosr = new PdfPCell(invdis);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr);
                    double taxval = (qty * rate) - discount; //qty * rate - discount = Taxable Value;
                    Paragraph invtaxv = new Paragraph("" + formatter.format(taxval), invdtlFont);
                    invinfosr = new PdfPCell(invtaxv);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr);
                    double i_gst = rs.getDouble("gst");
                    double i_gstp = i_gst;
                    double i_gstr = (taxval / 100) * i_gstp;
                    double tota=taxval+i_gstr;
                    // These sums feed the taxable total, net amount and amount in words printed by
                    // createPDFInvTotal.
                    taxableVal = taxableVal + taxval; totgst = totgst + i_gstr; totinv = totinv + tota;
                    Paragraph invsgst = new Paragraph("" + formatter.format(i_gstr)+"\n@" +  formatter.format(i_gstp) + "%", invdtlFont);
                    invinfosr = new PdfPCell(invsgst);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr);
                    Paragraph invtot = new Paragraph("" + formatter.format(tota), invdtlFont);
                    invinfosr = new PdfPCell(invtot);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr);  
                    count++;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            rowCounter=0;
            try {
                String q = "select count(*) from invdtl where invno=? group by hs,rate";
                PreparedStatement statement1 = conn.prepareStatement(q);
                statement1.setString(1, invno);
                ResultSet rs = statement1.executeQuery();
                while (rs.next()) {
                    rowCounter++;
                }
                conn.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            tableHeight = tableHeight + invbsdtl.calculateHeights();
            float margin=60;
            float fixfooter = 160+(rowCounter*10);
            float itemblank = (float)(pageSize.getHeight() - tableHeight - margin -  fixfooter);
            if(itemblank>10){
                Paragraph invtblank1 = new Paragraph("", invdtlFont);
                // The filler spans all twelve columns of this layout.
                invinfosr = new PdfPCell(invtblank1);invinfosr.setColspan(12);
                invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                invinfosr.setBorder(Rectangle.LEFT+Rectangle.RIGHT+Rectangle.BOTTOM);invinfosr.setFixedHeight(itemblank); invbsdtl.addCell(invinfosr);
                
                Paragraph invtblank2 = new Paragraph("", invdtlFont);
                invinfosr = new PdfPCell(invtblank2);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr); 
                Paragraph invtblank3 = new Paragraph("", invdtlFont);
                invinfosr = new PdfPCell(invtblank3);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr); 
                Paragraph invtblank4 = new Paragraph("", invdtlFont);
                invinfosr = new PdfPCell(invtblank4);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr); 
                Paragraph invtblank5 = new Paragraph("", invdtlFont);
                invinfosr = new PdfPCell(invtblank5);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr); 
                Paragraph invtblank6 = new Paragraph("", invdtlFont);
                invinfosr = new PdfPCell(invtblank6);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                invinfosr.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT);invbsdtl.addCell(invinfosr); 
            }
            document.add(invbsdtl);
        } catch (Exception ie) {
            ie.printStackTrace();
        }
    }
    
    /**
     * Draws the tax summary, net amount, amount in words, declaration and signature block as one
     * 11-column table. After that it adds the optional signature image, logo watermark and page
     * watermark. Item totals come from the static fields set by the item step. The per-HSN rows
     * are recomputed from invdtl, and their column totals add up amounts rounded to two decimals.
     * writer carries the direct-content watermark and page events, while as and sp control the
     * signature image.
     */
    static void createPDFInvTotal(Document document,String invno, boolean as, PdfWriter writer, double sp) {
        try {
            PdfPTable invbsdtl = new PdfPTable(11);
            // The widths total 830 points, matching the item table directly above.
            invbsdtl.setTotalWidth(new float[]{70f,70f,70f,80f,70f,80f,70f,80f,80f,80f,80f});
            invbsdtl.setSpacingAfter(6f);invbsdtl.setLockedWidth(true);
            // The 8.5-point Courier Bold fonts are for body and heading cells. The 10-point fonts
            // take the first theme colour and are used for accent text.
            Font invdtlFontt = FontFactory.getFont(FontFactory.COURIER_BOLD, 8.5f, BaseColor.BLACK);
            Font invdtlFonttB = FontFactory.getFont(FontFactory.COURIER_BOLD, 8.5f, Font.BOLD, BaseColor.BLACK);
            Font invdtlFont = FontFactory.getFont(FontFactory.COURIER_BOLD, 10f, Font.BOLD, 
                    new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            Font tfybFont = FontFactory.getFont(FontFactory.TIMES_ITALIC, 10f, Font.BOLD,
                    new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            Font invNTB = FontFactory.getFont(FontFactory.COURIER_BOLD, 9f, Font.BOLD, BaseColor.BLACK);
            // Taxes
            Paragraph invtdt = new Paragraph("Tax Details", invdtlFonttB);
            PdfPCell invinfo = new PdfPCell(invtdt);
            // "Tax Details" spans eight columns, and the round-off cells or a blank cell fill the
            // remaining three.
            invinfo.setColspan(8);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invbsdtl.addCell(invinfo);
            // Round Off
            if(INVD_ROUNDOFF!=0){
                // The Round Off label spans two columns and its value one. With no round-off, a
                // single blank three-column cell takes their place, so the row still totals 11.
                Paragraph invtro = new Paragraph("Round Off", invdtlFontt);
                invinfo = new PdfPCell(invtro);
                invinfo.setColspan(2);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                invinfo.setBorder(Rectangle.TOP+Rectangle.LEFT); invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
                invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);invbsdtl.addCell(invinfo);
                Paragraph invtror = new Paragraph(""+formatter.format(INVD_ROUNDOFF), invdtlFontt);
                invinfo = new PdfPCell(invtror);
                invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                invinfo.setBorder(Rectangle.TOP+Rectangle.RIGHT); invinfo.setHorizontalAlignment(Element.ALIGN_RIGHT);
                invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);invbsdtl.addCell(invinfo);
            }else{
                Paragraph invrob = new Paragraph("", invdtlFontt);
                invinfo = new PdfPCell(invrob);
                invinfo.setColspan(3);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                invinfo.setBorder(Rectangle.TOP+Rectangle.LEFT+Rectangle.RIGHT); invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
                invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);invbsdtl.addCell(invinfo);
            }
            // -- HSN Details
            Paragraph invhdnt = new Paragraph("HSN/SAC", invdtlFonttB);
            // HSN/SAC and Taxable Value span two rows so that the Rate % and Amount sub-headings
            // under CGST, SGST and IGST sit beside them.
            invinfo = new PdfPCell(invhdnt);invinfo.setRowspan(2);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invbsdtl.addCell(invinfo);
            // Taxable Amount and GST --Amount
            Paragraph invtat = new Paragraph("Taxable Value", invdtlFonttB);
            invinfo = new PdfPCell(invtat);invinfo.setRowspan(2);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));invinfo.setBorder(Rectangle.TOP+Rectangle.RIGHT);
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invbsdtl.addCell(invinfo);
            // -- CGST
            Paragraph invcgst = new Paragraph("CGST", invdtlFonttB);
            invinfo = new PdfPCell(invcgst);invinfo.setColspan(2);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invbsdtl.addCell(invinfo);
            // -- SGST
            Paragraph invsgst = new Paragraph("SGST", invdtlFonttB);
            invinfo = new PdfPCell(invsgst);invinfo.setColspan(2);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invbsdtl.addCell(invinfo);
            // -- IGST
            Paragraph invigst = new Paragraph("IGST", invdtlFonttB);
            invinfo = new PdfPCell(invigst);invinfo.setColspan(2);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invbsdtl.addCell(invinfo);
            // -- Shipping and Packing Cost
            if(INVD_PACKCOST>0){
                // The shipping and packing line appears only for an amount above zero; otherwise
                // an empty three-column cell with side borders is drawn.
                Paragraph invtspc = new Paragraph("Shipping & Packing ", invdtlFontt);
                invinfo = new PdfPCell(invtspc);
                invinfo.setColspan(2);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                invinfo.setBorder(Rectangle.LEFT); invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
                invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);invbsdtl.addCell(invinfo);
                Paragraph invtspr = new Paragraph(""+formatter.format(INVD_PACKCOST), invdtlFontt);
                invinfo = new PdfPCell(invtspr);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                invinfo.setColspan(5);invinfo.setBorder(Rectangle.RIGHT); invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
                invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);invbsdtl.addCell(invinfo);
            }else{
                Paragraph invpacbl = new Paragraph("", invdtlFontt);
                invinfo = new PdfPCell(invpacbl);
                invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                invinfo.setColspan(3);invinfo.setBorder(Rectangle.LEFT+Rectangle.RIGHT); invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
                invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);invbsdtl.addCell(invinfo);
            }
            // -- Rate and Amount
            Paragraph invrp1 = new Paragraph("Rate %", invdtlFonttB);
            // Three Rate % and Amount pairs, in the same order as the CGST, SGST and IGST headings
            // above them.
            invinfo = new PdfPCell(invrp1);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invbsdtl.addCell(invinfo);
            Paragraph invam1 = new Paragraph("Amount", invdtlFonttB);
            invinfo = new PdfPCell(invam1);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invbsdtl.addCell(invinfo);
            Paragraph invrp2 = new Paragraph("Rate %", invdtlFonttB);
            invinfo = new PdfPCell(invrp2);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invbsdtl.addCell(invinfo);
            Paragraph invam2 = new Paragraph("Amount", invdtlFonttB);
            invinfo = new PdfPCell(invam2);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invbsdtl.addCell(invinfo);
            Paragraph invrp3 = new Paragraph("Rate %", invdtlFonttB);
            invinfo = new PdfPCell(invrp3);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invbsdtl.addCell(invinfo);
            Paragraph invam3 = new Paragraph("Amount", invdtlFonttB);
            invinfo = new PdfPCell(invam3);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invbsdtl.addCell(invinfo);
            // Net Invoice Amount
            Paragraph invtinvtot = new Paragraph("Net Invoice Amount", invNTB);
            invinfo = new PdfPCell(invtinvtot);
            invinfo.setColspan(2);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBorder(Rectangle.BOTTOM+Rectangle.LEFT); invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);invbsdtl.addCell(invinfo);
            // Net amount = item gross total + shipping/packing + round-off. For example, 330.40 +
            // 50.00 − 0.40 = 380.00. The in-words line below formats the same sum.
            Paragraph invtinvtotr = new Paragraph(""+formatter.format(totinv+INVD_PACKCOST+INVD_ROUNDOFF), invNTB);
            invinfo = new PdfPCell(invtinvtotr);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setColspan(5);invinfo.setBorder(Rectangle.BOTTOM+Rectangle.RIGHT); invinfo.setHorizontalAlignment(Element.ALIGN_RIGHT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);invbsdtl.addCell(invinfo);
            // Body Tax Details
            PdfPCell invinfosr = null;
            // Column totals of the per-HSN tax amounts; each row is rounded to two decimals before
            // it is added, so the totals equal the sum of the printed row figures.
            double totsgst = 0d;
            double totcgst = 0d;
            double totigst = 0d;
            try {
                Connection conn = DBCon.getConnection();
                // Groups items by HSN and GST rate. Column 2 is the summed qty × rate and column 4
                // the summed discount, so each group's taxable value is the sum minus the
                // discounts. For example, two items of one HSN at 18%, 2 × 150 and 1 × 100 with
                // discounts 20 and 0, give 400 − 20 = 380.
                String q = "select hs,Sum(qty * rate),rate,sum(idis),gst from invdtl where invno=? group by hs,gst";
                System.out.println("q = " + q);
                PreparedStatement statement1 = conn.prepareStatement(q);
                statement1.setString(1, invno);
                ResultSet rs = statement1.executeQuery();
                double discount = 0d;
                double qtyr = 0d;
                double rate = 0d;
                double sgst = 0d;
                double cgst = 0d;
                double igst = 0d;
                while (rs.next()) {
                    // Each group starts a row with its HSN code as stored.
                    Paragraph invhsn = new Paragraph(rs.getString("hs"), invdtlFontt);
                    invinfosr = new PdfPCell(invhsn);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_LEFT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);invbsdtl.addCell(invinfosr);
                    qtyr = rs.getDouble(2);discount = rs.getDouble(4);
                    double taxval =(qtyr) - discount; //qty * rate - discount = Taxable Value;
                    Paragraph invtaxv = new Paragraph("" + formatter.format(taxval), invdtlFontt);
                    invinfosr = new PdfPCell(invtaxv);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);invbsdtl.addCell(invinfosr);
                    
                    double i_gst = rs.getDouble("gst");
                    double i_sgstp = 0d, i_cgstp = 0d, i_igstp = 0d, i_sgstr =0d, i_cgstr =0d, i_igstr =0d;
                    // Type 1 halves the rate: 18% becomes 9% CGST and 9% SGST, each (380 / 100) ×
                    // 9 = 34.20. Type 2 puts all 18% under IGST, giving 68.40. Any other type
                    // leaves every rate and amount at zero.
                    if (INVD_TAXTYP == 1) { i_sgstp = i_gst / 2; i_cgstp = i_gst / 2;
                        i_sgstr = (taxval / 100) * i_sgstp; i_cgstr = (taxval / 100) * i_cgstp; 
                    }else if (INVD_TAXTYP == 2) { 
                        i_igstp = i_gst; i_igstr = (taxval / 100) * i_igstp;
                    }
                    // Formatting and then parsing rounds each amount to two decimals with
                    // half-even rounding. formatter follows the default locale, so parsing its
                    // text back requires a dot as the decimal separator; otherwise the inner catch
                    // ends the loop.
                    totsgst=totsgst+Double.parseDouble(formatter.format(i_sgstr));
                    totcgst=totcgst+Double.parseDouble(formatter.format(i_cgstr));
                    totigst=totigst+Double.parseDouble(formatter.format(i_igstr));
                    
                    Paragraph invsgstp = new Paragraph("" + formatter.format(i_sgstp), invdtlFontt);
                    invinfosr = new PdfPCell(invsgstp);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);invbsdtl.addCell(invinfosr);
                    Paragraph invsgsta = new Paragraph("" + formatter.format(i_sgstr), invdtlFontt);
                    invinfosr = new PdfPCell(invsgsta);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);invbsdtl.addCell(invinfosr);
                    Paragraph invcgstp = new Paragraph("" + formatter.format(i_cgstp), invdtlFontt);
                    invinfosr = new PdfPCell(invcgstp);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);invbsdtl.addCell(invinfosr);
                    Paragraph invcgsta = new Paragraph("" + formatter.format(i_cgstr), invdtlFontt);
                    invinfosr = new PdfPCell(invcgsta);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);invbsdtl.addCell(invinfosr);
                    // IGST-- 
                    Paragraph invigstp = new Paragraph("" + formatter.format(i_igstp), invdtlFontt);
                    invinfosr = new PdfPCell(invigstp);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);invbsdtl.addCell(invinfosr);
                    Paragraph invigsta = new Paragraph("" + formatter.format(i_igstr), invdtlFontt);
                    invinfosr = new PdfPCell(invigsta);invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);invbsdtl.addCell(invinfosr);
                    rowCounter++;
                    // An empty three-column cell with only a right border closes each tax row on
                    // the right.
                    Paragraph invbank = new Paragraph("", invdtlFont);
                    invinfosr = new PdfPCell(invbank);invinfosr.setColspan(3);
                    invinfosr.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                    invinfosr.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfosr.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    invinfosr.setBorder(Rectangle.RIGHT); invbsdtl.addCell(invinfosr);
                }
                rs.close();
                // The connection is closed after the grouped rows have all been added.
                conn.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Footer of Body Tax Details - Total Tax / Invoice Total / Declaration
            Paragraph invtottax = new Paragraph("Total Tax", invdtlFontt);
            // The total row's taxable figure is taxableVal from the item step; it sums the same
            // qty × rate − discount values that the grouped rows split by HSN.
            invinfo = new PdfPCell(invtottax);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);invbsdtl.addCell(invinfo);
            Paragraph invtottaxa = new Paragraph("" + formatter.format(taxableVal), invdtlFontt);  // Total Taxable Value
            invinfo = new PdfPCell(invtottaxa); // Total Taxable Value
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);invbsdtl.addCell(invinfo);
            // CGST
            Paragraph invtcgstp = new Paragraph("", invdtlFontt);
            // The empty paragraph leaves the rate column blank in the total row; each amount cell
            // holds the column total.
            invinfo = new PdfPCell(invtcgstp);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);invbsdtl.addCell(invinfo);
            Paragraph invtcgsta = new Paragraph("" + formatter.format(totcgst), invdtlFontt);
            invinfo = new PdfPCell(invtcgsta);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);invbsdtl.addCell(invinfo);
            
            // SGST (reuses the CGST cells)
            invinfo = new PdfPCell(invtcgstp);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);invbsdtl.addCell(invinfo);
            invinfo = new PdfPCell(invtcgsta);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);invbsdtl.addCell(invinfo);
            // IGST
            invinfo = new PdfPCell(invtcgstp);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);invbsdtl.addCell(invinfo);
            // The IGST total comes from totigst, which stays zero unless the tax type is 2.
            Paragraph invtigsta = new Paragraph("" + formatter.format(totigst), invdtlFontt);
            invinfo = new PdfPCell(invtigsta);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);invbsdtl.addCell(invinfo);
            Paragraph bankblank = new Paragraph("", invdtlFontt);
            // A blank three-column cell with left, right and bottom borders closes the right-hand
            // panel below the tax rows.
            invinfo = new PdfPCell(bankblank);invinfo.setColspan(3);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBorder(Rectangle.LEFT+Rectangle.RIGHT+Rectangle.BOTTOM);
            invinfo.setHorizontalAlignment(Element.ALIGN_RIGHT);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);invbsdtl.addCell(invinfo);
            // Invoice Total In word
            Paragraph invtotinw = new Paragraph("Invoice Total (In words)", invdtlFontt);
            // The in-words label spans three columns and the wording eight, filling all 11 columns
            // of the row.
            invinfo = new PdfPCell(invtotinw);
            invinfo.setColspan(3);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            invbsdtl.addCell(invinfo);
            // invoice total in words
            Paragraph invtinvtotiws = new Paragraph("" + new AmountToWordConverter().converter("" + formatter.format
                    (totinv+INVD_PACKCOST+INVD_ROUNDOFF)).replace("  ", " "), invdtlFontt);
            // AmountToWordConverter receives the two-decimal text of the net amount, such as
            // "380.00". Every double space in its output is then replaced by a single space.
            invinfo = new PdfPCell(invtinvtotiws);
            invinfo.setColspan(8);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));invinfo.setBorder(Rectangle.LEFT+Rectangle.RIGHT);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);invbsdtl.addCell(invinfo);
            // Declaration 
            Paragraph invdec = new Paragraph("Declaration", invdtlFonttB);
            // The Declaration heading spans seven columns and the seller's sign-off four, together
            // 11.
            invinfo = new PdfPCell(invdec);
            invinfo.setColspan(7);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);invbsdtl.addCell(invinfo);
            // The sign-off names the seller from ORG_NAME, so getCompanyDetails must already have
            // run for this copy.
            Paragraph invoame = new Paragraph("for " + ORG_NAME, invdtlFonttB);
            invinfo = new PdfPCell(invoame);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setColspan(4);invinfo.setBackgroundColor(new BaseColor(color_c2_r, color_c2_g, color_c2_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);invbsdtl.addCell(invinfo);
            // The declaration text from the company row sits in a cell fixed at 50 points high,
            // whose height does not grow with the text.
            Paragraph invdecl = new Paragraph(ORG_DECLR, invdtlFontt);
            invinfo = new PdfPCell(invdecl);
            invinfo.setColspan(7);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setFixedHeight(50f);invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_TOP);invbsdtl.addCell(invinfo);
            Paragraph invaas = new Paragraph("", invdtlFontt);
            invinfo = new PdfPCell(invaas);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setColspan(4);invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
            invinfo.setVerticalAlignment(Element.ALIGN_BOTTOM);invbsdtl.addCell(invinfo);
            // INVD_RC is inserted exactly as stored in invnos.rc, inside the parentheses.
            Paragraph invrc = new Paragraph("Tax is Payable On Reverse Charge ("+INVD_RC+")", invdtlFontt);
            invinfo = new PdfPCell(invrc);
            invinfo.setColspan(7);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_BOTTOM);invbsdtl.addCell(invinfo);
            Paragraph invas = new Paragraph("Authorised Signatory", invdtlFonttB);
            invinfo = new PdfPCell(invas);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setColspan(4);invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);
            invinfo.setVerticalAlignment(Element.ALIGN_BOTTOM);invbsdtl.addCell(invinfo);
            Font invNCT1B = FontFactory.getFont(FontFactory.COURIER_BOLD, 9f, Font.UNDERLINE, BaseColor.BLACK);
            Font invNCT1 = FontFactory.getFont(FontFactory.TIMES, 8f, Font.NORMAL,  new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            // The thank-you line spans all 11 columns without borders, leaving 5 points of padding
            // below.
            Paragraph invdecl1 = new Paragraph("Thank you for your business.", tfybFont);
            invinfo = new PdfPCell(invdecl1);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setColspan(11); invinfo.setPaddingBottom(5f); invinfo.setBorder(Rectangle.NO_BORDER);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);invinfo.setVerticalAlignment(Element.ALIGN_TOP); invbsdtl.addCell(invinfo);
            
            
            // The company footer sits under a 3-point top rule drawn in the first colour.
            Paragraph invas1 = new Paragraph(ORG_FOOTER, invdtlFontt);
            invinfo = new PdfPCell(invas1);invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setColspan(11);invinfo.setBorder(Rectangle.TOP);invinfo.setBorderWidth(3f);
            invinfo.setHorizontalAlignment(Element.ALIGN_CENTER);invinfo.setVerticalAlignment(Element.ALIGN_BOTTOM);
            invbsdtl.addCell(invinfo);
            // The whole summary block is added at once, after the item table whose filler row was
            // sized to leave room for it.
            document.add(invbsdtl);
            
            // The signature image from ORG_ADDS is drawn only when as is true and a path exists.
            // It goes at x = 630 and y = sp in page coordinates, measured from the bottom-left
            // corner. Load failures are swallowed, and the page then lacks the image.
            if (as && ORG_ADDS.length() > 0) {
                Image img = null;
                try { img = Image.getInstance(ORG_ADDS); img.setAbsolutePosition(630f, (float) sp); document.add(img); } catch (Exception e) {}
            }
            // The IWM setting switches the logo watermark on when it is above zero. A missing row
            // or a failed query leaves it at 0.
            int iwmprm = 0;
            try {
                Connection conn = DBCon.getConnection();
                String q = "select parm from settings where cat='IWM'";
                PreparedStatement statement = conn.prepareStatement(q);
                ResultSet rs = statement.executeQuery();
                while (rs.next()) { iwmprm = rs.getInt(1); }
                conn.close();
            } catch (Exception e) { }
            if (iwmprm > 0 && ORG_LOGO.length()>0) {
                Image img = null;
                try { img = Image.getInstance(ORG_LOGO); 
                    // The width is capped at 200 points, and scaleToFit keeps the aspect ratio
                    // within that width and the original height. The image is then positioned
                    // using these width and height values so it sits about the page centre.
                    float imgH=img.getScaledHeight(); float imgW = img.getScaledWidth();
                    System.out.println("Img W = "+imgH+", Img H= "+imgW);
                    if(imgW > 200){imgW = 200;}
                    img.scaleToFit(imgW, imgH); 
                    // The logo is drawn on the under-content layer at 60% fill opacity, which puts
                    // it behind the tables. saveState and restoreState stop that opacity from
                    // affecting later drawing on the canvas.
                    PdfContentByte canvas = writer.getDirectContentUnder(); 
                    img.setAbsolutePosition(pageSize.getWidth()/2-imgW/2,pageSize.getHeight()/2-imgH/2);
                    canvas.saveState();
                    PdfGState state = new PdfGState();
                    state.setFillOpacity(0.60f);
                    canvas.setGState(state);
                    canvas.addImage(img);
                    canvas.restoreState();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // Demo watermark should be first priority
            if (new Version().isDemo()) {
                // When Version reports demo mode, the demo watermark event is registered and the
                // WM setting is not read.
                writer.setPageEvent(new DemoPdfWatermarkPageEvent());
            } else {
                // Otherwise, a WM value above zero registers a watermark event built from CID and
                // the two coordinates passed. The event is registered on the writer before this
                // copy's page ends, so it applies to the current page as well.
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
                        writer.setPageEvent(new PdfWatermarkPageEvent(CID,397.5f,600f/2));
                    }
                } catch (Exception e) {
                }
            }
            
        } catch (Exception ie) {
            // Any other failure prints the trace, and content already added to the document stays
            // in it.
            ie.printStackTrace();
        }
    }
    
    /**
     * Draws the page header: the title and copy label, the logo, then a four-column grid with
     * seller details, buyer details and invoice facts side by side. Each table's height is added
     * to tableHeight before the table is added, so the item step can size its filler row.
     */
    static void createPDFComInfo(Document document,String invno,String invtitle, String pl,String invtotal){
        // The loaders must run in this order. getBuySpiDetails uses the INVD_BID that
        // getInvDetails sets, and every colour below depends on invColor.
        getCompanyDetails(invno); getInvDetails(invno); getBuySpiDetails(invno,INVD_BID); invColor();
        try
        {
            // The title table is 650 points wide and centred. The title is right-aligned in its
            // 360-point cell and the copy label in the 290-point cell.
            PdfPTable ht = new PdfPTable(2);
            ht.setTotalWidth(new float[]{360,290});
            ht.setHorizontalAlignment(Element.ALIGN_CENTER);ht.setLockedWidth(true);    
            ht.setSpacingAfter(2f);
            Font fonttop = FontFactory.getFont(FontFactory.COURIER_BOLD, 10f, Font.BOLD,new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            Paragraph ht_p = new Paragraph(invtitle, fonttop);
            PdfPCell htc = new PdfPCell(ht_p);htc.setBorder(Rectangle.NO_BORDER);
            htc.setHorizontalAlignment(Element.ALIGN_RIGHT);htc.setVerticalAlignment(Element.ALIGN_TOP);ht.addCell(htc);
            Font fonttopc = FontFactory.getFont(FontFactory.COURIER_BOLD, 8.5f, BaseColor.BLACK);
            // A non-empty copy label is wrapped in parentheses, so "Original" prints as
            // "(Original)"; an empty label prints nothing.
            if(pl.length()>0){pl="("+pl+")";}
            Paragraph ht_it = new Paragraph(pl, fonttopc);
            htc = new PdfPCell(ht_it);htc.setBorder(Rectangle.NO_BORDER);
            htc.setHorizontalAlignment(Element.ALIGN_RIGHT);htc.setVerticalAlignment(Element.ALIGN_TOP);ht.addCell(htc);
            tableHeight = tableHeight + ht.calculateHeights();
            document.add(ht);
            PdfPTable al = new PdfPTable(1);
            al.setTotalWidth(new float[]{80});
            al.setHorizontalAlignment(Element.ALIGN_LEFT);al.setLockedWidth(true);    
            al.setSpacingAfter(2f);
            // With a logo path, the logo fills a 30-point-high cell in the 80-point table. Without
            // one, a blank 10-point cell keeps a smaller gap.
            if(ORG_LOGO.length()>0){
                PdfPCell cinfoi = new PdfPCell(createImageCell(ORG_LOGO));     
                cinfoi.setBorder(Rectangle.NO_BORDER); cinfoi.setFixedHeight(30f);
                al.addCell(cinfoi); 
            }else{
                PdfPCell cinfoi = new PdfPCell(new Paragraph(" "));     
                cinfoi.setBorder(Rectangle.NO_BORDER); cinfoi.setFixedHeight(10f);
                al.addCell(cinfoi); 
            }
            tableHeight = tableHeight + al.calculateHeights();
            document.add(al); 
            
            int totalcol=4;
            // The four columns are 320, 280, 100 and 130 points wide, 830 in total: seller, buyer,
            // then a label and value pair of invoice facts. Cells fill left to right, so each
            // block below adds one cell per column of a row.
            PdfPTable logot = new PdfPTable(totalcol);
            logot.setTotalWidth(new float[]{320,280,100,130});
            logot.setSpacingAfter(2f); logot.setLockedWidth(true);    
            
            // Invoice Details Fonts
            Font invdtlFont = FontFactory.getFont(FontFactory.COURIER_BOLD, 8.5f, BaseColor.BLACK);
            // The 9.5-point Courier Bold font sets the Total label apart from the 8.5-point
            // invoice-fact labels.
            Font rupee = FontFactory.getFont(FontFactory.COURIER_BOLD, 9.5f, BaseColor.BLACK);
            Font invdtlFontt = FontFactory.getFont(FontFactory.COURIER_BOLD, 8.5f, BaseColor.BLACK);
            Font adandoth = FontFactory.getFont(FontFactory.COURIER_BOLD, 9.5f, BaseColor.BLACK);
            Paragraph invsl = new Paragraph("Seller: ", adandoth);
            // The column headings sit under a 2-point top rule in the first colour, and the third
            // heading cell spans both invoice-fact columns.
            PdfPCell invinfo = new PdfPCell(invsl);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));invinfo.setBorder(Rectangle.TOP);
            invinfo.setBorderWidth(2f);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT); invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            logot.addCell(invinfo);
            
            Paragraph invby = new Paragraph("Buyer: ", adandoth);
            invinfo = new PdfPCell(invby);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));invinfo.setBorder(Rectangle.TOP);
            invinfo.setBorderWidth(2f);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT); invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            logot.addCell(invinfo);
            
            Paragraph invidb = new Paragraph("", adandoth);
            invinfo = new PdfPCell(invidb);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setColspan(2);invinfo.setBorder(Rectangle.TOP);
            invinfo.setBorderWidth(2f);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE); logot.addCell(invinfo);
           
            // Company Name and Buyer Name - Rowspan 1 ( Title )
            Font titleFont = FontFactory.getFont(FontFactory.COURIER_BOLD, 12f, Font.BOLD,new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            // The seller and buyer names use the 12-point title font in the first colour.
            Paragraph cname = new Paragraph(ORG_NAME, titleFont);
            PdfPCell cinfo = new PdfPCell(cname);cinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            cinfo.setBorder(Rectangle.NO_BORDER);
            cinfo.setHorizontalAlignment(Element.ALIGN_LEFT);cinfo.setVerticalAlignment(Element.ALIGN_TOP); logot.addCell(cinfo);
             
            //Buyer Name - Rowspan : 1
            Paragraph invbn = new Paragraph(INVD_BNAME , titleFont);
            invinfo = new PdfPCell(invbn); invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBorder(Rectangle.NO_BORDER);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT); invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            logot.addCell(invinfo);
            
            //Invoice Total Details
                Paragraph invtat = new Paragraph("Total : " , rupee);
                // The Total value beside this label comes from the invtotal argument, not from the
                // totals the item step computes later.
                invinfo = new PdfPCell(invtat); invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                invinfo.setBorder(Rectangle.NO_BORDER);
                invinfo.setHorizontalAlignment(Element.ALIGN_LEFT); invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
                logot.addCell(invinfo);
                
                // invtotal is parsed and reprinted with two decimals, so "100" becomes "100.00". A
                // non-numeric value throws, and the catch below stops the header and empties
                // FILE_NAME.
                Paragraph invta = new Paragraph(formatter.format(Double.parseDouble(invtotal)) , invdtlFont);
                invinfo = new PdfPCell(invta); invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
                invinfo.setBorder(Rectangle.NO_BORDER);
                invinfo.setHorizontalAlignment(Element.ALIGN_LEFT); invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
                logot.addCell(invinfo);
                //Invoice Total Details End
                
            //S-Designation or Address information Rowspan : 1
            Font stitleFont = FontFactory.getFont(FontFactory.COURIER_BOLD, 8.5f, BaseColor.BLACK);
            // The seller's subtitle sits under the company name in 8.5-point Courier.
            Paragraph stitle = new Paragraph(ORG_STIT , stitleFont);
            cinfo = new PdfPCell(stitle);cinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            cinfo.setBorder(Rectangle.NO_BORDER);
            cinfo.setHorizontalAlignment(Element.ALIGN_LEFT);cinfo.setVerticalAlignment(Element.ALIGN_TOP); logot.addCell(cinfo);
            // Without a patient name, a single dash fills the buyer cell so the row still has four
            // cells.
            String pname="-";if(INVD_PNAME.length()>0){pname="Patient : "+INVD_PNAME;}
            Paragraph invst = new Paragraph(pname, adandoth);
            invinfo = new PdfPCell(invst);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBorder(Rectangle.NO_BORDER);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            logot.addCell(invinfo);
            Paragraph invnost = new Paragraph("Invoice No. : ", invdtlFontt);
            invinfo = new PdfPCell(invnost);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBorder(Rectangle.NO_BORDER);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            logot.addCell(invinfo);
            Paragraph invnos = new Paragraph(INVD_INVNO, invdtlFont);
            invinfo = new PdfPCell(invnos);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBorder(Rectangle.NO_BORDER);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            logot.addCell(invinfo);
            
            //S-Address Rowspan : 2
            Paragraph padandoth = new Paragraph(ORG_ADDRS, adandoth);
            // The seller and buyer addresses each span two rows, sitting beside the Invoice Date
            // and Refer By pairs.
            cinfo = new PdfPCell(padandoth); cinfo.setRowspan(2);
            cinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            cinfo.setBorder(Rectangle.NO_BORDER);
            cinfo.setHorizontalAlignment(Element.ALIGN_LEFT); cinfo.setVerticalAlignment(Element.ALIGN_TOP);
            logot.addCell(cinfo);
            //B-Designation or Address information Rowspan : 2
            String baddress="";if(INVD_IADDR.length()>0){baddress=INVD_IADDR;}else{baddress=INVD_BADDR;}
            Paragraph invba = new Paragraph(baddress, adandoth);
            invinfo = new PdfPCell(invba);invinfo.setRowspan(2);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBorder(Rectangle.NO_BORDER);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            logot.addCell(invinfo);
            
            Paragraph invdtt = new Paragraph("Invoice Date : ", invdtlFontt);
            invinfo = new PdfPCell(invdtt);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBorder(Rectangle.NO_BORDER);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            logot.addCell(invinfo);
            Paragraph invdt = new Paragraph(INVD_INVDT, invdtlFont);
            invinfo = new PdfPCell(invdt);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBorder(Rectangle.NO_BORDER);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            logot.addCell(invinfo);
            
            Paragraph refby = new Paragraph("Refer By : ", invdtlFontt);
            invinfo = new PdfPCell(refby);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBorder(Rectangle.NO_BORDER);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            logot.addCell(invinfo);
            Paragraph invdn = new Paragraph(INVD_DNAME, invdtlFont);
            invinfo = new PdfPCell(invdn);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBorder(Rectangle.NO_BORDER);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            logot.addCell(invinfo);
             
            // The phone line combines whichever of phone and mobile are present: both give "Ph : x
            // Mob : y", and one gives just its own part. The email and fax line below follows the
            // same pattern.
            String pm="";
            if(ORG_PH.length()>0 && ORG_MOB.length()>0){pm="Ph : "+ORG_PH+" Mob : "+ORG_MOB;
            }else if(ORG_PH.length()>0){pm="Ph : "+ORG_PH;
            }else if(ORG_MOB.length()>0){pm="Mob : "+ORG_MOB;}
            String ef="";
            if(ORG_FAX.length()>0 && ORG_EMAIL.length()>0){ef="Email : "+ORG_EMAIL+" Fax : "+ORG_FAX;
            }else if(ORG_EMAIL.length()>0){ef="Email : "+ORG_EMAIL;
            }else if(ORG_FAX.length()>0){ef="Fax : "+ORG_FAX;}
            if(pm.length()>0){
                Paragraph ppm = new Paragraph(pm, adandoth);
                cinfo = new PdfPCell(ppm);
                cinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));cinfo.setBorder(Rectangle.NO_BORDER);
                cinfo.setHorizontalAlignment(Element.ALIGN_LEFT);cinfo.setVerticalAlignment(Element.ALIGN_TOP); logot.addCell(cinfo);
            }
            // The buyer's mobile is printed with its prefix even when the stored value is empty.
            Paragraph invmobt = new Paragraph("Mob : "+INVD_BMOB, adandoth);
            invinfo = new PdfPCell(invmobt);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBorder(Rectangle.NO_BORDER);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            logot.addCell(invinfo);
           
            Paragraph invort = new Paragraph("Order No. : ", invdtlFontt);
            invinfo = new PdfPCell(invort);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBorder(Rectangle.NO_BORDER);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            logot.addCell(invinfo);
            // A missing order number, transport or order date prints as " - ". The order date is
            // tested for null because strftime returns NULL for a NULL date; the other two are
            // tested for empty text.
            if(INVD_INVON.length()==0){INVD_INVON=" - ";}
            Paragraph invor = new Paragraph(INVD_INVON, invdtlFont);
            invinfo = new PdfPCell(invor);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBorder(Rectangle.NO_BORDER);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            logot.addCell(invinfo);
            if(ef.length()>0){
                Paragraph pef = new Paragraph(ef, adandoth);
                cinfo = new PdfPCell(pef);
                cinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));cinfo.setBorder(Rectangle.NO_BORDER);
                cinfo.setHorizontalAlignment(Element.ALIGN_LEFT);cinfo.setVerticalAlignment(Element.ALIGN_TOP); logot.addCell(cinfo);
            }
             Paragraph invemt = new Paragraph("Email : "+INVD_BEMAIL, adandoth);
            invinfo = new PdfPCell(invemt);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBorder(Rectangle.NO_BORDER);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            logot.addCell(invinfo);
            
            // The order date label is paired with INVD_INVOD, the formatted bodt column from
            // invnos.
            Paragraph invordtt = new Paragraph("Order Date : ", invdtlFontt);
            invinfo = new PdfPCell(invordtt);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBorder(Rectangle.NO_BORDER);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            logot.addCell(invinfo);
            if(INVD_INVOD==null){INVD_INVOD=" - ";}
            Paragraph invordt = new Paragraph(INVD_INVOD, invdtlFont);
            invinfo = new PdfPCell(invordt);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBorder(Rectangle.NO_BORDER);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            logot.addCell(invinfo);
            
             //Seller State
            Paragraph pgsc = new Paragraph("State : "+ORG_STATE, adandoth);
            // The seller's state comes from the company row and the buyer's from buyerdtl, side by
            // side in one row.
            cinfo = new PdfPCell(pgsc);cinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            cinfo.setBorder(Rectangle.NO_BORDER);cinfo.setHorizontalAlignment(Element.ALIGN_LEFT);cinfo.setVerticalAlignment(Element.ALIGN_TOP); logot.addCell(cinfo);
            // Buyer State
            Paragraph invstat = new Paragraph("State : "+INVD_BSTATE, adandoth);
            invinfo = new PdfPCell(invstat);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBorder(Rectangle.NO_BORDER);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            logot.addCell(invinfo);
            // E-Way Bill No.
            Paragraph invebt = new Paragraph("E-Way Bill No. : ", invdtlFontt);
            // The e-way bill label and value fill the two invoice-fact columns of the state row.
            invinfo = new PdfPCell(invebt);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBorder(Rectangle.NO_BORDER);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            logot.addCell(invinfo);
            //E-Way Bill value
            Paragraph invebv = new Paragraph(INV_EBILL, invdtlFont);
            invinfo = new PdfPCell(invebv);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBorder(Rectangle.NO_BORDER);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            logot.addCell(invinfo);
            //Seller Pan
            Paragraph pgpan = new Paragraph("PAN : "+ORG_PAN, adandoth);
            // The seller's PAN appears in the seller column of its row.
            cinfo = new PdfPCell(pgpan);cinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            cinfo.setBorder(Rectangle.NO_BORDER);cinfo.setHorizontalAlignment(Element.ALIGN_LEFT); 
            cinfo.setVerticalAlignment(Element.ALIGN_TOP); logot.addCell(cinfo);
            // A dash fills the buyer column in the PAN row, because no buyer PAN is loaded.
            Paragraph invbl1 = new Paragraph("-", invdtlFont);
            invinfo = new PdfPCell(invbl1);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBorder(Rectangle.NO_BORDER);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            logot.addCell(invinfo);
            
            // The transport text comes from the desth column of invnos.
            Paragraph invdistt = new Paragraph("Transport : ", invdtlFontt);
            invinfo = new PdfPCell(invdistt);invinfo.setBorder(Rectangle.NO_BORDER);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            logot.addCell(invinfo);
            if(INVD_INVTR.length()==0){INVD_INVTR=" - ";}
            // dispatch via
            Paragraph invdist = new Paragraph(INVD_INVTR, invdtlFont);
            invinfo = new PdfPCell(invdist);invinfo.setBorder(Rectangle.NO_BORDER);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            logot.addCell(invinfo);
            //Seller GSTno.
            Paragraph pgst = new Paragraph("GST No. : "+ORG_GST, adandoth);
            // The seller GSTIN and the buyer GSTIN/UIN share one row.
            cinfo = new PdfPCell(pgst);cinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            cinfo.setBorder(Rectangle.NO_BORDER);cinfo.setHorizontalAlignment(Element.ALIGN_LEFT);cinfo.setVerticalAlignment(Element.ALIGN_TOP); logot.addCell(cinfo);
            //Buyer GSTno.
            Paragraph invgstt = new Paragraph("GSTIN/UIN : "+INVD_BGST, adandoth);
            invinfo = new PdfPCell(invgstt);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBorder(Rectangle.NO_BORDER);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            logot.addCell(invinfo);
            //Place of supply label
            Paragraph invdistnt = new Paragraph("Place Of Supply : ", invdtlFontt);
            // The place of supply comes from the dst column of invnos and is printed as stored.
            invinfo = new PdfPCell(invdistnt);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBorder(Rectangle.NO_BORDER);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            logot.addCell(invinfo);
            //Place of supply value
            Paragraph invdistn = new Paragraph(INVD_INVPL, invdtlFont);
            invinfo = new PdfPCell(invdistn);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setBorder(Rectangle.NO_BORDER);
            invinfo.setHorizontalAlignment(Element.ALIGN_LEFT);
            invinfo.setVerticalAlignment(Element.ALIGN_MIDDLE);
            logot.addCell(invinfo);
            
            // A blank four-column cell with a 2-point bottom rule closes the header grid.
            Paragraph invbb = new Paragraph("   ", invdtlFont);
            invinfo = new PdfPCell(invbb);
            invinfo.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
            invinfo.setColspan(4);
            invinfo.setBorderWidth(2f);invinfo.setBorder(Rectangle.BOTTOM);
            logot.addCell(invinfo);
            
            // The grid's height is counted before it is added, completing the header space that
            // the item step subtracts from the page.
            tableHeight = tableHeight + logot.calculateHeights();
            document.add(logot);
        } catch (Exception e)
        {
            // A failure anywhere in the header prints the trace and empties FILE_NAME, so
            // writeUsingIText returns an empty path. Tables added before the failure stay in the
            // document.
            e.printStackTrace();
            FILE_NAME="";
        }
    }
    /**
     * Loads an image from path. If that fails and path is non-empty, it tries no-image-found.png
     * in the working directory instead. It returns null if the fallback also fails, or if an empty
     * path fails to load.
     */
    public static Image Img(String path){
        Image img = null;
        try { img = Image.getInstance(path); 
        } catch (Exception Io){
            try { if(path.length()>0){img = Image.getInstance("no-image-found.png");} }catch(Exception e){}
        }return img; 
    }
    
    /**
     * Wraps the image from Img in a cell that scales the image to the cell width. The cell spans 9
     * rows, plus 4 columns when the path is empty. createPDFComInfo calls it with a non-empty logo
     * path and copies the cell into a new one with a 30-point fixed height.
     */
    public static PdfPCell createImageCell(String path) {
        Image img = Img(path);
        PdfPCell cell = new PdfPCell(img, true);
        cell.setRowspan(9);
        if(path.length()==0){cell.setColspan(4);}
        cell.setBorderColor(new BaseColor(color_c1_r, color_c1_g, color_c1_b));
        cell.setHorizontalAlignment(Element.ALIGN_TOP);
        cell.setVerticalAlignment(Element.ALIGN_LEFT);
        return cell;
    }
    /**
     * Runs writeUsingIText once with a fixed invoice number, a total of "100", one copy label, the
     * current date, as set to true and sp set to 0, then prints the returned path. An empty
     * printout means the file was not written or a step cleared the path.
     */
    public static void main(String arg[]) {
        ArrayList<String> l_print = new ArrayList<>();
        l_print.add("Original for re");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        // The invoice number splits into three slash-separated parts, which supplies the company,
        // number and year segments that writeUsingIText needs for its folders.
        String fnamei=writeUsingIText("GDE/38/18-19","100","TAX INVOICE",l_print,true, date, "Sample1",0);
        System.out.print(fnamei);
    }
}
