/*
 * Turns an amount string such as "2345678.5" into words using Indian grouping (crore, lakh,
 * thousand, hundred, then the last two digits), followed by paise from the first two fractional
 * digits. converter splits and parses the string, and the recursive inWords does all of the
 * wording.
 */
package Utility;

/**
 * An amount in words, Indian numbering (thousand, lakh, crore) with paise:
 * "980.60" gives "Rupees Nine Hundred Eighty and Sixty Paise Only"
 */

public class AmountToWordConverter {

    /**
     * Index 0 is empty, so a zero remainder adds no word; indexes 1 to 19 are used directly for
     * any value below 20.
     */
    private static final String[] ONES = {"", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine",
        "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen", "Nineteen"};
    private static final String[] TENS = {"", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty", "Seventy", "Eighty", "Ninety"};

    public String converter(String amount) {
        String[] parts = amount.trim().split("\\.");
        long rupees = Long.parseLong(parts[0]);
        int paise = 0;
        if(parts.length > 1 && parts[1].length() > 0){
            // A one-digit fraction is padded with "0" and longer ones are cut to two digits: ".6"
            // gives 60 paise, ".605" gives 60.
            paise = Integer.parseInt((parts[1] + "0").substring(0, 2));
        }
        // inWords(0) returns an empty string, so zero rupees is spelled out here as "Zero".
        String words = "Rupees " + (rupees == 0 ? "Zero" : inWords(rupees));
        if(paise > 0){
            words = words + " and " + inWords(paise) + " Paise";
        }
        return words + " Only";
    }

    //========Crore, lakh, thousand, hundred, then the last two digits========
    private static String inWords(long n) {
        // Each step words the quotient by recursion, adds the unit, then words the remainder; trim
        // drops the trailing space when the remainder is zero. Example: 2345678 gives Twenty Three
        // Lakh, then Forty Five Thousand Six Hundred Seventy Eight.
        if(n >= 10000000){
            return (inWords(n / 10000000) + " Crore " + inWords(n % 10000000)).trim();
        }
        if(n >= 100000){
            return (inWords(n / 100000) + " Lakh " + inWords(n % 100000)).trim();
        }
        if(n >= 1000){
            return (inWords(n / 1000) + " Thousand " + inWords(n % 1000)).trim();
        }
        if(n >= 100){
            return (ONES[(int) (n / 100)] + " Hundred " + inWords(n % 100)).trim();
        }
        if(n >= 20){
            return (TENS[(int) (n / 10)] + " " + ONES[(int) (n % 10)]).trim();
        }
        return ONES[(int) n];
    }
}
