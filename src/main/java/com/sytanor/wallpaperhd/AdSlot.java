package com.sytanor.wallpaperhd;

public class AdSlot {
    /**
     * Reads one comma-separated line with at least eight fields; any shorter or rejected line
     * leaves every number at 0 and both strings empty.
     */
    public AdSlot(String line) {

        // String.split drops trailing empty fields, so a line whose eighth field is empty yields
        // only seven parts and takes the all-defaults branch.
        String[] parts = line.split(",");

        if (parts.length > 7) {
            // Fields 0 to 5 must be numbers, or the line is rejected. Fields after the eighth are
            // ignored.
            if (isNumeric(parts[0].replace(" ", "")) && isNumeric(parts[1].replace(" ", "")) && isNumeric(parts[2].replace(" ", "")) && isNumeric(parts[3].replace(" ", "")) && isNumeric(parts[4].replace(" ", "")) && isNumeric(parts[5].replace(" ", ""))) {
                // Spaces are removed anywhere in a field, so " 1 2" parses as 12.
                dailyShows = Long.parseLong(parts[0].replace(" ", ""));
                countdownMillis = Long.parseLong(parts[1].replace(" ", ""));
                dailyClicks = Long.parseLong(parts[2].replace(" ", ""));
                skipFirst = Long.parseLong(parts[3].replace(" ", ""));
                interval = Long.parseLong(parts[4].replace(" ", ""));
                // A parsed line always leaves interval at least 1, e.g. "0" or "-3" become 1;
                // only the default branches leave it at 0.
                if (interval<1){
                    interval=1;
                }
                rotateBelow = Long.parseLong(parts[5].replace(" ", ""));
                provider = parts[6].replace(" ", "").toLowerCase();
                adUnit = parts[7].replace(" ", "");
            } else {
                dailyShows = 0;
                countdownMillis = 0;
                dailyClicks = 0;
                skipFirst = 0;
                interval = 0;
                rotateBelow = 0;
                provider = "";
                adUnit = "";
            }
        } else {
            dailyShows = 0;
            countdownMillis = 0;
            dailyClicks = 0;
            skipFirst = 0;
            interval = 0;
            rotateBelow = 0;
            provider = "";
            adUnit = "";
        }


    }


    long dailyShows;
    long countdownMillis;
    long dailyClicks;
    long skipFirst;
    long interval;
    long rotateBelow;
    String provider;
    String adUnit;


    /**
     * True for anything Long.parseLong accepts, including a leading sign; an empty string or a
     * value outside the long range gives false.
     */
    public boolean isNumeric(String value) {
        try {
            Long.parseLong(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

}
