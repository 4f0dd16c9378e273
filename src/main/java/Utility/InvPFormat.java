package Utility;

import Global.Global_2;

import java.util.Date;

/**
 * Checks a document number against its format: company ID / number / financial year
 */

public class InvPFormat {

    public String checkFormat(String cc, String no, String type, Date date) {
        String[] part = no.split("/", -1);
        if(!part[0].equals(cc)){
            return Global_2.msg015;
        }
        if(part.length != 3 || !part[1].matches("[0-9]+") || !part[2].equals(FYR.getFYR(date))){
            return Global_2.msg014;
        }
        return "SUCCESS";
    }
}
