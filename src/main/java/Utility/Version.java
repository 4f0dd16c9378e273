package Utility;

import Global.Global_2;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The licence check: a demo copy unless the licence server confirms this copy.
 * Any failure or refusal (no network, no server, another answer) means demo.
 */

public class Version {

    public boolean isDemo() {
        try{
            HttpURLConnection con = (HttpURLConnection) new URL(Global_2.ROOTURL + "serialchecking").openConnection();
            con.setConnectTimeout(2000);
            con.setReadTimeout(2000);
            if(con.getResponseCode() != HttpURLConnection.HTTP_OK){
                return true;
            }
            String answer = new String(con.getInputStream().readAllBytes(), "UTF-8").trim();
            con.disconnect();
            return !answer.equalsIgnoreCase("VALID");
        }catch(Exception ex){
            return true;
        }
    }
}
