/*
 * Runs AmountToWordConverter on decimal strings and checks Version.isDemo; neither test touches
 * the database.
 */
package Utility;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** The rules the invoice PDFs rest on: the total in words and the licence check. */
class PdfRulesTest {

    @Test
    void amountInWords() {
        AmountToWordConverter c = new AmountToWordConverter();
        assertEquals("Rupees Nine Hundred Eighty and Sixty Paise Only", c.converter("980.60"));
        assertEquals("Rupees Zero Only", c.converter("0.00"));
        assertEquals("Rupees Zero and Five Paise Only", c.converter("0.05"));
        // Indian grouping applies: 120011 reads as 1,20,011, that is one lakh, twenty thousand,
        // eleven.
        assertEquals("Rupees One Lakh Twenty Thousand Eleven Only", c.converter("120011.00"));
        assertEquals("Rupees Two Crore Three Lakh Forty Five Thousand Six Hundred Seven and Ninety Nine Paise Only",
                c.converter("20345607.99"));
        // Crore is the largest unit, so 10^9 becomes One Hundred Crore.
        assertEquals("Rupees One Hundred Crore Only", c.converter("1000000000.00"));
    }

    @Test
    void licenceCheckAnswersDemoWhenTheServerCannotBeReached() {
        long start = System.currentTimeMillis();
        assertTrue(new Version().isDemo());
        // Ten seconds bounds the whole check, so a slow connection attempt fails the test instead
        // of only delaying it.
        assertTrue(System.currentTimeMillis() - start < 10000, "short timeouts");
    }
}
