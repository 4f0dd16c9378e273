/*
 * Writes an invoice as a receipt PDF on a page 80 mm wide whose height grows with the number of
 * lines, and returns the file path, or "" if anything fails. It counts the lines to size the page,
 * then writes the company header, title, number, date and buyer, the item table, and the tax and
 * total rows. The tax is shown as IGST when the invoice's taxtyp is 2, and split into CGST and
 * SGST otherwise. The demo watermark is registered before the document closes.
 */
package gst.invoice.PDF;

import Database.DBCon;

import Utility.DemoPdfWatermarkPageEvent;
import Utility.Version;

import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The invoice as a POS receipt on an 80 mm roll (INVTM 4)
 */

public class POSInvoicePdf {

    /**
     * Two fixed decimals for every amount printed on the receipt.
     */
    private static final NumberFormat formatter = new DecimalFormat("#0.00");
    private static final Font font = FontFactory.getFont(FontFactory.COURIER_BOLD, 7.5f);
    private static final Font nameFont = FontFactory.getFont(FontFactory.COURIER_BOLD, 11f);

    public static String writeUsingIText(String invno, Date invdt, String title) {
        String FILE_NAME = "";
        try{
            // The invoice number must have three "/" parts (company, number, financial year); with
            // fewer, indexing [2] throws and the method returns "".
            String[] partinvno = invno.split("/", 3);
            // Example: "ABC/12/24-25" dated 5 March gives
            // Documents\ABC\Invoice\24-25\Mar\POS_12_05-Mar-25.pdf. The month names follow the
            // default locale.
            FILE_NAME = "Documents\\" + partinvno[0] + "\\Invoice\\" + partinvno[2] + "\\" + new SimpleDateFormat("MMM").format(invdt);
            new File(FILE_NAME).mkdirs();
            FILE_NAME = FILE_NAME + "\\POS_" + partinvno[1] + "_" + new SimpleDateFormat("dd-MMM-yy").format(invdt) + ".pdf";

            Connection conn = DBCon.getConnection();
            PreparedStatement statement = conn.prepareStatement("select count(*) from invdtl where invno=?");
            statement.setString(1, invno);
            ResultSet rs = statement.executeQuery();
            int lines = rs.next() ? rs.getInt(1) : 0;
            //========80 mm wide; as long as the receipt needs========
            Document document = new Document(new Rectangle(226.77f, 340 + 30 * lines), 8, 8, 10, 10);
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(FILE_NAME));
            document.open();

            PreparedStatement statement1 = conn.prepareStatement("select name,addrs,gst,ph,mobile from company where cc=?");
            statement1.setString(1, partinvno[0]);
            ResultSet rs1 = statement1.executeQuery();
            while(rs1.next()){
                centred(document, rs1.getString("name"), nameFont);
                centred(document, rs1.getString("addrs") + "\nPh: " + rs1.getString("ph") + " " + rs1.getString("mobile")
                        + "\nGST No.: " + rs1.getString("gst"), font);
            }
            centred(document, "\n" + title, nameFont);

            // Stays 0 if no invoice row matches, which falls into the CGST/SGST branch below.
            int taxtyp = 0;
            PreparedStatement statement2 = conn.prepareStatement("select i.taxtyp,b.bname from invnos i left join buyerdtl b on b.bid=i.bid and b.cc=i.cc where i.invno=?");
            statement2.setString(1, invno);
            ResultSet rs2 = statement2.executeQuery();
            while(rs2.next()){
                taxtyp = rs2.getInt(1);
                document.add(new Paragraph("No.: " + invno + "  Date: " + new SimpleDateFormat("dd/MM/yyyy").format(invdt)
                        + "\nBuyer: " + rs2.getString(2), font));
            }

            PdfPTable table = new PdfPTable(new float[]{44, 16, 20, 22});
            table.setWidthPercentage(100);
            table.setSpacingBefore(4f);
            for(String h : new String[]{"Item", "Qty", "Rate", "Amount"}){
                table.addCell(cell(h, Element.ALIGN_LEFT, Rectangle.TOP | Rectangle.BOTTOM));
            }
            // Taxable value and GST are summed separately here, unlike Estimate, which adds the
            // tax into each line's amount.
            double taxable = 0, gst = 0;
            PreparedStatement statement3 = conn.prepareStatement("select desc,qty,rate,idis,gst from invdtl where invno=?");
            statement3.setString(1, invno);
            ResultSet rs3 = statement3.executeQuery();
            while(rs3.next()){
                double amount = rs3.getDouble("qty") * rs3.getDouble("rate") - rs3.getDouble("idis");
                taxable = taxable + amount;
                // Example: an amount of 190 at 18% adds 34.20 of GST.
                gst = gst + amount * rs3.getDouble("gst") / 100;
                table.addCell(cell(rs3.getString("desc"), Element.ALIGN_LEFT, Rectangle.NO_BORDER));
                table.addCell(cell("" + rs3.getDouble("qty"), Element.ALIGN_RIGHT, Rectangle.NO_BORDER));
                table.addCell(cell(formatter.format(rs3.getDouble("rate")), Element.ALIGN_RIGHT, Rectangle.NO_BORDER));
                table.addCell(cell(formatter.format(amount), Element.ALIGN_RIGHT, Rectangle.NO_BORDER));
            }
            double pack = 0, ro = 0;
            PreparedStatement statement4 = conn.prepareStatement("select sap,ro from invap where invno=?");
            statement4.setString(1, invno);
            ResultSet rs4 = statement4.executeQuery();
            while(rs4.next()){
                pack = rs4.getDouble("sap");
                ro = rs4.getDouble("ro");
            }
            conn.close();

            total(table, "Taxable Value", taxable, Rectangle.TOP);
            // The CGST/SGST split halves the GST, so 34.20 prints as 17.10 twice.
            if(taxtyp == 2){
                total(table, "IGST", gst, Rectangle.NO_BORDER);
            }else{
                total(table, "CGST", gst / 2, Rectangle.NO_BORDER);
                total(table, "SGST", gst / 2, Rectangle.NO_BORDER);
            }
            total(table, "Packing", pack, Rectangle.NO_BORDER);
            total(table, "Round Off", ro, Rectangle.NO_BORDER);
            // The total equals taxable value plus GST, packing and round off, which matches
            // Estimate's figure for the same data.
            total(table, "Total", taxable + gst + pack + ro, Rectangle.TOP | Rectangle.BOTTOM);
            document.add(table);
            centred(document, "\nThank you for your business.", font);
            // Registered after the content but before document.close(); closing ends the page and
            // still triggers onEndPage for it.
            if(new Version().isDemo()){
                writer.setPageEvent(new DemoPdfWatermarkPageEvent());
            }
            document.close();
        }catch(Exception ex){
            ex.printStackTrace();
            FILE_NAME = "";
        }
        return FILE_NAME;
    }

    private static void centred(Document document, String text, Font f) throws Exception {
        Paragraph p = new Paragraph(text, f);
        p.setAlignment(Element.ALIGN_CENTER);
        document.add(p);
    }

    private static PdfPCell cell(String text, int align, int border) {
        PdfPCell cell = new PdfPCell(new Paragraph(text, font));
        cell.setHorizontalAlignment(align);
        cell.setBorder(border);
        return cell;
    }

    /**
     * The label spans the first three columns and the value sits under Amount, with both cells
     * sharing the border given.
     */
    private static void total(PdfPTable table, String name, double value, int border) {
        PdfPCell cell = cell(name, Element.ALIGN_LEFT, border);
        cell.setColspan(3);
        table.addCell(cell);
        table.addCell(cell(formatter.format(value), Element.ALIGN_RIGHT, border));
    }
}
