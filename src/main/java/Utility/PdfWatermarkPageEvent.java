/*
 * A page event that draws a company's name in translucent grey, rotated 45 degrees, centred on a
 * fixed point of every page. The name is read from the company table once, in the constructor, and
 * the same text is reused on each page end.
 */
package Utility;

import Database.DBCon;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfGState;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * The company's name, light and diagonal, centred at (x, y) on each page (WM setting)
 */

public class PdfWatermarkPageEvent extends PdfPageEventHelper {

    /**
     * Stays empty if the company row is missing or the query fails; an empty phrase is then drawn,
     * leaving the page unmarked.
     */
    private String name = "";
    /**
     * Page coordinates in points where the text is centred; these are fixed for every page,
     * whatever the page size.
     */
    private final float x, y;

    public PdfWatermarkPageEvent(String cc, float x, float y) {
        this.x = x;
        this.y = y;
        try{
            Connection conn = DBCon.getConnection();
            PreparedStatement statement = conn.prepareStatement("select name from company where cc=?");
            statement.setString(1, cc);
            ResultSet rs = statement.executeQuery();
            // If several rows match, the last one wins.
            while(rs.next()){
                name = rs.getString(1);
            }
            conn.close();
        }catch(Exception ex){ex.printStackTrace();}
    }

    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        // A fixed 40 pt size, unlike the demo mark, which scales with the page.
        Font font = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 40, BaseColor.GRAY);
        PdfContentByte canvas = writer.getDirectContent();
        canvas.saveState();
        PdfGState state = new PdfGState();
        state.setFillOpacity(0.2f);
        canvas.setGState(state);
        ColumnText.showTextAligned(canvas, Element.ALIGN_CENTER, new Phrase(name, font), x, y, 45);
        canvas.restoreState();
    }
}
