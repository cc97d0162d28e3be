/*
 * Mutable holder of a label, start and end dates, and an int type.
 */
package app.date;

import java.util.Date;

public final class DateRangeFilter {
    public String label;
    public Date startDate;
    public Date endDate;
    public int type;
}
