/*
 * Calls the sales rules directly, without opening a screen. FYR turns a date into a financial-year
 * label, and GstType compares a state with the stored company state. InvPFormat checks a document
 * number against the company code and the year. Only the GST test needs a database.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import Global.Global_2;
import Utility.FYR;
import Utility.GstType;
import Utility.InvPFormat;

import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

/** The rules under the sales screen: financial year, tax type, document number format. */
class SalesRulesTest {

    /**
     * Calendar months count from zero, so m - 1 lets tests write 4 for April.
     */
    private static Date day(int y, int m, int d) {
        return new GregorianCalendar(y, m - 1, d).getTime();
    }

    @Test
    void financialYearTurnsOnFirstApril() {
        assertEquals("26-27", FYR.getFYR(day(2026, 12, 10)));
        // 31 March still ends the year that began the April before.
        assertEquals("26-27", FYR.getFYR(day(2027, 3, 31)));
        assertEquals("27-28", FYR.getFYR(day(2027, 4, 1)));
        // Both halves keep two digits, so 2100 becomes 00.
        assertEquals("99-00", FYR.getFYR(day(2099, 4, 1)));
    }

    @Test
    void gstTypeIsOneInTheCompanysStateElseTwo() throws Exception {
        ScreenTestSupport.freshDb("SalesRulesTest",
                "insert into company (cc,name,state) values ('SME','Sri Mahalakshmi','29-Karnataka')");
        assertEquals(1, new GstType().getGstType("SME", "29-Karnataka"));
        assertEquals(2, new GstType().getGstType("SME", "33-Tamil Nadu"));
    }

    @Test
    void invoiceNumberMustBeCompanyNumberAndYear() {
        Date d = day(2027, 4, 1);
        InvPFormat f = new InvPFormat();
        assertEquals("SUCCESS", f.checkFormat("SME", "SME/12/27-28", "Invoice", d));
        assertEquals(Global_2.msg015, f.checkFormat("SME", "ABC/12/27-28", "Invoice", d));
        // 1 April 2027 falls in 27-28, so a 26-27 suffix fails.
        assertEquals(Global_2.msg014, f.checkFormat("SME", "SME/12/26-27", "Invoice", d));
        assertEquals(Global_2.msg014, f.checkFormat("SME", "SME/x/27-28", "Invoice", d));
        assertEquals(Global_2.msg014, f.checkFormat("SME", "SME/12", "Invoice", d));
    }
}
