/*
 * Extracts the frame lines from a throwable's printed stack trace. getStackTraceLines prints the
 * trace to a string and skips lines until one whose first "at" has only whitespace before it. It
 * then collects such lines and stops at the first line that breaks the run, so "Caused by"
 * sections are left out.
 */
package track;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.StringTokenizer;

public abstract class StackTraceUtils {
    public static final String lineSeparator = System.getProperty("line.separator");

    public static ArrayList getStackTraceLines(Throwable e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw, true);
        e.printStackTrace(pw);
        String traceString = sw.toString();
        // Each character of the separator acts as a delimiter and empty tokens are dropped, so a
        // "\r\n" separator still yields whole lines.
        StringTokenizer st = new StringTokenizer(traceString, lineSeparator);
        ArrayList lines = new ArrayList();
        boolean jokerCondition = false;
        while (st.hasMoreTokens()) {
            String step = st.nextToken();
            int atPosition = step.indexOf("at");
            if (atPosition != -1) {
                String preAt = step.substring(0, atPosition);
                boolean stringsBeforeLineContainsOnlySpaces = preAt.trim().isEmpty();
                if (stringsBeforeLineContainsOnlySpaces) {
                    lines.add(step);
                    jokerCondition = true;
                    continue;
                }
            }
            if (jokerCondition) {
                break;
            }
        }
        return lines;
    }
}
