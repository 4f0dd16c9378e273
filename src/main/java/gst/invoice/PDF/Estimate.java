/*
 * Writes the "estimate" copy of an invoice into a document the caller has already opened, in three
 * calls. The first writes the title and company header, the second a single row of invoice number,
 * date, buyer and total, and the third the line items with packing, round off, total, the total in
 * words and an optional signature image. The company code is always the text before the first "/"
 * of the invoice number. The third call also registers the demo watermark when the licence check
 * reports a demo copy.
 */
package gst.invoice.PDF;

import Database.DBCon;

import Utility.AmountToWordConverter;
import Utility.DemoPdfWatermarkPageEvent;
import Utility.Version;

import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * The "Estimate" copy of an invoice: one plain page, printed by every template
 * for a label equal to "estimate"
 */

public class Estimate {

    /**
     * Two fixed decimals for every amount, so 224.2 prints as "224.20".
     */
    private static final NumberFormat formatter = new DecimalFormat("#0.00");
    private static final Font font = FontFactory.getFont(FontFactory.COURIER_BOLD, 9f);
    private static final Font titleFont = FontFactory.getFont(FontFactory.COURIER_BOLD, 16f);

    /**
     * The title reads invtitle followed by the label in brackets, for example "Tax Invoice
     * (estimate)". It is added before the query loop, so it appears even if no company row
     * matches.
     */
    public static void createPDFComInfo(Document document, String invno, String invtitle, String label) {
        try{
            Connection conn = DBCon.getConnection();
            PreparedStatement statement = conn.prepareStatement("select name,addrs,gst,ph,mobile from company where cc=?");
            // For "ABC/12/24-25" the code is "ABC"; the limit of 2 keeps the rest in one piece.
            statement.setString(1, invno.split("/", 2)[0]);
            ResultSet rs = statement.executeQuery();
            Paragraph p = new Paragraph(invtitle + " (" + label + ")", font);
            p.setAlignment(Element.ALIGN_CENTER);
            document.add(p);
            while(rs.next()){
                p = new Paragraph(rs.getString("name"), titleFont);
                p.setAlignment(Element.ALIGN_CENTER);
                document.add(p);
                p = new Paragraph(rs.getString("addrs") + "\nPh: " + rs.getString("ph") + " " + rs.getString("mobile")
                        + "\nGST No.: " + rs.getString("gst"), font);
                p.setAlignment(Element.ALIGN_CENTER);
                p.setSpacingAfter(8f);
                document.add(p);
            }
            conn.close();
        }catch(Exception ex){ex.printStackTrace();}
    }

    /**
     * invtotal is supplied by the caller and is not recomputed here; if it is not a number,
     * parsing throws and the table is never added.
     */
    public static void createPDFInvoiceInfo(Document document, String invno, String invtotal) {
        try{
            Connection conn = DBCon.getConnection();
            PreparedStatement statement = conn.prepareStatement("select strftime('%d/%m/%Y',i.indt),b.bname,b.baddrs from invnos i "
                    + "left join buyerdtl b on b.bid=i.bid and b.cc=i.cc where i.invno=?");
            statement.setString(1, invno);
            ResultSet rs = statement.executeQuery();
            // Four cells fill exactly one row; with no matching invoice the table has no cells.
            PdfPTable table = new PdfPTable(4);
            table.setWidthPercentage(100);
            while(rs.next()){
                table.addCell(new PdfPCell(new Paragraph("Invoice No.: " + invno, font)));
                table.addCell(new PdfPCell(new Paragraph("Date: " + rs.getString(1), font)));
                table.addCell(new PdfPCell(new Paragraph("Buyer: " + rs.getString(2) + "\n" + rs.getString(3), font)));
                table.addCell(new PdfPCell(new Paragraph("Total: " + formatter.format(Double.parseDouble(invtotal)), font)));
            }
            table.setSpacingAfter(8f);
            document.add(table);
            conn.close();
        }catch(Exception ex){ex.printStackTrace();}
    }

