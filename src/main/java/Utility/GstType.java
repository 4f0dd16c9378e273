package Utility;

import Database.DBCon;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * The tax type of an invoice: 1 (CGST + SGST) when the place of supply is the company's state, 2 (IGST) otherwise
 */

public class GstType {

    public int getGstType(String cc, String placeOfSupply) {
        int gstType = 2;
        try{
            Connection conn = DBCon.getConnection();
            PreparedStatement statement = conn.prepareStatement("select state from company where cc=?");
            statement.setString(1, cc);
            ResultSet rs = statement.executeQuery();
            while(rs.next()){
                if(rs.getString("state").equals(placeOfSupply)){
                    gstType = 1;
                }
            }
            conn.close();
        }catch(Exception ex){ex.printStackTrace();}
        return gstType;
    }
}
