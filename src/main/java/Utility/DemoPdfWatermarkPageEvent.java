/*
 * A page event that stamps a large, translucent, grey "DEMO" rotated 45 degrees at the centre of
 * every page when the page ends.
 */
package Utility;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfGState;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

/**
 * A large light diagonal "DEMO" across each page (the demo copy)
 */

public class DemoPdfWatermarkPageEvent extends PdfPageEventHelper {

    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        Rectangle page = document.getPageSize();
        // Font size is a fifth of the page's shorter side, so an A4 page (595 by 842 pt) gets a
        // 119 pt mark.
        Font font = FontFactory.getFont(FontFactory.HELVETICA_BOLD, Math.min(page.getWidth(), page.getHeight()) / 5, BaseColor.GRAY);
        PdfContentByte canvas = writer.getDirectContent();
        // The graphics state is saved and restored around the drawing, so the 20% fill opacity
        // does not carry into content drawn later.
        canvas.saveState();
        PdfGState state = new PdfGState();
        state.setFillOpacity(0.2f);
        canvas.setGState(state);
        ColumnText.showTextAligned(canvas, Element.ALIGN_CENTER, new Phrase("DEMO", font),
                page.getWidth() / 2, page.getHeight() / 2, 45);
        canvas.restoreState();
    }
}