    public static void createPDFInvTotal(Document document, String invno, boolean as, PdfWriter writer, double sp) {
        // Registered before the items are added, so onEndPage marks every page this document ends
        // from now on.
        if(new Version().isDemo()){
            writer.setPageEvent(new DemoPdfWatermarkPageEvent());
        }
        try{
            Connection conn = DBCon.getConnection();
            // Relative column widths for the six headers below; number, description, quantity,
            // rate, discount and amount.
            PdfPTable table = new PdfPTable(new float[]{6, 40, 12, 14, 14, 16});
            table.setWidthPercentage(100);
            for(String h : new String[]{"#", "Description", "Qty.", "Rate", "Discount", "Amount"}){
                table.addCell(new PdfPCell(new Paragraph(h, font)));
            }
            //========Amount: the line's value with its GST, as the invoice total counts it========
            PreparedStatement statement = conn.prepareStatement("select desc,qty,unit,rate,idis,gst from invdtl where invno=?");
            statement.setString(1, invno);
            ResultSet rs = statement.executeQuery();
            double total = 0;
            int count = 1;
            while(rs.next()){
                // The discount is a flat amount taken off before GST. Example: qty 2, rate 100,
                // idis 10, gst 18 gives (200 - 10) × 1.18 = 224.20.
                double amount = (rs.getDouble("qty") * rs.getDouble("rate") - rs.getDouble("idis")) * (100 + rs.getDouble("gst")) / 100;
                total = total + amount;
                table.addCell(new PdfPCell(new Paragraph(count + ".", font)));
                table.addCell(new PdfPCell(new Paragraph(rs.getString("desc"), font)));
                // Only the part of the unit before the first "-" is printed.
                table.addCell(new PdfPCell(new Paragraph(rs.getDouble("qty") + " " + rs.getString("unit").split("-")[0], font)));
                table.addCell(amountCell(rs.getDouble("rate")));
                table.addCell(amountCell(rs.getDouble("idis")));
                table.addCell(amountCell(amount));
                count = count + 1;
            }
            double pack = 0, ro = 0;
            PreparedStatement statement1 = conn.prepareStatement("select sap,ro from invap where invno=?");
            statement1.setString(1, invno);
            ResultSet rs1 = statement1.executeQuery();
            // Packing and round off default to 0 when there is no invap row, and the last row wins
            // if there are several.
            while(rs1.next()){
                pack = rs1.getDouble("sap");
                ro = rs1.getDouble("ro");
            }
            // All rows have been read by this point, so closing here does not affect the table
            // built from them.
            conn.close();
            // Packing and round off are added after the per-line GST, so neither is taxed in this
            // total.
            total = total + pack + ro;
            String[] names = {"Packing", "Round Off", "Total"};
            double[] values = {pack, ro, total};
            for(int i = 0; i < names.length; i++){
                PdfPCell cell = new PdfPCell(new Paragraph(names[i], font));
                // Each label spans the first five columns, so its value falls under the Amount
                // column.
                cell.setColspan(5);
                cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                table.addCell(cell);
                table.addCell(amountCell(values[i]));
            }
            // The words are built from the two-decimal string, so they match the printed total.
            // Example: 224.20 gives "Rupees Two Hundred Twenty Four and Twenty Paise Only".
            PdfPCell words = new PdfPCell(new Paragraph("Total (In words): " + new AmountToWordConverter().converter(formatter.format(total)), font));
            words.setColspan(6);
            table.addCell(words);
            document.add(table);
            // When as is true, the company's asg value is loaded as an image path; an empty value
            // means no image.
            if(as){
                Connection conn1 = DBCon.getConnection();
                PreparedStatement statement2 = conn1.prepareStatement("select asg from company where cc=?");
                statement2.setString(1, invno.split("/", 2)[0]);
                ResultSet rs2 = statement2.executeQuery();
                while(rs2.next()){
                    if(rs2.getString(1).length() > 0){
                        Image img = Image.getInstance(rs2.getString(1));
                        // The image is placed at a fixed x of 430 pt; the caller chooses the
                        // height through sp.
                        img.setAbsolutePosition(430f, (float) sp);
                        document.add(img);
                    }
                }
                conn1.close();
            }
        }catch(Exception ex){ex.printStackTrace();}
    }

    private static PdfPCell amountCell(double value) {
        PdfPCell cell = new PdfPCell(new Paragraph(formatter.format(value), font));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        return cell;
    }
}
