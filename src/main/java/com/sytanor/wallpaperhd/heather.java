package com.sytanor.wallpaperhd;

public class heather {
    /**
     * Reads one comma-separated line with at least eight fields; any shorter or rejected line
     * leaves every number at 0 and both strings empty.
     */
    public heather(String medication) {

        // String.split drops trailing empty fields, so a line whose eighth field is empty yields
        // only seven parts and takes the all-defaults branch.
        String[] parts = medication.split(",");

        if (parts.length > 7) {
            // Fields 0 to 5 must be numbers, or the line is rejected. Fields after the eighth are
            // ignored.
            if (isNumeric(parts[0].replace(" ", "")) && isNumeric(parts[1].replace(" ", "")) && isNumeric(parts[2].replace(" ", "")) && isNumeric(parts[3].replace(" ", "")) && isNumeric(parts[4].replace(" ", "")) && isNumeric(parts[5].replace(" ", ""))) {
                // Spaces are removed anywhere in a field, so " 1 2" parses as 12.
                hanoi = Long.parseLong(parts[0].replace(" ", ""));
                profitable = Long.parseLong(parts[1].replace(" ", ""));
                referring = Long.parseLong(parts[2].replace(" ", ""));
                jagadishwara = Long.parseLong(parts[3].replace(" ", ""));
                appliance = Long.parseLong(parts[4].replace(" ", ""));
                // A parsed line always leaves appliance at least 1, e.g. "0" or "-3" become 1;
                // only the default branches leave it at 0.
                if (appliance<1){
                    appliance=1;
                }
                mandir = Long.parseLong(parts[5].replace(" ", ""));
                aligned = parts[6].replace(" ", "").toLowerCase();
                shemale = parts[7].replace(" ", "");
            } else {
                hanoi = 0;
                profitable = 0;
                referring = 0;
                jagadishwara = 0;
                appliance = 0;
                mandir = 0;
                aligned = "";
                shemale = "";
            }
        } else {
            hanoi = 0;
            profitable = 0;
            referring = 0;
            jagadishwara = 0;
            appliance = 0;
            mandir = 0;
            aligned = "";
            shemale = "";
        }


    }


    long hanoi;
    long profitable;
    long referring;
    long jagadishwara;
    long appliance;
    long mandir;
    String aligned;
    String shemale;


    /**
     * True for anything Long.parseLong accepts, including a leading sign; an empty string or a
     * value outside the long range gives false.
     */
    public boolean isNumeric(String requite) {
        try {
            Long.parseLong(requite);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

}
