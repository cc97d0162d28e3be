package app.config;

import kotlin.Lazy;

/**
 * The companion of LoanConfigParser: hands out the one parser that LoanConfigParser.lazyInstance
 * builds on first use.
 */
public final class LoanConfigParserCompanion {
    public LoanConfigParserCompanion(Object marker) {
    }

    public LoanConfigParser getInstance() {
        return (LoanConfigParser) ((Lazy) LoanConfigParser.lazyInstance).getValue();
    }
}
